// Stand-in for the vehicle SDK's player controls (outside code, not served by any registry).
package com.pelvolio.sdk.core.mediaplayer;

public interface IPlayerOptions<T> {

    void start(T playItem);

    void start();

    void play();

    void pause();

    T getCurrentPlayItem();

    void stop();

    void reset();

    void release();

    void switchPlayerStatus();

    boolean isPlaying();

    void seek(int position);

    void playPre();

    void playNext();
}
