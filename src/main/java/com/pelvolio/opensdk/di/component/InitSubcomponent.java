package com.pelvolio.opensdk.di.component;

import com.pelvolio.opensdk.api.KaolaAccount;
import com.pelvolio.opensdk.api.init.InitRequest;
import com.pelvolio.opensdk.di.scopes.ThirdScope;

import dagger.Subcomponent;

/**
 * 第三层SubComponent的创建
 *
 */
@ThirdScope
@Subcomponent
public interface InitSubcomponent {

    void inject(InitRequest init);

    void inject(KaolaAccount kaolaAccount);

    QQMusicSubcomponent getQQMusicSubcomponent();

}
