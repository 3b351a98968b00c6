package app.core;

/**
 * Passes an embedded MP4's output on to the enclosing file's output, with seek positions moved by
 * the MP4's offset in that file.
 */
public final class Mp4OutputAdapter implements ExtractorOutput {

  public final long startOffset;
  public final ExtractorOutput output;

  public Mp4OutputAdapter(long startOffset, ExtractorOutput output) {
    this.startOffset = startOffset;
    this.output = output;
  }

  @Override
  public TrackOutput track(int id, int type) {
    return output.track(id, type);
  }

  @Override
  public void endTracks() {
    output.endTracks();
  }

  @Override
  public void seekMap(UnseekableSeekMap seekMap) {
    output.seekMap(new UnseekableSeekMap(seekMap.durationUs, seekMap.startPosition + startOffset));
  }
}
