/*
 * Writes a Boolean as one JSON value through the context's add(boolean), unboxing it; a null
 * Boolean throws NullPointerException.
 */
package app.encoding.json;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class BooleanEncoder implements ValueEncoder {
  @Override
  public final void encode(Object object, Object writer) throws IOException {
    ValueEncoderContext w = (ValueEncoderContext) writer;
    w.add((Boolean) object);
  }
}
