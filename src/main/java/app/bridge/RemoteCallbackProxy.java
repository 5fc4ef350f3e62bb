/*
 * Only hands back the binder it wraps; writing a holder that holds this proxy passes on that same
 * binder.
 */
package app.bridge;

import android.os.IBinder;

/**
 * A RemoteCallback whose binder lives in another process.
 */
public class RemoteCallbackProxy implements RemoteCallback {
	private final IBinder remote;

	public RemoteCallbackProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}
}
