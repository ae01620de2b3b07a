// Stand-in for the vehicle SDK's play statistics (outside code, not served by any registry): a
// report runs from sendReport until stopSendReport.
package com.pelvolio.sdk.core.statistics;

import android.content.Context;

import com.pelvolio.sdk.core.mediaplayer.PlayItem;

public final class StatisticReportManager {

    private PlayItem reportingItem;

    public void sendReport(PlayItem playItem, Context context) {
        reportingItem = playItem;
    }

    public void stopSendReport() {
        reportingItem = null;
    }
}
