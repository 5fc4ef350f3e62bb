/*
 * Adds nothing to DefaultCodec; INSTANCE is the shared instance.
 */
package imagepicker;

import messaging.DefaultCodec;

/**
 * The codec of the image picker channels.
 */
public class PickerCodec extends DefaultCodec {
	public static final PickerCodec INSTANCE = new PickerCodec();
}
