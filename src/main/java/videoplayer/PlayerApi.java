/*
 * Declaration order here is not the handler's index order, because PlayerHandler puts
 * setMixWithOthers at index 1. Texture ids and positions are Long because DefaultCodec decodes
 * every whole number as Long.
 */
package videoplayer;

import java.util.Map;

/**
 * Implemented by the caller: one method per AndroidVideoPlayerApi channel.
 */
public interface PlayerApi {
	void initialize();

	Long create(Map<String, Object> message);

	void dispose(Long textureId);

	void setLooping(Long textureId, Boolean looping);

	void setVolume(Long textureId, Double volume);

	void setPlaybackSpeed(Long textureId, Double speed);

	void play(Long textureId);

	Long position(Long textureId);

	void seekTo(Long textureId, Long position);

	void pause(Long textureId);

	void setMixWithOthers(Boolean mixWithOthers);
}
