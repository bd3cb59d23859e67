/*
 * Fallback ObjectEncoder that writes nothing: any value that reaches it causes an
 * EncodingException naming the value's canonical class name.
 */
package app.protobuf;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class UnknownTypeEncoder implements ObjectEncoder {
    @Override
    public void encode(final Object value, final Object coontext) {
        final ObjectEncoderContext context = ((ObjectEncoderContext) coontext);
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
