/*
 * Results travel through DefaultCodec, so every map value and list item must be null, Boolean,
 * Long, Double, String, List or Map.
 */
package firebase;

import java.util.List;
import java.util.Map;

/**
 * Implemented by the caller: one method per FirebaseCoreHostApi channel.
 */
public interface CoreHostApi {
	Map<String, Object> initializeApp(String appName, Map<String, Object> options);

	List<Map<String, Object>> initializeCore();

	Map<String, Object> optionsFromResource();
}
