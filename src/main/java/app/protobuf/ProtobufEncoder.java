/*
 * Serializes objects into Protocol Buffers wire format on the current output stream, acting as the
 * ObjectEncoderContext that registered ObjectEncoders call back into. encodeValue picks a wire
 * form from the value's runtime type, trying built-in types first, then exact-class
 * ObjectEncoders, then ValueEncoders, then enums, then the fallback encoder. Each field key is the
 * descriptor's Protobuf tag shifted left three bits and OR-ed with a wire type. Nested messages
 * are length-delimited, so encodeNested runs the inner encoder twice: once into a scratch buffer
 * to measure its size and once into the real stream. The mutable output field is shared by every
 * nesting level.
 */
package app.protobuf;

import app.encoding.json.MultiEncoder;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.proto.ProtoEnum;
import com.google.firebase.encoders.proto.Protobuf;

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

public final class ProtobufEncoder implements ObjectEncoderContext {
    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    /**
     * Descriptors named key and value, with tags 1 and 2 and default integer encoding.
     */
    public static final FieldDescriptor KEY_DESCRIPTOR;

    public static final FieldDescriptor VALUE_DESCRIPTOR;

    /**
     * Object encoder that encodeNested applies to each Map entry.
     */
    public static final MultiEncoder BUFFER_CONFIG;

    static {
        final Protobuf.IntEncoding defaultEncoding = Protobuf.IntEncoding.DEFAULT;
        final HashMap keyProperties = new HashMap<>();
        keyProperties.put(Protobuf.class, new ProtobufConfig(1, defaultEncoding));
        KEY_DESCRIPTOR = FieldDescriptor.builder("key").withProperty((Protobuf) keyProperties.get(Protobuf.class)).build();
        final HashMap valueProperties = new HashMap<>();
        valueProperties.put(Protobuf.class, new ProtobufConfig(2, defaultEncoding));
        VALUE_DESCRIPTOR = FieldDescriptor.builder("value").withProperty((Protobuf) valueProperties.get(Protobuf.class)).build();
        BUFFER_CONFIG = new MultiEncoder(1);
    }

    /**
     * Looked up by exact runtime class, so a subclass of a registered type does not match.
     */
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;

    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;

    /**
     * Used by encodeValue only when no earlier branch handles the value.
     */
    public final ObjectEncoder<Object> fallbackEncoder;

    /**
     * One reusable context for every ValueEncoder call; encodeValue overwrites its fields before
     * each call, so a ValueEncoder that re-enters encodeValue replaces the outer call's field and
     * flags.
     */
    public final ValueEncoderContext valueContext;

    /**
     * Current destination; encodeNested points it at a scratch buffer while measuring and then
     * restores it.
     */
    public OutputStream output;

    public ProtobufEncoder(
            final ByteArrayOutputStream output,
            final Map<Class<?>, ObjectEncoder<?>> objectEncoders,
            final Map<Class<?>, ValueEncoder<?>> valueEncoders,
            final ObjectEncoder<Object> fallbackEncoder) {
        this.valueContext = new ValueEncoderContext(this);
        this.output = output;

        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Reads the field number from the descriptor's ProtobufConfig; a descriptor without one is
     * rejected with EncodingException.
     */
    public static int getTag(final FieldDescriptor field) {
        final var annotation = field.getProperty(Protobuf.class);
        if (annotation != null) {
            return ((ProtobufConfig) annotation).tag;
        }

        throw new EncodingException("Field has no @Protobuf config");
    }

    @Override
    public ObjectEncoderContext add(final FieldDescriptor field, final long value) throws IOException {
        // Fields added directly pass true, so zero values are skipped, following proto3 defaults.
        encodeLong(field, value, true);
        return this;
    }

    @Override
    public ObjectEncoderContext add(final FieldDescriptor field, final int value) throws IOException {
        encodeInt(field, value, true);
        return this;
    }

    @Override
    public ObjectEncoderContext add(final FieldDescriptor field, final Object value) throws IOException {
        encodeValue(field, value, true);
        return this;
    }

    @Override
    public ObjectEncoderContext add(final FieldDescriptor field, final boolean value) throws IOException {
        // Booleans become varint 0 or 1, so false writes nothing here.
        encodeInt(field, value ? 1 : 0, true);
        return this;
    }

    public ProtobufEncoder encodeValue(
            final FieldDescriptor field,
            final Object value,
            final boolean ignoreDefaultValue) throws IOException {

        // A null value writes nothing, whatever ignoreDefaultValue says.
        if (value == null) {
            return this;
        }

        if (value instanceof final CharSequence charSequence) {
            if (ignoreDefaultValue && charSequence.length() == 0) {
                return this;
            }

            // Wire type 2, length-delimited: for tag 1 and "hi" the bytes are 0x0A, 0x02, then the
            // two UTF-8 bytes.
            writeVarInt32((getTag(field) << 3) | 2);
            byte[] bytes = charSequence.toString().getBytes(UTF8_CHARSET);
            writeVarInt32(bytes.length);
            output.write(bytes);
            return this;
        }

        if (value instanceof final Collection collection) {
            // Repeated field: every element is written under the same tag, and zero or empty
            // elements are kept because false is passed.
            for (final var item : collection) {
                encodeValue(field, item, /*ignoreDefaultValue:*/ false);
            }

            return this;
        } else if (value instanceof final Map map) {
            final var entrySet = (Set<Map.Entry>) map.entrySet();

            for (final Map.Entry entry : entrySet) {

                // Each entry becomes its own length-delimited message under the map's tag, with
                // BUFFER_CONFIG as its encoder.
                encodeNested(
                        BUFFER_CONFIG,
                        field,
                        entry,
                        /*ignoreDefaultValue:*/ false);
            }

            return this;
        } else if (value instanceof final Double doubleValue) {
            // Double is checked before Number, so it is written as eight little-endian bytes with
            // wire type 1 instead of being truncated by longValue; -0.0 equals 0d and is skipped
            // too.
            if (!ignoreDefaultValue || doubleValue != 0d) {
                writeVarInt32((getTag(field) << 3) | 1);
                output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN)
                        .putDouble(doubleValue).array());
            }

            return this;
        } else if (value instanceof final Float floatValue) {
            // Float gets wire type 5 and four little-endian bytes, for the same reason as Double.
            if (!ignoreDefaultValue || floatValue != 0f) {
                writeVarInt32((getTag(field) << 3) | 5);
                output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
                        .putFloat(floatValue).array());
            }

            return this;
        } else if (value instanceof final Number numberValue) {
            // Other Number types go through encodeLong via longValue(), so a fractional value such
            // as a BigDecimal of 2.5 is written as 2.
            encodeLong(field, numberValue.longValue(), ignoreDefaultValue);
            return this;
        } else if (value instanceof final Boolean booleanValue) {
            encodeInt(field, booleanValue ? 1 : 0, ignoreDefaultValue);
            return this;
        } else if (value instanceof final byte[] byteArray) {

            // Byte arrays use the same length-delimited form as strings, without charset
            // conversion.
            if (ignoreDefaultValue && byteArray.length == 0) {
                return this;
            }

            writeVarInt32((getTag(field) << 3) | 2);
            writeVarInt32(byteArray.length);
            output.write(byteArray);
            return this;
        }

        final Class<?> valueClass = value.getClass();
        // Exact-class lookup: a subclass of a registered type falls through to the branches below.
        final ObjectEncoder<?> object = objectEncoders.get(valueClass);

        if (object != null) {
            encodeNested(object, field, value, ignoreDefaultValue);
            return this;
        }

        final var valueEncoder = valueEncoders.get(value.getClass());

        if (valueEncoder != null) {
            final ValueEncoderContext context = valueContext;
            // Cleared per call, so the context accepts exactly one add from this ValueEncoder.
            context.valueEncoded = false;
            context.currentField = field;
            context.ignoreDefault = ignoreDefaultValue;
            ((ValueEncoder) valueEncoder).encode(value, context);
            return this;
        }

        if (value instanceof final ProtoEnum protoEnum) {
            // Enums write their proto number, or their ordinal for plain enums, and always skip
            // zero, whatever ignoreDefaultValue says.
            encodeInt(field, protoEnum.getNumber(), /*ignoreDefaultValue:*/ true);
            return this;
        } else if (value instanceof final Enum<?> enumValue) {
            encodeInt(field, enumValue.ordinal(), /*ignoreDefaultValue:*/ true);
            return this;
        }

        // Reached only when nothing above matched; an encoder built by ProtobufConfigurator uses
        // UnknownTypeEncoder here, which throws.
        encodeNested(fallbackEncoder, field, value, ignoreDefaultValue);
        return this;
    }

    public void encodeInt(
            final FieldDescriptor field,
            final int intValue,
            final boolean ignoreDefaultValue) throws IOException {
        // Zero is dropped only when ignoreDefaultValue is set; collection and map elements pass
        // false.
        if (ignoreDefaultValue && intValue == 0) {
            return;
        }

        final int fieldTag;
        // setup tag and generate key
        final var tagAttr = field.getProperty(Protobuf.class);
        if (tagAttr != null) {
            final var tagDefinition = ((ProtobufConfig) tagAttr);
            fieldTag = tagDefinition.tag;
            switch (tagDefinition.intEncoding) {
                case DEFAULT -> {
                    // Wire type 0: the key is the bare tag shifted left three bits.
                    writeVarInt32(fieldTag << 3);
                    writeVarInt32(intValue);
                }
                case SIGNED -> {
                    writeVarInt32(fieldTag << 3);
                    // ZigZag: -1 becomes 1, 1 becomes 2 and -2 becomes 3, which keeps small
                    // negative numbers short.
                    final var encoded32 = (intValue << 1) ^ (intValue >> 31);
                    writeVarInt32(encoded32);
                }
                case FIXED -> {
                    // Wire type 5: four little-endian bytes follow with no varint.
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
            final FieldDescriptor field,
            final long longValue,
            final boolean ignoreDefaultValue) throws IOException {
        if (ignoreDefaultValue && longValue == 0) {
            return;
        }

        final int fieldTag;
        // setup tag and generate key
        final var tagAttr = field.getProperty(Protobuf.class);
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
                    // 64-bit ZigZag, the same mapping as in the int case.
                    final var encoded64 = (longValue << 1) ^ (longValue >> 63);
                    writeVarInt64(encoded64);
                }
                case FIXED -> {
                    // Wire type 1: eight little-endian bytes.
                    writeVarInt32((fieldTag << 3) | 1);
                    output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN)
                            .putLong(longValue).array());
                }
            }
        } else {
            throw new EncodingException("Field has no @Protobuf config");
        }
    }

    public void encodeNested(
            final ObjectEncoder<?> object,
            final FieldDescriptor field,
            final Object value,
            final boolean ignoreDefaultValue) throws IOException {
        // The encoded length is measured first, then the value is written for real.
        final long length;

        try (final var buffer = new ByteArrayOutputStream()) {
            final var parent = output;
            // Every write during encode goes through output, including writes from deeper nested
            // calls, so all of it lands in buffer.
            output = buffer;

            try {
                ((ObjectEncoder) object).encode(value, this);
            } finally {
                // Restored in finally, so an exception in the encoder does not leave output
                // pointing at the scratch buffer.
                output = parent;
            }

            length = buffer.size();
        }

        // An empty nested message is omitted only when defaults are ignored; collection items and
        // map entries pass false and are always written.
        if (ignoreDefaultValue && length == 0) {
            return;
        }

        // The encoder then runs again to write the real bytes, so it must produce the same output
        // both times; each level doubles the work, so a message three levels below the root is
        // encoded eight times.
        writeVarInt32((getTag(field) << 3) | 2);
        writeVarInt64(length);
        ((ObjectEncoder) object).encode(value, this);
    }

    public void writeVarInt32(int value) throws IOException {
        // Emits 7 bits per byte, low group first, with the high bit set while more bytes follow:
        // 300 becomes 0xAC 0x02; the unsigned shift makes a negative int stop after five bytes.
        while ((value & ~0x7F) != 0) {
            output.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        output.write(value & 0x7F);
    }

    public void writeVarInt64(long value) throws IOException {
        // Same scheme for 64 bits; a negative long takes ten bytes.
        while ((value & ~0x7FL) != 0) {
            output.write((((int) value) & 0x7F) | 0x80);
            value >>>= 7;
        }
        output.write(((int) value) & 0x7F);
    }
}
