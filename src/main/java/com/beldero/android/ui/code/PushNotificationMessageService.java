/*
 * A Firebase messaging service that receives push messages. For any message with a non-empty data
 * map it looks up the singleton push helper through a Hilt entry point and hands the map to
 * processRemoteNotification, which decides what to show. Messages without data are only logged
 * before the base class runs. sendNotification builds a plain system notification that opens
 * MainPage.
 */
package com.beldero.android.ui.code;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.beldero.android.R;
import com.beldero.android.core.contract.IPushNotificationHelper;
import com.beldero.android.core.model.Constants;
import com.beldero.android.ui.view.MainPage;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import java.util.Map;

public class PushNotificationMessageService extends FirebaseMessagingService {
    static final String TAG = "NTXPUSH";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains data payload
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

            // Handle push notification
            Map<String, String> notificationPayload = remoteMessage.getData();

            if (notificationPayload != null)
            {
                // The entry point is used because this service is not constructor-injected; it
                // fetches the helper from the singleton component on each message.
                PushNotificationMessageServiceEntryPoint entryPoint =
                        EntryPointAccessors.fromApplication(getApplicationContext(), PushNotificationMessageServiceEntryPoint.class);

                // process the notification through the push notification helper
                entryPoint.pushNotificationHelper().processRemoteNotification(notificationPayload);
            }
        }

        // The base implementation runs after the helper, whether or not a data payload was
        // present.
        super.onMessageReceived(remoteMessage);
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    /**
     * The fixed notification id means each call replaces the previous notification. FLAG_ONE_SHOT
     * lets the pending intent be used only once, and CLEAR_TOP brings an existing MainPage forward
     * instead of stacking a new one.
     */
    private void sendNotification(String messageBody) {
        Intent intent = new Intent(this, MainPage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                Constants.PushNotification.BELDERO_PUSH_NOTIFICATION_MESSAGE_REQUEST_CODE, intent, PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Context context = getApplicationContext();
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.beldero_notification_icon)
                        .setContentTitle("FCM Message")
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(Constants.PushNotification.BELDERO_PUSH_NOTIFICATION_ID, notificationBuilder.build());
    }

    /**
     * Exposes the helper binding from the singleton component so classes outside Hilt injection,
     * such as this service, can obtain it.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface PushNotificationMessageServiceEntryPoint {
        IPushNotificationHelper pushNotificationHelper();
    }
}
