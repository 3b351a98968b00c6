/*
 * Walks a JPEG marker by marker, looking in APP1 sections for XMP that describes a motion photo.
 * When it finds one, it seeks to the trailing video and hands it to an Mp4Extractor through an
 * InputReader anchored at videoOffset. read() is a state machine driven by currentState: marker,
 * then length, then section body, and at the start-of-scan marker either the trailer search or
 * passthrough. motionPhotoMetadata and videoOffset carry the XMP result forward, and scratchBuffer
 * is reused for every small read. init must run before read, because both output paths use
 * extractorOutput.
 */
package app.core;

import java.io.IOException;
import java.io.StringReader;
import java.util.List;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import app.mp4.Mp4Sniffer;
import app.xml.XmlParserUtils;

/**
 * Extracts a motion photo trailer mp4 from a motion photo presented in the JPEG format.
 */
public final class MotionPhotoExtractor implements Extractor {

  /**
   * STATE_READING_SOI reads any two-byte marker, not only the start marker; the next two states
   * read the section length and then the section body.
   */
  private static final int STATE_READING_SOI = 0;
  private static final int STATE_READING_SECTION_MARKER = 1;
  private static final int STATE_READING_SECTION_SIZE = 2;
  private static final int STATE_LOOKING_FOR_TRAILER = 4;
  private static final int STATE_READING_TRAILER = 5;
  private static final int STATE_PASSTHROUGH_TO_END = 6;

  private static final int SECTION_TYPE_APP0 = 0xFFE0;
  private static final int SECTION_TYPE_APP1 = 0xFFE1;
  private static final int SECTION_TYPE_SOI = 0xFFD8;
  private static final int SECTION_TYPE_SOS = 0xFFDA;

  private static final long EXIF_HEADER = 0x45786966L;

  private static final int RESULT_END_OF_INPUT = -1;
  private static final int RESULT_CONTINUE = 0;
  private static final int RESULT_SEEK = 1;

  private static final long TIME_UNSET = -9223372036854775807L;
  private static final long POSITION_UNSET = -1L;

  public ExtractorOutput extractorOutput;
  public int currentState;
  public int currentSectionType;
  public int currentSectionSize;
  public Mp4Extractor mp4Extractor;
  /**
   * Six bytes covers the largest fixed read, the Exif check in sniff; every use resets it to the
   * size it needs.
   */
  public final ParsableByteArray scratchBuffer;
  public MotionPhotoMetadata motionPhotoMetadata;
  /**
   * Absolute start of the mp4 trailer, or -1 until XMP metadata supplies one. The start-of-scan
   * branch uses it to choose between trailer search and passthrough.
   */
  public long videoOffset;
  public InputReader inputReader;
  public DataReader jpegInput;

  public MotionPhotoExtractor() {
    scratchBuffer = new ParsableByteArray(6);
    videoOffset = -1;
  }

  @Override
  public boolean sniff(ExtractorInput input) {
    // readSectionType only peeks, so sniffing consumes nothing; each call moves the peek position
    // on by two bytes.
    if (readSectionType(input) != SECTION_TYPE_SOI) {
      return false;
    }
    currentSectionType = readSectionType(input);
    // only a JPEG file which starts with an optional APP0 section and then an APP1
    // section will be checked.
    if (currentSectionType == SECTION_TYPE_APP0) {
      scratchBuffer.reset(2);
      input.peekFully(scratchBuffer.data, 0, 2, false);
      // The APP0 length counts its own two bytes, which are already peeked, so a length of 16
      // advances 14 more.
      input.advancePeekPosition(scratchBuffer.readUnsignedShort() - 2, false);
      currentSectionType = readSectionType(input);
    }

    if (currentSectionType != SECTION_TYPE_APP1) {
      return false;
    }

    // Steps over the APP1 length field without checking it.
    input.advancePeekPosition(2, false);

    scratchBuffer.reset(6);
    input.peekFully(scratchBuffer.data, 0, 6, false);
    // The six peeked bytes must hold EXIF_HEADER followed by a zero short; both values are read in
    // order from the same buffer.
    return scratchBuffer.readUnsignedInt() == EXIF_HEADER && scratchBuffer.readUnsignedShort() == 0;
  }

  public int readSectionType(DataReader input) {
    scratchBuffer.reset(2);
    ((ExtractorInput) input).peekFully(scratchBuffer.data, 0, 2, false);
    return scratchBuffer.readUnsignedShort();
  }

  public void addJpegTrack(MetadataEntry... metadataEntries) {
    TrackOutput trackOutput = extractorOutput.track(1024, 4);
    FormatBuilder formatBuilder = new FormatBuilder();
    formatBuilder.sampleMimeType = "image/jpeg";
    // Passthrough calls this with no entries; the trailer path passes the motion-photo metadata,
    // so only that path attaches metadata to the image format.
    formatBuilder.metadata = new Metadata(TIME_UNSET, metadataEntries);
    trackOutput.format(new Format(formatBuilder));
  }

  @Override
  public int read(DataReader input, PositionHolder seekPosition) throws IOException {
    switch (currentState) {
      case STATE_READING_SOI:
        scratchBuffer.reset(2);
        ((ExtractorInput) input).readFully(scratchBuffer.data, 0, 2, false);
        currentSectionType = scratchBuffer.readUnsignedShort();
        // The start-of-scan marker ends the header walk; whether XMP gave a video offset decides
        // the next state.
        if (currentSectionType == SECTION_TYPE_SOS) {
          if (videoOffset != POSITION_UNSET) {
            currentState = STATE_LOOKING_FOR_TRAILER;
          } else {
            enterPassthroughMode();
          }
        } else if ((currentSectionType >= 0xFFD0 && currentSectionType <= 0xFFD9)
            || currentSectionType == 0xFF01) {
          // Markers without a length field.
          currentState = STATE_READING_SOI;
        } else {
          currentState = STATE_READING_SECTION_MARKER;
        }
        break;
      case STATE_READING_SECTION_MARKER:
        // Read the section length, which counts its own two bytes.
        scratchBuffer.reset(2);
        ((ExtractorInput) input).readFully(scratchBuffer.data, 0, 2, false);
        // A length field of 16 leaves 14 bytes of section body.
        currentSectionSize = scratchBuffer.readUnsignedShort() - 2;
        currentState = STATE_READING_SECTION_SIZE;
        break;
      case STATE_READING_SECTION_SIZE:
        // Only APP1 bodies are read and examined; the body of any other section is skipped whole.
        if (currentSectionType == SECTION_TYPE_APP1) {
          ParsableByteArray payload = new ParsableByteArray(currentSectionSize);
          ((ExtractorInput) input).readFully(payload.data, 0, currentSectionSize, false);
          // Once motionPhotoMetadata has been set, later APP1 sections are read but not parsed.
          if (motionPhotoMetadata == null && "".equals(payload.readString())) {
            String xmpString = payload.readString();
            if (xmpString != null) {
              // Item positions are resolved backwards from the end of the input.
              long itemStartPosition = ((ExtractorInput) input).length;
              MotionPhotoMetadata metadata = null;
              if (itemStartPosition != POSITION_UNSET) {
                MotionPhotoDescription description;
                parsing:
                {
                  try {
                    XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
                    parser.setInput(new StringReader(xmpString));
                    parser.next();
                    // A document that does not open with x:xmpmeta throws, and the catch below
                    // turns that into no description.
                    if (!XmlParserUtils.isStartTag(parser, "x:xmpmeta")) {
                      throw ParserException.create("Couldn't find xmp metadata", null);
                    }
                    // containerItems and presentationTimestampUs collect results across all XMP
                    // events until the closing x:xmpmeta tag.
                    ImmutableSeq containerItems = ArrayImmutableSeq.EMPTY;
                    long presentationTimestampUs = TIME_UNSET;
                    xmpLoop:
                    while (true) {
                      parser.next();
                      tag:
                      {
                        if (XmlParserUtils.isStartTag(parser, "rdf:Description")) {
                          String[] motionPhotoAttributes = MotionPhotoXmpAttributes.MOTION_PHOTO;
                          int attributeIndex = 0;
                          attributes:
                          while (true) {
                            // The first of the four motion-photo attributes that is present
                            // decides. If none is present, or the value is not 1, parsing stops
                            // with no description.
                            if (attributeIndex >= 4) {
                              // Not a motion photo.
                              break xmpLoop;
                            }
                            String motionPhotoValue =
                                XmlParserUtils.getAttributeValue(parser, motionPhotoAttributes[attributeIndex]);
                            if (motionPhotoValue != null) {
                              if (Integer.parseInt(motionPhotoValue) == 1) {
                                String[] timestampAttributes = MotionPhotoXmpAttributes.PRESENTATION_TIMESTAMP;
                                int timestampIndex = 0;
                                // The first timestamp attribute that is present is used. A value
                                // of -1, or no timestamp attribute at all, gives TIME_UNSET.
                                while (true) {
                                  if (timestampIndex < 4) {
                                    String timestampValue =
                                        XmlParserUtils.getAttributeValue(parser, timestampAttributes[timestampIndex]);
                                    if (timestampValue == null) {
                                      timestampIndex++;
                                      continue;
                                    }
                                    presentationTimestampUs = Long.parseLong(timestampValue);
                                    if (presentationTimestampUs != -1L) {
                                      break;
                                    }
                                  }
                                  presentationTimestampUs = TIME_UNSET;
                                  break;
                                }
                                String[] offsetAttributes = MotionPhotoXmpAttributes.VIDEO_OFFSET;
                                // The first offset attribute that is present gives the trailer
                                // length and builds two items: the image at offset 0 and the mp4
                                // with that length at the end, ready for the placement pass below.
                                for (int offsetIndex = 0; offsetIndex < 2; offsetIndex++) {
                                  String offsetValue =
                                      XmlParserUtils.getAttributeValue(parser, offsetAttributes[offsetIndex]);
                                  if (offsetValue != null) {
                                    long videoLength = Long.parseLong(offsetValue);
                                    Object[] items = {new ContainerItem(0L, 0L, "image/jpeg"),
                                        new ContainerItem(videoLength, 0L, "video/mp4")};
                                    ArrayChecks.checkNotNull(2, items);
                                    containerItems = ImmutableSeq.fromArray(2, items);
                                    break attributes;
                                  }
                                }
                                // A motion photo that has no offset attribute leaves the item list
                                // empty, which later yields no description.
                                containerItems = ArrayImmutableSeq.EMPTY;
                                break;
                              }
                              // Not a motion photo.
                              break xmpLoop;
                            }
                            attributeIndex++;
                          }
                        } else {
                          String directoryPrefix;
                          String itemPrefix;
                          // Both directory forms are handled the same way; they differ only in
                          // their tag and attribute prefixes.
                          if (XmlParserUtils.isStartTag(parser, "Container:Directory")) {
                            directoryPrefix = "Container";
                            itemPrefix = "Item";
                          } else {
                            if (!XmlParserUtils.isStartTag(parser, "GContainer:Directory")) {
                              break tag;
                            }
                            directoryPrefix = "GContainer";
                            itemPrefix = "GContainerItem";
                          }
                          ImmutableSeqBuilder itemsBuilder = new ImmutableSeqBuilder();
                          String directoryTag;
                          // Reads events until the end tag of the directory; each Item start tag
                          // adds one entry in document order.
                          do {
                            String itemTag = directoryPrefix.concat(":Item");
                            parser.next();
                            if (XmlParserUtils.isStartTag(parser, itemTag)) {
                              String mimeAttribute = itemPrefix.concat(":Mime");
                              String semanticAttribute = itemPrefix.concat(":Semantic");
                              String lengthAttribute = itemPrefix.concat(":Length");
                              String paddingAttribute = itemPrefix.concat(":Padding");
                              String mime = XmlParserUtils.getAttributeValue(parser, mimeAttribute);
                              String semantic = XmlParserUtils.getAttributeValue(parser, semanticAttribute);
                              String lengthValue = XmlParserUtils.getAttributeValue(parser, lengthAttribute);
                              String paddingValue = XmlParserUtils.getAttributeValue(parser, paddingAttribute);
                              // An item without Mime or Semantic empties the list and abandons the
                              // rest of the directory.
                              if (mime == null || semantic == null) {
                                containerItems = ArrayImmutableSeq.EMPTY;
                                break tag;
                              }
                              // Length and Padding default to 0 when they are absent.
                              long length = lengthValue != null ? Long.parseLong(lengthValue) : 0L;
                              long padding = paddingValue != null ? Long.parseLong(paddingValue) : 0L;
                              itemsBuilder.add(new ContainerItem(length, padding, mime));
                            }
                            directoryTag = directoryPrefix.concat(":Directory");
                          } while (!(parser.getEventType() == XmlPullParser.END_TAG
                              && parser.getName().equals(directoryTag)));
                          containerItems = itemsBuilder.build();
                        }
                      }
                      if (!(parser.getEventType() == XmlPullParser.END_TAG
                          && parser.getName().equals("x:xmpmeta"))) {
                        continue;
                      }
                      // At the closing x:xmpmeta tag, a non-empty list produces the description
                      // and an empty list produces none.
                      if (!containerItems.isEmpty()) {
                        description = new MotionPhotoDescription(presentationTimestampUs, containerItems);
                        break parsing;
                      }
                      break;
                    }
                  } catch (XmlPullParserException | ParserException | NumberFormatException e) {
                    AppLog.warn("MotionPhotoXmpParser", "Ignoring unexpected XMP metadata");
                  }
                  description = null;
                }
                // At least two items are needed, so that both an image range and a video range can
                // be found.
                if (description != null && ((List) description.items).size() >= 2) {
                  int itemIndex = ((List) description.items).size() - 1;
                  boolean foundVideo = false;
                  long photoStartPosition = -1L;
                  long photoLength = -1L;
                  long mp4StartPosition = -1L;
                  long mp4Length = -1L;
                  // Walks the items from last to first; each item ends where the item after it
                  // starts. With input length 10000 and items [jpeg, mp4 of length 3000], the mp4
                  // spans 7000 to 10000 and the first item spans 0 to 7000, giving photo length
                  // 7000 and video start 7000.
                  for (; itemIndex >= 0; itemIndex--) {
                    ContainerItem item = (ContainerItem) ((List) description.items).get(itemIndex);
                    foundVideo |= "video/mp4".equals(item.mime);
                    long itemEndPosition;
                    // The first item always starts at 0 and ends before its padding; its length is
                    // not used, and later items use only their length.
                    if (itemIndex == 0) {
                      // The first item starts at the beginning of the input.
                      itemEndPosition = itemStartPosition - item.padding;
                      itemStartPosition = 0L;
                    } else {
                      long startPosition = itemStartPosition - item.length;
                      itemEndPosition = itemStartPosition;
                      itemStartPosition = startPosition;
                    }
                    // foundVideo stays set until it meets an item with a non-empty range, and that
                    // range is taken as the mp4.
                    if (foundVideo && itemStartPosition != itemEndPosition) {
                      mp4Length = itemEndPosition - itemStartPosition;
                      mp4StartPosition = itemStartPosition;
                      foundVideo = false;
                    }
                    if (itemIndex == 0) {
                      photoLength = itemEndPosition;
                      photoStartPosition = itemStartPosition;
                    }
                  }
                  // All four values must be found, or no metadata is produced.
                  if (mp4StartPosition != -1L && mp4Length != -1L
                      && photoStartPosition != -1L && photoLength != -1L) {
                    metadata = new MotionPhotoMetadata(photoStartPosition, photoLength,
                        description.presentationTimestampUs, mp4StartPosition, mp4Length);
                  }
                }
              }
              motionPhotoMetadata = metadata;
              if (motionPhotoMetadata != null) {
                // This offset is what later switches the start-of-scan branch to trailer search.
                videoOffset = motionPhotoMetadata.videoStartPosition;
              }
            }
          }
        } else {
          ((ExtractorInput) input).skipFully(currentSectionSize);
        }
        // Every section body, whether parsed or skipped, leads back to reading the next marker.
        currentState = STATE_READING_SOI;
        break;
      case STATE_LOOKING_FOR_TRAILER:
        long inputPosition = ((ExtractorInput) input).position;
        // The input must sit exactly at the trailer. Otherwise a seek to videoOffset is requested,
        // and this state runs again after it.
        if (inputPosition != videoOffset) {
          seekPosition.position = videoOffset;
          return RESULT_SEEK;
        }
        // Peeking one byte, with end of input allowed, detects an empty trailer; that case falls
        // back to passthrough.
        if (!((ExtractorInput) input).peekFully(scratchBuffer.data, 0, 1, true)) {
          enterPassthroughMode();
        } else {
          ((ExtractorInput) input).peekBufferPosition = 0;
          if (mp4Extractor == null) {
            mp4Extractor = new Mp4Extractor();
          }
          // The mp4 code reads through this reader anchored at videoOffset; that is why its seek
          // requests are shifted in the trailer state.
          inputReader =
              new InputReader(
                  (ExtractorInput) input, /* startPosition= */ videoOffset);
          if (Mp4Sniffer.sniff(inputReader, false)) {
            // The mp4 extractor gets an adapter built from videoOffset and the real output, so its
            // tracks go to the same output as the image track.
            mp4Extractor.output =
                new Mp4OutputAdapter(videoOffset, Objects.requireNonNull(extractorOutput));
            addJpegTrack(motionPhotoMetadata);
            currentState = STATE_READING_TRAILER;
          } else {
            // The trailing bytes are not an mp4 file.
            enterPassthroughMode();
          }
        }
        break;
      case STATE_READING_TRAILER:
        // The reader is rebuilt whenever the input object differs from the one last used, so it
        // always wraps the current input.
        if (inputReader == null || input != jpegInput) {
          jpegInput = input;
          inputReader =
              new InputReader(
                  (ExtractorInput) input, /* startPosition= */ videoOffset);
        }
        int result = mp4Extractor.read(inputReader, seekPosition);
        if (result == RESULT_SEEK) {
          // Seek targets from the mp4 extractor are relative to the trailer; with videoOffset
          // 7000, a request for 500 becomes 7500.
          seekPosition.position += videoOffset;
        }
        return result;
      case STATE_PASSTHROUGH_TO_END:
        return RESULT_END_OF_INPUT;
      default:
        throw new IllegalStateException();
    }
    return RESULT_CONTINUE;
  }

  public void enterPassthroughMode() {
    addJpegTrack();
    extractorOutput.endTracks();
    extractorOutput.seekMap(new UnseekableSeekMap(TIME_UNSET, 0L));
    // From here on, read returns end of input on every call.
    currentState = STATE_PASSTHROUGH_TO_END;
  }

  @Override
  public void init(ExtractorOutput output) {
    extractorOutput = output;
  }

  @Override
  public void seek(long position, long timeUs) {
    // Seeking to 0 restarts marker parsing and drops the mp4 extractor, which is recreated when
    // the trailer is reached again. motionPhotoMetadata and videoOffset are kept.
    if (position == 0) {
      currentState = STATE_READING_SOI;
      mp4Extractor = null;
    } else if (currentState == STATE_READING_TRAILER) {
      mp4Extractor.seek(position, timeUs);
    }
  }
}
