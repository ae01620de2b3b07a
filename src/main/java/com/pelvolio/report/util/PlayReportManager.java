/*
 * Tracks the one play being reported and turns its lifecycle into listen-start and listen-end
 * events. setPlayReportParameter opens a play. It ends any previous play that has an audio id,
 * applies search context cached by setSearchPlayCallBack, stamps flags and a play id, saves the
 * parameter, starts a 20-second save timer and queues the start event. setPosition feeds progress
 * in. addEndEvent or the next play closes the play, and clearPlayReportParameter drops the
 * parameter, stops the timer and deletes saved row 1, the row saveDB writes.
 */
package com.pelvolio.report.util;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.pelvolio.base.util.MD5;
import com.pelvolio.base.util.StringUtils;
import com.pelvolio.report.ReportHelper;
import com.pelvolio.report.database.ConfigData;
import com.pelvolio.report.event.EndListenReportEvent;
import com.pelvolio.report.event.StartListenReportEvent;
import com.pelvolio.report.model.PlayReportParameter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class PlayReportManager {
    /**
     * Handle to the running periodic save; savePlayPosition calls stopSave first, so starting a
     * new timer cancels the old one.
     */
    private Disposable mDisposable;

    private PlayReportParameter mPlayReportParameter;

    // 这个参数是用于当开始播放前设置好播放类型和搜索回调的时候可以有空可缓存
    private String mContentObtainType;

    private String mSearchResultContent;

    // 定时保存播放进度的间隔(秒)
    private static final int SAVE_POSITION_TIMER = 20;

    public void setPlayReportParameter(PlayReportParameter playReportParameter) {
        // Null is logged and ignored, leaving the current play and its timer running.
        if (null == playReportParameter) {
            Log.e(ReportConstants.REPORT_TAG, "xxx 设置播放参数为空 xxx");
            return;
        }
        playReportParameter.setStartTime(String.valueOf(System.currentTimeMillis()));
        // A previous parameter without an audio id, such as the empty one from
        // initPlayReportParameter(null), is replaced without an end event.
        if (mPlayReportParameter != null && !StringUtils.isEmpty(mPlayReportParameter.getAudioid())) {
            addEndEvent();
            clearPlayReportParameter();
        }
        mPlayReportParameter = playReportParameter;
        if (!StringUtils.isEmpty(mContentObtainType)) {
            // 只使用一次因此清掉
            mPlayReportParameter.setContentObtainType(mContentObtainType);
            mContentObtainType = null;
        }
        if (!StringUtils.isEmpty(mSearchResultContent)) {
            mPlayReportParameter.setSearchResultContent(mSearchResultContent);
            mSearchResultContent = null;
        }
        // 是否开机自动播放
        mPlayReportParameter.setIsStartFirstPlay(ReportParameterManager.getInstance().getStartFirst());
        // 是否第一次收听
        if (ReportParameterManager.getInstance().isFirstListen()) {
            mPlayReportParameter.setIsFirst(ReportConstants.FIRST_LISTEN);
        }
        makePlayId(playReportParameter.getAudioid());
        // 保存进度
        saveDB();
        //开始计时 保存
        savePlayPosition();
        // 上报开始
        addStartEvent();

    }

    private void addStartEvent() {
        StartListenReportEvent startListenReportEvent = new StartListenReportEvent();
        startListenReportEvent.setAlbumid(mPlayReportParameter.getAlbumid());
        startListenReportEvent.setAudioid(mPlayReportParameter.getAudioid());
        startListenReportEvent.setRadioid(mPlayReportParameter.getRadioid());
        startListenReportEvent.setType(mPlayReportParameter.getType());
        startListenReportEvent.setPosition(mPlayReportParameter.getPosition());
        // 上报自动播放还是手动播放
        startListenReportEvent.setRemarks1(mPlayReportParameter.getIsStartFirstPlay());
        // 上报 内容获取类型
        startListenReportEvent.setRemarks2(mPlayReportParameter.getContentObtainType());
        // 上报是否第一次播放
        startListenReportEvent.setRemarks4(mPlayReportParameter.getIsFirst());
        // 上报搜索返回值
        startListenReportEvent.setRemarks9(mPlayReportParameter.getSearchResultContent());
        ReportHelper.getInstance().addEvent(startListenReportEvent);
    }

    private void addEndEvent() {
        EndListenReportEvent endListenReportEvent = new EndListenReportEvent();
        endListenReportEvent.playParameterToEvent(mPlayReportParameter);
        ReportHelper.getInstance().addEvent(endListenReportEvent);
    }

    /**
     * Records the change type either way. With isNeedToReport false nothing is sent now, but the
     * next setPlayReportParameter uses the stored type when it ends this play.
     */
    public void addEndEvent(String type, boolean isNeedToReport) {
        if (mPlayReportParameter == null) {
            return;
        }
        mPlayReportParameter.setChangeType(type);
        if (isNeedToReport) {
            addEndEvent();
            clearPlayReportParameter();
        }
    }

    /**
     * Nulls the parameter before stopping the timer, so a tick that still arrives finds null in
     * saveDB and saves nothing; 1L is the fixed row id that saveDB writes.
     */
    public synchronized void clearPlayReportParameter() {
        mPlayReportParameter = null;
        stopSave();
        ConfigDBHelper.getInstance().deleteData(1L);
    }

    /**
     * Updates only the in-memory parameter; the values reach storage at the next timer save.
     * Ignored when no play is open.
     */
    public void setPosition(long position, long totalLength) {
        if (mPlayReportParameter == null) {
            return;
        }
        mPlayReportParameter.setPlayPosition(position);
        mPlayReportParameter.setTotalLength(totalLength);
    }

    /**
     * Observable.interval first fires after 20 seconds and then every 20, so a play shorter than
     * that is saved only by the direct saveDB call at its start.
     */
    private void savePlayPosition() {
        stopSave();
        Observable.interval(SAVE_POSITION_TIMER, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Runs on an io thread; saveDB and clearPlayReportParameter share a lock,
                        // so a save never follows the clear's delete.
                        saveDB();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Serializes the whole parameter with a fresh Gson and stores it as config id 1, type 1; the
     * caller does not wait for the insert to finish.
     */
    private synchronized void saveDB() {
        if (mPlayReportParameter == null) {
            return;
        }
        Gson gson = new Gson();
        String json = gson.toJson(mPlayReportParameter);
        if (!StringUtils.isEmpty(json)) {
            Log.d(ReportConstants.REPORT_TAG, "保存 播放进度 = " + mPlayReportParameter.getPlayPosition());
            ConfigData configData = new ConfigData();
            configData.setId(1L);
            configData.setType(1);
            configData.setJson(json);
            ConfigDBHelper.getInstance().insertData(configData).subscribe(aLong -> {

            });
        }
    }

    public void stopSave() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /**
     * Call before setPlayReportParameter. The values last only until the next play starts, and an
     * empty type or content leaves that play's own value in place.
     */
    public void setSearchPlayCallBack(String type, String searchResultContent) {
        // 先缓存起来 在下次设置播放参数时使用
        mContentObtainType = type;
        mSearchResultContent = searchResultContent;
    }

    /**
     * 使用音频id加上当前时间的的MD5加密作为播放的唯一标识
     */
    private void makePlayId(String audioId) {
        if (mPlayReportParameter == null) {
            return;
        }
        if (TextUtils.isEmpty(audioId)) {
            return;
        }
        // The current time makes the id differ for repeated plays of the same audio; the id is
        // also passed to ReportParameterManager.
        String playId = MD5.getMD5Str(StringUtils.join(audioId, System.currentTimeMillis()));
        mPlayReportParameter.setPlayId(playId);
        ReportParameterManager.getInstance().setPlayId(playId);
    }

    /**
     * 参数为空时初始化一个空的播放参数, 否则对传入的播放参数上报结束并清除
     */
    public void initPlayReportParameter(PlayReportParameter parameter) {
        // A null argument opens an empty parameter with no audio id, so the next
        // setPlayReportParameter replaces it without an end event. A non-null argument is reported
        // as ended at once and then cleared.
        if (parameter == null) {
            mPlayReportParameter = new PlayReportParameter();
        } else {
            // 这里只管初始化 不结束上一个播放信息
            mPlayReportParameter = parameter;
            addEndEvent();
            clearPlayReportParameter();
        }
    }
}
