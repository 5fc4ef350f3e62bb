/*
 * The key is checked before any cast or call, so a null key on indexes 0 to 5 produces the
 * NullPointerException reply and never reaches the api. Indexes 6 and up pass their first
 * argument, the prefix, without a check, and any index above 6 selects getAll.
 */
package prefs;

import java.util.List;

import channel.MessageChannel;

/**
 * Calls the PreferencesApi method that the index selects, in channel order. The key of remove and
 * of the setters, indexes 0 to 5, must not be null.
 */
public final class PreferencesHandler implements MessageChannel.Handler {
	private final PreferencesApi api;
	private final int index;

	public PreferencesHandler(PreferencesApi api, int index) {
		this.api = api;
		this.index = index;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Object handle(List<Object> args) {
		if (index < 6) {
			NullChecks.checkNotNull(args.get(0), "key");
		}
		// Cast once for every branch; a first argument that is not a String throws
		// ClassCastException, which MessageChannel turns into an error reply.
		String first = (String) args.get(0);
		switch (index) {
			case 0:
				return api.remove(first);
			case 1:
				return api.setBool(first, (Boolean) args.get(1));
			case 2:
				return api.setString(first, (String) args.get(1));
			case 3:
				return api.setInt(first, (Long) args.get(1));
			case 4:
				return api.setDouble(first, (Double) args.get(1));
			case 5:
				return api.setStringList(first, (List<String>) args.get(1));
			case 6:
				return api.clear(first, (List<String>) args.get(1));
			default:
				return api.getAll(first, (List<String>) args.get(1));
		}
	}
}
