/*
 * Acts as the launch gate, and does nothing but show a toast when the device is offline. Online,
 * it schedules one-time local notifications, fires a one-time score API call, starts a keep-alive
 * job and detects the country. A banned country is sent to IpCheckActivity. Otherwise control goes
 * to setStatusAccordingToApk, while a 3 s handler post ends in startNewActivity. That method picks
 * NewUserFirstActivity or HomeActivity from the is_new_user preference. On Android 13 and later,
 * the notification permission request runs first, and any outcome still leads to scheduling and
 * routing.
 */
package action.game.knife.hit.ma.activity;

import action.game.knife.hit.ma.MyApplication;
import action.game.knife.hit.ma.databinding.ActivitySplashBinding;
import action.game.knife.hit.ma.kepp_alive.KeepAliveService;
import action.game.knife.hit.ma.recievers.fifteen_mins_notification;
import action.game.knife.hit.ma.recievers.five_mins_notification;
import action.game.knife.hit.ma.recievers.ten_mins_notification;
import action.game.knife.hit.ma.utils.ApiCall;
import action.game.knife.hit.ma.utils.CountyCheckAndGroupAssign;
import action.game.knife.hit.ma.utils.Utils;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class SplashActivity extends BaseActivity {
    /**
     * Created with the activity. onDestroy clears and nulls it, and initializeHandler rebuilds it
     * if callAppOpen runs after that.
     */
    private Handler handler = new Handler();
    /**
     * Assigned only on the online branch of onCreate, and every method here that reads it is
     * reached from that branch.
     */
    private SharedPreferences spp;
    /**
     * Guards startNewActivity so the delayed post and the error fallbacks open the next screen at
     * most once.
     */
    private boolean started;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // When offline, nothing is scheduled and no navigation happens, so the splash stays on
        // screen behind the toast.
        if (Utils.isNetworkConnected(this)) {
            spp = Utils.getPre(this);
            try {
                // Android 13 (TIRAMISU) needs the runtime POST_NOTIFICATIONS grant, so scheduling
                // and the delayed launch wait for the permission result there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    checkPermissionAndGO();
                } else {
                    shaduleInAppNotifications();
                    callAppOpen();
                }
            } catch (Throwable ignored) {

            }
            try {
                // Skipped once the score_api_called preference is true.
                if (!spp.getBoolean("score_api_called", false)) {
                    ApiCall.scoreApiCall();
                }
            } catch (Throwable ignored) {
            }

            try {
                KeepAliveService.createJob();
            } catch (Throwable ignored) {

            }
            // Runs before the banned-country check below, which reads the detection result.
            CountyCheckAndGroupAssign.detectAndAssignCountry(this, "AU");

            // A banned country leaves for IpCheckActivity; any other country continues through
            // setStatusAccordingToApk.
            if (CountyCheckAndGroupAssign.isBannedCountry()) {
                checkForBlockCountry();
            } else {
                getGlobalConfig();
            }
        } else {
            Utils.showErrorCustomToast("Please check your internet connection");
        }

    }

    /**
     * Schedules startNewActivity 3000 ms later, recreating the handler first in case onDestroy had
     * nulled it.
     */
    void callAppOpen() {
        try {
            initializeHandler();
            handler.postDelayed(this::startNewActivity, 3000);


        } catch (Throwable ignored) {

        }
    }

    /**
     * Each group of notifications is guarded by its own preference flag. The flag is written
     * before scheduling, so a later launch skips the group even if scheduling failed.
     */
    void shaduleInAppNotifications() {
        try {
            // First launch only: sets three one-shot alarms, 5, 10 and 15 minutes out.
            if (!spp.getBoolean("is_sec_launch_new", false)) {
                spp.edit().putBoolean("is_sec_launch_new", true).apply();
                triggerFiveMinsNotification();
                triggerTenMinsNotification();
                triggerFifteenMinsNotification();
            }

            if (!spp.getBoolean("evening_notification", false)) {
                spp.edit().putBoolean("evening_notification", true).apply();
                Utils.shaduleEveNotification(MyApplication.getInstance());
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Sets a one-shot alarm that broadcasts to five_mins_notification. Each of the three alarms
     * uses its own receiver class and request code.
     */
    private void triggerFiveMinsNotification() {
        try {
            Intent myIntent = new Intent(this, five_mins_notification.class);
            PendingIntent pendingIntent;
            // Above R means API 31 and later, where a PendingIntent must declare its mutability;
            // older versions use FLAG_UPDATE_CURRENT instead.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                pendingIntent = PendingIntent.getBroadcast(MyApplication.getApplication(), 804324297, myIntent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getBroadcast(MyApplication.getApplication(), 804324297, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            // 300000 ms is five minutes.
            long milis = 300000;
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            // ELAPSED_REALTIME_WAKEUP counts time since boot, including sleep, and wakes the
            // device when it fires; set() lets the system batch the delivery time.
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + milis, pendingIntent);
        } catch (Throwable ignored) {
        }
    }

    private void triggerTenMinsNotification() {
        try {
            Intent myIntent = new Intent(this, ten_mins_notification.class);
            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                pendingIntent = PendingIntent.getBroadcast(MyApplication.getApplication(), 804324298, myIntent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getBroadcast(MyApplication.getApplication(), 804324298, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            // 600000 ms is ten minutes.
            long milis = 600000;
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + milis, pendingIntent);
        } catch (Throwable ignored) {
        }
    }

    private void triggerFifteenMinsNotification() {
        try {
            Intent myIntent = new Intent(this, fifteen_mins_notification.class);
            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                pendingIntent = PendingIntent.getBroadcast(MyApplication.getApplication(), 804324299, myIntent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getBroadcast(MyApplication.getApplication(), 804324299, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            // INTERVAL_FIFTEEN_MINUTES is 900000 ms.
            long milis = AlarmManager.INTERVAL_FIFTEEN_MINUTES;
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + milis, pendingIntent);
        } catch (Throwable ignored) {
        }
    }


    @Override
    protected void onDestroy() {
        try {
            if (handler != null) {
                // Drops the pending startNewActivity post, so no screen is launched from a
                // destroyed splash.
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        } catch (Throwable ignored) {
        }

        super.onDestroy();
    }

    /**
     * requestEachCombined emits one combined Permission. onNext never checks its granted flag, so
     * scheduling and routing go ahead whether the user allows or denies.
     */
    private void checkPermissionAndGO() {
        try {
            RxPermissions rxPermissions = new RxPermissions(SplashActivity.this);
            rxPermissions.requestEachCombined(Manifest.permission.POST_NOTIFICATIONS)
                    .subscribe(new Observer<Permission>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(@NonNull Permission permission) {
                            try {
                                shaduleInAppNotifications();
                                callAppOpen();
                            } catch (Throwable ignored) {
                                // If scheduling or posting throws, routing happens at once instead
                                // of after the delay.
                                startNewActivity();
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // A failed permission request routes straight on.
                            startNewActivity();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Throwable ignored) {
            startNewActivity();
        }
    }


    /**
     * is_new_user defaults to true, so NewUserFirstActivity opens until
     * WinnerCardActivity.playAgain writes false.
     */
    public void startNewActivity() {
        try {
            if (started) return;
            started = true;
            Intent intent;
            if (spp.getBoolean("is_new_user", true)) {
                intent = new Intent(getApplicationContext(), NewUserFirstActivity.class);

            } else {
                intent = new Intent(getApplicationContext(), HomeActivity.class);
            }
            startActivity(intent);
            finish();
        } catch (Throwable ignored) {
            // If reading the preference or starting the activity throws, HomeActivity is opened as
            // the fallback.
            startActivity(new Intent(getApplicationContext(), HomeActivity.class));
            finish();
        }
    }

    private void initializeHandler() {
        try {
            if (handler == null) {
                handler = new Handler();
            }
        } catch (Throwable ignored) {

        }

    }

    /**
     * Only delegates to setStatusAccordingToApk.
     */
    private void getGlobalConfig() {
        setStatusAccordingToApk();
    }


    private void checkForBlockCountry() {
        startActivity(new Intent(this, IpCheckActivity.class));
        // finish removes the splash from the back stack, so Back cannot return to it.
        finish();
    }


}
