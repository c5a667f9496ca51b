/*
 * Turns text into a bit grid for a barcode format, guided by hints.
 */
package app.encoding;

import app.matrix.BitGrid;

import java.util.Map;

public interface BarcodeEncoder {
  BitGrid encode(String str, BarcodeType format, Map hints);
}
