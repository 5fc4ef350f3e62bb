/*
 * Registers host-side message handlers on a Messenger and holds small static helpers for flags,
 * codes, strings, logging and null or cast checks. Each setUp method builds one MessageChannel per
 * remote method name, pairing the messenger with a codec and an optional WorkQueue. It then
 * installs a handler built from the api and an integer that picks which api method that channel
 * serves. Passing a null api installs null handlers on the same channel names instead. The helper
 * methods share no state with the setUp methods or with each other.
 */
package app.bridge;

import android.app.Activity;

import builders.RequestBuilder;

import casts.CastTarget;

import channel.MessageChannel;

import diagnostics.ErrorLog;

import enums.Ordinals;

import firebase.AppHostApi;
import firebase.AppHostHandler;
import firebase.CoreCodec;
import firebase.CoreHostApi;
import firebase.CoreHostHandler;

import imagepicker.PickerApi;
import imagepicker.PickerCodec;
import imagepicker.PickerHandler;

import messaging.DefaultCodec;
import messaging.Messenger;

import nodes.NodeList;

import pathprovider.PathApi;
import pathprovider.PathCodec;
import pathprovider.PathHandler;

import prefs.NullChecks;
import prefs.PreferencesApi;
import prefs.PreferencesHandler;

import query.QueryBuilder;

import results.Result;

import sources.RequestSource;

import strings.Concat;

import support.Element;
import support.Logger;

import tasks.WorkQueue;

import urllauncher.LauncherApi;
import urllauncher.LauncherCodec;
import urllauncher.LauncherHandler;

import videoplayer.PlayerApi;
import videoplayer.PlayerCodec;
import videoplayer.PlayerHandler;

public abstract class PigeonChannels {
	public static final int[] ORDER_INDEXES = {2, 1, 4, 3};

	/**
	 * Wires three app-level channels; each gets a fresh DefaultCodec and no WorkQueue, and handler
	 * indexes 0, 1 and 2 follow registration order.
	 */
	public static void setUpFirebaseAppHostApi(
			Messenger messenger, AppHostApi api) {
		// The fourth argument takes the place filled by a WorkQueue in other setUp methods; here
		// it is null.
		MessageChannel channel =
				new MessageChannel(
						messenger,
						"dev.flutter.pigeon.FirebaseAppHostApi.setAutomaticDataCollectionEnabled",
						new DefaultCodec(),
						null);

		// Each channel gets either a handler over the api or null, and the same branch repeats for
		// every name below.
		if (api != null) {
			channel.setHandler(
					new AppHostHandler(api, 0));
		} else {
			channel.setHandler(null);
		}
		MessageChannel channel1 =
				new MessageChannel(
						messenger,
						"dev.flutter.pigeon.FirebaseAppHostApi.setAutomaticResourceManagementEnabled",
						new DefaultCodec(),
						null);

		if (api != null) {
			channel1.setHandler(
					new AppHostHandler(api, 1));
		} else {
			channel1.setHandler(null);
		}
		MessageChannel channel2 =
				new MessageChannel(
						messenger,
						"dev.flutter.pigeon.FirebaseAppHostApi.delete",
						new DefaultCodec(),
						null);

		if (api != null) {
			channel2.setHandler(
					new AppHostHandler(api, 2));
		} else {
			channel2.setHandler(null);
		}
	}

	/**
	 * Same pattern as the app channels, but all three share the single CoreCodec.INSTANCE and none
	 * has a WorkQueue.
	 */
	public static void setUpFirebaseCoreHostApi(Messenger messenger, CoreHostApi api) {
		// The codec instance is read once and reused for all three channels.
		CoreCodec messageChannelCodec =
				CoreCodec.INSTANCE;
		MessageChannel channel =
				new MessageChannel(
						messenger,
						"dev.flutter.pigeon.FirebaseCoreHostApi.initializeApp",
						messageChannelCodec,
						null);

		if (api != null) {
			channel.setHandler(
					new CoreHostHandler(api, 0));
		} else {
			channel.setHandler(null);
		}
		MessageChannel channel1 =
				new MessageChannel(
						messenger,
						"dev.flutter.pigeon.FirebaseCoreHostApi.initializeCore",
						messageChannelCodec,
						null);

		if (api != null) {
			channel1.setHandler(
					new CoreHostHandler(api, 1));
		} else {
			channel1.setHandler(null);
		}
		MessageChannel channel2 =
				new MessageChannel(
						messenger,
						"dev.flutter.pigeon.FirebaseCoreHostApi.optionsFromResource",
						messageChannelCodec,
						null);

		if (api != null) {
			channel2.setHandler(
					new CoreHostHandler(api, 2));
		} else {
			channel2.setHandler(null);
		}
	}
	/**
	 * pickImages, pickVideos and retrieveLostResults each get a WorkQueue from createQueue, while
	 * pickMedia is registered with a null queue; handler indexes 0 to 3 follow the order of the
	 * names.
	 */
	public static void setUpImagePickerApi(Messenger messenger, PickerApi api) {
		// createQueue is called once per queued channel, so no call result is shared between two
		// channels in this method.
		WorkQueue taskQueue = messenger.createQueue();
		PickerCodec messageChannelCodec =
				PickerCodec.INSTANCE;
		MessageChannel channel =
				new MessageChannel(
						messenger,
						"dev.flutter.pigeon.image_picker_android.ImagePickerApi.pickImages",
						messageChannelCodec,
						taskQueue);

		if (api != null) {
			channel.setHandler(
					new PickerHandler(api, 0));
		} else {
			channel.setHandler(null);
		}
		WorkQueue taskQueue1 = messenger.createQueue();
		MessageChannel channel1 =
				new MessageChannel(
						messenger,
						"dev.flutter.pigeon.image_picker_android.ImagePickerApi.pickVideos",
						messageChannelCodec,
						taskQueue1);

		if (api != null) {
			channel1.setHandler(
					new PickerHandler(api, 1));
		} else {
			channel1.setHandler(null);
		}
		// pickMedia is passed null in the queue position rather than a queue from createQueue.
		MessageChannel channel2 =
				new MessageChannel(
						messenger,
						"dev.flutter.pigeon.image_picker_android.ImagePickerApi.pickMedia",
						messageChannelCodec,
						null);

		if (api != null) {
			channel2.setHandler(
					new PickerHandler(api, 2));
		} else {
			channel2.setHandler(null);
		}
		WorkQueue taskQueue2 = messenger.createQueue();
		MessageChannel channel3 =
				new MessageChannel(
						messenger,
						"dev.flutter.pigeon.image_picker_android.ImagePickerApi.retrieveLostResults",
						messageChannelCodec,
						taskQueue2);

		if (api != null) {
			channel3.setHandler(
					new PickerHandler(api, 3));
		} else {
			channel3.setHandler(null);
		}
	}

	/**
	 * Registers seven path lookups, each with its own WorkQueue and the shared PathCodec; handler
	 * index n serves the nth channel in the order below, so getExternalCachePaths uses 5.
	 */
	public static void setUpPathProviderApi(Messenger messenger, PathApi api) {
		WorkQueue taskQueue = messenger.createQueue();
		PathCodec messageChannelCodec =
				PathCodec.INSTANCE;
		MessageChannel channel =
				new MessageChannel(
						messenger,
						Concat.join("dev.flutter.pigeon.path_provider_android.PathProviderApi.getTemporaryPath", ""),
						messageChannelCodec,
						taskQueue);

		if (api != null) {
			channel.setHandler(
					new PathHandler(api, 0));
		} else {
			channel.setHandler(null);
		}
		// From here on the same pattern repeats with a new queue, the next name and the next
		// handler index.
		WorkQueue taskQueue1 = messenger.createQueue();
		MessageChannel channel1 =
				new MessageChannel(
						messenger,
						Concat.join("dev.flutter.pigeon.path_provider_android.PathProviderApi.getApplicationSupportPath", ""),
						messageChannelCodec,
						taskQueue1);

		if (api != null) {
			channel1.setHandler(
					new PathHandler(api, 1));
		} else {
			channel1.setHandler(null);
		}
		WorkQueue taskQueue2 = messenger.createQueue();
		MessageChannel channel2 =
				new MessageChannel(
						messenger,
						Concat.join("dev.flutter.pigeon.path_provider_android.PathProviderApi.getApplicationDocumentsPath", ""),
						messageChannelCodec,
						taskQueue2);

		if (api != null) {
			channel2.setHandler(
					new PathHandler(api, 2));
		} else {
			channel2.setHandler(null);
		}
		WorkQueue taskQueue3 = messenger.createQueue();
		MessageChannel channel3 =
				new MessageChannel(
						messenger,
						Concat.join("dev.flutter.pigeon.path_provider_android.PathProviderApi.getApplicationCachePath", ""),
						messageChannelCodec,
						taskQueue3);

		if (api != null) {
			channel3.setHandler(
					new PathHandler(api, 3));
		} else {
			channel3.setHandler(null);
		}
		WorkQueue taskQueue4 = messenger.createQueue();
		MessageChannel channel4 =
				new MessageChannel(
						messenger,
						Concat.join("dev.flutter.pigeon.path_provider_android.PathProviderApi.getExternalStoragePath", ""),
						messageChannelCodec,
						taskQueue4);

		if (api != null) {
			channel4.setHandler(
					new PathHandler(api, 4));
		} else {
			channel4.setHandler(null);
		}
		WorkQueue taskQueue5 = messenger.createQueue();
		MessageChannel channel5 =
				new MessageChannel(
						messenger,
						Concat.join("dev.flutter.pigeon.path_provider_android.PathProviderApi.getExternalCachePaths", ""),
						messageChannelCodec,
						taskQueue5);

		if (api != null) {
			channel5.setHandler(
					new PathHandler(api, 5));
		} else {
			channel5.setHandler(null);
		}
		WorkQueue taskQueue6 = messenger.createQueue();
		MessageChannel channel6 =
				new MessageChannel(
						messenger,
						Concat.join("dev.flutter.pigeon.path_provider_android.PathProviderApi.getExternalStoragePaths", ""),
						messageChannelCodec,
						taskQueue6);

		if (api != null) {
			channel6.setHandler(
					new PathHandler(api, 6));
		} else {
			channel6.setHandler(null);
		}
	}
	/**
	 * Eight preference operations, each on its own WorkQueue; unlike the shared codec instances
	 * used elsewhere, every channel here constructs a new DefaultCodec. Indexes 0 to 7 follow the
	 * order from remove to getAll.
	 */
	public static void setUpSharedPreferencesApi(Messenger messenger, PreferencesApi api) {
		WorkQueue taskQueue = messenger.createQueue();
		MessageChannel channel =
				new MessageChannel(
						messenger,
						"dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.remove",
						new DefaultCodec(),
						taskQueue);

		if (api != null) {
			channel.setHandler(
					new PreferencesHandler(api, 0));
		} else {
			channel.setHandler(null);
		}
		WorkQueue taskQueue1 = messenger.createQueue();
		MessageChannel channel1 =
				new MessageChannel(
						messenger,
						"dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setBool",
						new DefaultCodec(),
						taskQueue1);

		if (api != null) {
			channel1.setHandler(
					new PreferencesHandler(api, 1));
		} else {
			channel1.setHandler(null);
		}
		WorkQueue taskQueue2 = messenger.createQueue();
		MessageChannel channel2 =
				new MessageChannel(
						messenger,
						"dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setString",
						new DefaultCodec(),
						taskQueue2);

		if (api != null) {
			channel2.setHandler(
					new PreferencesHandler(api, 2));
		} else {
			channel2.setHandler(null);
		}
		WorkQueue taskQueue3 = messenger.createQueue();
		MessageChannel channel3 =
				new MessageChannel(
						messenger,
						"dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setInt",
						new DefaultCodec(),
						taskQueue3);

		if (api != null) {
			channel3.setHandler(
					new PreferencesHandler(api, 3));
		} else {
			channel3.setHandler(null);
		}
		WorkQueue taskQueue4 = messenger.createQueue();
		MessageChannel channel4 =
				new MessageChannel(
						messenger,
						"dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setDouble",
						new DefaultCodec(),
						taskQueue4);

		if (api != null) {
			channel4.setHandler(
					new PreferencesHandler(api, 4));
		} else {
			channel4.setHandler(null);
		}
		WorkQueue taskQueue5 = messenger.createQueue();
		MessageChannel channel5 =
				new MessageChannel(
						messenger,
						"dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setStringList",
						new DefaultCodec(),
						taskQueue5);

		if (api != null) {
			channel5.setHandler(
					new PreferencesHandler(api, 5));
		} else {
			channel5.setHandler(null);
		}
		WorkQueue taskQueue6 = messenger.createQueue();
		MessageChannel channel6 =
				new MessageChannel(
						messenger,
						"dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.clear",
						new DefaultCodec(),
						taskQueue6);

		if (api != null) {
			channel6.setHandler(
					new PreferencesHandler(api, 6));
		} else {
			channel6.setHandler(null);
		}
		WorkQueue taskQueue7 = messenger.createQueue();
		MessageChannel channel7 =
				new MessageChannel(
						messenger,
						"dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.getAll",
						new DefaultCodec(),
						taskQueue7);

		if (api != null) {
			channel7.setHandler(
					new PreferencesHandler(api, 7));
		} else {
			channel7.setHandler(null);
		}
	}


	/**
	 * Five launcher channels share LauncherCodec.INSTANCE with no WorkQueue; handler indexes 0 to
	 * 4 follow registration order.
	 */
	public static void setUpUrlLauncherApi(Messenger messenger, LauncherApi api) {
		LauncherCodec messageChannelCodec =
				LauncherCodec.INSTANCE;
		MessageChannel channel =
				new MessageChannel(
						messenger,
						"dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.canLaunchUrl",
						messageChannelCodec,
						null);

		if (api != null) {
			channel.setHandler(
					new LauncherHandler(api, 0));
		} else {
			channel.setHandler(null);
		}
		MessageChannel channel1 =
				new MessageChannel(
						messenger,
						"dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.launchUrl",
						messageChannelCodec,
						null);

		if (api != null) {
			channel1.setHandler(
					new LauncherHandler(api, 1));
		} else {
			channel1.setHandler(null);
		}
		MessageChannel channel2 =
				new MessageChannel(
						messenger,
						"dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.openUrlInApp",
						messageChannelCodec,
						null);

		if (api != null) {
			channel2.setHandler(
					new LauncherHandler(api, 2));
		} else {
			channel2.setHandler(null);
		}
		MessageChannel channel3 =
				new MessageChannel(
						messenger,
						"dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.supportsCustomTabs",
						messageChannelCodec,
						null);

		if (api != null) {
			channel3.setHandler(
					new LauncherHandler(api, 3));
		} else {
			channel3.setHandler(null);
		}
		MessageChannel channel4 =
				new MessageChannel(
						messenger,
						"dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.closeWebView",
						messageChannelCodec,
						null);

		if (api != null) {
			channel4.setHandler(
					new LauncherHandler(api, 4));
		} else {
			channel4.setHandler(null);
		}
	}

	/**
	 * Eleven player channels share PlayerCodec.INSTANCE without queues, and here the handler index
	 * does not follow registration order.
	 */
	public static void setUpVideoPlayerApi(Messenger messenger, PlayerApi api) {
		PlayerCodec messageChannelCodec =
				PlayerCodec.INSTANCE;
		MessageChannel channel =
				new MessageChannel(
						messenger,
						Concat.join("dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.initialize", ""),
						messageChannelCodec,
						null);

		if (api != null) {
			channel.setHandler(
					new PlayerHandler(api, 0));
		} else {
			channel.setHandler(null);
		}
		MessageChannel channel1 =
				new MessageChannel(
						messenger,
						Concat.join("dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.create", ""),
						messageChannelCodec,
						null);

		// create takes index 2, not 1; index 1 goes to setMixWithOthers at the end of this method,
		// and pause ends the run at 10.
		if (api != null) {
			channel1.setHandler(
					new PlayerHandler(api, 2));
		} else {
			channel1.setHandler(null);
		}
		MessageChannel channel2 =
				new MessageChannel(
						messenger,
						Concat.join("dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.dispose", ""),
						messageChannelCodec,
						null);

		if (api != null) {
			channel2.setHandler(
					new PlayerHandler(api, 3));
		} else {
			channel2.setHandler(null);
		}
		MessageChannel channel3 =
				new MessageChannel(
						messenger,
						Concat.join("dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.setLooping", ""),
						messageChannelCodec,
						null);

		if (api != null) {
			channel3.setHandler(
					new PlayerHandler(api, 4));
		} else {
			channel3.setHandler(null);
		}
		MessageChannel channel4 =
				new MessageChannel(
						messenger,
						Concat.join("dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.setVolume", ""),
						messageChannelCodec,
						null);

		if (api != null) {
			channel4.setHandler(
					new PlayerHandler(api, 5));
		} else {
			channel4.setHandler(null);
		}
		MessageChannel channel5 =
				new MessageChannel(
						messenger,
						Concat.join("dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.setPlaybackSpeed", ""),
						messageChannelCodec,
						null);

		if (api != null) {
			channel5.setHandler(
					new PlayerHandler(api, 6));
		} else {
			channel5.setHandler(null);
		}
		MessageChannel channel6 =
				new MessageChannel(
						messenger,
						Concat.join("dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.play", ""),
						messageChannelCodec,
						null);

		if (api != null) {
			channel6.setHandler(
					new PlayerHandler(api, 7));
		} else {
			channel6.setHandler(null);
		}
		MessageChannel channel7 =
				new MessageChannel(
						messenger,
						Concat.join("dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.position", ""),
						messageChannelCodec,
						null);

		if (api != null) {
			channel7.setHandler(
					new PlayerHandler(api, 8));
		} else {
			channel7.setHandler(null);
		}
		MessageChannel channel8 =
				new MessageChannel(
						messenger,
						Concat.join("dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.seekTo", ""),
						messageChannelCodec,
						null);

		if (api != null) {
			channel8.setHandler(
					new PlayerHandler(api, 9));
		} else {
			channel8.setHandler(null);
		}
		MessageChannel channel9 =
				new MessageChannel(
						messenger,
						Concat.join("dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.pause", ""),
						messageChannelCodec,
						null);

		if (api != null) {
			channel9.setHandler(
					new PlayerHandler(api, 10));
		} else {
			channel9.setHandler(null);
		}
		MessageChannel channel10 =
				new MessageChannel(
						messenger,
						Concat.join("dev.flutter.pigeon.video_player_android.AndroidVideoPlayerApi.setMixWithOthers", ""),
						messageChannelCodec,
						null);

		// Index 1 sits between initialize's 0 and create's 2, so an added channel must not reuse
		// any index from 0 to 10.
		if (api != null) {
			channel10.setHandler(
					new PlayerHandler(api, 1));
		} else {
			channel10.setHandler(null);
		}
	}



	/**
	 * Maps codes 1 to 4 to their names; any other value, including 0, returns the four-letter
	 * string "null", not a null reference.
	 */
	public static String errorCodeName(int code) {
		if (code == 1) return "OK";
		if (code == 2) return "TRANSIENT_ERROR";
		if (code == 3) return "FATAL_ERROR";
		if (code == 4) return "INVALID_PAYLOAD";
		return "null";
	}

	// ordinal values of a six-entry enumeration
	public static int[] _values() {
		return Ordinals.range(6);
	}

	/**
	 * Forwards to NodeList.add with the arguments reordered: flags first, then a fixed 0, then the
	 * observer.
	 */
	public static void sendRequest(NodeList nodeList, Element observer, int flags) {
		nodeList.add(flags, 0, observer);
	}

	/**
	 * Bit 0x80 is always set, so the result is never zero; for example combineFlags(1, 2, 0, 4)
	 * gives 0x87.
	 */
	public static int combineFlags(int base, int a, int b, int c) {
		return base | a | b | 0x80 | c;
	}

	/**
	 * Keeps only bits 0x80 and 0x100; 0x1C5 gives 0x180, and 0x47 gives 0.
	 */
	public static int maskFlags(int flags) {
		return flags & 0x180;
	}

	/**
	 * Isolates bit 0x40, so the result is either 0 or 64; 0x7F gives 64 and 0x3F gives 0.
	 */
	public static int flagBit(int value) {
		return value & 0x40;
	}

	/**
	 * Shifts codes 1 to 5 down by one into a long, so 3 yields 2L; values outside that range throw
	 * NullPointerException.
	 */
	public static long toLongValue(int code) {
		if (code == 1) return 0L;
		if (code == 2) return 1L;
		if (code == 3) return 2L;
		if (code == 4) return 3L;
		if (code == 5) return 4L;
		throw new NullPointerException();
	}

	/**
	 * Returns 1 << (code - 1) for codes 1 to 29, so 10 gives 512 and 29 gives 268435456; any other
	 * code, including 0 and 30, throws NullPointerException.
	 */
	public static int toBitFlag(int code) {
		switch (code) {
			case 1:  return 1;
			case 2:  return 2;
			case 3:  return 4;
			case 4:  return 8;
			case 5:  return 16;
			case 6:  return 32;
			case 7:  return 64;
			case 8:  return 128;
			case 9:  return 256;
			case 10: return 512;
			case 11: return 1024;
			case 12: return 2048;
			case 13: return 4096;
			case 14: return 8192;
			case 15: return 16384;
			case 16: return 32768;
			case 17: return 65536;
			case 18: return 131072;
			case 19: return 262144;
			case 20: return 524288;
			case 21: return 1048576;
			case 22: return 2097152;
			case 23: return 4194304;
			case 24: return 8388608;
			case 25: return 16777216;
			case 26: return 33554432;
			case 27: return 67108864;
			case 28: return 134217728;
			case 29: return 268435456;
			default: throw new NullPointerException();
		}
	}

	/**
	 * Only the low three bits count: 0x0C masks to 4 and matches either way, while 0x0B masks to 3
	 * and matches only when useOld is true.
	 */
	public static boolean matchesMode(int ringerMode, boolean useOld) {
		int low = ringerMode & 0x7;
		return low == 4 || (useOld && low == 3);
	}

	/**
	 * append(int) writes the decimal form, so ("id", -5) gives "id-5".
	 */
	public static String concatWithInt(String prefix, int n) {
		StringBuilder sb = new StringBuilder(prefix);
		sb.append(n);
		return sb.toString();
	}

	/**
	 * The parts are joined in argument order, so ("w", 3, "x", 4) gives "w3x4".
	 */
	public static String concatWithInts(String prefix, int a, String middle, int b) {
		StringBuilder sb = new StringBuilder(prefix);
		sb.append(a);
		sb.append(middle);
		sb.append(b);
		return sb.toString();
	}

	/**
	 * String concatenation turns a null operand into the text "null" rather than throwing.
	 */
	public static String concatStrings(String a, String b) {
		return a + b;
	}

	/**
	 * Sets the source's value on the builder first and only then builds, returning whatever build
	 * produces.
	 */
	public static Result finishRequest(RequestSource source, RequestBuilder builder) {
		builder.set(source.value());
		return builder.build();
	}

	/**
	 * Starts a fresh QueryBuilder with the url as its first appended text.
	 */
	public static QueryBuilder newUrlQuery(String url) {
		QueryBuilder query = new QueryBuilder();
		query.append(url);
		return query;
	}

	public static void noOp() {
	}

	/**
	 * Only kind 0 does anything; any other value returns without a check.
	 */
	public static void checkParameterNotNull(int kind, String paramName) {
		if (kind == 0) {
			// Scans the current stack forward to the first NullChecks frame, so at least one
			// NullChecks frame must be on the stack, followed by some other frame.
			StackTraceElement[] stack = Thread.currentThread().getStackTrace();
			String nullChecksClass = NullChecks.class.getName();
			int i = 0;
			while (!stack[i].getClassName().equals(nullChecksClass)) {
				i++;
			}
			// Skipping the whole run of NullChecks frames makes the frame reached the method that
			// called into NullChecks, not a NullChecks helper.
			while (stack[i].getClassName().equals(nullChecksClass)) {
				i++;
			}
			StackTraceElement caller = stack[i];
			// For a caller Foo.bar and paramName "x" the message ends with "method Foo.bar,
			// parameter x".
			String message = "Parameter specified as non-null is null: method " + caller.getClassName() + "." + caller.getMethodName() + ", parameter " + paramName;
			NullPointerException npe = new NullPointerException(message);
			NullChecks.trimStackTrace(NullChecks.class.getName(), npe);
			throw npe;
		}
	}

	// the cast target type is never an Activity, so any non-null value fails the cast
	public static void checkActivityCast(Activity obj) {
		if (obj != null) throw new ClassCastException();
	}

	/**
	 * Returns normally only for null; any non-null argument throws ClassCastException.
	 */
	public static void checkObjectCast(Object obj) {
		if (obj != null) throw new ClassCastException();
	}

	/**
	 * The message goes first to Logger.log and the joined prefix and value second; ("tag", 7, "m")
	 * passes "m" and "tag7".
	 */
	public static void logWithPrefix(String prefix, int value, String msg) {
		Logger.log(msg, new StringBuilder(prefix).append(value).toString());
	}

	/**
	 * Same rule as checkObjectCast, typed for CastTarget: null passes, and anything else throws
	 * ClassCastException.
	 */
	public static void checkCastQa(CastTarget obj) {
		if (obj != null) throw new ClassCastException();
	}

	/**
	 * Throws ClassCastException for every argument, null included, and never returns.
	 */
	public static void throwCast(Object obj) {
		throw new ClassCastException();
	}

	/**
	 * Same argument order as logWithPrefix but sent to ErrorLog; ("E", 2, "m") passes "m" and
	 * "E2".
	 */
	public static void logErrorWithPrefix(String prefix, int value, String msg) {
		ErrorLog.log(msg, new StringBuilder(prefix).append(value).toString());
	}

	/**
	 * Maps codes 1 to 4 to the single letters L, M, Q and H in that order, so 3 gives "Q"; any
	 * other code throws NullPointerException.
	 */
	public static String toErrorCorrectionLevel(int code) {
		if (code == 1) return "L";
		if (code == 2) return "M";
		if (code == 3) return "Q";
		if (code == 4) return "H";
		throw new NullPointerException();
	}

}
