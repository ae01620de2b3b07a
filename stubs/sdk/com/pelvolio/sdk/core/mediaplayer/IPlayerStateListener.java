// Stand-in for the vehicle SDK's player state callbacks (outside code, not served by any registry).
package com.pelvolio.sdk.core.mediaplayer;

public interface IPlayerStateListener {

    void onProgress(String playUrl, int position, int duration, boolean isPreDownloadComplete);

    void onIdle(PlayItem currentPlayItem);

    void onPlayerPreparing(PlayItem currentPlayItem);

    void onPlayerPlaying(PlayItem currentPlayItem);

    void onPlayerPaused(PlayItem currentPlayItem);

    void onPlayerFailed(PlayItem currentPlayItem, int what, int extra);

    void onPlayerEnd(PlayItem currentPlayItem);

    void onSeekStart(String playUrl);

    void onSeekComplete(String playUrl);

    void onBufferingStart(PlayItem currentPlayItem);

    void onBufferingEnd(PlayItem currentPlayItem);
}
