/*
 * Process-wide singleton holding an enabled flag and the player service binder; enabling it
 * switches off LivePlayerManager if that player is enabled, so the two are not left enabled
 * together from this side.
 */
package com.pelvolio.opensdk.player;

import com.pelvolio.sdk.core.mediaplayer.PlayerService;

/**
 * 此类管理音乐播放控制，请注意：与{@link LivePlayerManager}的播放控制互斥
 */
public final class MusicPlayerManager {

    /**
     * 音乐播放器是否可用，默认为false<br>
     * 调用disablePlayer()后不可用
     */
    private boolean isMusicPlayerEnable;

    /**
     * 播放服务的Binder
     */
    private PlayerService.PlayerBinder mPlayerBinder;

    private static class MUSIC_PLAYER_MANAGER_INSTANCE {

        /**
         * Created on the first getInstance call, when the holder class initializes; JVM class
         * initialization makes that creation happen once.
         */
        private static MusicPlayerManager MUSIC_PLAYER_MANAGER = new MusicPlayerManager();
    }

    private MusicPlayerManager() {
    }

    /**
     * 获取实例
     *
     * @return MusicPlayerManager
     */
    public static MusicPlayerManager getInstance() {
        return MUSIC_PLAYER_MANAGER_INSTANCE.MUSIC_PLAYER_MANAGER;
    }

    /**
     * 初始化
     *
     * @param playerBinder 播放服务的Binder
     */
    public final void init(PlayerService.PlayerBinder playerBinder) {
        mPlayerBinder = playerBinder;
    }

    /**
     * 设置音乐播放器可用，并关闭现场电台播放器
     */
    public final void enablePlayer() {
        // Already enabled: return without touching LivePlayerManager again.
        if (isMusicPlayerEnable) {
            return;
        }
        // Set before disabling the live player, so the flag is already true while
        // LivePlayerManager runs disablePlayer.
        isMusicPlayerEnable = true;
        LivePlayerManager livePlayerManager = LivePlayerManager.getInstance();
        if (livePlayerManager.isPlayerEnable()) {
            livePlayerManager.disablePlayer();
        }
    }

    /**
     * 关闭播放器
     */
    public final void disablePlayer() {
        isMusicPlayerEnable = false;
    }

    /**
     * 获取播放器是否可用
     *
     * @return true（表示可用），false（表示不可用）
     */
    public final boolean isPlayerEnable() {
        return isMusicPlayerEnable;
    }

    /**
     * 释放
     */
    public final void release() {
        // Drops only the binder; the enabled flag stays as it was, unlike destroy.
        mPlayerBinder = null;
    }

    /**
     * 销毁
     */
    public final void destroy() {
        disablePlayer();
        mPlayerBinder = null;
    }
}
