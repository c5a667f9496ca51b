/*
 * Severity levels in ordinal order, with OFF last and never loggable.
 */
package app.logging;

public enum LogLevel {
  TRACE, DEBUG, INFO, WARN, ERROR, OFF
}
