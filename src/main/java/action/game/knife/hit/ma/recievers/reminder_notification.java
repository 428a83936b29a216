/*
 * On each broadcast, makes sure the reminders channel exists, builds a tap intent that opens
 * SplashScreenActivity, and posts a notification with that intent. The notification id comes from
 * the concrete subclass's class name, so the four subclasses differ only by that id. Each subclass
 * adds no code of its own.
 */
package action.game.knife.hit.ma.recievers;

import action.game.knife.hit.ma.R;
import action.game.knife.hit.ma.activity.SplashScreenActivity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * What every reminder alarm does: posts a notification that opens the app when tapped. Each
 * reminder has its own receiver, and so its own notification.
 */
public abstract class reminder_notification extends BroadcastReceiver {

    private static final String CHANNEL_ID = "reminders";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Reminders", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = new Intent(context, SplashScreenActivity.class);
        // A receiver has no activity task, so NEW_TASK is needed. CLEAR_TASK removes any existing
        // task, so the tap always starts fresh at the splash screen.
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Every subclass uses request code 0 with the same intent, so all of them share one
        // PendingIntent. FLAG_IMMUTABLE is required on Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("Your knives are ready. Come back and hit the target!")
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // The id is the hash of the subclass's name, so it is fixed for each receiver, and a
        // repeat from the same receiver replaces its earlier notification.
        manager.notify(getClass().getName().hashCode(), builder.build());
    }
}
