/*
 * Shows messages to the user: modal alerts and multi-button confirmations, short toast messages,
 * and system notifications that open the main activity, show indeterminate progress or report
 * queue errors. Every UI call ends up on the main looper. It runs directly when the caller is
 * already on that thread, or else it is posted as a Runnable to a main-thread Handler; the two
 * dialog methods always post. The constructor creates one notification channel, named from the
 * package, and every notification builder is bound to it. The last toast is kept in a field so
 * that a repeated text can be suppressed until clearNonBlockingMessage resets it.
 */
package com.beldero.android.ui.code;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.beldero.android.R;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.MessageBoxAction;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.ui.view.MainPage;

import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Scoped as a singleton, so every caller shares the held toast, the fixed error-notification id
 * and the channel.
 */
@Singleton
public class UIHelper implements IUIHelper {
    @Override
    public void showAlert(Context context, String title, String message, String buttonText, IUIHelperShowConfirmationListener listener) {
        // These final copies let the anonymous Runnable and the click listener capture the
        // arguments.
        final String title1 = title;
        final String message1 = message;
        final String buttonText1 = buttonText;
        final Context context1 = context;
        final IUIHelperShowConfirmationListener listener1 = listener;

        // The dialog is always built through a post, even when the caller is on the main thread,
        // so it appears only after the current main-thread message finishes.
        Handler handler = new Handler(Looper.getMainLooper());

        handler.post(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(context1);
                builder.setTitle(title1);
                builder.setMessage(message1);
                // The button sits in the neutral slot, yet the listener receives
                // DialogInterface.BUTTON_POSITIVE for it.
                builder.setNeutralButton(buttonText1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Dismiss first, then notify; with a null listener the button only closes
                        // the dialog.
                        dialog.dismiss();
                        if (listener1 != null) {
                            listener1.onClick(DialogInterface.BUTTON_POSITIVE);
                        }
                    }
                });
                builder.show();
            }
        });
    }

    @Override
    public void showConfirmation(Context context, String title, String message, List<? extends MessageBoxAction> actions, IUIHelperShowConfirmationListener listener) {
        final String title1 = title;
        final String message1 = message;
        final List<? extends MessageBoxAction> buttons = actions;
        final Context context1 = context;
        final IUIHelperShowConfirmationListener listener1 = listener;

        Handler handler = new Handler(Looper.getMainLooper());

        handler.post(new Runnable() {
            @Override
            public void run() {
                // create() is used instead of the builder's show() so that buttons can be added to
                // the dialog one at a time before it is shown.
                AlertDialog alert = new AlertDialog.Builder(context1).create();
                alert.setTitle(title1);
                alert.setMessage(message1);
                int buttonsSize = buttons.size();
                for (int i = 0; i < buttonsSize; i++) {
                    final MessageBoxAction messageBoxAction = buttons.get(i);
                    // commandId picks the dialog's button slot, so it must be
                    // DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL, and
                    // AlertDialog throws IllegalArgumentException for any other value. At most
                    // three buttons can appear, and a later action with the same slot replaces the
                    // earlier one's text and listener.
                    alert.setButton(messageBoxAction.commandId, messageBoxAction.buttonText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (listener1 != null) {
                                // which is the slot the action was registered under, so the
                                // listener gets back the chosen action's commandId.
                                listener1.onClick(which);
                            }
                        }
                    });
                }

                alert.show();
            }
        });
    }

    @Override
    public void showNonBlockingMessage(String message) {
        // A message with no type gets the error styling.
        showNonBlockingMessage(message, Enums.NonBlockingMessageType.Error);
    }

    @Override
    public void showNonBlockingMessage(String message, Enums.NonBlockingMessageType messageType) {
        // On the main thread the toast is built at once; on any other thread the same steps are
        // posted to the main looper in the else branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // A repeat of the text in the held toast is dropped instead of being shown again.
            if (checkToastText(message)) return;
            // The new toast replaces the held one and becomes the reference for the next duplicate
            // check.
            toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
            getUIThemeHelper(context).themeToast(context, toast, messageType);

            // The content description is only set below Android Q.
            if(!AndroidApiHelper.isAndroidQAndAboveDevice()) {
                toast.getView().setContentDescription("error_message");
            }
            // Top of the screen, centred horizontally, 100 pixels below the top edge.
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 100);
            toast.show();
        } else {
            final String message1 = message;
            final Enums.NonBlockingMessageType messageType1 = messageType;
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Unlike the main-thread branch, this path sets no content description on the
                    // toast view.
                    if (checkToastText(message1)) return;
                    toast = Toast.makeText(context, message1, Toast.LENGTH_LONG);
                    getUIThemeHelper(context).themeToast(context, toast, messageType1);
                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 100);
                    toast.show();
                }
            });
        }
    }

    /**
     * Returns true when the held toast shows the same text, ignoring case. For example, after
     * "Saved" was shown, "SAVED" is suppressed until clearNonBlockingMessage clears the field. The
     * check reads the toast view's first child as a TextView and runs only below Android R; from R
     * on it returns false, so every message is shown.
     */
    private boolean checkToastText(String message) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (toast != null && ((TextView)((LinearLayout) toast.getView()).getChildAt(0)).getText().toString().equalsIgnoreCase(message)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void clearNonBlockingMessage() {
        // Only drops the reference: the visible toast is not cancelled, but the next message skips
        // the duplicate check.
        toast = null;
    }

    @Override
    public void showSimpleNotification(String title, String message, Enums.ApplicationLaunchEntryPointType applicationLaunchEntryPoint) {
        // Passes null arguments, so the notification id becomes the entry point's value and the
        // pending intent can be updated in place.
        showSimpleNotification(title, message, applicationLaunchEntryPoint, null);
    }

    @Override
    public void showSimpleNotification(String title, String message, Enums.ApplicationLaunchEntryPointType applicationLaunchEntryPoint, Map<String, String> args) {
        // Auto-cancel removes the notification once the user taps it.
        final NotificationCompat.Builder notificationBuilder = createNotificationBuilder(title, message, true);

        final Intent notificationIntend = new Intent(context, MainPage.class);
        // SINGLE_TOP lets a MainPage already at the top of the stack receive the intent instead of
        // a new instance being started.
        notificationIntend.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The entry point's integer value travels as an extra; a null entry point throws
        // NullPointerException at getValue().
        notificationIntend.putExtra("com.beldero.android.notification_launch_arg", applicationLaunchEntryPoint.getValue());

        // Each argument becomes a string extra under its own key, and a key equal to the
        // launch-arg key would overwrite it.
        if (args != null) {
            for (String key : args.keySet()) {
                notificationIntend.putExtra(key, args.get(key));
            }
        }

        int id;
        if (args != null) {
            id = (int) System.currentTimeMillis(); // time-based id so notifications with arguments don't replace each other
        } else {
            // Without arguments the id is the entry point's value, so a second notification for
            // the same entry point replaces the first.
            id = applicationLaunchEntryPoint.getValue();
        }

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Places the parent activities declared for MainPage beneath it, so Back from the opened
        // screen walks up that chain.
        stackBuilder.addParentStack(MainPage.class);
        stackBuilder.addNextIntent(notificationIntend);

        // NoWhere gets no content intent, so tapping the notification opens nothing.
        if (applicationLaunchEntryPoint != Enums.ApplicationLaunchEntryPointType.NoWhere) {
            PendingIntent pendingIntent;
            // Android 12 (S) added PendingIntent mutability flags. The notification id is used as
            // the request code, so each notification keeps its own PendingIntent and extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Without arguments the intent is mutable and updated in place, so a repeat for
                // the same id carries the newest extras. With arguments it is immutable and can be
                // used once.
                pendingIntent = stackBuilder.getPendingIntent(id, args == null ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = stackBuilder.getPendingIntent(id, args == null ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_ONE_SHOT);
            }
            notificationBuilder.setContentIntent(pendingIntent);
        }


        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // notify always runs on the main thread; the builder is final so the posted Runnable can
        // build the notification there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notificationManager.notify(id, notificationBuilder.build());
        } else {
            final int notificationId = id;
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notificationManager.notify(notificationId, notificationBuilder.build());
                }
            });
        }
    }


    @Override
    public void showProgressNotification(String title, String message) {
        // A null or blank title or message shows nothing.
        if (StringExtensions.isNullOrWhiteSpace(title)) return;
        if (StringExtensions.isNullOrWhiteSpace(message)) return;

        // Not auto-cancelled, so the progress notification stays until
        // hideQueueProgressNotification removes it.
        final NotificationCompat.Builder notificationBuilder = createNotificationBuilder(title, message, false);

        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // A maximum and progress of 0 with indeterminate set to true show a running bar with
            // no percentage.
            notificationBuilder.setProgress(0, 0, true);
            // The fixed id makes repeated calls update one notification instead of adding new
            // ones.
            notificationManager.notify(PROGRESS_NOTIFICATION_ID, notificationBuilder.build());
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notificationBuilder.setProgress(0, 0, true);
                    notificationManager.notify(PROGRESS_NOTIFICATION_ID, notificationBuilder.build());
                }
            });
        }
    }

    @Override
    public void hideQueueProgressNotification() {
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The cancel is always posted, so it runs after any progress notify that is already queued
        // on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                notificationManager.cancel(PROGRESS_NOTIFICATION_ID);
            }
        });
    }

    @Override
    public void showQueueErrorNotification(String title, String message) {
        if (StringExtensions.isNullOrWhiteSpace(title)) return;
        if (StringExtensions.isNullOrWhiteSpace(message)) return;

        // Auto-cancelled, and no content intent is set, so tapping only dismisses it.
        final NotificationCompat.Builder notificationBuilder = createNotificationBuilder(title, message, true);

        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // notificationId is fixed for this instance, so each new queue error replaces the
            // previous one.
            notificationManager.notify(notificationId, notificationBuilder.build());
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notificationManager.notify(notificationId, notificationBuilder.build());
                }
            });
        }
    }

    /**
     * Returns the injected helper; the context argument is not used.
     */
    private IUIThemeHelper getUIThemeHelper(Context context) {
        return _uiThemeHelper;
    }

    /**
     * Default importance. On Android O and later the channel importance, not the builder's
     * priority, decides how prominently the notifications appear.
     */
    private void createNotificationChannel() {
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.setShowBadge(true);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }

    private NotificationCompat.Builder createNotificationBuilder(String title, String message, boolean autoCancel) {
        // Every notification is posted on the channel created in the constructor.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setSmallIcon(R.drawable.beldero_notification_icon);
        builder.setContentTitle(title);
        builder.setContentText(message);
        // Big-text style shows the whole message when the notification is expanded, beyond the
        // single-line content text.
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        // Priority takes effect only below Android O, where notification channels don't exist.
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setAutoCancel(autoCancel);
        builder.setTicker(message);
        return builder;
    }

    /**
     * Shared by showProgressNotification and hideQueueProgressNotification so that the cancel
     * reaches the same notification.
     */
    private static final int PROGRESS_NOTIFICATION_ID = -1;

    private Context context;
    IUIThemeHelper _uiThemeHelper;

    /**
     * The last toast shown; checkToastText reads it and clearNonBlockingMessage resets it.
     */
    private Toast toast;
    /**
     * A random id from 0 to 999, picked once per instance and reused for every queue error
     * notification.
     */
    private int notificationId = new Random().nextInt(1000);
    /**
     * Both channel values are derived from the package name in the constructor.
     */
    private String channelId;
    private String channelName;

    @Inject
    public UIHelper(Context context, IUIThemeHelper uiThemeHelper) {
        this.context = context;
        this._uiThemeHelper = uiThemeHelper;
        // The channel id and name must be set before createNotificationChannel reads them.
        channelId = context.getPackageName() + "-channel";
        channelName = context.getPackageName() + "-name";
        createNotificationChannel();
    }
}
