/*
 * Runnable for one deferred callback, chosen by state: 0 passes mode and a Bundle to a
 * BinderHolder, 1 checks each permission for an Activity, 2 reads a Request result, and any other
 * value walks a list of StartupCallbacks. No constructor sets 0 or 1, so those states need an
 * assignment to the public field.
 */
package app.bridge;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.Host;

import init.StartupCallback;

import requests.Request;

public final class CallbackTask implements Runnable {

	public final Object payload;
	public final int mode;
	public final Object extra;

	public int state;

	public CallbackTask(int mode, ArrayList list) {
		this(list, mode, null);
	}

	public CallbackTask(List list, int mode, Throwable extra) {
		state = 3;
		if (list == null) {
			throw new NullPointerException("initCallbacks cannot be null");
		}
		// A copy is taken so later edits by the caller do not change which callbacks run.
		this.payload = new ArrayList<>(list);
		this.mode = mode;
		this.extra = extra;
	}

	public CallbackTask(Host host, Request request, int mode) {
		this.state = 2;
		this.extra = host;
		this.payload = request;
		this.mode = mode;
	}

	public CallbackTask(StartupCallback callback, int mode) {
		state = 3;
		if (callback == null) {
			throw new NullPointerException("initCallback cannot be null");
		}
		this.payload = new ArrayList<>(Arrays.asList(callback));
		this.mode = mode;
		this.extra = null;
	}

	@Override
	public void run() {
		switch (state) {
			case 0:
				((BinderHolder) extra).onReply(mode, (Bundle) payload);
				break;
			case 1: {
				String[] perms = (String[]) payload;
				int[] results = new int[perms.length];
				Activity activity = (Activity) extra;
				PackageManager pm = activity.getPackageManager();
				String packageName = activity.getPackageName();
				for (int i = 0; i < perms.length; i++) {
					// Each result is PERMISSION_GRANTED or PERMISSION_DENIED and is stored at the
					// same index as its permission.
					results[i] = pm.checkPermission(perms[i], packageName);
				}
				PigeonChannels.checkActivityCast(activity);
				throw new NullPointerException();
			}
			case 2: {
				Object result = ((Request) this.payload).result;
				break;
			}
			default: {
				List list = (List) payload;
				int size = list.size();
				// Only mode 1 calls onReady; other modes still cast each element, so a
				// non-StartupCallback entry throws ClassCastException.
				if (mode != 1) {
					for (int i = 0; i < size; i++) {
						((StartupCallback) list.get(i)).getClass();
					}
				} else {
					for (int i = 0; i < size; i++) {
						((StartupCallback) list.get(i)).onReady();
					}
				}
				break;
			}
		}
	}
}
