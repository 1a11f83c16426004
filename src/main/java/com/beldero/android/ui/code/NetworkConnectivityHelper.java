package com.beldero.android.ui.code;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.ISubmitService;
import com.beldero.android.core.model.Enums;
import com.beldero.android.helper.NTXLog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Receives the connectivity change broadcast. Each change is passed to the network change
 * listeners (the offline banner, the queues), and once the device is online again the outbox is
 * submitted. The sticky broadcast delivered on registration is skipped, because the app launch
 * already submits the outbox.
 */
public class NetworkConnectivityHelper extends BroadcastReceiver {

    private static final Logger log = LoggerFactory.getLogger(NetworkConnectivityHelper.class);

    private final INetworkHelper _networkHelper;
    private final ISubmitService _submitService;

    public NetworkConnectivityHelper(INetworkHelper networkHelper, ISubmitService submitService) {
        _networkHelper = networkHelper;
        _submitService = submitService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (isInitialStickyBroadcast()) {
            return;
        }

        boolean online = _networkHelper.isOnline();
        log.info(NTXLog.format(Enums.LoggingTag.App, String.format("Network connectivity changed, online: %s", online)));

        _networkHelper.onNetworkUpdate();
        if (online) {
            _submitService.submitOutboxItemsAsync();
        }
    }
}
