/*
 * Serves QQMusic requests from the QQMusic subcomponent. Common parameters are re-read on each
 * call through a Provider, while the two refresh parameter maps are fixed when the request is
 * built. The refresh methods make blocking Retrofit calls and turn any failure into null.
 */
package com.pelvolio.opensdk.api.music.qq;

import com.pelvolio.opensdk.OpenSDK;
import com.pelvolio.opensdk.api.BaseRequest;
import com.pelvolio.opensdk.api.music.qq.model.TencentLoginResult;
import com.pelvolio.opensdk.di.qualifiers.QqMusicCommonParamsQualifier;
import com.pelvolio.opensdk.di.qualifiers.WxRefreshParamsQualifier;
import com.pelvolio.opensdk.di.qualifiers.QqLoginParamsQualifier;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import retrofit2.Call;

/**
 * QQ音乐请求：公共参数与凭证刷新
 */
public class QQMusicRequest extends BaseRequest {

    /**
     * A Provider, so each getCommonParams call asks the factory again instead of reusing a map
     * built at injection.
     */
    @Inject
    @QqMusicCommonParamsQualifier
    Provider<Map<String, String>> mCommonParams;

    @Inject
    @QqLoginParamsQualifier
    Map<String, String> mQQRefreshParams;

    @Inject
    @WxRefreshParamsQualifier
    Map<String, String> mWeChatRefreshParams;

    private QQMusicService mService;

    public QQMusicRequest() {
        // Comes after BaseRequest's injection; both set mRepositoryManager, which
        // obtainRetrofitService needs next.
        OpenSDK.getInstance().getAppComponent().getSessionComponent().getInitSubcomponent()
                .getQQMusicSubcomponent().inject(this);
        mService = mRepositoryManager.obtainRetrofitService(QQMusicService.class);
    }

    /**
     * 当前的公共参数
     */
    public Map<String, String> getCommonParams() {
        return mCommonParams.get();
    }

    /**
     * 同步刷新QQ登录的凭证
     *
     * @return 刷新结果，失败为null
     */
    public TencentLoginResult refreshQQTokenForLogin() {
        // Blocks the calling thread until the response arrives.
        return execute(mService.refreshQQToken(mQQRefreshParams));
    }

    /**
     * 同步刷新微信登录的凭证
     *
     * @return 刷新结果，失败为null
     */
    public TencentLoginResult refreshWeChatTokenForLogin() {
        return execute(mService.refreshWeChatToken(mWeChatRefreshParams));
    }

    private TencentLoginResult execute(Call<TencentLoginResult> call) {
        try {
            TencentLoginResult result = call.execute().body();
            // A null body, which Retrofit gives for non-2xx responses, and a nonzero ret both
            // yield null, as does any thrown exception.
            return result != null && result.getRet() == 0 ? result : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
