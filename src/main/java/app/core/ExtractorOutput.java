package app.core;

/**
 * Receives the tracks and seek map an extractor finds.
 */
public interface ExtractorOutput {

  TrackOutput track(int id, int type);

  void endTracks();

  void seekMap(UnseekableSeekMap seekMap);
}
