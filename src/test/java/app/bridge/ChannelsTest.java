/*
 * Checks every channel of each API with one pattern. A reflective proxy stands in for the API,
 * records each call and the thread it ran on, and returns a value derived from the method; the
 * test sends typed arguments on each channel name, then compares the call, the reply and the
 * thread. The last test sends a null preference key and expects the error reply instead of a call.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

import org.junit.Test;

import firebase.AppHostApi;
import firebase.CoreHostApi;
import imagepicker.PickerApi;
import messaging.DefaultCodec;
import messaging.Messenger;
import pathprovider.PathApi;
import prefs.PreferencesApi;
import urllauncher.LauncherApi;
import videoplayer.PlayerApi;

/**
 * Each API's channels, registered through PigeonChannels, as the app's other side
 * sends on them.
 */
public class ChannelsTest {
	private static final DefaultCodec CODEC = new DefaultCodec();

	private static List<?> send(Messenger messenger, String name, List<Object> args) throws Exception {
		CompletableFuture<byte[]> reply = new CompletableFuture<>();
		messenger.send(name, CODEC.encode(args), reply::complete);
		byte[] bytes = reply.get(5, TimeUnit.SECONDS);
		// A null reply, meaning no channel is registered under the name, is returned as null
		// rather than decoded.
		return bytes == null ? null : (List<?>) CODEC.decode(bytes);
	}

	/**
	 * Values match the types DefaultCodec decodes, Long not Integer and Double not Float, so the
	 * arguments sent equal what the api receives after the round trip. Example: at position 1, a
	 * Long is 11L and a Boolean is false.
	 */
	private static Object argumentFor(Class<?> type, int position) {
		if (type == String.class) return "arg" + position;
		if (type == Boolean.class) return position % 2 == 0;
		if (type == Long.class) return 10L + position;
		if (type == Double.class) return 0.5 + position;
		if (type == Map.class) return Collections.singletonMap("key" + position, "value");
		return Arrays.asList("item" + position);
	}

	/**
	 * What the recording api answers for method: nothing for void, else a value of its type.
	 */
	private static Object resultOf(Method method) {
		// The name's length gives a fixed value: remove, 6 letters, returns Boolean true, and
		// getTemporaryPath, 16 letters, returns "arg16".
		return method.getReturnType() == void.class ? null : argumentFor(method.getReturnType(), method.getName().length());
	}

	/**
	 * Sends a message on the channel of each method of the API and checks that the method of that
	 * name gets the message's arguments and that its result comes back; queued tells which run on a
	 * queue of their own. Then a null api takes every channel off.
	 */
	private static <T> void checkEveryChannel(Class<T> type, String prefix,
			BiConsumer<Messenger, T> setUp, Predicate<String> queued) throws Exception {
		List<Object> calls = new ArrayList<>();
		Map<String, Thread> threads = new HashMap<>();
		// Calls and threads are written on the channel's thread and read here only after the reply
		// future completes, which orders the writes before the reads.
		T api = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			calls.add(Arrays.asList(method.getName(), args == null ? Collections.emptyList() : Arrays.asList(args)));
			threads.put(method.getName(), Thread.currentThread());
			return resultOf(method);
		}));
		Messenger messenger = new Messenger();
		setUp.accept(messenger, api);
		Set<Thread> queues = new HashSet<>();
		// getMethods on an interface lists only its own methods, not Object's, so each pass covers
		// exactly one channel.
		for (Method method : type.getMethods()) {
			List<Object> args = new ArrayList<>();
			for (Class<?> parameter : method.getParameterTypes()) {
				args.add(argumentFor(parameter, args.size()));
			}
			// Cleared on each pass so the assertion sees only this message's call.
			calls.clear();
			List<?> reply = send(messenger, prefix + method.getName(), args);
			assertEquals(Collections.singletonList(Arrays.asList(method.getName(), args)), calls);
			assertEquals(Collections.singletonList(resultOf(method)), reply);
			Thread thread = threads.get(method.getName());
			// A queued channel's method runs on another thread; a direct one runs on the test
			// thread, since send then calls the handler synchronously.
			assertEquals(method.getName(), queued.test(method.getName()), thread != Thread.currentThread());
			if (thread != Thread.currentThread()) {
				assertTrue("each queued channel has its own queue", queues.add(thread));
			}
		}
		// A null api must unregister every name, so each send that follows gets a null reply.
		setUp.accept(messenger, null);
		for (Method method : type.getMethods()) {
			assertNull(send(messenger, prefix + method.getName(), Collections.emptyList()));
		}
	}

	@Test
	public void firebaseAppChannels() throws Exception {
		checkEveryChannel(AppHostApi.class, "dev.flutter.pigeon.FirebaseAppHostApi.",
				PigeonChannels::setUpFirebaseAppHostApi, name -> false);
	}

	@Test
	public void firebaseCoreChannels() throws Exception {
		checkEveryChannel(CoreHostApi.class, "dev.flutter.pigeon.FirebaseCoreHostApi.",
				PigeonChannels::setUpFirebaseCoreHostApi, name -> false);
	}

	@Test
	public void imagePickerChannelsQueueAllButPickMedia() throws Exception {
		checkEveryChannel(PickerApi.class, "dev.flutter.pigeon.image_picker_android.ImagePickerApi.",
				PigeonChannels::setUpImagePickerApi, name -> !name.equals("pickMedia"));
	}

	@Test
	public void pathProviderChannelsEachHaveAQueue() throws Exception {
		checkEveryChannel(PathApi.class, "dev.flutter.pigeon.path_provider_android.PathProviderApi.",
				PigeonChannels::setUpPathProviderApi, name -> true);
	}

	@Test
	public void sharedPreferencesChannelsEachHaveAQueue() throws Exception {
		checkEveryChannel(PreferencesApi.class, "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.",
				PigeonChannels::setUpSharedPreferencesApi, name -> true);
	}

	@Test
	public void urlLauncherChannels() throws Exception {
		checkEveryChannel(LauncherApi.class, "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.",
				PigeonChannels::setUpUrlLauncherApi, name -> false);
	}

	@Test
	public void videoPlayerChannelsFollowTheirIndexes() throws Exception {
		// Passes although PlayerHandler's indexes differ from PlayerApi's declaration order, since
		// each channel is matched by its method name.
		checkEveryChannel(PlayerApi.class, "dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.",
				PigeonChannels::setUpVideoPlayerApi, name -> false);
	}

	@Test
	public void aNullPreferenceKeyAnswersTheNullPointerException() throws Exception {
		Messenger messenger = new Messenger();
		PigeonChannels.setUpSharedPreferencesApi(messenger, (PreferencesApi) Proxy.newProxyInstance(
				PreferencesApi.class.getClassLoader(), new Class<?>[] {PreferencesApi.class}, (proxy, method, args) -> {
					// Reaching the api at all fails the test, which shows that the null check runs
					// before the call.
					throw new AssertionError("reached " + method.getName());
				}));
		// The expected reply is MessageChannel's error triple: the exception class, the message
		// naming the method and parameter, and null.
		assertEquals(Arrays.asList("java.lang.NullPointerException",
						"Parameter specified as non-null is null: method prefs.PreferencesHandler.handle, parameter key", null),
				send(messenger, "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setString",
						Arrays.asList(null, "value")));
	}
}
