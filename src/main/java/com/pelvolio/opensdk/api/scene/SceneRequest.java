/*
 * Posts the caller's scenes to the smart-scene endpoint and delivers the returned SceneInfo
 * through a callback. Each scene becomes a code-to-type entry in a JSON body built by
 * SceneRequestBody.
 */
package com.pelvolio.opensdk.api.scene;

import com.pelvolio.opensdk.api.BaseRequest;
import com.pelvolio.opensdk.api.BaseResult;
import com.pelvolio.opensdk.http.core.HttpCallback;
import com.pelvolio.opensdk.http.error.ApiException;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 智能场景请求类
 */

public class SceneRequest extends BaseRequest {

    private SceneService mService;

    public SceneRequest() {
        mService = mRepositoryManager.obtainRetrofitService(SceneService.class);
    }

    /**
     * 获取智能场景信息
     *
     * @param callback 请求结果回调
     * @param scenes   场景
     */
    public void getSceneInfo(HttpCallback<SceneInfo> callback, Scene... scenes) {
        getSceneInfo(callback, null, scenes);
    }

    /**
     * 获取智能场景信息
     *
     * @param callback 请求结果回调
     * @param extInfo  扩展信息 {"" : ""、}
     * @param scenes   场景
     */
    public void getSceneInfo(HttpCallback<SceneInfo> callback, Map<String, String> extInfo, Scene... scenes) {
        // A null or empty scenes array never reaches the network; the callback gets an
        // ApiException instead, or nothing happens when the callback is null too.
        if (scenes != null && scenes.length > 0) {
            SceneRequestBody requestBody = new SceneRequestBody();
            // Scenes sharing a code collapse into one entry with the later type, because events is
            // a HashMap; two SpeedScene objects keep only the last one's level.
            for (int i = 0; i < scenes.length; i++) {
                requestBody.addScene(scenes[i]);
            }
            requestBody.setExtInfo(extInfo);
            String json = mGsonLazy.get().toJson(requestBody);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
            mRepositoryManager.doHttpDeal(mService.getSceneInfo(body), BaseResult::getResult, callback);
        } else {
            if (callback != null) {
                callback.onError(new ApiException("参数scenes为空."));
            }
        }
    }
}
