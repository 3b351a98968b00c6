/*
 * Sniffs a stream by skipping leading tags that match ID3_TAG and then searching for a run of
 * consistent frame headers. It reads by feeding chunks of up to 2048 bytes to id3Reader. init
 * connects that reader to the output and ends tracks at once. read publishes an unseekable seek
 * map on its first call and seeks the reader once after each seek().
 */
package app.core;

public final class Mp3Extractor implements Extractor {

  public final Id3Reader id3Reader;
  public final ParsableByteArray frameBuffer;
  public final ParsableByteArray headerBuffer;
  public final ParsableBitArray bitReader;
  public ExtractorOutput output;

  public long position;
  public boolean seekSent;
  public boolean outputSet;

  public Mp3Extractor() {
    id3Reader = new Id3Reader(null, true);
    frameBuffer = new ParsableByteArray(2048);
    firstFramePosition = -1;
    // Ten bytes holds a whole tag header; bitReader reads from the same array, so bit reads see
    // whatever was last peeked into headerBuffer.
    headerBuffer = new ParsableByteArray(10);
    byte[] headerData = headerBuffer.data;
    bitReader = new ParsableBitArray(headerData.length, headerData);
  }

  @Override
  public boolean sniff(ExtractorInput input) {
    // Skip any ID3 headers.
    int peekedId3Bytes = 0;
    while (true) {
      input.peekFully(headerBuffer.data, 0, 10, false);
      headerBuffer.setPosition(0);
      // The first three peeked bytes are compared with ID3_TAG. After three more header bytes
      // comes a synch-safe size: a size of 100 makes a 110-byte tag, of which 100 bytes remain to
      // skip.
      if (headerBuffer.readUnsignedInt24() != ID3_TAG) {
        break;
      }
      headerBuffer.skipBytes(3);
      int framesLength = headerBuffer.readSynchSafeInt();
      int tagLength = ID3_HEADER_LENGTH + framesLength;
      peekedId3Bytes += tagLength;
      input.advancePeekPosition(framesLength, false);
    }
    // Restarts the peek and moves past all tags at once, so the frame search begins right after
    // them.
    input.peekBufferPosition = 0;
    input.advancePeekPosition(peekedId3Bytes, false);
    int validFramesCount = 0;
    int candidateSynchronizationKey = 0;
    // Only the first sniff records where the frames start.
    if (firstFramePosition == -1L) {
      firstFramePosition = peekedId3Bytes;
    }
    int peekedBytes = peekedId3Bytes;
    do {
      input.peekFully(headerBuffer.data, 0, 2, false);
      headerBuffer.setPosition(0);
      boolean test =
          ((headerBuffer.readUnsignedShort() & 0xFFF6) == 0xFFF0);
      if (test) {
        validFramesCount++;
        // Success needs at least four headers in a row whose sizes add up to more than 188 bytes.
        if (validFramesCount >= 4 && candidateSynchronizationKey > 188) {
          return true;
        }
        input.peekFully(headerBuffer.data, 0, 4, false);
        bitReader.setPosition(0);
        bitReader.skipBits(14);
        // The 13-bit frame size follows the first 14 bits of the four bytes peeked into the array
        // that bitReader shares.
        int frameSize = bitReader.readBits(13);
        if (frameSize > 6) {
          // Six header bytes have been peeked so far, so a 200-byte frame skips 194 more to land
          // on the next header.
          int bytesToSkip = frameSize - 6;
          input.advancePeekPosition(bytesToSkip, false);
          candidateSynchronizationKey += frameSize;
          continue;
        }
      }
      // Try again one byte further on.
      peekedBytes++;
      input.peekBufferPosition = 0;
      input.advancePeekPosition(peekedBytes, false);
      validFramesCount = 0;
      candidateSynchronizationKey = 0;
    } while (peekedBytes - peekedId3Bytes < 8 * 1024);
    return false;
  }

  @Override
  public int read(DataReader input, PositionHolder seekPosition) throws ParserException {
    Assertions.checkNotNull(output);
    int bytesRead = ((ExtractorInput) input).read(frameBuffer.data, 0, 2048);
    if (!outputSet) {
      // The seek map is published once, before the end-of-input check, so it is sent even when the
      // input is empty.
      output.seekMap(new UnseekableSeekMap(-9223372036854775807L, 0L));
      outputSet = true;
    }
    if (bytesRead == -1) {
      return -1;
    }
    // Feed whatever data we have to the reader, regardless of whether the read finished or not.
    frameBuffer.setPosition(0);
    frameBuffer.setLimit(bytesRead);
    if (!seekSent) {
      // position holds the timeUs stored by the last seek(), and seekSent makes sure the reader is
      // seeked only once after each seek.
      id3Reader.seek(4, position);
      seekSent = true;
    }
    id3Reader.consume(frameBuffer);
    return 0;
  }

  @Override
  public void init(ExtractorOutput output) {
    this.output = output;
    id3Reader.init(
        output,
        new TrackIdGenerator(Integer.MIN_VALUE, 0, 1));
    output.endTracks();
  }

  @Override
  public void seek(long position, long timeUs) {
    seekSent = false;
    id3Reader.reset();
    this.position = timeUs;
  }
  private static final int ID3_TAG = 0x494433;

  private static final int ID3_HEADER_LENGTH = 10;
  public long firstFramePosition;
}
