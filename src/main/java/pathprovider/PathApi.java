/*
 * Six getters take no arguments; getExternalStoragePaths takes a Long because DefaultCodec
 * delivers every whole number as Long.
 */
package pathprovider;

import java.util.List;

/**
 * Implemented by the caller: one method per PathProviderApi channel.
 */
public interface PathApi {
	String getTemporaryPath();

	String getApplicationSupportPath();

	String getApplicationDocumentsPath();

	String getApplicationCachePath();

	String getExternalStoragePath();

	List<String> getExternalCachePaths();

	List<String> getExternalStoragePaths(Long directory);
}
