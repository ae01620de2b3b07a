/*
 * Third-level subcomponent under InitScope that injects InitRequest and KaolaAccount and opens a
 * further subcomponent for QQMusicRequest injection.
 */
package com.pelvolio.opensdk.di.component;

import com.pelvolio.opensdk.api.KaolaAccount;
import com.pelvolio.opensdk.api.init.InitRequest;
import com.pelvolio.opensdk.di.scopes.InitScope;

import dagger.Subcomponent;

/**
 * 第三层SubComponent的创建
 *
 */
@InitScope
@Subcomponent
public interface InitSubcomponent {

    void inject(InitRequest init);

    void inject(KaolaAccount kaolaAccount);

    QQMusicSubcomponent getQQMusicSubcomponent();

}
