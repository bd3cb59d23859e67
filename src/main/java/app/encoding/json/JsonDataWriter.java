/*
 * Writes objects as JSON text through android.util.JsonWriter and serves as the context handed to
 * both object and value encoders. encodeValue chooses the JSON form by runtime type, while
 * encodeField writes a field name and then its value. Registered encoders call back into the add
 * methods, which reach encodeField, so nesting is built by recursion. Most writes first call
 * ensureOpen, which throws once open is false.
 */
package app.encoding.json;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class JsonDataWriter implements ObjectEncoderContext, ValueEncoderContext {
  public final JsonWriter writer;

  /**
   * Exact-class lookup of ObjectEncoders whose output encodeValue wraps in braces; getClass() is
   * used, so a subclass does not match its parent's entry.
   */
  public final Map<Class<?>, ObjectEncoder<?>> valueEncoders;

  /**
   * Exact-class lookup of ValueEncoders that write one bare value; consulted only when the map
   * above has no entry for the class.
   */
  public final Map<Class<?>, ValueEncoder<?>> fieldEncoders;

  public final ObjectEncoder<Object> fallbackEncoder;

  /**
   * Applies to named fields only: a null array or collection element is still written as null.
   */
  public final boolean ignoreNullValues;

  public boolean open = true;

  public JsonDataWriter(
      Writer out, HashMap valueEncoders,
      HashMap fieldEncoders, MultiEncoder fallbackEncoder,
      boolean ignoreNullValues) {
    this.writer = new JsonWriter(out);
    this.valueEncoders = valueEncoders;
    this.fieldEncoders = fieldEncoders;
    this.fallbackEncoder = fallbackEncoder;
    this.ignoreNullValues = ignoreNullValues;
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object value) throws IOException {
    return encodeField(value, fieldDescriptor.getName());
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, long longValue) throws IOException {
    // Primitive fields cannot be null, so name and value are written whatever ignoreNullValues
    // says.
    String name = fieldDescriptor.getName();
    ensureOpen();
    writer.name(name);
    ensureOpen();
    writer.value(longValue);
    return this;
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, int intValue) throws IOException {
    String name = fieldDescriptor.getName();
    ensureOpen();
    writer.name(name);
    ensureOpen();
    writer.value(intValue);
    return this;
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, boolean booleanValue) throws IOException {
    String name = fieldDescriptor.getName();
    ensureOpen();
    writer.name(name);
    ensureOpen();
    writer.value(booleanValue);
    return this;
  }

  @Override
  public final ValueEncoderContext add(String value) throws IOException {
    ensureOpen();
    writer.value(value);
    return this;
  }

  @Override
  public final ValueEncoderContext add(boolean b) throws IOException {
    ensureOpen();
    writer.value(b);
    return this;
  }

  /**
   * Numbers, arrays, collections and maps are matched before any registered encoder, so an encoder
   * registered for such a type is not consulted.
   */
  public final JsonDataWriter encodeValue(Object obj) throws IOException {
    if (obj == null) {
      writer.nullValue();
      return this;
    } else if (obj instanceof Number) {
      writer.value((Number) obj);
      return this;
    } else if (obj.getClass().isArray()) {
      if (obj instanceof byte[]) {
        byte[] arr = (byte[]) obj;
        ensureOpen();
        // Bytes become one Base64 string without line breaks, e.g. bytes 1, 2, 3 give "AQID".
        String base64 = Base64.encodeToString(arr, Base64.NO_WRAP | 2);
        writer.value(base64);
        return this;
      } else {
        writer.beginArray();
        int i = 0;
        if (obj instanceof int[]) {
          int[] vals = (int[]) obj;
          int length = vals.length;
          while (i < length) {
            writer.value(vals[i]);
            i++;
          }
        } else if (obj instanceof long[]) {
          long[] vals = (long[]) obj;
          int length = vals.length;
          while (i < length) {
            long l = vals[i];
            ensureOpen();
            writer.value(l);
            i++;
          }
        } else if (obj instanceof double[]) {
          double[] vals = (double[]) obj;
          int length = vals.length;
          while (i < length) {
            writer.value(vals[i]);
            i++;
          }
        } else if (obj instanceof boolean[]) {
          boolean[] vals = (boolean[]) obj;
          int length = vals.length;
          while (i < length) {
            writer.value(vals[i]);
            i++;
          }
        } else if (obj instanceof Number[]) {
          // Boxed and reference elements recurse through encodeValue, so nulls, maps and nested
          // arrays inside arrays are handled too.
          for (Number number : (Number[]) obj) {
            encodeValue(number);
          }
        } else {
          for (Object object : (Object[]) obj) {
            encodeValue(object);
          }
        }

        writer.endArray();
        return this;
      }
    } else if (obj instanceof Collection) {
      Collection collection = (Collection) obj;
      writer.beginArray();
      for (Object object : collection) {
        encodeValue(object);
      }
      writer.endArray();
      return this;
    } else if (obj instanceof Map) {
      writer.beginObject();
      for (Map.Entry entry : ((Map<?, ?>) obj).entrySet()) {
        try {
          // Keys must be Strings; a failing cast is rethrown as EncodingException, e.g. key 7
          // reports "got 7 of type class java.lang.Integer instead".
          encodeField(entry.getValue(), (String) entry.getKey());
        } catch (ClassCastException e) {
          throw new EncodingException(
              String.format("Only String keys are currently supported in maps, got %s of type %s instead.",
                  entry.getKey(), entry.getKey().getClass()), e);
        }
      }
      writer.endObject();
      return this;
    } else {
      ObjectEncoder valueEncoder = (ObjectEncoder) valueEncoders.get(obj.getClass());
      if (valueEncoder != null) {
        // The encoder writes its fields through add(FieldDescriptor, ...) on this context, so they
        // land between these braces.
        writer.beginObject();
        valueEncoder.encode(obj, this);
        writer.endObject();
        return this;
      } else {
        ValueEncoder fieldEncoder = (ValueEncoder) fieldEncoders.get(obj.getClass());
        if (fieldEncoder != null) {
          // A value encoder writes a bare value back through add(String) or add(boolean), e.g. a
          // Date from the builder's table becomes its formatted string.
          fieldEncoder.encode(obj, this);
          return this;
        } else if (obj instanceof Enum) {
          // Enums with no registered encoder are written as their constant name, e.g. RED becomes
          // "RED".
          String name = ((Enum<?>) obj).name();
          ensureOpen();
          writer.value(name);
          return this;
        } else {
          writer.beginObject();
          // The fallback runs inside an opened object; a MultiEncoder of kind 0 throws
          // EncodingException here instead of writing.
          fallbackEncoder.encode(obj, this);
          writer.endObject();
          return this;
        }
      }
    }
  }

  public final JsonDataWriter encodeField(Object obj, String name) throws IOException {
    if (ignoreNullValues) {
      // Null fields are left out entirely.
      if (obj == null) {
        return this;
      }
      ensureOpen();
      writer.name(name);
      return encodeValue(obj);
    } else {
      // The name is written before the null test, so a null value appears as "name": null.
      ensureOpen();
      writer.name(name);
      if (obj == null) {
        writer.nullValue();
        return this;
      } else {
        return encodeValue(obj);
      }
    }
  }

  public final void ensureOpen() {
    if (!open) {
      throw new IllegalStateException(
          "Parent context used since this context was created. Cannot use this context anymore.");
    }
  }
}
