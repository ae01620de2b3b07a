/*
 * Wires the SDK's object graph by hand. initialize creates each provider once from the bound
 * Application and a shared ApiModule. The inject methods copy provider values into OpenSDK,
 * AccessTokenManager and requests through their members injectors, and the nested subcomponent
 * classes add init and QQMusic bindings on top. Providers wrapped in DoubleCheck give one instance
 * per component, and the lambdas defer their bodies until the first get. Subcomponents are new
 * objects on each call but resolve against the outer component's scoped providers, so asking for
 * them again creates no second handler or Gson.
 */
package com.pelvolio.opensdk.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.pelvolio.opensdk.AppModule;
import com.pelvolio.opensdk.OpenSDK;
import com.pelvolio.opensdk.OpenSDKMembersInjector;
import com.pelvolio.opensdk.account.profile.AccountConfig;
import com.pelvolio.opensdk.account.profile.AccountConfigFactory;
import com.pelvolio.opensdk.account.profile.AppProfile;
import com.pelvolio.opensdk.account.profile.MusicProfileFactory;
import com.pelvolio.opensdk.account.profile.QqMusicAccount;
import com.pelvolio.opensdk.account.profile.QqMusicAccountFactory;
import com.pelvolio.opensdk.account.profile.AppProfileFactory;
import com.pelvolio.opensdk.account.token.AccessTokenManager;
import com.pelvolio.opensdk.account.token.AccessTokenManagerMembersInjector;
import com.pelvolio.opensdk.account.token.AccessTokenStore;
import com.pelvolio.opensdk.account.token.KaolaAccessTokenStoreFactory;
import com.pelvolio.opensdk.account.token.QQMusicAccessToken;
import com.pelvolio.opensdk.account.token.QQMusicAccessTokenFactory;
import com.pelvolio.opensdk.account.token.QQMusicAccessTokenStoreFactory;
import com.pelvolio.opensdk.api.BaseRequest;
import com.pelvolio.opensdk.api.BaseRequestMembersInjector;
import com.pelvolio.opensdk.api.KaolaAccount;
import com.pelvolio.opensdk.api.init.InitRequest;
import com.pelvolio.opensdk.api.init.InitRequestMembersInjector;
import com.pelvolio.opensdk.api.music.qq.QQMusicRequest;
import com.pelvolio.opensdk.api.music.qq.QQMusicRequestMembersInjector;
import com.pelvolio.opensdk.api.music.qq.TokenInterceptor;
import com.pelvolio.opensdk.api.music.qq.TokenInterceptorFactory;
import com.pelvolio.opensdk.di.providers.AccessTokenManagerFactory;
import com.pelvolio.opensdk.di.providers.ApiModule;
import com.pelvolio.opensdk.di.providers.BaseUrlsFactory;
import com.pelvolio.opensdk.di.providers.DeviceParamsFactory;
import com.pelvolio.opensdk.di.providers.EmptyParamsMapFactory;
import com.pelvolio.opensdk.di.providers.HttpInterceptorFactory;
import com.pelvolio.opensdk.di.providers.HttpModule;
import com.pelvolio.opensdk.di.providers.KaolaAccessTokenFactory;
import com.pelvolio.opensdk.di.providers.ListenerListFactory;
import com.pelvolio.opensdk.di.providers.NetworkModule;
import com.pelvolio.opensdk.di.providers.QQLoginParamsFactory;
import com.pelvolio.opensdk.di.providers.QQMusicCommonParamsFactory;
import com.pelvolio.opensdk.di.providers.WxRefreshParamsFactory;
import com.pelvolio.opensdk.di.providers.QQMusicTokenFactory;
import com.pelvolio.opensdk.di.providers.SignedParamsFactory;
import com.pelvolio.opensdk.di.providers.StorageModule;
import com.pelvolio.opensdk.di.providers.TimestampedParamsFactory;
import com.pelvolio.opensdk.http.core.HttpHandler;
import com.pelvolio.opensdk.http.core.HttpRequestHandler;
import com.pelvolio.opensdk.http.error.ErrorListener;
import com.pelvolio.opensdk.player.MusicPlayerManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The AppComponent in the form Dagger generates it, written out by hand because the build runs no
 * annotation processor; it joins the factories and members injectors of the SDK.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wraps the Application passed to the builder; InstanceFactory returns that same object on every
   * get.
   */
  private Provider<Application> applicationProvider;

  private Provider<AccountConfig> accountConfigProvider;

  private Provider<QqMusicAccount> qqMusicAccountProvider;

  private Provider<AccessTokenManager> accessTokenManagerProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Read with one get() when AccessTokenManager is injected, keyed by the TOKEN_KAOLA and
   * TOKEN_QQMUSIC constants.
   */
  private Provider<Map<String, AccessTokenStore>> tokenStoresProvider;

  private Provider<AppProfile> appProfileProvider;

  private Provider<HttpHandler> httpHandlerProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<List<ErrorListener>> errorListenersProvider;

  private Provider<HttpRequestHandler> httpRequestHandlerProvider;

  /**
   * Not scoped; it is asked once per InitRequest injection.
   */
  private Provider<Map<String, String>> deviceParamsProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static AppComponent.AppComponentBuilder builder() {
    return new Builder();
  }

  /**
   * The unchecked warning comes from the raw Provider casts used to fill the token store map.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // One ApiModule instance is shared by every factory below that needs it.
    ApiModule apiModule = new ApiModule();
    this.applicationProvider = InstanceFactory.create(builder.application);
    // DoubleCheck makes AccountConfig a single instance per component, so appProfileProvider below
    // always reads from the same AccountConfig.
    this.accountConfigProvider =
        DoubleCheck.provider(AccountConfigFactory.create(applicationProvider, AppProfileFactory.create()));
    this.qqMusicAccountProvider =
        DoubleCheck.provider(QqMusicAccountFactory.create(applicationProvider, MusicProfileFactory.create()));
    this.accessTokenManagerProvider = AccessTokenManagerFactory.create();
    // One Gson serves the token stores, Retrofit and every BaseRequest.
    this.gsonProvider = DoubleCheck.provider(StorageModule::provideGson);
    // builder(2) sizes the map for these two stores; the raw casts let store factories of other
    // types fill a map of AccessTokenStore.
    this.tokenStoresProvider =
        MapFactory.<String, AccessTokenStore>builder(2)
            .put(AccessTokenManager.TOKEN_KAOLA, (Provider) KaolaAccessTokenStoreFactory.create(
                applicationProvider, com.pelvolio.opensdk.account.token.KaolaAccessTokenFactory.create(), gsonProvider))
            .put(AccessTokenManager.TOKEN_QQMUSIC, (Provider) QQMusicAccessTokenStoreFactory.create(
                applicationProvider, gsonProvider, QQMusicAccessTokenFactory.create()))
            .build();
    // A lambda, so each get reads the profile from AccountConfig instead of capturing it once
    // here.
    this.appProfileProvider = () -> accountConfigProvider.get().getAppProfile();
    // Shared by the signed and timestamped parameter factories, so both use the same token source.
    KaolaAccessTokenFactory kaolaAccessTokenProvider =
        KaolaAccessTokenFactory.create(apiModule, accessTokenManagerProvider);
    SignedParamsFactory signedParamsProvider =
        SignedParamsFactory.create(apiModule, appProfileProvider, kaolaAccessTokenProvider);
    // Maps each domain name to its parameter provider. "open_kaola" matches the Domain-Name header
    // that InitService sends, and three of the four domains share the signed parameters while
    // "kradio_user" gets the timestamped ones.
    Provider<Map<String, Provider<Map<String, String>>>> serviceParamsProvider =
        MapProviderFactory.<String, Map<String, String>>builder(4)
            .put("open_kaola", signedParamsProvider)
            .put("kradio_user", TimestampedParamsFactory.create(apiModule, appProfileProvider, kaolaAccessTokenProvider))
            .put("kradio_subscribe", signedParamsProvider)
            .put("voice_search", signedParamsProvider)
            .build();
    // The base URLs and the domain map are fetched inside the lambda, so only once, on the
    // handler's first use.
    this.httpHandlerProvider = DoubleCheck.provider(
        () -> new HttpHandler(BaseUrlsFactory.create(apiModule).get(), serviceParamsProvider.get()));
    Provider<Interceptor> interceptorProvider = HttpInterceptorFactory.create(httpHandlerProvider);
    Provider<TokenInterceptor> tokenInterceptorProvider = TokenInterceptorFactory.create(accessTokenManagerProvider);
    // The client takes the general interceptor and the token interceptor built from the token
    // manager; DoubleCheck keeps one client.
    Provider<OkHttpClient> okHttpClientProvider = DoubleCheck.provider(
        () -> NetworkModule.provideOkHttpClient(interceptorProvider.get(), tokenInterceptorProvider.get()));
    // Retrofit is built from that single client and the shared Gson.
    this.retrofitProvider = DoubleCheck.provider(
        () -> NetworkModule.provideRetrofit(okHttpClientProvider.get(), gsonProvider.get()));
    // builder(0, 1) means no single-element contributions and one collection, HttpModule's error
    // listeners, which ListenerListFactory supplies as a List.
    this.errorListenersProvider = ListenerListFactory.create(
        SetFactory.<ErrorListener>builder(0, 1).addCollectionProvider(HttpModule::provideErrorListeners).build());
    // Retrofit is handed over as a Lazy, so creating the handler does not build Retrofit or its
    // OkHttp client until that Lazy is first read.
    this.httpRequestHandlerProvider = DoubleCheck.provider(() -> new HttpRequestHandler(
        DoubleCheck.lazy(retrofitProvider), applicationProvider.get(), errorListenersProvider.get()));
    // Device parameters are built from the Application and the shared profile.
    this.deviceParamsProvider = DeviceParamsFactory.create(apiModule, applicationProvider, appProfileProvider);
  }

  @Override
  public Application application() {
    return applicationProvider.get();
  }

  @Override
  public void inject(OpenSDK sdk) {
    // All three fields come from providers set up in initialize; the first two are single
    // instances per component.
    OpenSDKMembersInjector.injectAccountConfig(sdk, accountConfigProvider.get());
    OpenSDKMembersInjector.injectQqMusicAccount(sdk, qqMusicAccountProvider.get());
    OpenSDKMembersInjector.injectAccessTokenManager(sdk, accessTokenManagerProvider.get());
  }

  @Override
  public void inject(AccessTokenManager accessTokenManager) {
    AccessTokenManagerMembersInjector.injectTokenStores(accessTokenManager, tokenStoresProvider.get());
  }

  @Override
  public void inject(BaseRequest request) {
    injectBaseRequest(request);
  }

  @Override
  public SessionSubcomponent getSessionComponent() {
    // A fresh, stateless subcomponent object on each call; its bindings resolve against this
    // component's providers.
    return new SessionSubcomponentImpl();
  }

  /**
   * Every request injection path calls this, so both fields come from the scoped handler and Gson
   * whichever subcomponent injects.
   */
  private void injectBaseRequest(BaseRequest request) {
    BaseRequestMembersInjector.injectMRepositoryManager(request, httpRequestHandlerProvider.get());
    // DoubleCheck.lazy wraps the scoped Gson provider, so every request's Lazy yields the same
    // Gson.
    BaseRequestMembersInjector.injectMGsonLazy(request, DoubleCheck.lazy(gsonProvider));
  }

  /**
   * Collects bindings before build; bindApplication is required and bindSdkConfig is optional.
   */
  private static final class Builder implements AppComponent.AppComponentBuilder {
    private Application application;

    private AppModule appModule;

    @Override
    public AppComponent build() {
      // Only the Application is checked here; a null argument is already refused by checkNotNull
      // in the bind methods.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder bindApplication(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder bindSdkConfig(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  private final class SessionSubcomponentImpl implements SessionSubcomponent {
    @Override
    public InitSubcomponent getInitSubcomponent() {
      return new InitSubcomponentImpl();
    }

    @Override
    public MusicPlayerSubcomponent getMusicPlayerSubcomponent() {
      return new MusicPlayerSubcomponentImpl();
    }
  }

  /**
   * Adds the device parameter binding for InitRequest on top of the base request fields.
   */
  private final class InitSubcomponentImpl implements InitSubcomponent {
    @Override
    public void inject(InitRequest init) {
      injectBaseRequest(init);
      InitRequestMembersInjector.injectMDeviceInfo(init, deviceParamsProvider.get());
    }

    /**
     * KaolaAccount has no injected members, so nothing is set.
     */
    @Override
    public void inject(KaolaAccount kaolaAccount) {
    }

    @Override
    public QQMusicSubcomponent getQQMusicSubcomponent() {
      return new QQMusicSubcomponentImpl();
    }
  }

  private final class QQMusicSubcomponentImpl implements QQMusicSubcomponent {
    /**
     * Built once per QQMusicSubcomponentImpl and shared by the three parameter factories of one
     * injection.
     */
    private final Provider<QQMusicAccessToken> qqMusicAccessTokenProvider =
        QQMusicTokenFactory.create(accessTokenManagerProvider);

    @Override
    public void inject(QQMusicRequest qqMusicHandler) {
      injectBaseRequest(qqMusicHandler);
      // Passed as a Provider, so common parameters are recomputed on each getCommonParams call.
      QQMusicRequestMembersInjector.injectMCommonParams(qqMusicHandler, QQMusicCommonParamsFactory.create(
          qqMusicAccountProvider, EmptyParamsMapFactory.create(), qqMusicAccessTokenProvider));
      // The refresh maps are resolved here with get(), so a request keeps the values it had when
      // it was constructed.
      QQMusicRequestMembersInjector.injectMQQRefreshParams(qqMusicHandler,
          QQLoginParamsFactory.create(qqMusicAccessTokenProvider, EmptyParamsMapFactory.create()).get());
      QQMusicRequestMembersInjector.injectMWeChatRefreshParams(qqMusicHandler,
          WxRefreshParamsFactory.create(qqMusicAccessTokenProvider, EmptyParamsMapFactory.create()).get());
    }
  }

  private static final class MusicPlayerSubcomponentImpl implements MusicPlayerSubcomponent {
    /**
     * MusicPlayerManager receives no members from this component.
     */
    @Override
    public void inject(MusicPlayerManager musicPlayerManager) {
    }
  }
}
