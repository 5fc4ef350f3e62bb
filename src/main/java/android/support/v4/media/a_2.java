package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

import app.bridge.BinderHolder;

/**
 * Creates parcelables of the type that its int picks: 4 is BinderHolder.
 */
@SuppressWarnings("rawtypes")
public final class a_2 implements Parcelable.Creator {
	private final int type;

	public a_2(int type) {
		this.type = type;
	}

	@Override
	public Object createFromParcel(Parcel in) {
		switch (type) {
			case 4:
				return new BinderHolder(in);
			default:
				throw new IllegalArgumentException("Unknown parcelable type: " + type);
		}
	}

	@Override
	public Object[] newArray(int size) {
		switch (type) {
			case 4:
				return new BinderHolder[size];
			default:
				throw new IllegalArgumentException("Unknown parcelable type: " + type);
		}
	}
}
