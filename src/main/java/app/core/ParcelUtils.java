package app.core;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes binder call arguments.
 */
public final class ParcelUtils {

  private ParcelUtils() {
  }

  /** Writes an interface as its binder. */
  public static void writeParcelable(Parcel parcel, IInterface value) {
    parcel.writeStrongBinder(value == null ? null : value.asBinder());
  }

  /** Writes 0 for null, else 1 and the value. */
  public static void writeParcelable(Parcel parcel, Parcelable value) {
    if (value == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      value.writeToParcel(parcel, 0);
    }
  }
}
