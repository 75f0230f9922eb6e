/*
 * Parcelable creator for ResultReceiver: createFromParcel hands the parcel to ResultReceiver's
 * parcel constructor, and newArray returns an empty array of the requested size.
 */
package support.resultreceiver;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a {@link ResultReceiver} back from a parcel.
 */
final class ResultReceiverCreator implements Parcelable.Creator<ResultReceiver> {
    @Override
    public ResultReceiver createFromParcel(final Parcel in) {
        return new ResultReceiver(in);
    }

    @Override
    public ResultReceiver[] newArray(final int size) {
        return new ResultReceiver[size];
    }
}
