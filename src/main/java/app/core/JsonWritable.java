package app.core;

import android.util.JsonWriter;

import java.io.IOException;

/**
 * Writes itself as JSON.
 */
public interface JsonWritable {
  void write(JsonWriter writer) throws IOException;
}
