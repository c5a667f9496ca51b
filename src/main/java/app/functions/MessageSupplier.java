/*
 * Produces a log message string only when get is called.
 */
package app.functions;

public interface MessageSupplier {
  String get();
}
