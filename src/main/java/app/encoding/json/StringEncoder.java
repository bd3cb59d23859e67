/*
 * Writes a String as one JSON value through the context's add(String); any other object type fails
 * with ClassCastException.
 */
package app.encoding.json;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class StringEncoder implements ValueEncoder {
  @Override
  public final void encode(Object object, Object writer) throws IOException {
    ValueEncoderContext w = (ValueEncoderContext) writer;
    w.add((String) object);
  }
}
