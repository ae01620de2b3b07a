/*
 * Each setter stores one value into a field of QQMusicRequest, and the component calls all three
 * during one inject.
 */
package com.pelvolio.opensdk.api.music.qq;

import java.util.Map;

import javax.inject.Provider;

/**
 * Sets QQMusicRequest's parameter maps for the component, which lives in another package.
 */
public final class QQMusicRequestMembersInjector {

  private QQMusicRequestMembersInjector() {
  }

  /**
   * Takes the Provider itself rather than a map, so the request can evaluate common parameters
   * later; the other two take maps that are already resolved.
   */
  public static void injectMCommonParams(QQMusicRequest instance, Provider<Map<String, String>> mCommonParams) {
    instance.mCommonParams = mCommonParams;
  }

  public static void injectMQQRefreshParams(QQMusicRequest instance, Map<String, String> mQQRefreshParams) {
    instance.mQQRefreshParams = mQQRefreshParams;
  }

  public static void injectMWeChatRefreshParams(QQMusicRequest instance, Map<String, String> mWeChatRefreshParams) {
    instance.mWeChatRefreshParams = mWeChatRefreshParams;
  }
}
