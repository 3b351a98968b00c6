package app.core;

/**
 * Hands out track ids: firstTrackId, then each next one trackIdIncrement further, prefixed with
 * the program number when it is set.
 */
public final class TrackIdGenerator {

  public final int programNumber;
  public final int firstTrackId;
  public final int trackIdIncrement;
  public int trackId;

  public TrackIdGenerator(int programNumber, int firstTrackId, int trackIdIncrement) {
    this.programNumber = programNumber;
    this.firstTrackId = firstTrackId;
    this.trackIdIncrement = trackIdIncrement;
    this.trackId = Integer.MIN_VALUE;
  }

  public void generateNewId() {
    trackId = trackId == Integer.MIN_VALUE ? firstTrackId : trackId + trackIdIncrement;
  }

  public int getTrackId() {
    if (trackId == Integer.MIN_VALUE) {
      throw new IllegalStateException("generateNewId() must be called before getTrackId()");
    }
    return trackId;
  }
}
