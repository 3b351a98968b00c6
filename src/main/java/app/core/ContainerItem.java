package app.core;

/**
 * One item of a motion photo container: its length, the padding after it, and its MIME type.
 */
public final class ContainerItem {

  public final long length;
  public final long padding;
  public final String mime;

  public ContainerItem(long length, long padding, String mime) {
    this.length = length;
    this.padding = padding;
    this.mime = mime;
  }
}
