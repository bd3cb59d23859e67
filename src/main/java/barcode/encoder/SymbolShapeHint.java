/*
 * Shape constraint for symbol lookup; EncoderContext defaults to FORCE_NONE.
 */
package barcode.encoder;

public enum SymbolShapeHint {
  FORCE_NONE,
  FORCE_SQUARE,
  FORCE_RECTANGLE
}
