package app.protobuf;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

/**
 * Lets a value encoder write exactly one primitive under the field that encodeValue set before
 * calling it.
 */
public final class ValueEncoderContext implements x8.f {
    public final ProtobufEncoder encoder;

    public x8.b_2 currentField;
    public boolean valueEncoded = false;
    public boolean ignoreDefault = false;

    public ValueEncoderContext(final ProtobufEncoder encoder) {
        this.encoder = encoder;
    }

    @Override
    public x8.f c(final String value) throws IOException {
        // A second write would emit the same field twice in one value, so it is rejected.
        if (valueEncoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        valueEncoded = true;
        encoder.encodeValue(currentField, value, ignoreDefault);
        return this;
    }

    @Override
    public x8.f e(final boolean value) throws IOException {
        if (valueEncoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        valueEncoded = true;
        encoder.encodeInt(currentField, value ? 1 : 0, ignoreDefault);
        return this;
    }
}
