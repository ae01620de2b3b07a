// Stand-in for the vehicle SDK's player service (outside code, not served by any registry): no
// audio is decoded; its binder keeps the player's state and tells its listeners of each change.
package com.pelvolio.sdk.core.mediaplayer;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class PlayerService {

    private PlayerService() {
    }

    public static class PlayerBinder {
        public static final int STATE_PLAYING = 2;
        public static final int STATE_PAUSED = 4;
        public static final int STATE_IDLE = 3;

        private final List<IPlayerStateListener> listeners = new ArrayList<>();
        private PlayItem currentItem;
        private int state = STATE_IDLE;

        public void start(PlayItem playItem) throws RemoteException {
            currentItem = playItem;
            BroadcastRadioListManager.getInstance().setCurPlayItem(playItem);
            for (IPlayerStateListener listener : snapshot()) {
                listener.onPlayerPreparing(playItem);
            }
            changeState(STATE_PLAYING);
        }

        public void play() throws RemoteException {
            if (currentItem != null) {
                changeState(STATE_PLAYING);
            }
        }

        public void pause() throws RemoteException {
            if (state == STATE_PLAYING) {
                changeState(STATE_PAUSED);
            }
        }

        public void stop() {
            changeState(STATE_IDLE);
        }

        public void reset() throws RemoteException {
            currentItem = null;
            changeState(STATE_IDLE);
        }

        public void seek(int position) throws RemoteException {
            String url = currentItem == null ? null : currentItem.getPlayUrl();
            for (IPlayerStateListener listener : snapshot()) {
                listener.onSeekStart(url);
            }
            for (IPlayerStateListener listener : snapshot()) {
                listener.onSeekComplete(url);
            }
        }

        public boolean isPlaying() {
            return state == STATE_PLAYING;
        }

        public boolean isState(int state) throws RemoteException {
            return this.state == state;
        }

        public void setVolume(float left, float right) {
            // no audio is played, so there is no volume to set
        }

        public void addPlayerStateListener(IPlayerStateListener listener) throws RemoteException {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        public void removePlayerStateListener(IPlayerStateListener listener) throws RemoteException {
            listeners.remove(listener);
        }

        private void changeState(int newState) {
            state = newState;
            for (IPlayerStateListener listener : snapshot()) {
                if (newState == STATE_PLAYING) {
                    listener.onPlayerPlaying(currentItem);
                } else if (newState == STATE_PAUSED) {
                    listener.onPlayerPaused(currentItem);
                } else {
                    listener.onIdle(currentItem);
                }
            }
        }

        private List<IPlayerStateListener> snapshot() {
            return new ArrayList<>(listeners);
        }
    }
}
