/*
 * Bundles two ObjectEncoder behaviours in one class, selected by the kind given at construction;
 * JsonDataEncoderBuilder uses kind 0 as its fallback for unregistered types.
 */
package app.encoding.json;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import app.protobuf.ProtobufEncoder;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

public final class MultiEncoder implements ObjectEncoder {
  public final int kind;

  public MultiEncoder(int kind) {
    this.kind = kind;
  }

  // Kind 0 rejects objects that have no encoder; any other kind writes a map entry as its key and value fields.
  @Override
  public final void encode(Object object, Object context) throws IOException {
    switch (kind) {
      case 0: {
        ObjectEncoderContext ctx = (ObjectEncoderContext) context;
        throw new EncodingException(
            "Couldn't find encoder for type " + object.getClass().getCanonicalName());
      }
      default: {
        Map.Entry entry = (Map.Entry) object;
        ObjectEncoderContext ctx = (ObjectEncoderContext) context;
        Charset charset = ProtobufEncoder.UTF8_CHARSET;
        // Key and value go through add(FieldDescriptor, Object), so in JsonDataWriter each becomes
        // a named field subject to its null handling.
        ctx.add(ProtobufEncoder.KEY_DESCRIPTOR, entry.getKey());
        ctx.add(ProtobufEncoder.VALUE_DESCRIPTOR, entry.getValue());
      }
    }
  }
}
