/*
 * Exposes the message supplier that an event block carries for later evaluation.
 */
package app.logging;

import app.functions.MessageSupplier;

public interface EventBlock {
  MessageSupplier message();
}
