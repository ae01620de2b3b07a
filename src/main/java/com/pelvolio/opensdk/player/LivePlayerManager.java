/*
 * Controls live-broadcast playback through a bound PlayerService binder, as a lazily created
 * singleton that implements IPlayerOptions. init stores the binder, attaches the manager's own
 * state listener plus any listeners queued while unbound, and installs a call-state listener that
 * pauses or resets playback during a call and resumes it on hang-up. Starting an item enables this
 * manager and disables MusicPlayerManager if that is enabled, and isPlaying reports true only
 * while this manager is enabled. The internal state listener adds up played time from progress
 * deltas, while a StatisticReportManager sends play reports on start and is stopped on pause,
 * destroy or listener removal.
 */
package com.pelvolio.opensdk.player;

import android.content.Context;
import android.os.RemoteException;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.pelvolio.sdk.core.mediaplayer.BroadcastRadioListManager;
import com.pelvolio.sdk.core.mediaplayer.IPlayerOptions;
import com.pelvolio.sdk.core.mediaplayer.IPlayerStateListener;
import com.pelvolio.sdk.core.mediaplayer.PlayItem;
import com.pelvolio.sdk.core.mediaplayer.PlayerService;
import com.pelvolio.sdk.core.statistics.StatisticReportManager;
import com.pelvolio.base.util.NetworkUtil;
import com.pelvolio.sdk.vehicle.GeneralCallback;
import com.pelvolio.sdk.vehicle.KlSdkVehicle;

import java.util.ArrayList;
import java.util.List;

/**
 * 此类管理现场电台播放控制，请注意：与{@link MusicPlayerManager}的播放控制互斥
 */
public final class LivePlayerManager implements IPlayerOptions<PlayItem> {

    /**
     * 现场电台播放器是否可用，默认为false<br>
     * 调用disablePlayer()后不可用
     */
    private boolean isLiveBroadcastPlayerEnable;

    /**
     * Holder class: the JVM initialises it, and so builds the single instance, on the first
     * getInstance call.
     */
    private static class PLAYER_LIVE_BROADCAST_MANAGER_INSTANCE {

        private static LivePlayerManager PLAYER_LIVE_BROADCAST_MANAGER = new LivePlayerManager();
    }

    /**
     * 获取实例
     *
     * @return
     */
    public static LivePlayerManager getInstance() {
        return PLAYER_LIVE_BROADCAST_MANAGER_INSTANCE.PLAYER_LIVE_BROADCAST_MANAGER;
    }

    /**
     * 播放服务的Binder
     */
    private PlayerService.PlayerBinder mPlayerBinder;

    // 是否是重播
    private boolean mReplay;

    /**
     * Private so that the holder's field is the only instance.
     */
    private LivePlayerManager() {
    }

    /**
     * Not referenced.
     */
    private final int SEC_DIVISOR = 1000;

    /**
     * Listeners requested while the binder is null. addAllPlayerListener registers them once init
     * supplies a binder, then clears this list. Duplicates are rejected with contains, which
     * compares by equals.
     */
    private List<IPlayerStateListener> mUnAddedPlayerStateListeners = new ArrayList<>();

    /**
     * A value of 0 means there is no baseline yet, so the next progress event only sets it and
     * adds no played time.
     */
    private int mCurrentPosition;// 当前播放进度

    /**
     * 初始化
     *
     * @param playerBinder
     */
    public final void init(PlayerService.PlayerBinder playerBinder) {
        // The binder must be stored first, because addAllPlayerListener returns early while it is
        // null.
        mPlayerBinder = playerBinder;
        addAllPlayerListener();
        listenCallState();
    }

    /**
     * 电话状态监听：来电或通话时暂停，挂断后恢复
     */
    private PhoneStateListener mPhoneStateListener;

    private void listenCallState() {
        // Created once and reused, so repeated init calls pass the same listener instance to
        // TelephonyManager.
        if (mPhoneStateListener == null) {
            mPhoneStateListener = new PhoneStateListener() {
                @Override
                public void onCallStateChanged(int state, String phoneNumber) {
                    // Only IDLE counts as hang-up; ringing and off-hook are both handled as an
                    // active call.
                    if (state == TelephonyManager.CALL_STATE_IDLE) {
                        manageCallHangUp();
                    } else {
                        manageCalling();
                    }
                }
            };
        }
        // Depends on KlSdkVehicle having a context at init time.
        TelephonyManager telephonyManager = (TelephonyManager) KlSdkVehicle.getInstance().getContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // If the platform refuses the registration, the exception is only printed and calls
            // will not pause playback.
            telephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void start(PlayItem playItem) {
        // Only this public entry sends a play report; play(PlayItem) starts the same way without
        // reporting.
        start(playItem, true);
        reportLivingPlay();
    }

    @Override
    public final void start() {
        // Restarts mPlayItem from position 0; if nothing has been started yet, the private start
        // ignores the null item.
        start(mPlayItem, true);
    }


    /**
     * 获取播放项
     * @return
     */
    public final PlayItem getPlayItem() {
        return mPlayItem;
    }
    /**
     * 播放
     *
     * @param playItem {@link PlayItem}
     */
    public final void play(PlayItem playItem) {
        start(playItem, true);
    }

    /**
     * 得到现场电台id
     *
     * @return radio id
     */
    public final String getRadioId() {
        if (mPlayItem != null) {
            // Returns null when no item has been started, otherwise the live id converted with
            // String.valueOf.
            return String.valueOf(mPlayItem.getLiveId());
        }
        return null;
    }

    /**
     * 播放
     *
     * @param autoPlay 是否自动播放
     */
    private void start(PlayItem playItem, boolean autoPlay) {
        // Both guards return silently and leave mPlayItem unchanged, so an item with an empty URL
        // never replaces the current one.
        if (mPlayerBinder == null) {
            return;
        }
        if (playItem == null || TextUtils.isEmpty(playItem.getPlayUrl())) {
            return;
        }

        mPlayItem = playItem;
        // Enabling before the binder starts means the internal listener is registered and the
        // music player is disabled before any events from this start arrive.
        enablePlayer();

        // Every start begins the item from position 0, wherever it was left before.
        mPlayItem.setPosition(0);

        try {
            mPlayerBinder.start(mPlayItem);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始
     */
    @Override
    public final void play() {
        // 重置播放进度
        mCurrentPosition = 0;
        // Progress is reset even when the binder is missing and nothing is played.
        if (checkBinderIsNull()) {
            return;
        }
        try {
            mPlayerBinder.play();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 暂停
     */
    @Override
    public final void pause() {
        // 重置播放进度
        mCurrentPosition = 0;
        // Reporting stops even when unbound or when the player is not playing.
        stopReportLivingPlay();
        if (checkBinderIsNull()) {
            return;
        }
        try {
            // isPlaying also requires this manager to be enabled, so while the music player owns
            // the binder this call does not pause it.
            if (isPlaying()) {
                mPlayerBinder.pause();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前播放项对象{@link PlayItem}
     *
     * @return 当前播放项 可用为null
     */
    @Override
    public final PlayItem getCurrentPlayItem() {
        return mPlayItem;
    }

    /**
     * 停止
     */
    @Override
    public final void stop() {
        if (mPlayerBinder != null) {
            mPlayerBinder.stop();
        }
    }

    /**
     * 重置
     */
    @Override
    public final void reset() {
        // 重置播放进度
        mCurrentPosition = 0;
        if (checkBinderIsNull()) {
            return;
        }
        try {
            mPlayerBinder.reset();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放
     */
    @Override
    public final void release() {
        // 重置播放进度
        mCurrentPosition = 0;
    }

    /**
     * 播放状态切换
     */
    @Override
    public final void switchPlayerStatus() {
        if (checkBinderIsNull()) {
            return;
        }
        // Pausing when playing; otherwise start() restarts the current item if restart is
        // possible, else play().
        if (isPlaying()) {
            pause();
        } else if (canReStartPlayer()) {
            start();
        } else {
            play();
        }
    }

    /**
     * 检查播放是否正在播放
     *
     * @return true（表示播放），false（表示不播放）
     */
    @Override
    public final boolean isPlaying() {
        if (checkBinderIsNull()) {
            return false;
        }
        boolean isPlaying = mPlayerBinder.isPlaying();
        // The binder is shared with the music player, so its playing state counts here only while
        // this manager is enabled.
        if (isPlaying && isLiveBroadcastPlayerEnable) {
            return true;
        }
        return false;
    }

    /**
     * seek
     */
    @Override
    public final void seek(int position) {
        if (checkBinderIsNull()) {
            return;
        }
        // Seeking is silently dropped when no network is available.
        if (!NetworkUtil.isNetworkAvailable(
                KlSdkVehicle.getInstance().getContext())) {
            return;
        }
        try {
            mPlayerBinder.seek(position);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void playPre() {
    }

    @Override
    public final void playNext() {
    }

    private PlayItem mPlayItem;

    /**
     * 销毁
     */
    public final void destroy() {
        // 停止状态通知
        removeSelfPlayerStateListener();
        // 清空获取内容回调
        if (mGetContentGeneralCallbacks != null && mGetContentGeneralCallbacks.size() > 0) {
            mGetContentGeneralCallbacks.clear();
        }
        stopReportLivingPlay();
    }

    private StatisticReportManager mLivingPlayReportMgr;

    /**
     * 设置现场电台播放器可用
     */
    public final void enablePlayer() {
        // Returns early when already enabled, so the own listener is not added twice and the music
        // player is not disabled again.
        if (isLiveBroadcastPlayerEnable) {
            return;
        }
        isLiveBroadcastPlayerEnable = true;

        // 添加自身状态监听并关闭其他播放器
        addPlayerStateListener(mPlayerStateListener);
        // The listener is added before the music player is disabled; if the binder is null, the
        // listener goes to the pending list.
        disableOtherPlayer();
    }

    /**
     * 关闭其他播放器
     */
    public final void disableOtherPlayer() {
        MusicPlayerManager musicPlayerManager = MusicPlayerManager.getInstance();
        //先停止音乐播放器
        if (musicPlayerManager.isPlayerEnable()) {
            // Disabling is done only when the music player reports itself enabled.
            musicPlayerManager.disablePlayer();
        }
    }

    /**
     * 设置音量
     *
     * @param left
     * @param right
     */
    public final void setVolume(float left, float right) {
        if (checkBinderIsNull()) {
            return;
        }
        mPlayerBinder.setVolume(left, right);
    }

    /**
     * 是否有下一个
     *
     * @return
     */
    public final boolean hasNext() {

        BroadcastRadioListManager radioListManager = BroadcastRadioListManager.getInstance();

        // For example, with a list of 3 items and current position 1, 3 > 2 gives true; at
        // position 2 it gives false. A null list means there is no next item.
        ArrayList<PlayItem> playItemList = radioListManager.getPlayList();
        if (playItemList == null) {
            return false;
        }
        int currentPlayIndex = radioListManager.getCurPosition();
        if (playItemList.size() > (currentPlayIndex + 1)) {
            return true;
        }
        return false;
    }

    /**
     * 是否有前一个
     *
     * @return
     */
    public final boolean hasPre() {
        // Only the current index is checked, so any position above 0 counts as having a previous
        // item.
        int position = BroadcastRadioListManager.getInstance().getCurPosition();
        if (position > 0) {
            return true;
        }
        return false;
    }

    /**
     * 关闭播放器，清空监听相关
     */
    public final void disablePlayer() {
        // The flag is cleared first, so any callbacks that arrive before removal are already
        // ignored by the listener's enabled checks. This path, unlike removePlayerStateListener,
        // does not stop the play report.
        isLiveBroadcastPlayerEnable = false;
        // 停止状态通知
        removeIPlayerStateListener(mPlayerStateListener);
    }

    /**
     * 获取播放器是否可用，如果可用就可以直接播放
     *
     * @return true（表示可用），false（表示不可用）
     */
    public final boolean isPlayerEnable() {
        return isLiveBroadcastPlayerEnable;
    }

    /**
     * 服务是否绑定
     *
     * @return
     */
    private boolean checkBinderIsNull() {
        if (mPlayerBinder == null) {
            return true;
        }
        return false;
    }

     /**
     * 去除自身的播放状态监听
     */
    public final void removeSelfPlayerStateListener() {
        // This goes through removePlayerStateListener, so play reporting stops as well.
        removePlayerStateListener(mPlayerStateListener);
    }

    /**
     * 去除播放状态监听
     *
     * @param listener
     */
    public final void removePlayerStateListener(IPlayerStateListener listener) {
        // 停止播放上报统计
        stopReportLivingPlay();

        // The report has already stopped before this check, even when no binder exists to remove
        // the listener from.
        if (checkBinderIsNull()) {
            return;
        }
        try {
            mPlayerBinder.removePlayerStateListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加播放状态监听
     *
     * @param listener
     */
    public final void addPlayerStateListener(IPlayerStateListener listener) {
        // While unbound, the listener is queued without duplicates and added later by
        // addAllPlayerListener.
        if (checkBinderIsNull()) {
            // 加入池中，再次绑定成功后重新叠加
            if (!mUnAddedPlayerStateListeners.contains(listener)) {
                mUnAddedPlayerStateListeners.add(listener);
            }
            return;
        }
        try {
            mPlayerBinder.addPlayerStateListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取自身的播放状态监听
     *
     * @return
     */
    public final IPlayerStateListener getPlayerStateListener() {
        return mPlayerStateListener;
    }

    /**
     * 播放状态转化
     */
    private IPlayerStateListener mPlayerStateListener = new IPlayerStateListener() {
        // The first event after a reset only sets the baseline; later events add the forward
        // difference. For example, 5000 then 6000 adds 1000, while a backward jump such as a seek
        // to 3000 adds nothing and resets the baseline to 3000.
        @Override
        public void onProgress(String playUrl, int position, int duration,
                               boolean isPreDownloadComplete) {
            if (isLiveBroadcastPlayerEnable) {
                // 计算播放时长
                if (mCurrentPosition != 0) {
                    int ms = position - mCurrentPosition;
                    if (ms > 0) {
                        mAudioPlayedTime = mAudioPlayedTime + ms;
                    }
                }

                mCurrentPosition = position;
            }
        }

        @Override
        public void onIdle(PlayItem currentPlayItem) {
            // This callback and the other state callbacks below zero the baseline, so time spent
            // idle, preparing, paused, failed, ended, seeking or buffering is not counted as
            // played.
            if (isLiveBroadcastPlayerEnable) {
                // 重置播放进度
                mCurrentPosition = 0;
            }

        }

        @Override
        public void onPlayerPreparing(PlayItem currentPlayItem) {
            if (isLiveBroadcastPlayerEnable) {
                // 重置播放进度
                mCurrentPosition = 0;
            }

        }

        @Override
        public void onPlayerPlaying(PlayItem currentPlayItem) {
        }

        @Override
        public void onPlayerPaused(PlayItem currentPlayItem) {
            if (isLiveBroadcastPlayerEnable) {
                // 重置播放进度
                mCurrentPosition = 0;
            }
        }

        @Override
        public void onPlayerFailed(PlayItem currentPlayItem, int what, int extra) {
            if (isLiveBroadcastPlayerEnable) {
                // 重置播放进度
                mCurrentPosition = 0;

            }
        }

        @Override
        public void onPlayerEnd(PlayItem currentPlayItem) {
            if (isLiveBroadcastPlayerEnable) {
                // 重置播放进度
                mCurrentPosition = 0;
                if (!NetworkUtil.isNetworkAvailable(
                        KlSdkVehicle.getInstance().getContext())) {
                    return;
                }

            }
        }

        @Override
        public void onSeekStart(String playUrl) {
            if (isLiveBroadcastPlayerEnable) {
                // 重置播放进度
                mCurrentPosition = 0;

            }
        }

        @Override
        public void onSeekComplete(String playUrl) {
            // 现场电台不做处理
        }

        @Override
        public void onBufferingStart(PlayItem currentPlayItem) {
            if (isLiveBroadcastPlayerEnable) {
                // 重置播放进度
                mCurrentPosition = 0;

            }
        }

        @Override
        public void onBufferingEnd(PlayItem currentPlayItem) {
        }
    };
    /**
     * 累计播放时长
     */
    private long mAudioPlayedTime;


    /**
     * 处理电话结束时
     */
    final void manageCallHangUp() {
        // mReplay is set only when a call interrupted playback, so a hang-up resumes playback at
        // most once per interruption.
        if (mReplay) {
            mReplay = false;
            // 如果是现场电台就开始播放
            PlayItem playItem = BroadcastRadioListManager.getInstance().getCurPlayItem();
            // A live-URL item was reset during the call, so it is started again through the
            // reporting start; any other item was paused and resumes with play.
            if (playItem != null && playItem.isLivingUrl()) {
                start(playItem);
            } else {
                play();
            }
        }
    }

    /**
     * 处理电话开始时
     */
    final void manageCalling() {
        // Acts only when this manager is enabled and the binder is playing; otherwise mReplay
        // stays false and the hang-up does nothing.
        if (isPlaying()) {
            PlayItem playItem = BroadcastRadioListManager.getInstance().getCurPlayItem();
            if (playItem != null && playItem.isLivingUrl()) {
                // 如果是现场电台就停止后重新开始播放
                reset();
            } else {
                pause();
            }
            // Marks that playback should resume when the call ends.
            mReplay = true;
        }
    }

    /**
     * 是否支持restart
     *
     * @return true（表示是），false（表示否）
     */
    public final boolean canReStartPlayer() {
        boolean canRestart = false;
        try {
            // A RemoteException leaves this false, but the live-URL check below can still allow a
            // restart.
            canRestart = mPlayerBinder != null && !mPlayerBinder.isState(4);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        PlayItem item = BroadcastRadioListManager.getInstance().getCurPlayItem();
        if (item != null) {
            // A current radio item with a live URL always allows a restart, whatever state the
            // binder is in.
            canRestart = canRestart || item.isLivingUrl();
        }
        return canRestart;
    }

    /**
     * Created lazily by addGetContentListener; destroy clears it but keeps the list object.
     */
    private ArrayList<GeneralCallback> mGetContentGeneralCallbacks;

    /**
     * 添加 listener
     *
     * @param generalCallback the general callback
     */
    public final void addGetContentListener(GeneralCallback<Boolean> generalCallback) {
        // Adding the same callback twice has no effect.
        if (mGetContentGeneralCallbacks == null) {
            mGetContentGeneralCallbacks = new ArrayList<>();
        }
        if (mGetContentGeneralCallbacks.contains(generalCallback)) {
            return;
        }
        mGetContentGeneralCallbacks.add(generalCallback);
    }

    /**
     * 去除 listener
     *
     * @param generalCallback the general callback
     */
    public final void removeGetContentListener(GeneralCallback<Boolean> generalCallback) {
        if (mGetContentGeneralCallbacks == null) {
            return;
        }
        if (mGetContentGeneralCallbacks.contains(generalCallback)) {
            mGetContentGeneralCallbacks.remove(generalCallback);
        }
    }

    /**
     * Add all player listener.
     */
    final void addAllPlayerListener() {
        // While unbound, nothing happens and the queued listeners stay pending.
        if (checkBinderIsNull()) {
            return;
        }
        try {
            // The own listener is added first, then the queue is drained. If any call throws,
            // clear is not reached and the whole queue stays pending, including listeners that
            // were already registered.
            mPlayerBinder.addPlayerStateListener(mPlayerStateListener);
            int size = mUnAddedPlayerStateListeners.size();
            for (int i = 0; i < size; i++) {
                IPlayerStateListener listener = mUnAddedPlayerStateListeners.get(i);
                if (listener != null) {
                    mPlayerBinder.addPlayerStateListener(listener);
                }
            }
            mUnAddedPlayerStateListeners.clear();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    /**
     * Same behaviour as addPlayerStateListener: direct registration when bound, otherwise queued
     * without duplicates.
     */
    public final void addIPlayerStateListener(IPlayerStateListener listener) {
        if (mPlayerBinder != null) {
            try {
                mPlayerBinder.addPlayerStateListener(listener);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            // 加入池中，再次绑定成功后重新叠加
            if (!mUnAddedPlayerStateListeners.contains(listener)) {
                mUnAddedPlayerStateListeners.add(listener);
            }
        }
    }

    /**
     * Unlike removePlayerStateListener, this neither stops the play report nor removes the
     * listener from the pending queue when unbound.
     */
    public final void removeIPlayerStateListener(IPlayerStateListener listener) {
        if (mPlayerBinder != null) {
            try {
                mPlayerBinder.removePlayerStateListener(listener);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    private void notifyGetContent(boolean isTrue) {
        if (mGetContentGeneralCallbacks == null) {
            return;
        }
        // The loop runs over a copy, so a callback that adds or removes listeners during onResult
        // does not disturb the iteration.
        @SuppressWarnings("unchecked")
        ArrayList<GeneralCallback> generalCallbacks
                = (ArrayList<GeneralCallback>) mGetContentGeneralCallbacks.clone();
        int size = generalCallbacks.size();
        GeneralCallback generalCallback;
        for (int i = 0; i < size; i++) {
            generalCallback = generalCallbacks.get(i);
            if (generalCallback != null) {
                generalCallback.onResult(isTrue);
            }
        }
    }

    /**
     * The report manager is created on first use, and the report is for the radio list's current
     * item, which may differ from the item just passed to start.
     */
    private void reportLivingPlay() {
        if (mLivingPlayReportMgr == null) {
            mLivingPlayReportMgr = new StatisticReportManager();
        }
        PlayItem radioPlayItem = BroadcastRadioListManager.getInstance().getCurPlayItem();
        if (radioPlayItem != null) {
            mLivingPlayReportMgr.sendReport(radioPlayItem,
                    KlSdkVehicle.getInstance().getContext());
        }
    }

    private void stopReportLivingPlay() {
        // Does nothing if no report has ever been sent.
        if (mLivingPlayReportMgr != null) {
            mLivingPlayReportMgr.stopSendReport();
        }
    }
}
