/*
 * Carries a reply callback through a Parcel: writing publishes a CallbackStub that routes incoming
 * calls to onReply, and reading rebuilds a RemoteCallback, using the in-process object when there
 * is one and a RemoteCallbackProxy otherwise.
 */
package app.bridge;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class BinderHolder implements Parcelable {
    public RemoteCallback binder;

    public BinderHolder(Parcel in) {
        IBinder remote = in.readStrongBinder();
        // reading the stub's static field makes sure the stub class is initialised
        int version = CallbackStub.VERSION;
        RemoteCallback callback;
        if (remote == null) {
            callback = null;
        } else {
            IInterface local = remote.queryLocalInterface(RemoteCallback.DESCRIPTOR);
            // queryLocalInterface gives back the attached stub only inside its own process, so a
            // null result means the binder is remote and needs the proxy.
            callback = local != null && local instanceof RemoteCallback
                    ? (RemoteCallback) local
                    : new RemoteCallbackProxy(remote);
        }
        this.binder = callback;
    }

    public static final Creator<BinderHolder> CREATOR = new ParcelableCreator(4);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        synchronized (this) {
            if (this.binder == null) {
                // The stub is created lazily under the lock so repeated writes reuse one stub
                // instead of creating a new binder each time.
                this.binder = new CallbackStub(this);
            }
            dest.writeStrongBinder(this.binder.asBinder());
        }
    }

    public void onReply(int resultCode, Bundle resultData) {}
}
