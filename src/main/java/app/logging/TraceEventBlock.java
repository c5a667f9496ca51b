/*
 * Record implementing EventBlock by holding one message supplier, nothing else.
 */
package app.logging;

import app.functions.MessageSupplier;

public record TraceEventBlock(MessageSupplier message) implements EventBlock {
}
