/*
 * Runs under Robolectric so that the android.os and android.util classes work on the JVM. Covers
 * prefixed logging, passing a BinderHolder through a Parcel in-process and with a foreign binder,
 * the stub's transaction answers, and CallbackTask's modes. RecordingHolder stands in for the app
 * side by storing every onReply it receives.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import init.StartupCallback;

/**
 * On Robolectric: logging, the Parcelable callback and CallbackTask.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
	/**
	 * A holder, read from a Parcel with no binder, that records its replies.
	 */
	private static final class RecordingHolder extends BinderHolder {
		/**
		 * Each onReply appends two entries, the result code and the Bundle's answer string, so two
		 * replies make four entries.
		 */
		final List<Object> replies = new ArrayList<>();

		RecordingHolder() {
			super(parcelWith(null));
		}

		@Override
		public void onReply(int resultCode, Bundle resultData) {
			replies.add(resultCode);
			replies.add(resultData == null ? null : resultData.getString("answer"));
		}
	}

	private static Parcel parcelWith(IBinder binder) {
		Parcel parcel = Parcel.obtain();
		parcel.writeStrongBinder(binder);
		// Rewinds so the reader starts at the binder just written.
		parcel.setDataPosition(0);
		return parcel;
	}

	/**
	 * Round-trips a holder the way a receiver would get it: write, rewind, then recreate through
	 * CREATOR.
	 */
	private static BinderHolder passOn(BinderHolder holder) {
		Parcel parcel = Parcel.obtain();
		holder.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		return BinderHolder.CREATOR.createFromParcel(parcel);
	}

	@Test
	public void logsUnderTheMessageAsTag() {
		// The message is the prefix followed by the number, and the last argument is the tag, so
		// both entries land under tag m.
		PigeonChannels.logWithPrefix("try ", 3, "m");
		PigeonChannels.logErrorWithPrefix("fail ", 4, "m");
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("m");
		assertEquals("try 3", logs.get(0).msg);
		assertEquals(Log.DEBUG, logs.get(0).type);
		assertEquals("fail 4", logs.get(1).msg);
		assertEquals(Log.ERROR, logs.get(1).type);
	}

	@Test
	public void aHolderReadBackInProcessCallsTheWriterBack() throws Exception {
		RecordingHolder writer = new RecordingHolder();
		BinderHolder reader = passOn(writer);
		assertTrue(reader.binder instanceof CallbackStub);
		// In-process, the reader gets the writer's own stub object back rather than a proxy.
		assertSame(writer.binder, reader.binder);

		Bundle bundle = new Bundle();
		bundle.putString("answer", "yes");
		Parcel data = Parcel.obtain();
		// Built in the layout the stub reads: the interface token, the result code 7, the int 1,
		// then the Bundle.
		data.writeInterfaceToken(RemoteCallback.DESCRIPTOR);
		data.writeInt(7);
		data.writeInt(1);
		bundle.writeToParcel(data, 0);
		data.setDataPosition(0);
		assertTrue(reader.binder.asBinder().transact(IBinder.FIRST_CALL_TRANSACTION, data, Parcel.obtain(), 0));
		// The call on the reader's binder reaches the writer, whose replies record 7 and the
		// Bundle's answer.
		assertEquals(Arrays.asList(7, "yes"), writer.replies);
	}

	@Test
	public void aForeignBinderIsWrappedAndANullOneGivesNull() {
		Binder foreign = new Binder();
		BinderHolder holder = BinderHolder.CREATOR.createFromParcel(parcelWith(foreign));
		// A binder that is not a CallbackStub is wrapped in a RemoteCallbackProxy, and writing the
		// holder again passes on the same Binder.
		assertTrue(holder.binder instanceof RemoteCallbackProxy);
		assertSame(foreign, passOn(holder).binder.asBinder());

		assertNull(BinderHolder.CREATOR.createFromParcel(parcelWith(null)).binder);
	}

	@Test
	public void anInterfaceTransactionAnswersTheDescriptor() throws Exception {
		Parcel reply = Parcel.obtain();
		assertTrue(new CallbackStub(new RecordingHolder()).transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0));
		reply.setDataPosition(0);
		assertEquals(RemoteCallback.DESCRIPTOR, reply.readString());
	}

	@Test
	public void onlyModeOneCallsEachStartupCallback() {
		List<String> ready = new ArrayList<>();
		StartupCallback first = () -> ready.add("first");
		StartupCallback second = () -> ready.add("second");
		// Mode 2 must call neither callback; mode 1 calls each one in list order.
		new CallbackTask(new ArrayList<>(Arrays.asList(first, second)), 2, null).run();
		assertTrue(ready.isEmpty());
		new CallbackTask(new ArrayList<>(Arrays.asList(first, second)), 1, null).run();
		assertEquals(Arrays.asList("first", "second"), ready);
	}

	@Test
	public void stateZeroHandsTheReplyToTheHolder() throws Exception {
		RecordingHolder holder = new RecordingHolder();
		Bundle bundle = new Bundle();
		bundle.putString("answer", "done");
		CallbackTask task = new CallbackTask(() -> { }, 5);
		// No constructor sets state 0: its holder and Bundle are set as the dispatching code would.
		setFinal(task, "extra", holder);
		setFinal(task, "payload", bundle);
		// With state 0, run hands the reply to the holder: 5 becomes the result code, and the
		// Bundle's answer becomes the second entry.
		task.state = 0;
		task.run();
		assertEquals(Arrays.asList(5, "done"), holder.replies);
	}

	private static void setFinal(Object target, String name, Object value) throws Exception {
		// getField finds only public fields, so extra and payload must stay public for this test
		// to set them.
		java.lang.reflect.Field field = target.getClass().getField(name);
		field.setAccessible(true);
		field.set(target, value);
	}
}
