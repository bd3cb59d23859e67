package app.encoding.json;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

public final class MultiEncoder implements x8.c_2 {
  public final int kind;

  public MultiEncoder(int kind) {
    this.kind = kind;
  }

  // Kind 0 rejects objects that have no encoder; any other kind writes a map entry as its key and value fields.
  @Override
  public final void a(Object object, Object context) throws IOException {
    switch (kind) {
      case 0: {
        x8.d_2 ctx = (x8.d_2) context;
        // object must be non-null, because getClass() on null throws NullPointerException before
        // this message is built.
        throw new EncodingException(
            "Couldn't find encoder for type " + object.getClass().getCanonicalName());
      }
      default: {
        // Any non-zero kind casts without checking, so an object that is not a Map.Entry throws
        // ClassCastException.
        Map.Entry entry = (Map.Entry) object;
        x8.d_2 ctx = (x8.d_2) context;
        Charset charset = a9.e_2.f;
        ctx.d(a9.e_2.g, entry.getKey());
        ctx.d(a9.e_2.h, entry.getValue());
      }
    }
  }
}
