package support.resultreceiver;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable receiver of results delivered through a binder.
 */
@SuppressLint("BanParcelableUsage")
public class ResultReceiver implements Parcelable {
    /**
     * Null until this is written to a parcel or read from one carrying a binder.
     */
    public IResultReceiver receiver;

    /**
     * Deliver a result to this receiver.
     */
    public void onReceiveResult(final int resultCode, final Bundle resultData) {}

    @Override
    public final int describeContents() {
        // The parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        // Locked so concurrent writes create at most one stub and all share its binder.
        synchronized (this) {
            if (this.receiver == null) {
                this.receiver = this.new LocalResultReceiverStub();
            }
            dest.writeStrongBinder(this.receiver.asBinder());
        }
    }

    public ResultReceiver(final Parcel in) {
        IBinder binder = in.readStrongBinder();
        int flags = IResultReceiver.Stub.FLAG_NONE;
        IResultReceiver remote;
        // A parcel with no binder leaves receiver null.
        if (binder == null) {
            remote = null;
        } else {
            // Prefer the local implementation when the binder lives in this process.
            IInterface local = binder.queryLocalInterface(IResultReceiver.DESCRIPTOR);
            // A local interface of another type fails instanceof and gets a proxy instead.
            remote = local != null && local instanceof IResultReceiver
                    ? (IResultReceiver) local
                    : new IResultReceiver.Stub.Proxy(binder);
        }
        this.receiver = remote;
    }

    public static final Parcelable.Creator<ResultReceiver> CREATOR = new ResultReceiverCreator();

    /**
     * Binder endpoint passing incoming sends to the enclosing receiver's onReceiveResult.
     */
    public final class LocalResultReceiverStub extends IResultReceiver.Stub {
        /** Receiver that results arriving on this stub are delivered to. */
        final ResultReceiver owner = ResultReceiver.this;
    }

}
