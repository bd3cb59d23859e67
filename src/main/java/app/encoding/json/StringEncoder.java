package app.encoding.json;

import java.io.IOException;

public final class StringEncoder implements x8.e_2 {
  @Override
  public final void a(Object object, Object writer) throws IOException {
    x8.f w = (x8.f) writer;
    // A non-String object fails this cast with ClassCastException.
    w.c((String) object);
  }
}
