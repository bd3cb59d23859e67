/*
 * Defines four encoding mode constants: AUTO, TEXT, BYTE and NUMERIC.
 */
package app.barcode;

public enum EncodingMode {
    AUTO,
    TEXT,
    BYTE,
    NUMERIC
}
