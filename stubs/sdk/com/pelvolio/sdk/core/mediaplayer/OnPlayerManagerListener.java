// Stand-in for the vehicle SDK's player-service connection callbacks (outside code, not served by
// any registry).
package com.pelvolio.sdk.core.mediaplayer;

public interface OnPlayerManagerListener {

    void onServiceConnected(PlayerService.PlayerBinder binder);

    void onServiceDisconnected();

    void onDisablePlayer();

    void onDestroyPlayerService();
}
