package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a signal generator is asked for: the ad unit it is for.
 */
public final class SignalRequest implements Parcelable {

  public final String adUnitId;

  public SignalRequest(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(adUnitId);
  }
}
