package encoding;

/**
 * A value encoder for the DataWriter encodings.
 */
public interface DataValueEncoder<T> extends com.google.firebase.encoders.ValueEncoder<T> {
}
