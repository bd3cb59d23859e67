package app.encoding.json;

import java.io.IOException;

public final class BooleanEncoder implements x8.e_2 {
  @Override
  public final void a(Object object, Object writer) throws IOException {
    x8.f w = (x8.f) writer;
    // A null Boolean throws NullPointerException when unboxed for w.e.
    w.e((Boolean) object);
  }
}
