/*
 * Logging entry points: three take only a message, while log also takes a level and a marker.
 */
package app.logging;

import app.functions.MessageSupplier;

public interface LevelLogger {
  void logError(MessageSupplier message);

  void logWarn(MessageSupplier message);

  void logTrace(MessageSupplier message);

  void log(LogLevel level, LogMarker marker, EventBlock block);
}
