/*
 * Receives push messages in the background and turns them into system notifications.
 * onMessageReceived reads the "message" extra as JSON into a GcmMessage. It sets the icon, title
 * and body for types 1, 2 and 4, and builds a tap target from a URLRouter URL. buildNotification
 * then adds the pending intent, the default sound and auto-cancel, makes sure the channel exists,
 * and posts the notification. Malformed JSON and other message types produce no notification.
 */
package be.valretro.mobile.android.system.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.helper.IntentHelper;
import be.valretro.mobile.android.model.GcmMessage;
import be.valretro.mobile.android.system.url.URLRouter;
import be.valretro.mobile.android.util.Logger;

import com.google.android.gms.gcm.GcmListenerService;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Listener service for the Google API Services.
 * It will receive messages in the background and will transform them into notifications.
 */
public class GCMListenerService extends GcmListenerService {
    /**
     * Used both when the builder is created and when the channel is created; the two must match so
     * that on Android O and later the notification goes into the channel registered here.
     */
    private static final String CHANNEL_ID = "valretro";

    /**
     * Builds and deploys a notification.
     * @param notificationId id of the notification it can be reused to override older ones
     * @param intent intent to connect to the notification it should point to the action it wants to take
     * @param builder notification builder this will contain all the configuration (translations etc)
     */
    public void buildNotification(int notificationId, Intent intent, NotificationCompat.Builder builder) {
        // The notification id doubles as the request code, so each notification type gets its own
        // PendingIntent; FLAG_UPDATE_CURRENT replaces the extras of an existing one, so the tap
        // target follows the newest message of that type.
        PendingIntent contentIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);

        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        Notification built = builder.build();
        // Set on the built Notification, so tapping it also removes it from the shade.
        built.flags |= Notification.FLAG_AUTO_CANCEL;

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; creating an existing channel again is allowed, which
        // lets this run on every notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Reusing a fixed id per type replaces the earlier notification, so two award messages in
        // a row show as one entry instead of stacking.
        notificationManager.notify(notificationId, built);
    }

    @Override
    public void onMessageReceived(String senderId, Bundle bundle) {
        if (bundle == null) {
            return;
        }

        String messageString = bundle.getString("message");
        Logger.i(this, "GCM Message: " + messageString);

        GcmMessage message;
        try {
            // A missing "message" extra makes fromJson return null; the NullPointerException
            // raised when the null message is used below is caught and logged.
            message = new Gson().fromJson(messageString, GcmMessage.class);
        }
        catch (JsonSyntaxException e) {
            // Malformed JSON is dropped without logging or notifying.
            return;
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);

        try {
            // Each type has its own fixed id: 1 messages uses 4829, 4 awards uses 4830, 2 pings
            // uses 4831; any other type leaves the switch with nothing posted.
            switch (message.getType()) {
                case 2:
                    builder.setSmallIcon(R.drawable.ic_valretro_notification);
                    builder.setContentTitle(getString(R.string.notification_ping_title));
                    builder.setContentText(message.getBody());

                    // A ping opens the appliance page for the message's location and id.
                    buildNotification(4831, IntentHelper.getIntentForUrl(this, URLRouter.INSTANCE.getApplianceUrl(message.getLocationId(), message.getId())), builder);
                    break;

                case 4:
                    builder.setSmallIcon(R.drawable.ic_valretro_notification);
                    builder.setContentTitle(getString(R.string.notification_award_title));
                    builder.setContentText(message.getBody());

                    buildNotification(4830, IntentHelper.getIntentForUrl(this, URLRouter.INSTANCE.getAchievementUrl(message.getLocationId(), message.getId())), builder);
                    break;

                case 1:
                    builder.setSmallIcon(R.drawable.ic_valretro_notification);
                    builder.setContentTitle(getString(R.string.notification_message_title));
                    builder.setContentText(message.getBody());

                    // Messages link to the location's message list only, so the message id is not
                    // used.
                    buildNotification(4829, IntentHelper.getIntentForUrl(this, URLRouter.INSTANCE.getMessagesUrl(message.getLocationId())), builder);
                    break;
            }
        }
        catch (NullPointerException e) {
            // Covers a null message or a null value anywhere in the routing chain; the message is
            // logged and skipped.
            Logger.e(this, "Error in GCM Listener Service", e);
        }
    }
}
