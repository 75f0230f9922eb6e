/*
 * Binder interface for delivering a result code and an optional Bundle across processes. Stub
 * decodes incoming send transactions and hands them to the owning ResultReceiver. Proxy wraps a
 * remote binder. DESCRIPTOR ties both sides together for interface checks and local lookup.
 */
package support.resultreceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {

    public static abstract class Stub extends Binder implements IResultReceiver {

        /** Construct the stub and attach it to the interface. */
        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface in ResultReceiver's parcel
            // constructor return this stub instead of a Proxy when both ends share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
            final String descriptor = DESCRIPTOR;
            // Only codes in the user call range carry the interface token, so only they are
            // checked against DESCRIPTOR.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            }
            switch (code) {
            case TRANSACTION_send: {
                final int resultCode = data.readInt();
                final Bundle resultData;
                // A non-zero int marks a Bundle that follows: data 7, 1, bundle gives
                // onReceiveResult(7, bundle), while 7, 0 gives a null Bundle; the stub must be a
                // LocalResultReceiverStub for the owner cast.
                if (0 != data.readInt()) {
                    resultData = Bundle.CREATOR.createFromParcel(data);
                } else {
                    resultData = null;
                }
                ((ResultReceiver.LocalResultReceiverStub) this).owner.onReceiveResult(resultCode, resultData);
                return true;
            }
            }
            // Codes other than send and the interface query go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static final int FLAG_NONE;

        static {
            FLAG_NONE = 0;
        }

        public static final class Proxy implements IResultReceiver {
            /** Construct the proxy with the underlying interface */
            public Proxy(final IBinder interfaceBinder) {
                this.remote = interfaceBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            public final IBinder remote;
        }
    }

    public static final String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

    /** Transaction code that delivers a result. */
    static final int TRANSACTION_send = IBinder.FIRST_CALL_TRANSACTION + 0;
} // interface IResultReceiver
