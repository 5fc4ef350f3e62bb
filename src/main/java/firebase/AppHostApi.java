/*
 * All three methods return nothing, so AppHostHandler replies to each with a null result.
 */
package firebase;

/**
 * Implemented by the caller: one method per FirebaseAppHostApi channel.
 */
public interface AppHostApi {
	void setAutomaticDataCollectionEnabled(String appName, Boolean enabled);

	void setAutomaticResourceManagementEnabled(String appName, Boolean enabled);

	void delete(String appName);
}
