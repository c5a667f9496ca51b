/*
 * Keys for encoder hints; MARGIN is the only one defined.
 */
package app.encoding;

public enum EncodeOption {
  MARGIN
}
