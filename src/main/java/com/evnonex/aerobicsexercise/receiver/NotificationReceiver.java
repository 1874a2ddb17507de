/*
 * Posts a reminder notification each time its broadcast arrives. onReceive stores the context in a
 * field, makes sure the notification channel exists, then builds the notification, which reads
 * that stored context, so the order of those calls matters. Each notification shows one message
 * picked at random together with a banner image, and tapping it opens CrossPromoMainActivity.
 */
package com.evnonex.aerobicsexercise.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.evnonex.aerobicsexercise.R;
import com.evnonex.aerobicsexercise.crosspromo.CrossPromoMainActivity;

import java.util.Random;

public class NotificationReceiver extends BroadcastReceiver {

    /**
     * Shared by channel creation and the builder; on Android 8.0 and later a notification only
     * shows if this ID matches a channel that was created.
     */
    private final String CHANNEL_ID = "reminder_notification";
    public String[] messages = {"Aerobics helps you lose weight", " Aerobic's increase mobility as you age", "Regular Aerobics help live healthier & longer",
            "Aerobics Strengthens your heart muscles.", "Aerobics reduce tension & promote relaxation"};
    public String currentMessage;
    public Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        // Creating a channel that already exists does no harm, so this runs on every broadcast.
        createNotificationChannel(context);
        setLocalNotification();
    }

    private void createNotificationChannel(Context context) {
        // Channels exist only from API 26; older versions ignore the channel ID given to the
        // builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Reminder Notification", importance);
            channel.setDescription("Include all the notifications");
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    private void setLocalNotification() {
        Random random = new Random();
        // nextInt(length) yields 0 to length-1, so with five messages any index from 0 through 4
        // can be chosen.
        currentMessage = messages[random.nextInt(messages.length)];
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.aerobics_notification_banner);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(context, CrossPromoMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Fixed request code 100 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes
        // its extras; FLAG_IMMUTABLE is needed for apps targeting Android 12 and up.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 100,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.aerobic_ntfcn)
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setContentText(currentMessage)
                .setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(bitmap)
                        .setBigContentTitle(context.getResources().getString(R.string.app_name))
                        .setSummaryText(currentMessage))
                .setAutoCancel(true);

        if (notificationManager != null) {
            // Fixed notification ID 100 replaces the previous reminder instead of stacking a new
            // one each time.
            notificationManager.notify(100, builder.build());
        }
    }


}
