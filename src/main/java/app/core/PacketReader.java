/*
 * Two-step contract: init with stream info, an output and a track id generator, then consume
 * payload chunks.
 */
package app.core;

public interface PacketReader {

  void init(EsInfo info,
            ExtractorOutput output,
            TrackIdGenerator idGenerator);

  void consume(ParsableByteArray data);
}
