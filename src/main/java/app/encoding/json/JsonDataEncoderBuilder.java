/*
 * Collects the encoder tables used for JSON output, keyed by class: one map of ObjectEncoders that
 * write whole objects and one of ValueEncoders that write single values. The constructor preloads
 * value encoders for String, Boolean and Date, and registerEncoder adds object encoders. Each
 * registration removes the class from the other map, so registering an object encoder for String
 * replaces its string encoder.
 */
package app.encoding.json;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.config.EncoderConfig;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class JsonDataEncoderBuilder implements EncoderConfig<JsonDataEncoderBuilder> {

  public static final StringEncoder stringEncoder = new StringEncoder();

  public static final BooleanEncoder booleanEncoder = new BooleanEncoder();

  public static final DateEncoder dateEncoder = new DateEncoder();

  public static final MultiEncoder unsupportedEncoder = new MultiEncoder(0);

  public final HashMap objectEncoders;

  public final HashMap valueEncoders;

  public boolean ignoreNullValues;

  /**
   * A kind 0 MultiEncoder, which throws for any type that has no encoder.
   */
  public final MultiEncoder fallbackEncoder = unsupportedEncoder;

  public JsonDataEncoderBuilder() {
    objectEncoders = new HashMap();
    valueEncoders = new HashMap();
    ignoreNullValues = false;
    valueEncoders.put(String.class, stringEncoder);
    objectEncoders.remove(String.class);
    valueEncoders.put(Boolean.class, booleanEncoder);
    objectEncoders.remove(Boolean.class);
    valueEncoders.put(Date.class, dateEncoder);
    objectEncoders.remove(Date.class);
  }

  @Override
  public final JsonDataEncoderBuilder registerEncoder(Class aClass, ObjectEncoder contextEncoder) {
    objectEncoders.put(aClass, contextEncoder);
    valueEncoders.remove(aClass);
    return this;
  }

  public static final class DateEncoder implements ValueEncoder {
    /**
     * The pattern ends in a literal 'Z', so the static block below sets UTC to make that suffix
     * true; the epoch instant formats as 1970-01-01T00:00:00.000Z.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
    @Override
    public final void encode(Object object, Object writer) throws IOException {
      Date date = (Date) object;
      ValueEncoderContext w = (ValueEncoderContext) writer;
      w.add(DATE_FORMAT.format(date));
    }

    static {
      DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
  }
}
