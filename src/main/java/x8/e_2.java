package x8;

import encoding.DataWriter;

/**
 * Fixes the second type parameter of a_2 to DataWriter.
 */
public interface e_2<T> extends com.google.firebase.encoders.ValueEncoder<T> {
}
