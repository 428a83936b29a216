package action.game.knife.hit.ma;

import static org.robolectric.Shadows.shadowOf;

import action.game.knife.hit.ma.utils.AppConstant;
import action.game.knife.hit.ma.utils.ServerConfig;
import action.game.knife.hit.ma.utils.Utils;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.singular.sdk.Singular;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/**
 * What the tests share: a fresh launch (the app's static state and the stand-ins' reset, as a new
 * process has them) and following the screens the app opens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Application app;
    protected SharedPreferences prefs;

    @Before
    public void newLaunch() throws Exception {
        app = RuntimeEnvironment.getApplication();
        prefs = Utils.getPre(app);
        // Robolectric grants what the manifest asks for; a new install has not been granted this yet.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AppConstant.canShowAd = true;
        AppConstant.isUniqueLaunchForPopUp = false;
        ServerConfig.commonCountryCode = "";
        ServerConfig.groupTwoManagePreferencesApk = false;
        ServerConfig.groupThreeConsentPopupApk = false;
        ServerConfig.groupFourBanGAApk = false;
        Utils.isNew = false;
        Utils.other_visible = false;
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(Singular.class, "stopped", false);
        setStatic(FirebaseAnalytics.class, "instance", null);
        setStatic(MyApplication.class, "rewardAdNewUserThird", null);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app, type));
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next screen the app started, opened as Android would; null when there is none. */
    protected Activity next() throws Exception {
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) return null;
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return start(type, intent);
    }

    /** The class of the next screen the app started, not opened; null when there is none. */
    protected Class<?> started() throws Exception {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : Class.forName(intent.getComponent().getClassName());
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** What the analytics stand-ins logged under tag. */
    protected static List<String> logged(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }
}
