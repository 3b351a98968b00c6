package app.core;

/**
 * A motion photo's XMP description: its presentation time and the items of its container.
 */
public final class MotionPhotoDescription {

  public final long presentationTimestampUs;
  public final ImmutableSeq items;

  public MotionPhotoDescription(long presentationTimestampUs, ImmutableSeq items) {
    this.presentationTimestampUs = presentationTimestampUs;
    this.items = items;
  }
}
