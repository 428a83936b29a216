/*
 * Runs one loop: start the launcher screen, then advance the main looper one second at a time,
 * answer any new permission request, and open whatever screen the app started. The loop ends after
 * a stretch of quiet seconds with no new screen, then reports the score API's answer from
 * preferences.
 */
package action.game.knife.hit.ma;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/**
 * The app's start under Robolectric (README: start.sh): opens the manifest's launcher activity and
 * prints each screen that opens, answering a permission request as a user who allows it. Not one
 * of the tests: surefire runs it only when asked with -Dtest=AppStart.
 */
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent is passed on so the activity gets the same action and categories
        // Android would give it.
        Activity screen = start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        System.out.println("screen: " + screen.getClass().getSimpleName());
        // getLastRequestedPermission keeps returning the same request on later passes, so the last
        // one answered is remembered to avoid answering it twice.
        ShadowActivity.PermissionsRequest answered = null;
        for (int quietSeconds = 0; quietSeconds < 10; quietSeconds++) {
            idle(1000);
            ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
            if (request != null && request != answered) {
                System.out.println("permission asked: " + String.join(", ", request.requestedPermissions) + ", allowed");
                // Grants at the application level first so later permission checks agree, then
                // delivers the callback with every entry granted, as the system does after the
                // user allows.
                shadowOf(app).grantPermissions(request.requestedPermissions);
                int[] granted = new int[request.requestedPermissions.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
                answered = request;
            }
            Activity opened = next();
            if (opened != null) {
                screen = opened;
                // Restarts the quiet count, so the run only ends once no new screen has opened for
                // a while.
                quietSeconds = 0;
                System.out.println("screen: " + screen.getClass().getSimpleName());
            }
        }
        System.out.println("no new screen for 10 s: " + screen.getClass().getSimpleName() + " stays open");
        // Reads the two keys GameTest also seeds: the flag that the score API answered and the
        // score it returned.
        System.out.println(prefs.getBoolean("score_api_called", false)
                ? "score API answered: comparable_score " + prefs.getLong("comparable_score", 0) : "score API did not answer");
    }
}
