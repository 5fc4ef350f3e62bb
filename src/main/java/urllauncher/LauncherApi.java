/*
 * openUrlInApp receives url, allowCustomTab and options in that order from the message;
 * closeWebView returns nothing, so its reply is null.
 */
package urllauncher;

import java.util.Map;

/**
 * Implemented by the caller: one method per UrlLauncherApi channel.
 */
public interface LauncherApi {
	Boolean canLaunchUrl(String url);

	Boolean launchUrl(String url, Map<String, String> headers);

	Boolean openUrlInApp(String url, Boolean allowCustomTab, Map<String, Object> options);

	Boolean supportsCustomTabs();

	void closeWebView();
}
