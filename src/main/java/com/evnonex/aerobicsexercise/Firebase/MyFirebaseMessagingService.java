/*
 * Receives Firebase Cloud Messaging messages and turns each one into a system notification that
 * opens the cross-promotion screen. onMessageReceived takes a package name and banner URL from the
 * data payload, plus the title and body from the notification payload if there is one, and passes
 * all four to sendNotification. sendNotification puts the two data values into the launch intent
 * as extras, makes sure the notification channel exists on Android O and later, and posts the
 * notification. Every message is posted under notification id 0, so a new message replaces the one
 * still showing.
 */
package com.evnonex.aerobicsexercise.Firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.evnonex.aerobicsexercise.R;
import com.evnonex.aerobicsexercise.crosspromo.CrossPromoMainActivity;
import com.evnonex.aerobicsexercise.utils.AppUtils;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "AbsWorkoutFCM";

    /**
     * The refreshed token is only handed to the superclass; it is not stored or sent anywhere
     * here.
     */
    @Override
     public void onNewToken(String token) {
        super.onNewToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Check if message contains a data payload.
        String package_name = null;
        String app_bannerurl = null;

        // With an empty data payload, package_name and app_bannerurl stay null and the
        // notification opens the activity with null extras.
        if(remoteMessage.getData().size() > 0){

            Map<String, String> data = remoteMessage.getData();

            if(data.containsKey(AppUtils.APP_PACKAGE_NAME)){
                package_name = data.get(AppUtils.APP_PACKAGE_NAME);
                // The banner URL is read only when the package key is present, and it is null if
                // the payload has no banner entry.
                app_bannerurl = data.get(AppUtils.APP_BANNER_URL);
            }
        }

        RemoteMessage.Notification notification = remoteMessage.getNotification();

        // A data-only message has no notification part; it is still shown, with no title or text.
        sendNotification(package_name,app_bannerurl,notification == null ? null : notification.getBody(),notification == null ? null : notification.getTitle());


    }


    private void sendNotification(String packageName, String app_bannerImgUrl, String messageBody, String title) {

        Intent intent = new Intent(this, CrossPromoMainActivity.class);
        intent.putExtra(AppUtils.APP_PACKAGE_NAME,packageName);
        intent.putExtra(AppUtils.APP_BANNER_URL,app_bannerImgUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 combined with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent whose extras are overwritten by the latest message. FLAG_ONE_SHOT lets it
        // fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.aerobic_ntfcn)
                        .setContentTitle(title)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);


        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not reset its settings, so this can
            // run on every message.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        if (notificationManager != null) {
            // Using a fixed id of 0 replaces the previous notification instead of stacking a new
            // one.
            notificationManager.notify(0 , notificationBuilder.build());
        }
        }


}
