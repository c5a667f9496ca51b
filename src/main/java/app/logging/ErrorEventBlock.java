/*
 * Record implementing EventBlock by holding one message supplier, nothing else.
 */
package app.logging;

import app.functions.MessageSupplier;

public record ErrorEventBlock(MessageSupplier message) implements EventBlock {
}
