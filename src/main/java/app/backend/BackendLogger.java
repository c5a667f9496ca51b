/*
 * Per-level queries asking a backend whether logging is enabled for a marker string.
 */
package app.backend;

public interface BackendLogger {
  boolean isTraceEnabled(String marker);

  boolean isDebugEnabled(String marker);

  boolean isInfoEnabled(String marker);

  boolean isWarnEnabled(String marker);

  boolean isErrorEnabled(String marker);
}
