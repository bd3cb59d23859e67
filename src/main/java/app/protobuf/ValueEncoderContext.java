/*
 * Lets a custom ValueEncoder write one scalar into the field that ProtobufEncoder is currently
 * encoding. Before each ValueEncoder call ProtobufEncoder sets currentField and ignoreDefault and
 * clears valueEncoded. Each add method then claims the single allowed value and forwards it to the
 * matching ProtobufEncoder method.
 */
package app.protobuf;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

public final class ValueEncoderContext implements com.google.firebase.encoders.ValueEncoderContext {
    public final ProtobufEncoder encoder;

    /**
     * Values written here use this descriptor's tag and integer encoding.
     */
    public FieldDescriptor currentField;
    /**
     * Tracks whether the current ValueEncoder call has already written its one value.
     */
    public boolean valueEncoded = false;
    public boolean ignoreDefault = false;

    public ValueEncoderContext(final ProtobufEncoder encoder) {
        this.encoder = encoder;
    }

    /**
     * A second add in the same call throws EncodingException; the flag is set before writing, so
     * an add whose write fails still counts.
     */
    private void markValueEncoded() throws EncodingException {
        if (valueEncoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        valueEncoded = true;
    }

    @Override
    public com.google.firebase.encoders.ValueEncoderContext add(final String value) throws IOException {
        markValueEncoded();
        // An empty string writes nothing when ignoreDefault is set, yet the value still counts as
        // encoded.
        encoder.encodeValue(currentField, value, ignoreDefault);
        return this;
    }

    @Override
    public com.google.firebase.encoders.ValueEncoderContext add(final boolean value) throws IOException {
        markValueEncoded();
        encoder.encodeInt(currentField, value ? 1 : 0, ignoreDefault);
        return this;
    }

    @Override
    public com.google.firebase.encoders.ValueEncoderContext add(final float value) throws IOException {
        markValueEncoded();
        // The float is boxed to Float, so encodeValue writes it as four fixed bytes instead of a
        // varint.
        encoder.encodeValue(currentField, value, ignoreDefault);
        return this;
    }

    @Override
    public com.google.firebase.encoders.ValueEncoderContext add(final double value) throws IOException {
        markValueEncoded();
        // Boxed to Double, so it takes the eight-byte branch.
        encoder.encodeValue(currentField, value, ignoreDefault);
        return this;
    }

    @Override
    public com.google.firebase.encoders.ValueEncoderContext add(final int value) throws IOException {
        markValueEncoded();
        encoder.encodeInt(currentField, value, ignoreDefault);
        return this;
    }

    @Override
    public com.google.firebase.encoders.ValueEncoderContext add(final long value) throws IOException {
        markValueEncoded();
        encoder.encodeLong(currentField, value, ignoreDefault);
        return this;
    }

    @Override
    public com.google.firebase.encoders.ValueEncoderContext add(final byte[] value) throws IOException {
        markValueEncoded();
        encoder.encodeValue(currentField, value, ignoreDefault);
        return this;
    }
}
