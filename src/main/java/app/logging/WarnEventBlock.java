/*
 * Record implementing EventBlock by holding one message supplier, nothing else.
 */
package app.logging;

import app.functions.MessageSupplier;

public record WarnEventBlock(MessageSupplier message) implements EventBlock {
}
