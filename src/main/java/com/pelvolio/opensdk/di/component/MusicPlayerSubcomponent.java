/*
 * Unscoped subcomponent that injects MusicPlayerManager using QQMusicModule bindings plus those
 * inherited from its parent components.
 */
package com.pelvolio.opensdk.di.component;

import com.pelvolio.opensdk.di.providers.QQMusicModule;
import com.pelvolio.opensdk.player.MusicPlayerManager;

import dagger.Subcomponent;

@Subcomponent(modules = {QQMusicModule.class})
public interface MusicPlayerSubcomponent {
    void inject(MusicPlayerManager musicPlayerManager);

}
