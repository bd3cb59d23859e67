/*
 * Turns a ClientMetrics object into protobuf bytes. ProtobufConfigurator collects object or value
 * encoders per type, and build() copies them into a ProtobufMessageEncoder. Each encode call
 * creates a fresh ProtobufEncoder over the caller's stream and passes the root value to the
 * ObjectEncoder registered for ClientMetrics.
 */
package app.protobuf;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.config.EncoderConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class ProtobufMessageEncoder {
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;

    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;

    public final ObjectEncoder<Object> fallbackEncoder;

    public ProtobufMessageEncoder(
            final HashMap objectEncoders,
            final HashMap valueEncoders,
            final UnknownTypeEncoder fallbackEncoder) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    public void encode(final ClientMetrics rpc, final ByteArrayOutputStream stream) throws IOException {
        final ProtobufEncoder protoEncoder = new ProtobufEncoder(
                stream,
                objectEncoders,
                valueEncoders,
                fallbackEncoder);

        // Only an ObjectEncoder registered for ClientMetrics is accepted at the root; a
        // ValueEncoder for that class is not consulted here and still leads to EncodingException.
        final ObjectEncoder<Object> encoder = (ObjectEncoder<Object>) objectEncoders.get(ClientMetrics.class);
        if (encoder != null) {
            encoder.encode(rpc, protoEncoder);
        } else {
            throw new EncodingException("No encoder for " + ClientMetrics.class);
        }
    }

    public static final class ProtobufConfigurator implements EncoderConfig<ProtobufConfigurator> {
        /**
         * Shared fallback given to every built encoder; it keeps no state.
         */
        public static final UnknownTypeEncoder fallbackInstance = new UnknownTypeEncoder();

        private final HashMap<Class<?>, ObjectEncoder<?>> objectEncoders = new HashMap<>();

        private final HashMap<Class<?>, ValueEncoder<?>> valueEncoders = new HashMap<>();

        @Override
        public <U> ProtobufConfigurator registerEncoder(
                final Class<U> type, final ObjectEncoder<? super U> encoder) {
            // Registering one kind removes the other kind for the same type, so a type never has
            // both, and the last registration wins.
            objectEncoders.put(type, encoder);
            valueEncoders.remove(type);
            return this;
        }

        @Override
        public <U> ProtobufConfigurator registerEncoder(
                final Class<U> type, final ValueEncoder<? super U> encoder) {
            valueEncoders.put(type, encoder);
            objectEncoders.remove(type);
            return this;
        }

        public ProtobufMessageEncoder build() {
            return new ProtobufMessageEncoder(
                    new HashMap<>(objectEncoders), new HashMap<>(valueEncoders), fallbackInstance);
        }
    }
}
