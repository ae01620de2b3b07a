/*
 * Subcomponent under QQMusicScope, reached from InitSubcomponent, that injects QQMusicRequest;
 * QQMusicScope-scoped bindings exist once per subcomponent instance.
 */
package com.pelvolio.opensdk.di.component;

import com.pelvolio.opensdk.api.music.qq.QQMusicRequest;
import com.pelvolio.opensdk.di.providers.QQMusicModule;
import com.pelvolio.opensdk.di.scopes.QQMusicScope;

import dagger.Subcomponent;

/**
 * QQ音乐的提供器
 *
 */
@QQMusicScope
@Subcomponent(modules = QQMusicModule.class)
public interface QQMusicSubcomponent {
    void inject(QQMusicRequest qqMusicHandler);
}
