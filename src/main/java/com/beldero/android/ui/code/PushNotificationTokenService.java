/*
 * Receives refreshed messaging tokens and only records a Crashlytics log line; this method itself
 * neither stores nor sends the token.
 */
package com.beldero.android.ui.code;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessagingService;

public class PushNotificationTokenService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        FirebaseCrashlytics.getInstance().log("Refreshed token");
    }
}
