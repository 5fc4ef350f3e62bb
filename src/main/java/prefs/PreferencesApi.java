/*
 * Ints arrive as Long because DefaultCodec carries whole numbers only as Long. PreferencesHandler
 * rejects a null key before remove or a setter is called, while clear and getAll receive prefix
 * unchecked.
 */
package prefs;

import java.util.List;
import java.util.Map;

/**
 * Implemented by the caller: one method per SharedPreferencesApi channel.
 */
public interface PreferencesApi {
	Boolean remove(String key);

	Boolean setBool(String key, Boolean value);

	Boolean setString(String key, String value);

	Boolean setInt(String key, Long value);

	Boolean setDouble(String key, Double value);

	Boolean setStringList(String key, List<String> value);

	Boolean clear(String prefix, List<String> allowList);

	Map<String, Object> getAll(String prefix, List<String> allowList);
}
