package app.mp4;

import app.core.InputReader;

/**
 * Tells whether a stream starts as an MP4 file: a box header whose type is ftyp.
 */
public final class Mp4Sniffer {

  private Mp4Sniffer() {
  }

  public static boolean sniff(InputReader input, boolean fragmented) {
    byte[] header = new byte[8];
    boolean found = input.peekFully(header, 0, 8, true)
        && header[4] == 'f' && header[5] == 't' && header[6] == 'y' && header[7] == 'p';
    input.resetPeekPosition();
    return found;
  }
}
