/*
 * Static helpers the screens share: one preferences file, a connectivity check, toasts,
 * transparent dialogs, share and browser intents, and a repeating evening alarm. The two static
 * flags hold screen state that other classes read; being static, they last as long as the process,
 * so AppTest resets both before each test.
 */
package action.game.knife.hit.ma.utils;

import action.game.knife.hit.ma.MyApplication;
import action.game.knife.hit.ma.R;
import action.game.knife.hit.ma.recievers.evening_notification;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.Window;
import android.widget.Toast;

import java.util.Calendar;

public class Utils {

    /** True while a full-screen ad is on screen. */
    public static boolean isNew;
    /** True while the game or its winner card is on screen. */
    public static boolean other_visible;

    /**
     * The app's one preferences file: coins, the new-user flag, consent and the score API's answer.
     */
    public static SharedPreferences getPre(Context context) {
        // The name is fixed, so any Context a caller passes opens the same file; MODE_PRIVATE
        // keeps it to this app.
        return context.getSharedPreferences("knife_hit", Context.MODE_PRIVATE);
    }

    /**
     * False both when there is no active network and when one exists but is not yet connected;
     * HomeTest clears the active network to take the offline path.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when there is no network, which the null check below
        // covers.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showErrorCustomToast(String message) {
        // Uses the application instance, so it works from code that holds no Activity.
        Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A dialog showing layout on a transparent window; the caller wires and shows it.
     */
    public static Dialog getDialog(Activity activity, int layout) {
        Dialog dialog = new Dialog(activity);
        // Must come before setContentView, since Android refuses window features once content has
        // been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // The transparent background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    public static Dialog loadingDialog(Activity activity) {
        Dialog dialog = getDialog(activity, R.layout.loading_dialog);
        // Back and outside taps cannot close it, so the caller must dismiss it.
        dialog.setCancelable(false);
        return dialog;
    }

    public static void shareToMoreOption(Activity activity, String title, String body) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        // The chooser shows the system picker each time with title as its heading; HomeTest reads
        // the wrapped send intent back from its EXTRA_INTENT.
        activity.startActivity(Intent.createChooser(intent, title));
    }

    public static void openUrlInBrowser(String url, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets this start from a non-Activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * A daily reminder at 7 pm, from the next 7 pm on.
     */
    public static void shaduleEveNotification(Context context) {
        // Builds today at 19:00:00, moving it a day on if that moment is now or past: at 20:15 the
        // first alarm is tomorrow at 19:00, at 18:00 it is today at 19:00.
        Calendar evening = Calendar.getInstance();
        evening.set(Calendar.HOUR_OF_DAY, 19);
        evening.set(Calendar.MINUTE, 0);
        evening.set(Calendar.SECOND, 0);
        if (evening.getTimeInMillis() <= System.currentTimeMillis()) {
            evening.add(Calendar.DAY_OF_MONTH, 1);
        }
        Intent intent = new Intent(context, evening_notification.class);
        // The same request code and target match any existing PendingIntent, so a later call
        // replaces the alarm instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 804324300, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP fires by wall-clock time and wakes the device; INTERVAL_DAY repeats it each
        // day after the first.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, evening.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }
}
