package app.core;

import android.os.Parcelable;

/**
 * A frame of an ID3 tag, named by its four-character id.
 */
public abstract class Id3Frame implements MetadataEntry, Parcelable {

  public final String id;

  public Id3Frame(String id) {
    this.id = id;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
