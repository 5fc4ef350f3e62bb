/*
 * Serializes a value tree recursively through DataOutputStream and reads it back with
 * DataInputStream, so numbers are big-endian and both sides must agree on the one-byte tags below.
 * encode and decode wrap IOException as UncheckedIOException, which MessageChannel catches as a
 * RuntimeException.
 */
package messaging;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Encodes null, Boolean, Long, Double, String, List and Map values to bytes and decodes them back.
 * Each value is a type byte followed by its data; a string, list or map gives its length first.
 */
public class DefaultCodec {
	/**
	 * read switches on these tags, so changing one makes every message encoded before the change
	 * unreadable.
	 */
	private static final byte NULL = 0;
	private static final byte BOOLEAN = 1;
	private static final byte LONG = 2;
	private static final byte DOUBLE = 3;
	private static final byte STRING = 4;
	private static final byte LIST = 5;
	private static final byte MAP = 6;

	public byte[] encode(Object value) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			write(new DataOutputStream(bytes), value);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return bytes.toByteArray();
	}

	public Object decode(byte[] message) {
		try {
			return read(new DataInputStream(new ByteArrayInputStream(message)));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private void write(DataOutputStream out, Object value) throws IOException {
		if (value == null) {
			out.writeByte(NULL);
		} else if (value instanceof Boolean) {
			out.writeByte(BOOLEAN);
			out.writeBoolean((Boolean) value);
		} else if (value instanceof Long) {
			out.writeByte(LONG);
			out.writeLong((Long) value);
		} else if (value instanceof Double) {
			out.writeByte(DOUBLE);
			out.writeDouble((Double) value);
		} else if (value instanceof String) {
			// The length counts UTF-8 bytes, not chars: "hé" is written as the tag, the int 3 and
			// its 3 bytes, 8 bytes in all.
			byte[] text = ((String) value).getBytes(StandardCharsets.UTF_8);
			out.writeByte(STRING);
			out.writeInt(text.length);
			out.write(text);
		} else if (value instanceof List) {
			List<?> list = (List<?>) value;
			out.writeByte(LIST);
			out.writeInt(list.size());
			for (Object item : list) {
				write(out, item);
			}
		} else if (value instanceof Map) {
			Map<?, ?> map = (Map<?, ?>) value;
			out.writeByte(MAP);
			out.writeInt(map.size());
			// Entries go out in the map's own iteration order, and read puts them into a
			// LinkedHashMap, so that order survives the round trip.
			for (Map.Entry<?, ?> entry : map.entrySet()) {
				write(out, entry.getKey());
				write(out, entry.getValue());
			}
		} else {
			// Any other type, such as Integer or Float, lands here, so callers must box whole
			// numbers as Long and decimals as Double.
			throw new IllegalArgumentException("Unsupported value: " + value.getClass().getName());
		}
	}

	private Object read(DataInputStream in) throws IOException {
		// Truncated input throws EOFException, which decode wraps; bytes left over after the first
		// complete value are ignored.
		byte type = in.readByte();
		switch (type) {
			case NULL:
				return null;
			case BOOLEAN:
				return in.readBoolean();
			case LONG:
				return in.readLong();
			case DOUBLE:
				return in.readDouble();
			case STRING: {
				// A negative length read here throws NegativeArraySizeException.
				byte[] text = new byte[in.readInt()];
				in.readFully(text);
				return new String(text, StandardCharsets.UTF_8);
			}
			case LIST: {
				int size = in.readInt();
				// The size comes from the message; a negative one makes the ArrayList constructor
				// throw IllegalArgumentException.
				List<Object> list = new ArrayList<>(size);
				for (int i = 0; i < size; i++) {
					list.add(read(in));
				}
				return list;
			}
			case MAP: {
				int size = in.readInt();
				Map<Object, Object> map = new LinkedHashMap<>();
				for (int i = 0; i < size; i++) {
					// The key is read before the value, matching write; a repeated key keeps the
					// later value and leaves the map smaller than size.
					map.put(read(in), read(in));
				}
				return map;
			}
			default:
				throw new IllegalArgumentException("Unknown type: " + type);
		}
	}
}
