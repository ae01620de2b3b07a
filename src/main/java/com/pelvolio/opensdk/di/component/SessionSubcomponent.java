/*
 * Second-level unscoped subcomponent, obtained from AppComponent, that exposes the init and
 * music-player subcomponents.
 */
package com.pelvolio.opensdk.di.component;

import dagger.Subcomponent;

/**
 * 第二层SubComponent的创建
 *
 */
@Subcomponent
public interface SessionSubcomponent {

    InitSubcomponent getInitSubcomponent();

    MusicPlayerSubcomponent getMusicPlayerSubcomponent();

}
