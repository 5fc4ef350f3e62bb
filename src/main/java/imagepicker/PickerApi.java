/*
 * The three pick methods take the decoded options map; retrieveLostResults takes nothing and
 * answers with a map.
 */
package imagepicker;

import java.util.List;
import java.util.Map;

/**
 * Implemented by the caller: one method per ImagePickerApi channel.
 */
public interface PickerApi {
	List<String> pickImages(Map<String, Object> options);

	List<String> pickVideos(Map<String, Object> options);

	List<String> pickMedia(Map<String, Object> options);

	Map<String, Object> retrieveLostResults();
}
