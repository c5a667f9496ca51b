/*
 * Barcode formats an encoder accepts; EAN_8 is the only one.
 */
package app.encoding;

public enum BarcodeType {
  EAN_8
}
