// Stand-in for the vehicle SDK's radio play list (outside code, not served by any registry): it
// holds the items the player was started with and which one is current.
package com.pelvolio.sdk.core.mediaplayer;

import java.util.ArrayList;

public final class BroadcastRadioListManager {

    private static BroadcastRadioListManager sInstance;

    private final ArrayList<PlayItem> playList = new ArrayList<>();
    private int curPosition = -1;

    private BroadcastRadioListManager() {
    }

    public static synchronized BroadcastRadioListManager getInstance() {
        if (sInstance == null) {
            sInstance = new BroadcastRadioListManager();
        }
        return sInstance;
    }

    public ArrayList<PlayItem> getPlayList() {
        return playList;
    }

    public int getCurPosition() {
        return curPosition;
    }

    public PlayItem getCurPlayItem() {
        return curPosition < 0 ? null : playList.get(curPosition);
    }

    /**
     * 设为当前播放项，不在列表中时加到末尾
     */
    void setCurPlayItem(PlayItem playItem) {
        if (!playList.contains(playItem)) {
            playList.add(playItem);
        }
        curPosition = playList.indexOf(playItem);
    }
}
