package app.protobuf;

import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Writes protobuf wire format. Each field key is (tag << 3) | wire type; tag 2 with
 * length-delimited type 2 gives 0x12.
 */
public final class ProtobufEncoder implements x8.d_2 {
    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    public static final x8.b_2 KEY_DESCRIPTOR;

    public static final x8.b_2 VALUE_DESCRIPTOR;

    public static final z8.a_2 BUFFER_CONFIG;

    static {
        // Map entries are encoded as nested messages, with the key under tag 1 and the value under
        // tag 2, both using default integer encoding.
        final a9.d_2.a_2 defaultEncoding = a9.d_2.a_2.DEFAULT;
        final HashMap keyProperties = new HashMap<>();
        keyProperties.put(a9.d_2.class, new ProtobufConfig(1, defaultEncoding));
        KEY_DESCRIPTOR = new x8.b_2("key", androidx.activity.e_2.h(keyProperties));
        final HashMap valueProperties = new HashMap<>();
        valueProperties.put(a9.d_2.class, new ProtobufConfig(2, defaultEncoding));
        VALUE_DESCRIPTOR = new x8.b_2("value", androidx.activity.e_2.h(valueProperties));
        BUFFER_CONFIG = new z8.a_2(1);
    }

    public final Map<Class<?>, x8.c_2<?>> objectEncoders;

    public final Map<Class<?>, x8.e_2<?>> valueEncoders;

    public final x8.c_2<Object> fallbackEncoder;

    public final ValueEncoderContext valueContext;

    /**
     * Not final, because encodeNested temporarily swaps it for a measuring buffer.
     */
    public OutputStream output;

    public ProtobufEncoder(
            final ByteArrayOutputStream output,
            final Map<Class<?>, x8.c_2<?>> objectEncoders,
            final Map<Class<?>, x8.e_2<?>> valueEncoders,
            final x8.c_2<Object> fallbackEncoder) {
        this.valueContext = new ValueEncoderContext(this);
        this.output = output;

        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Every field that gets a key needs a tag, so a descriptor without a config fails here instead
     * of writing a bad key.
     */
    public static int getTag(final x8.b_2 field) {
        final var annotation = (a9.d_2) field.b.get(a9.d_2.class);
        if (annotation != null) {
            return ((ProtobufConfig) annotation).tag;
        }

        throw new EncodingException("Field has no @Protobuf config");
    }

    @Override
    public x8.d_2 a(final x8.b_2 field, final long value) throws IOException {
        encodeLong(field, value, true);
        return this;
    }

    @Override
    public x8.d_2 b(final x8.b_2 field, final int value) throws IOException {
        encodeInt(field, value, true);
        return this;
    }

    @Override
    public x8.d_2 d(final x8.b_2 field, final Object value) throws IOException {
        encodeValue(field, value, true);
        return this;
    }

    @Override
    public x8.d_2 f(final x8.b_2 field, final boolean value) throws IOException {
        encodeInt(field, value ? 1 : 0, true);
        return this;
    }

    public ProtobufEncoder encodeValue(
            final x8.b_2 field,
            final Object value,
            final boolean ignoreDefaultValue) throws IOException {

        // Null is never written, even when ignoreDefaultValue is false.
        if (value == null) {
            return this;
        }

        if (value instanceof final CharSequence charSequence) {
            if (ignoreDefaultValue && charSequence.length() == 0) {
                return this;
            }

            writeVarInt32((getTag(field) << 3) | 2);
            // The length prefix counts UTF-8 bytes, not chars; "é" is 1 char but 2 bytes.
            byte[] bytes = charSequence.toString().getBytes(UTF8_CHARSET);
            writeVarInt32(bytes.length);
            output.write(bytes);
            return this;
        }

        // Each item repeats the same field. Defaults are not skipped, so empty strings and zeros
        // inside a list are still written; null items are skipped.
        if (value instanceof final Collection collection) {
            for (final var item : collection) {
                encodeValue(field, item, /*ignoreDefaultValue:*/ false);
            }

            return this;
        } else if (value instanceof final Map map) {
            final var entrySet = (Set<Map.Entry>) map.entrySet();

            for (final Map.Entry entry : entrySet) {

                // Each entry becomes one nested message under the map's own field tag.
                encodeNested(
                        BUFFER_CONFIG,
                        field,
                        entry,
                        /*ignoreDefaultValue:*/ false);
            }

            return this;
        } else if (value instanceof final Double doubleValue) {
            // -0.0 compares equal to 0d, so it is dropped as well when defaults are ignored.
            if (!ignoreDefaultValue || doubleValue != 0d) {
                writeVarInt32((getTag(field) << 3) | 1);
                output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN)
                        .putDouble(doubleValue).array());
            }

            return this;
        } else if (value instanceof final Float floatValue) {
            if (!ignoreDefaultValue || floatValue != 0f) {
                writeVarInt32((getTag(field) << 3) | 5);
                output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
                        .putFloat(floatValue).array());
            }

            return this;
        } else if (value instanceof final Number numberValue) {
            encodeLong(field, numberValue.longValue(), ignoreDefaultValue);
            return this;
        } else if (value instanceof final Boolean booleanValue) {
            encodeInt(field, booleanValue ? 1 : 0, ignoreDefaultValue);
            return this;
        } else if (value instanceof final byte[] byteArray) {

            if (ignoreDefaultValue && byteArray.length == 0) {
                return this;
            }

            writeVarInt32((getTag(field) << 3) | 2);
            writeVarInt32(byteArray.length);
            output.write(byteArray);
            return this;
        }

        // Lookup uses the exact runtime class, so a subclass needs its own entry.
        final Class<?> valueClass = value.getClass();
        final x8.c_2<?> object = objectEncoders.get(valueClass);

        if (object != null) {
            encodeNested(object, field, value, ignoreDefaultValue);
            return this;
        }

        final var valueEncoder = valueEncoders.get(value.getClass());

        if (valueEncoder != null) {
            // The context is shared across values, so it is reset before each use.
            final ValueEncoderContext context = valueContext;
            context.valueEncoded = false;
            context.currentField = field;
            context.ignoreDefault = ignoreDefaultValue;
            ((x8.e_2) valueEncoder).a(value, context);
            return this;
        }

        // Enums pass true, so a value of 0 is skipped whatever the caller asked for.
        if (value instanceof final a9.c_2 protoEnum) {
            encodeInt(field, protoEnum.getNumber(), /*ignoreDefaultValue:*/ true);
            return this;
        } else if (value instanceof final Enum<?> enumValue) {
            encodeInt(field, enumValue.ordinal(), /*ignoreDefaultValue:*/ true);
            return this;
        }

        // Last resort for any type no registry entry or branch above matched.
        encodeNested(fallbackEncoder, field, value, ignoreDefaultValue);
        return this;
    }

    public void encodeInt(
            final x8.b_2 field,
            final int intValue,
            final boolean ignoreDefaultValue) throws IOException {
        if (ignoreDefaultValue && intValue == 0) {
            return;
        }

        final int fieldTag;
        // setup tag and generate key
        final var tagAttr = (a9.d_2) field.b.get(a9.d_2.class);
        if (tagAttr != null) {
            final var tagDefinition = ((ProtobufConfig) tagAttr);
            fieldTag = tagDefinition.tag;
            switch (tagDefinition.intEncoding) {
                case DEFAULT -> {
                    writeVarInt32(fieldTag << 3);
                    // A negative int is not sign-extended but still takes 5 bytes, because
                    // writeVarInt32 shifts unsigned.
                    writeVarInt32(intValue);
                }
                case SIGNED -> {
                    writeVarInt32(fieldTag << 3);
                    // ZigZag form: 0→0, -1→1, 1→2, -2→3, so small negatives stay short.
                    final var encoded32 = (intValue << 1) ^ (intValue >> 31);
                    writeVarInt32(encoded32);
                }
                case FIXED -> {
                    // Wire type 5: 4 bytes, little-endian.
                    writeVarInt32((fieldTag << 3) | 5);
                    output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
                            .putInt(intValue).array());
                }
            }
        } else {
            throw new EncodingException("Field has no @Protobuf config");
        }
    }

    public void encodeLong(
            final x8.b_2 field,
            final long longValue,
            final boolean ignoreDefaultValue) throws IOException {
        if (ignoreDefaultValue && longValue == 0) {
            return;
        }

        final int fieldTag;
        // setup tag and generate key
        final var tagAttr = (a9.d_2) field.b.get(a9.d_2.class);
        if (tagAttr != null) {
            final var tagDefinition = ((ProtobufConfig) tagAttr);
            fieldTag = tagDefinition.tag;
            switch (tagDefinition.intEncoding) {
                case DEFAULT -> {
                    writeVarInt32(fieldTag << 3);
                    writeVarInt64(longValue);
                }
                case SIGNED -> {
                    writeVarInt32(fieldTag << 3);
                    // 64-bit ZigZag, with the same mapping as the int case.
                    final var encoded64 = (longValue << 1) ^ (longValue >> 63);
                    writeVarInt64(encoded64);
                }
                case FIXED -> {
                    // Wire type 1: 8 bytes, little-endian.
                    writeVarInt32((fieldTag << 3) | 1);
                    output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN)
                            .putLong(longValue).array());
                }
            }
        } else {
            throw new EncodingException("Field has no @Protobuf config");
        }
    }

    /**
     * The object encoder runs twice, once to measure and once to write, so it must produce the
     * same bytes on both calls.
     */
    public void encodeNested(
            final x8.c_2<?> object,
            final x8.b_2 field,
            final Object value,
            final boolean ignoreDefaultValue) throws IOException {
        // The encoded length is measured first, then the value is written for real.
        final long length;

        try (final var buffer = new a9.b_2()) {
            final var parent = output;
            output = buffer;

            try {
                ((x8.c_2) object).a(value, this);
            } finally {
                // Restored in finally, so a failure in the measuring pass never leaves output
                // pointing at the buffer.
                output = parent;
            }

            length = buffer.q;
        }

        // An empty nested message is dropped only when defaults are ignored. Map entries and list
        // items pass false, so they are kept.
        if (ignoreDefaultValue && length == 0) {
            return;
        }

        writeVarInt32((getTag(field) << 3) | 2);
        writeVarInt64(length);
        ((x8.c_2) object).a(value, this);
    }

    public void writeVarInt32(int value) throws IOException {
        // Seven bits per byte, low group first, with the high bit set on every byte but the last;
        // 300 becomes 0xAC 0x02.
        while ((value & ~0x7F) != 0) {
            output.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        output.write(value & 0x7F);
    }

    public void writeVarInt64(long value) throws IOException {
        // A negative long always takes 10 bytes, because the shift is unsigned.
        while ((value & ~0x7FL) != 0) {
            output.write((((int) value) & 0x7F) | 0x80);
            value >>>= 7;
        }
        output.write(((int) value) & 0x7F);
    }
}
