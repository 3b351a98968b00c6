package app.core;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;

/**
 * Writes map entries as JSON members.
 */
public final class JsonWriterUtil {

  private JsonWriterUtil() {
  }

  /** Writes each entry as a member named by its key: strings, numbers, booleans, maps or null. */
  public static void writeEntries(JsonWriter writer, Map<?, ?> entries) throws IOException {
    for (Map.Entry<?, ?> entry : entries.entrySet()) {
      writer.name(String.valueOf(entry.getKey()));
      writeValue(writer, entry.getValue());
    }
  }

  private static void writeValue(JsonWriter writer, Object value) throws IOException {
    if (value == null) {
      writer.nullValue();
    } else if (value instanceof Boolean) {
      writer.value((Boolean) value);
    } else if (value instanceof Number) {
      writer.value((Number) value);
    } else if (value instanceof Map) {
      writer.beginObject();
      writeEntries(writer, (Map<?, ?>) value);
      writer.endObject();
    } else {
      writer.value(value.toString());
    }
  }
}
