/*
 * Runtime instance of the Protobuf annotation, so code can attach a field tag and an integer
 * encoding to a FieldDescriptor without an annotated field. ProtobufEncoder reads both values back
 * by casting the descriptor's Protobuf property to this class.
 */
package app.protobuf;

import com.google.firebase.encoders.proto.Protobuf;

import java.lang.annotation.Annotation;

public final class ProtobufConfig implements Protobuf {
    public final Protobuf.IntEncoding intEncoding;

    public final int tag;

    public ProtobufConfig(int tag, Protobuf.IntEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Protobuf)) {
            return false;
        }

        ProtobufConfig other = ((ProtobufConfig) obj);

        return this.tag == other.tag && this.intEncoding.equals(other.intEncoding);
    }

    @Override
    public int hashCode() {
        // Combines tag and encoding, so two configs that are equal under equals also get the same
        // hash.
        return (0xde0d66 ^ this.tag) + (this.intEncoding.hashCode() ^ 0x79ad669e);
    }

    @Override
    public String toString() {
        final var sb = new StringBuilder();
        sb.append("@com.google.firebase.encoders.proto.Protobuf(");
        sb.append("tag=");
        sb.append(this.tag);
        sb.append("intEncoding=");
        sb.append(this.intEncoding);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        // Reports Protobuf as the annotation type, so this instance is treated as a Protobuf
        // annotation.
        return Protobuf.class;
    }
}
