/*
 * Writes ID3 bytes to a metadata track. init must run first to create the track and declare its
 * application/id3 format. seek then opens a sample, consume forwards all remaining bytes of each
 * chunk while a sample is open, and reset closes it.
 */
package app.core;

/**
 * Passes the bytes of an ID3 stream on as samples of a metadata track.
 */
public final class Id3Reader {

  public static final int TRACK_TYPE_METADATA = 5;

  public final String language;
  public final boolean ownsTrack;
  public TrackOutput output;
  public boolean writingSample;
  public long sampleTimeUs;
  public int sampleBytesWritten;

  public Id3Reader(String language, boolean ownsTrack) {
    this.language = language;
    this.ownsTrack = ownsTrack;
  }

  public void init(ExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
    idGenerator.generateNewId();
    output = extractorOutput.track(idGenerator.getTrackId(), TRACK_TYPE_METADATA);
    FormatBuilder builder = new FormatBuilder();
    builder.sampleMimeType = "application/id3";
    output.format(new Format(builder));
  }

  /** Starts a sample at timeUs. */
  public void seek(int flags, long timeUs) {
    writingSample = true;
    sampleTimeUs = timeUs;
    sampleBytesWritten = 0;
  }

  public void consume(ParsableByteArray data) {
    if (!writingSample) {
      return;
    }
    // After seek, a chunk with 10 bytes left adds 10 to sampleBytesWritten. Before any seek or
    // after reset, chunks are dropped.
    int length = data.bytesLeft();
    output.sampleData(data, length);
    sampleBytesWritten += length;
  }

  public void reset() {
    writingSample = false;
    sampleBytesWritten = 0;
  }
}
