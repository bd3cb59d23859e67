package app.protobuf;

import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the encoder registries and builds a new ProtobufEncoder for each call, so writer state is
 * never shared between messages.
 */
public final class ProtobufMessageEncoder {
    public final Map<Class<?>, x8.c_2<?>> objectEncoders;

    public final Map<Class<?>, x8.e_2<?>> valueEncoders;

    public final x8.c_2<Object> fallbackEncoder;

    public ProtobufMessageEncoder(
            final HashMap objectEncoders,
            final HashMap valueEncoders,
            final UnknownTypeEncoder fallbackEncoder) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    public void encode(final k5.a_2 rpc, final ByteArrayOutputStream stream) throws IOException {
        final ProtobufEncoder protoEncoder = new ProtobufEncoder(
                stream,
                objectEncoders,
                valueEncoders,
                fallbackEncoder);

        // The root type needs its own object encoder. It is written straight to the stream, with
        // no field key or length prefix.
        final x8.c_2<Object> encoder = (x8.c_2<Object>) objectEncoders.get(k5.a_2.class);
        if (encoder != null) {
            encoder.a(rpc, protoEncoder);
        } else {
            throw new EncodingException("No encoder for " + k5.a_2.class);
        }
    }

    public static final class ProtobufConfigurator implements y8.a_2<ProtobufConfigurator> {
        public static final UnknownTypeEncoder fallbackInstance = new UnknownTypeEncoder();
    }
}
