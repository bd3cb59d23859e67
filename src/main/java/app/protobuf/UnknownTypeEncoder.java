package app.protobuf;

import com.google.firebase.encoders.EncodingException;

/**
 * Fallback that rejects any value no registered encoder handled, naming its class in the error.
 */
public final class UnknownTypeEncoder implements x8.c_2 {
    @Override
    public void a(final Object value, final Object coontext) {
        final x8.d_2 context = ((x8.d_2) coontext);
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
