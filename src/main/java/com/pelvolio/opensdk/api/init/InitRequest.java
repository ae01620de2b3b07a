/*
 * Activates the app with the platform. The constructor injects device parameters and then builds
 * InitService, and activateAll sends those parameters and unwraps the returned envelope.
 */
package com.pelvolio.opensdk.api.init;

import com.pelvolio.opensdk.OpenSDK;
import com.pelvolio.opensdk.account.token.KaolaAccessToken;
import com.pelvolio.opensdk.api.BaseRequest;
import com.pelvolio.opensdk.api.BaseResult;
import com.pelvolio.opensdk.di.qualifiers.DeviceInfoQualifier;
import com.pelvolio.opensdk.http.core.HttpCallback;

import java.util.Map;

import javax.inject.Inject;

/**
 * 激活请求
 */
public class InitRequest extends BaseRequest {

    @Inject
    @DeviceInfoQualifier
    Map<String, String> mDeviceInfo;

    private InitService mService;

    public InitRequest() {
        // Runs after BaseRequest's own injection; InitSubcomponentImpl sets the base fields again,
        // and mRepositoryManager must be set before the next line uses it.
        OpenSDK.getInstance().getAppComponent().getSessionComponent().getInitSubcomponent().inject(this);
        mService = mRepositoryManager.obtainRetrofitService(InitService.class);
    }

    /**
     * 激活，得到带 openId 与 autoId 的 token
     *
     * @param callback 请求结果回调
     */
    public void activateAll(HttpCallback<KaolaAccessToken> callback) {
        // BaseResult::getResult takes the token out of the envelope for the callback.
        mRepositoryManager.doHttpDeal(mService.activate(mDeviceInfo), BaseResult::getResult, callback);
    }
}
