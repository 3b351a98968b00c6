/*
 * Collects what an extractor emits so tests can check it afterwards: formats and seek maps in
 * arrival order, a running count of sample bytes, and whether endTracks was called.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * An extractor output that keeps what it is given, as a player would.
 */
public final class RecordingOutput implements ExtractorOutput {

  public final List<Format> formats = new ArrayList<>();
  public final List<UnseekableSeekMap> seekMaps = new ArrayList<>();
  public int sampleBytes;
  public boolean ended;

  @Override
  public TrackOutput track(int id, int type) {
    // Each call returns a new track, but all of them share one set of lists and one counter, so
    // the totals span every track.
    return new TrackOutput() {
      @Override
      public void format(Format format) {
        formats.add(format);
      }

      @Override
      public void sampleData(ParsableByteArray data, int length) {
        // Skipping moves the data's read position on, as a real consumer would.
        data.skipBytes(length);
        sampleBytes += length;
      }
    };
  }

  @Override
  public void endTracks() {
    ended = true;
  }

  @Override
  public void seekMap(UnseekableSeekMap seekMap) {
    seekMaps.add(seekMap);
  }
}
