/*
 * Binder endpoint that a BinderHolder publishes: it answers interface queries with
 * RemoteCallback.DESCRIPTOR and turns the first call transaction into onReply on its holder,
 * leaving other codes to Binder's default handling.
 */
package app.bridge;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CallbackStub extends Binder implements RemoteCallback {
    public static final int VERSION;

    static {
        VERSION = 0;
    }

    public final BinderHolder callback;

    public CallbackStub(BinderHolder callback) {
        this.callback = callback;
        // Attaching under the descriptor lets queryLocalInterface in BinderHolder return this stub
        // when both sides are in the same process.
        attachInterface(this, RemoteCallback.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return dispatch(code, data, reply, flags);
    }

    public final boolean dispatch(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = RemoteCallback.DESCRIPTOR;
        if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
            data.enforceInterface(descriptor);
        }
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(descriptor);
            return true;
        }

        if (code != FIRST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }

        int state = data.readInt();
        // The payload is an int code and then a flag; a nonzero flag means a Bundle follows, and
        // zero gives null.
        Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        this.callback.onReply(state, bundle);
        return true;
    }
}
