/*
 * Robolectric tests of the app's launch path. With no network the splash screen only shows a toast
 * and stays. A new user is asked for notification permission; after the answer and a three-second
 * wait they are sent to onboarding, with one periodic keep-alive job and four reminder alarms set.
 * A returning user goes home, and a country code set in ServerConfig before start diverts to
 * IpCheckActivity at once. The score test runs stubs/ScoreServer.java as a separate JVM and polls
 * preferences until the app stores its answer.
 */
package action.game.knife.hit.ma;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import action.game.knife.hit.ma.activity.HomeActivity;
import action.game.knife.hit.ma.activity.IpCheckActivity;
import action.game.knife.hit.ma.activity.NewUserFirstActivity;
import action.game.knife.hit.ma.activity.SplashActivity;
import action.game.knife.hit.ma.activity.SplashScreenActivity;
import action.game.knife.hit.ma.kepp_alive.KeepAliveService;
import action.game.knife.hit.ma.utils.ServerConfig;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

/** The launch, its reminders, the keep-alive job and the score API. */
public class LaunchTest extends AppTest {

    @Test
    public void offlineLaunchShowsAToastAndStays() throws Exception {
        // Clearing the active network makes the device look offline for the whole launch.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashActivity splash = start(SplashActivity.class);
        // Waiting 5 s, past the 3 s delay a connected launch uses, shows the splash is held rather
        // than slow.
        idle(5000);
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        assertFalse(splash.isFinishing());
        // Offline, no reminder alarms are set, unlike the new-user launch below, which sets four.
        assertTrue(shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().isEmpty());
    }

    @Test
    public void newUserIsAskedForNotificationsThenRemindedAndSentToOnboardingAfterThreeSeconds() throws Exception {
        // Starting from SplashScreenActivity also checks that it hands over to SplashActivity,
        // which then asks for POST_NOTIFICATIONS.
        start(SplashScreenActivity.class);
        SplashActivity splash = (SplashActivity) next();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);
        idle(5000);
        // Navigation waits on the permission answer, however long the clock runs.
        assertNull("nothing goes on before the answer", next());

        // Even a denial lets the launch go on, and the 3 s count starts from this answer, not from
        // creation.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // 2900 ms then 100 ms pins the delay at 3000 ms: nothing has started at 2.9 s, onboarding
        // has at 3.0 s.
        idle(2900);
        assertNull(next());
        idle(100);
        assertTrue(next() instanceof NewUserFirstActivity);

        List<JobInfo> jobs = app.getSystemService(JobScheduler.class).getAllPendingJobs();
        assertEquals(1, jobs.size());
        assertTrue(jobs.get(0).isPeriodic());
        assertEquals(KeepAliveService.class.getName(), jobs.get(0).getService().getClassName());

        // The four reminders (5, 10, 15 minutes and the evening), each a notification that opens the app.
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
        assertEquals(4, alarms.size());
        // Each alarm's PendingIntent is fired by hand in place of waiting for its time; idle(0)
        // follows so the work it triggers finishes before the count.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) alarm.operation.send();
        idle(0);
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(4, posted.size());
        for (Notification notification : posted) {
            // Every notification's content intent leads back to SplashScreenActivity, where the
            // launch begins.
            assertEquals(SplashScreenActivity.class.getName(),
                    shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        }
    }

    @Test
    public void returningUserWithNotificationsAllowedGoesHome() throws Exception {
        // Granting the permission up front means no request is shown, and is_new_user false routes
        // to HomeActivity instead of onboarding.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        prefs.edit().putBoolean("is_new_user", false).apply();
        start(SplashActivity.class);
        idle(3000);
        assertTrue(next() instanceof HomeActivity);
    }

    @Test
    public void bannedCountryOpensTheNotAvailableScreen() throws Exception {
        // No idle call is needed here: by the time start returns the splash has already opened
        // IpCheckActivity and is finishing.
        ServerConfig.commonCountryCode = "IR";
        SplashActivity splash = start(SplashActivity.class);
        assertTrue(next() instanceof IpCheckActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launchStoresTheScoreApiAnswer() throws Exception {
        // The server answers 777 on loopback; reading its first output line waits until it
        // listens, since it prints only after server.start().
        Process server = new ProcessBuilder("java", "stubs/ScoreServer.java", "777").redirectErrorStream(true).start();
        try {
            new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
            start(SplashActivity.class);
            // Polls up to 100 times at 100 ms, about 10 s, because the answer arrives over a real
            // socket; the loop stops early once score_api_called is true.
            for (int i = 0; i < 100 && !prefs.getBoolean("score_api_called", false); i++) Thread.sleep(100);
            assertTrue(prefs.getBoolean("score_api_called", false));
            // Reading with a default of 0 shows that 777 came from the server and not from the
            // default.
            assertEquals(777, prefs.getLong("comparable_score", 0));
        } finally {
            // Destroyed in finally so a failing test does not leave the process holding port 8931.
            server.destroy();
        }
    }
}
