package app.core;

/**
 * The XMP attribute names that mark a motion photo, give its presentation time and its video
 * offset, in the order they are tried.
 */
public final class MotionPhotoXmpAttributes {

  private MotionPhotoXmpAttributes() {
  }

  public static final String[] MOTION_PHOTO = {
      "Camera:MotionPhoto", "GCamera:MotionPhoto", "Camera:MicroVideo", "GCamera:MicroVideo"};

  public static final String[] PRESENTATION_TIMESTAMP = {
      "Camera:MotionPhotoPresentationTimestampUs", "GCamera:MotionPhotoPresentationTimestampUs",
      "Camera:MicroVideoPresentationTimestampUs", "GCamera:MicroVideoPresentationTimestampUs"};

  public static final String[] VIDEO_OFFSET = {"Camera:MicroVideoOffset", "GCamera:MicroVideoOffset"};
}
