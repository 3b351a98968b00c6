package app.core;

/**
 * Stand-in for an MP4 demuxer (a whole one is not rebuilt here; see README). It reports the
 * stream as one video/mp4 track with an unseekable seek map and passes its bytes on as that
 * track's data until the end of input.
 */
public final class Mp4Extractor {

  public ExtractorOutput output;
  public TrackOutput track;
  public final ParsableByteArray buffer = new ParsableByteArray(4096);

  public int read(DataReader input, PositionHolder seekPosition) {
    if (track == null) {
      track = output.track(0, 2);
      FormatBuilder builder = new FormatBuilder();
      builder.sampleMimeType = "video/mp4";
      track.format(new Format(builder));
      output.endTracks();
      output.seekMap(new UnseekableSeekMap(-9223372036854775807L, 0L));
    }
    int count = input.read(buffer.data, 0, buffer.data.length);
    if (count == -1) {
      return -1;
    }
    buffer.setPosition(0);
    buffer.setLimit(count);
    track.sampleData(buffer, count);
    return 0;
  }

  public void seek(long position, long timeUs) {
  }
}
