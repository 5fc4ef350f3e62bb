/*
 * DESCRIPTOR is the interface token: BridgeTest writes it before a transaction and expects it back
 * from INTERFACE_TRANSACTION.
 */
package app.bridge;

import android.os.IInterface;

/**
 * The callback that a BinderHolder passes across processes: CallbackStub is its binder end, and
 * RemoteCallbackProxy wraps a binder from another process.
 */
public interface RemoteCallback extends IInterface {
	String DESCRIPTOR = "app.bridge.RemoteCallback";
}
