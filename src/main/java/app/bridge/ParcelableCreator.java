/*
 * Both methods switch on the type fixed at construction. A creator built with an unsupported type
 * is therefore accepted, and it fails with IllegalArgumentException only when it is first asked to
 * create a holder or an array.
 */
package app.bridge;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creates parcelables of the type that its int picks: 4 is BinderHolder.
 */
@SuppressWarnings("rawtypes")
public final class ParcelableCreator implements Parcelable.Creator {
	private final int type;

	public ParcelableCreator(int type) {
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
