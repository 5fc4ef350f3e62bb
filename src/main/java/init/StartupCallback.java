/*
 * BridgeTest shows CallbackTask in mode 1 calling onReady on each callback, in list order.
 */
package init;

/**
 * Implemented by the caller: told when startup is done.
 */
public interface StartupCallback {
	void onReady();
}
