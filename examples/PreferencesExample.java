/*
 * Drives the shared-preferences channels inside one process: main registers a MapPreferences on a
 * Messenger, and each send encodes its arguments as a list, posts them under the method's channel
 * name, then blocks for the reply and prints it decoded. Because every send waits for its reply
 * before returning, the calls take effect in the order they are written.
 */
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import app.bridge.PigeonChannels;
import messaging.DefaultCodec;
import messaging.Messenger;
import prefs.PreferencesApi;

/**
 * Plays the app's part: registers shared preferences kept in a map, then sends messages on their
 * channels as the app's other side would and prints each reply.
 */
public class PreferencesExample {
	/**
	 * Messenger matches channel names exactly, so this prefix plus a method name must equal a name
	 * registered by setUpSharedPreferencesApi.
	 */
	static final String PREFIX = "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.";
	static final DefaultCodec CODEC = new DefaultCodec();

	static class MapPreferences implements PreferencesApi {
		final Map<String, Object> values = new TreeMap<>();

		synchronized Boolean put(String key, Object value) {
			values.put(key, value);
			return true;
		}

		static boolean selected(String key, String prefix, List<String> allowList) {
			// Example: key flutter.count with prefix flutter. and a null allowList is selected,
			// since a null allowList skips the membership test.
			return key.startsWith(prefix) && (allowList == null || allowList.contains(key));
		}

		public synchronized Boolean remove(String key) {
			return values.remove(key) != null;
		}

		public Boolean setBool(String key, Boolean value) {
			return put(key, value);
		}

		public Boolean setString(String key, String value) {
			return put(key, value);
		}

		public Boolean setInt(String key, Long value) {
			return put(key, value);
		}

		public Boolean setDouble(String key, Double value) {
			return put(key, value);
		}

		public Boolean setStringList(String key, List<String> value) {
			return put(key, value);
		}

		public synchronized Boolean clear(String prefix, List<String> allowList) {
			return values.keySet().removeIf(key -> selected(key, prefix, allowList));
		}

		public synchronized Map<String, Object> getAll(String prefix, List<String> allowList) {
			Map<String, Object> found = new TreeMap<>();
			values.forEach((key, value) -> {
				if (selected(key, prefix, allowList)) found.put(key, value);
			});
			return found;
		}
	}

	static void send(Messenger messenger, String method, Object... args) throws Exception {
		CompletableFuture<byte[]> reply = new CompletableFuture<>();
		messenger.send(PREFIX + method, CODEC.encode(Arrays.asList(args)), reply::complete);
		// Waits at most five seconds; if no reply comes by then, a TimeoutException leaves main.
		System.out.println(method + Arrays.toString(args) + " -> " + CODEC.decode(reply.get(5, TimeUnit.SECONDS)));
	}

	public static void main(String[] args) throws Exception {
		Messenger messenger = new Messenger();
		PigeonChannels.setUpSharedPreferencesApi(messenger, new MapPreferences());
		send(messenger, "setString", "flutter.greeting", "hello");
		// Uses 3L rather than 3 because DefaultCodec encodes Long but rejects Integer.
		send(messenger, "setInt", "flutter.count", 3L);
		send(messenger, "setStringList", "flutter.tags", Arrays.asList("a", "b"));
		// The null key fails PreferencesHandler's check, so the printed reply is the
		// NullPointerException triple and nothing is stored.
		send(messenger, "setBool", null, true);
		send(messenger, "remove", "flutter.tags");
		// Prints getAll[flutter., null] -> [{flutter.count=3, flutter.greeting=hello}], because
		// flutter.tags was removed and the null-key call stored nothing.
		send(messenger, "getAll", "flutter.", null);
	}
}
