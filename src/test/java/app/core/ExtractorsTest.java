/*
 * Feeds hand-built byte arrays to the MP3 and motion-photo extractors and checks what they report
 * through a RecordingOutput. Helpers lay out MP3-style frames, JPEG segments and whole JPEG files,
 * and run calls read until it returns -1, reopening the input at the requested position whenever
 * read returns 1.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtractorsTest {

  /** A frame: sync 0xFFF0, then four bytes whose bits 14 to 26 hold the frame size. */
  private static void frame(ByteArrayOutputStream out, int size) {
    out.write(0xFF);
    out.write(0xF0);
    // Shifting left by 5 puts the size in that bit range; for size 100 the header is 3200, written
    // big-endian as 00 00 0C 80.
    long header = ((long) size) << (32 - 14 - 13);
    for (int shift = 24; shift >= 0; shift -= 8) {
      out.write((int) (header >> shift) & 0xFF);
    }
    // Zero padding makes each frame exactly size bytes: 2 sync bytes, 4 header bytes and size
    // minus 6.
    out.write(new byte[size - 6], 0, size - 6);
  }

  private static byte[] id3Tag() {
    return new byte[] {'I', 'D', '3', 4, 0, 0, 0, 0, 0, 5, 1, 2, 3, 4, 5};
  }

  @Test
  public void mp3SniffNeedsFourFramesOfMoreThan188BytesAfterId3() {
    ByteArrayOutputStream good = new ByteArrayOutputStream();
    good.write(id3Tag(), 0, 15);
    // Four 100-byte frames, 400 bytes in all, follow the whole 15-byte tag and must be accepted.
    for (int i = 0; i < 4; i++) frame(good, 100);
    assertTrue(new Mp3Extractor().sniff(new ExtractorInput(good.toByteArray(), 0)));

    ByteArrayOutputStream small = new ByteArrayOutputStream();
    // Four 40-byte frames make only 160 bytes, and the zeros after them hold no 0xFF sync byte, so
    // the sniff must fail.
    for (int i = 0; i < 4; i++) frame(small, 40);
    small.write(new byte[9000], 0, 9000);
    assertFalse(new Mp3Extractor().sniff(new ExtractorInput(small.toByteArray(), 0)));

    assertFalse(new Mp3Extractor().sniff(new ExtractorInput(new byte[9000], 0)));
  }

  @Test
  public void mp3ReadFeedsId3ReaderInChunksUntilEndAndSeekResets() throws Exception {
    byte[] data = new byte[5000];
    Mp3Extractor extractor = new Mp3Extractor();
    RecordingOutput output = new RecordingOutput();
    extractor.init(output);
    // init alone must declare the ID3 track and end track setup before any read.
    assertTrue(output.ended);
    assertEquals("application/id3", output.formats.get(0).sampleMimeType);

    ExtractorInput input = new ExtractorInput(data, 0);
    PositionHolder position = new PositionHolder();
    int reads = 0;
    while (extractor.read(input, position) == 0) reads++;
    assertEquals(3, reads);
    assertEquals(5000, output.sampleBytes);
    assertEquals(1, output.seekMaps.size());

    // Seeking must clear the seek-map flag and any half-written sample, and move position to 700.
    extractor.seek(0, 700);
    assertFalse(extractor.seekSent);
    assertFalse(extractor.id3Reader.writingSample);
    assertEquals(700, extractor.position);
  }

  private static void section(ByteArrayOutputStream out, int marker, byte[] payload) {
    out.write(marker >> 8);
    out.write(marker & 0xFF);
    // The length counts its own two bytes plus the payload: the six-byte Exif payload gives 8,
    // written as 00 08.
    out.write((payload.length + 2) >> 8);
    out.write((payload.length + 2) & 0xFF);
    out.write(payload, 0, payload.length);
  }

  @Test
  public void motionPhotoSniffWantsExifAfterOptionalApp0() {
    byte[] exif = {'E', 'x', 'i', 'f', 0, 0};
    ByteArrayOutputStream withApp0 = new ByteArrayOutputStream();
    withApp0.write(0xFF);
    withApp0.write(0xD8);
    section(withApp0, 0xFFE0, new byte[] {'J', 'F', 'I', 'F', 0});
    section(withApp0, 0xFFE1, exif);
    assertTrue(new MotionPhotoExtractor().sniff(new ExtractorInput(withApp0.toByteArray(), 0)));

    ByteArrayOutputStream noExif = new ByteArrayOutputStream();
    noExif.write(0xFF);
    noExif.write(0xD8);
    // An APP1 without the Exif header must be rejected, as must bytes that do not start with FF
    // D8.
    section(noExif, 0xFFE1, new byte[] {'X', 'M', 'P', ' ', 0, 0});
    assertFalse(new MotionPhotoExtractor().sniff(new ExtractorInput(noExif.toByteArray(), 0)));
    assertFalse(new MotionPhotoExtractor().sniff(new ExtractorInput(new byte[] {1, 2, 3, 4}, 0)));
  }

  private static byte[] jpeg(String xmp, byte[] trailer) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.write(0xFF);
    out.write(0xD8);
    if (xmp != null) {
      byte[] text = xmp.getBytes(StandardCharsets.UTF_8);
      byte[] payload = new byte[text.length + 1];
      // Copying to index 1 leaves one zero byte ahead of the XMP text.
      System.arraycopy(text, 0, payload, 1, text.length);
      section(out, 0xFFE1, payload);
    }
    // FF DA starts the image data; 20 zero bytes and then the trailer follow it directly.
    out.write(0xFF);
    out.write(0xDA);
    out.write(new byte[20], 0, 20);
    out.write(trailer, 0, trailer.length);
    return out.toByteArray();
  }

  private static int run(MotionPhotoExtractor extractor, byte[] file) throws Exception {
    ExtractorInput input = new ExtractorInput(file, 0);
    PositionHolder position = new PositionHolder();
    // The 1000-read cap makes an extractor that never ends fail the test instead of hanging it.
    for (int i = 0; i < 1000; i++) {
      int result = extractor.read(input, position);
      if (result == -1) return i;
      // A result of 1 asks for a seek, so the input is reopened at the position the extractor set.
      if (result == 1) input = new ExtractorInput(file, position.position);
    }
    throw new AssertionError("no end");
  }

  @Test
  public void motionPhotoWithoutXmpIsOneJpegTrack() throws Exception {
    MotionPhotoExtractor extractor = new MotionPhotoExtractor();
    RecordingOutput output = new RecordingOutput();
    extractor.init(output);
    run(extractor, jpeg(null, new byte[0]));
    assertEquals(1, output.formats.size());
    assertEquals("image/jpeg", output.formats.get(0).sampleMimeType);
    assertTrue(output.ended);
  }

  @Test
  public void motionPhotoHandsTrailerToMp4WithShiftedPositions() throws Exception {
    byte[] mp4 = new byte[64];
    byte[] box = {0, 0, 0, 16, 'f', 't', 'y', 'p'};
    System.arraycopy(box, 0, mp4, 0, box.length);
    String xmp = "<x:xmpmeta xmlns:x=\"adobe:ns:meta/\"><rdf:RDF xmlns:rdf=\"r\">"
        + "<rdf:Description xmlns:Camera=\"c\" Camera:MotionPhoto=\"1\" Camera:MotionPhotoPresentationTimestampUs=\"5\""
        + " Camera:MicroVideoOffset=\"64\"/></rdf:RDF></x:xmpmeta>";
    byte[] file = jpeg(xmp, mp4);
    MotionPhotoExtractor extractor = new MotionPhotoExtractor();
    RecordingOutput output = new RecordingOutput();
    extractor.init(output);
    run(extractor, file);

    // The MP4 reader's positions must be shifted by this offset: its seek map starts there, and
    // all 64 trailer bytes arrive as samples.
    long offset = file.length - 64;
    assertEquals(offset, extractor.videoOffset);
    assertEquals(offset, extractor.motionPhotoMetadata.videoStartPosition);
    assertEquals(64, extractor.motionPhotoMetadata.videoSize);
    assertEquals("image/jpeg", output.formats.get(0).sampleMimeType);
    assertTrue(output.formats.get(0).metadata.entries.get(0) instanceof MotionPhotoMetadata);
    assertEquals("video/mp4", output.formats.get(1).sampleMimeType);
    assertEquals(offset, output.seekMaps.get(0).startPosition);
    assertEquals(64, output.sampleBytes);
  }
}
