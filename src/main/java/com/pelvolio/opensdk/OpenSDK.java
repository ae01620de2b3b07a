/*
 * Singleton entry point that starts the SDK and holds its shared services. initSDK builds the
 * Dagger component and injects the three account and token fields. It then loads the config,
 * credentials and stored token, and registers a listener that passes player service events to the
 * music and live player managers. Next it gives the ids and app settings to KlSdkVehicle, tells
 * the callback of success and sets up reporting. activate must follow initSDK: when the token
 * lacks an autoId or openId, it fetches them through InitRequest, stores them on that token and
 * then sets up reporting. hasInit, context and appComponent are the state that release resets.
 */
package com.pelvolio.opensdk;

import android.app.Application;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.pelvolio.opensdk.log.Logger;
import com.pelvolio.opensdk.account.profile.AccountConfig;
import com.pelvolio.opensdk.account.profile.QqMusicAccount;
import com.pelvolio.opensdk.account.token.AccessTokenManager;
import com.pelvolio.opensdk.account.token.KaolaAccessToken;
import com.pelvolio.opensdk.api.init.InitRequest;
import com.pelvolio.opensdk.api.report.CarInfoRequest;
import com.pelvolio.opensdk.api.report.model.CarInfoData;
import com.pelvolio.opensdk.di.scopes.AppScope;
import com.pelvolio.opensdk.di.component.AppComponent;
import com.pelvolio.opensdk.di.component.DaggerAppComponent;
import com.pelvolio.opensdk.http.core.HttpCallback;
import com.pelvolio.opensdk.http.error.ApiException;
import com.pelvolio.opensdk.player.LivePlayerManager;
import com.pelvolio.opensdk.player.MusicPlayerManager;
import com.pelvolio.opensdk.utils.DateUtil;
import com.pelvolio.report.ReportHelper;
import com.pelvolio.report.model.ReportCarParameter;
import com.pelvolio.report.model.ReportParameter;
import com.pelvolio.sdk.core.dao.InitManager;
import com.pelvolio.sdk.core.mediaplayer.OnPlayerManagerListener;
import com.pelvolio.sdk.core.mediaplayer.PlayerManager;
import com.pelvolio.sdk.core.mediaplayer.PlayerService;
import com.pelvolio.sdk.vehicle.GeneralCallback;
import com.pelvolio.sdk.vehicle.KlSdkVehicle;

import dagger.internal.Preconditions;

import javax.inject.Inject;

/**
 * SDK的入口
 */
public final class OpenSDK {

  private static OpenSDK sInstance;
  /**
   * Application given to initSDK; null before it and after release.
   */
  private Application context;

  /**
   * Dagger component built in initSDK; getAppComponent throws while it is null.
   */
  private AppComponent appComponent;

  /**
   * Set only once initSDK has run to its end; it makes repeat init calls a no-op and is required
   * by activate.
   */
  private boolean hasInit = false;

  /**
   * The three injected fields stay null until appComponent.inject(this) in initSDK fills them.
   */
  @Inject
  @AppScope
  AccountConfig accountConfig;

  @Inject
  @AppScope
  QqMusicAccount qqMusicAccount;

  @Inject
  @AppScope
  AccessTokenManager accessTokenManager;

  private OpenSDK() {
  }

  /**
   * 获得OpenSDK实例
   *
   * @return OpenSDK
   */
  public static OpenSDK getInstance() {
    // Lazy creation with a second check under the class lock, so threads that pass the first check
    // together still create only one instance.
    if (sInstance == null) {
      synchronized (OpenSDK.class) {
        if (sInstance == null) {
          sInstance = new OpenSDK();
        }
      }
    }
    return sInstance;
  }

  public Application getContext() {
    return context;
  }

  /**
   * 初始化SDK
   *
   * @param application 应用的Application
   */
  public void initSDK(Application application) {
    initSDK(application, null);
  }

  /**
   * 初始化SDK
   *
   * @param application 应用的Application
   * @param callback    初始化结果回调
   */
  public void initSDK(Application application, HttpCallback<Boolean> callback) {
    // A repeat call does no work and reports success at once.
    if (hasInit) {
      if (callback != null) {
        callback.onSuccess(true);
      }
      return;
    }
    context = application;

    // Built and injected first, since every later step reads the injected fields.
    appComponent = DaggerAppComponent.builder()
        .bindApplication(application)
        .bindSdkConfig(new AppModule())
        .build();
    appComponent.inject(this);

    // initManagers and loadAccessToken must run before initVehicle, which reads the app id, key,
    // channel and token from them.
    initManagers();

    loadAccessToken();

    // Given null, so the vehicle init result is not forwarded; the callback below reports success
    // without waiting for it.
    initVehicle(null);

    if (callback != null) {
      callback.onSuccess(true);
    }

    // Runs after the callback and has an effect only when the loaded token already holds both ids.
    initReport();

    // Set last, so if a step above throws, a later call runs the whole sequence again.
    hasInit = true;
  }

  /***
   * 从本地读取Token信息
   */
  private void loadAccessToken() {
    accessTokenManager.loadCurrentAccessToken();
  }

  /**
   * 加载账号、配置等信息
   */
  private void initManagers() {
    accountConfig.initialize();
    qqMusicAccount.loadCredentials();
  }

  /**
   * 初始化车载相关SDK
   *
   * @param callback 初始化结果回调
   */
  private void initVehicle(final HttpCallback<Boolean> callback) {
    // Each player service event is passed to both MusicPlayerManager and LivePlayerManager in
    // turn.
    PlayerManager.getInstance(context)
        .addOnPlayerManagerListener(new OnPlayerManagerListener() {
          @Override
          public void onServiceConnected(PlayerService.PlayerBinder binder) {
            MusicPlayerManager.getInstance().init(binder);
            LivePlayerManager.getInstance().init(binder);
          }

          @Override
          public void onServiceDisconnected() {
            MusicPlayerManager.getInstance().release();
            LivePlayerManager.getInstance().release();
          }

          @Override
          public void onDisablePlayer() {
            MusicPlayerManager.getInstance().disablePlayer();
            LivePlayerManager.getInstance().disablePlayer();
          }

          @Override
          public void onDestroyPlayerService() {
            MusicPlayerManager.getInstance().destroy();
            LivePlayerManager.getInstance().destroy();
          }
        });

    KlSdkVehicle klSdkVehicle = KlSdkVehicle.getInstance();
    //初始化KlSdkVehicle
    klSdkVehicle.setContext(context);
    // With no stored token, only the app id, key and channel below are set on KlSdkVehicle.
    KaolaAccessToken accessToken = accessTokenManager.getKaolaAccessToken();
    if (accessToken != null) {
      klSdkVehicle.setAutoId(accessToken.getAutoId());
      klSdkVehicle.setAccess_token(accessToken.getToken());
      klSdkVehicle.setOpen_uid(accessToken.getOpenId());
      InitManager.getInstance().saveOpenId(accessToken.getOpenId());
    }
    klSdkVehicle.setAppId(accountConfig.getAppId());
    klSdkVehicle.setAppKey(accountConfig.getAppKey());
    klSdkVehicle.setChannel(accountConfig.getChannel());

    // Maps the vehicle result onto HttpCallback: an int code becomes ApiException(code, "") and a
    // Throwable is wrapped in ApiException.
    klSdkVehicle.initKlSdkVehicle(context, new GeneralCallback<Boolean>() {
      @Override
      public void onSuccess(Boolean success) {
        if (callback != null) {
          callback.onSuccess(success);
        }
      }

      @Override
      public void onError(int code) {
        if (callback != null) {
          callback.onError(new ApiException(code, ""));
        }
      }

      @Override
      public void onError(Throwable throwable) {
        if (callback != null) {
          callback.onError(new ApiException(throwable));
        }
      }
    });
  }

  /**
   * 激活SDK
   */
  public void activate(HttpCallback<Boolean> activateResultCallback) {
    // Throws unless initSDK has run to its end.
    if (!hasInit) {
      throw new RuntimeException("请先初始化sdk");
    }

    if (isActivate()) {
      if (activateResultCallback != null) {
        activateResultCallback.onSuccess(true);
      }
    } else {
      // The current token object is captured here, and the new ids are later written onto this
      // same object.
      final KaolaAccessToken token = accessTokenManager.getKaolaAccessToken();
      //激活并存储AutoID 和 OpenID
      InitRequest initRequest = new InitRequest();
      // Final copy of the parameter so the anonymous callback can capture it.
      final HttpCallback<Boolean> callback = activateResultCallback;
      initRequest.activateAll(new HttpCallback<KaolaAccessToken>() {
        @Override
        @Keep
        public void onSuccess(KaolaAccessToken kaolaAccessToken) {
          Logger.forTag("KaolaAccessToken=" + kaolaAccessToken);
          if (kaolaAccessToken != null) {
            String openId = kaolaAccessToken.getOpenId();
            String autoId = kaolaAccessToken.getAutoId();
            // Both ids must be non-empty; a null result or an empty id ends in onSuccess(false),
            // not onError.
            if (!TextUtils.isEmpty(autoId) && !TextUtils.isEmpty(openId)) {
              token.setAutoId(autoId);
              token.setOpenId(openId);
              // Storing the token makes isActivate true, so the initReport call after it gets past
              // its guard.
              accessTokenManager.setCurrentAccessToken(token);
              //上报初始化
              initReport();
              if (callback != null) {
                callback.onSuccess(true);
              }
              return;
            }
          }
          if (callback != null) {
            callback.onSuccess(false);
          }
        }

        @Override
        public void onError(ApiException exception) {
          if (callback != null) {
            callback.onError(exception);
          }
        }
      }
      );
    }
  }

  /**
   * 判断sdk是否已经激活
   *
   * @return true为已激活
   */
  public boolean isActivate() {
    // True only when both autoId and openId are non-empty; TextUtils.isEmpty treats null and "" as
    // empty, so autoId "a1" with openId null gives false.
    KaolaAccessToken accessToken = accessTokenManager.getKaolaAccessToken();
    return !(TextUtils.isEmpty(accessToken.getAutoId()) || TextUtils.isEmpty(accessToken.getOpenId()));
  }

  public AppComponent getAppComponent() {
    // Throws NullPointerException with this message before initSDK or after release.
    Preconditions.checkNotNull(appComponent, "OpenSDK必现先初始化");
    return appComponent;
  }

  /**
   * 设置经度
   *
   * @param longitude 经度值
   */
  public void setLongitude(String longitude) {
    // Calls are silently ignored before initSDK injects accountConfig.
    if (accountConfig != null) {
      // The longitude is stored on the account config and also passed to report headers.
      accountConfig.setLongitude(longitude);
      ReportHelper.getInstance().setLon(longitude);
    }
  }

  /**
   * 设置纬度
   *
   * @param latitude 纬度值
   */
  public void setLatitude(String latitude) {
    // Same guard and forwarding as setLongitude.
    if (accountConfig != null) {
      accountConfig.setLatitude(latitude);
      ReportHelper.getInstance().setLat(latitude);
    }
  }

  /**
   * The component and context are dropped and hasInit is cleared, so a later initSDK builds them
   * again.
   */
  public void release() {
    // The injected fields and the singleton itself are kept, so the location setters still run and
    // the next initSDK re-injects the same object.
    appComponent = null;
    context = null;
    hasInit = false;
  }

  private void initReport() {
    // Skipped until the token holds both ids; it is called from initSDK and again after a
    // successful activate.
    if (!isActivate()) {
      return;
    }
    ReportParameter reportParameter = new ReportParameter();
    reportParameter.setAppid(accountConfig.getAppId());
    reportParameter.setOpenid(accessTokenManager.getKaolaAccessToken().getOpenId());
    reportParameter.setUid(accessTokenManager.getKaolaAccessToken().getUserId());
    // The library version sent is BuildConfig.VERSION_NAME.
    reportParameter.setLib_version(BuildConfig.VERSION_NAME);
    ReportHelper.getInstance().init(context, reportParameter);

    // Car info is requested only when ReportHelper.isNeedUpdateReportInfo returns true for the
    // current server time.
    if (ReportHelper.getInstance().isNeedUpdateReportInfo(DateUtil.getServerTime())) {
      CarInfoRequest carInfoRequest = new CarInfoRequest();
      //获取上报配置信息
      carInfoRequest.getReportInfo(new HttpCallback<CarInfoData>() {
        @Override
        public void onSuccess(CarInfoData carInfoData) {
          if (carInfoData != null) {
            CarInfoData.CarInfoBean carInfoBean = carInfoData.getCarInfo();
            CarInfoData.CarConfigBean carConfigBean = carInfoData.getCarConfig();
            // Both parts are required; if either is missing, nothing is stored.
            if (carConfigBean == null || carInfoBean == null) {
              return;
            }
            ReportCarParameter reportCarParameter = new ReportCarParameter();
            reportCarParameter.setAppIdType(carInfoBean.getAppIdType());
            reportCarParameter.setCarBrand(carInfoBean.getCarBrand());
            reportCarParameter.setCarType(carInfoBean.getCarType());
            reportCarParameter.setFirstAppId(carInfoBean.getFirstAppId());
            reportCarParameter.setFirstAppIdName(carInfoBean.getFirstAppIdName());
            reportCarParameter.setMarketType(carInfoBean.getMarketType());
            reportCarParameter.setOem(carInfoBean.getOem());
            // The timer takes the report interval from the car config, and the system time is the
            // server time when the reply arrives.
            reportCarParameter.setTimer(carConfigBean.getReportInterval());
            reportCarParameter.setSystemTime(DateUtil.getServerTime());
            ReportHelper.getInstance().setCarParamers(reportCarParameter);
          }
        }

        // A failed request is ignored, which leaves the car parameters as they were.
        @Override
        public void onError(ApiException exception) {
        }
      });
    }
  }
}
