// Stand-in for the vehicle SDK's player manager (outside code, not served by any registry): it
// connects to the player service, hands the binder to each listener once connected, and plays an
// album by starting an item for it.
package com.pelvolio.sdk.core.mediaplayer;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class PlayerManager {

    private static PlayerManager sInstance;

    private final List<OnPlayerManagerListener> listeners = new ArrayList<>();
    private PlayerService.PlayerBinder binder;

    private PlayerManager(Context context) {
    }

    public static synchronized PlayerManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PlayerManager(context);
        }
        return sInstance;
    }

    public void addOnPlayerManagerListener(OnPlayerManagerListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            if (binder != null) {
                listener.onServiceConnected(binder);
            }
        }
    }

    /**
     * 连接播放服务，连接后把 binder 交给每个监听者
     */
    public void connect() {
        if (binder == null) {
            binder = new PlayerService.PlayerBinder();
            for (OnPlayerManagerListener listener : new ArrayList<>(listeners)) {
                listener.onServiceConnected(binder);
            }
        }
    }

    /**
     * 播放专辑：为该专辑生成播放项并开始播放
     */
    public void playAlbum(long albumId) {
        if (binder == null) {
            return;
        }
        PlayItem item = new PlayItem();
        item.setAlbumId(albumId);
        item.setPlayUrl("http://audio.example/album/" + albumId);
        try {
            binder.start(item);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
