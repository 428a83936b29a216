/*
 * Robolectric tests of the two onboarding screens. Step 1 moves to step 2, or, with
 * groupFourBanGAApk set, marks the user not new and goes home; groupTwoManagePreferencesApk also
 * shows an opt-out link. Step 2 reveals its parts on a timed schedule and opens a terms activity
 * with three policy links that Back cannot close. Its Next button then plays a rewarded ad worth
 * 1000 coins, or goes straight home when ads are off. The tests steer the app through static flags
 * on ServerConfig and AppConstant.
 */
package action.game.knife.hit.ma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import action.game.knife.hit.ma.activity.HomeActivity;
import action.game.knife.hit.ma.activity.NewUserFirstActivity;
import action.game.knife.hit.ma.activity.NewUserSecondActivity;
import action.game.knife.hit.ma.activity.NewUserSecondDialogActivity;
import action.game.knife.hit.ma.activity.OptOutActivity;
import action.game.knife.hit.ma.activity.SplashActivity;
import action.game.knife.hit.ma.utils.AppConstant;
import action.game.knife.hit.ma.utils.AppConstants;
import action.game.knife.hit.ma.utils.ServerConfig;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.stream.Collectors;

/** Onboarding steps 1 and 2. */
public class OnboardingTest extends AppTest {

    @Test
    public void stepOneNextOpensStepTwo() throws Exception {
        NewUserFirstActivity first = start(NewUserFirstActivity.class);
        // With no group flag set, the opt-out link is GONE and takes no space.
        assertEquals(View.GONE, first.findViewById(R.id.opt_out).getVisibility());
        first.findViewById(R.id.btn_next).performClick();
        assertTrue(next() instanceof NewUserSecondActivity);
        // Step 1 finishes itself, so it is not left under step 2.
        assertTrue(first.isFinishing());

        // Opened with "isFromOptOut", step 1 goes on as if Next were tapped.
        start(NewUserFirstActivity.class, new Intent(app, NewUserFirstActivity.class).putExtra("isFromOptOut", true));
        // No click here: the extra alone moves step 1 on.
        assertTrue(next() instanceof NewUserSecondActivity);
    }

    @Test
    public void inAConsentGroupAUserWhoDidNotOptInIsNoLongerNewAndGoesHome() throws Exception {
        // With this flag set, Next skips step 2 and stores is_new_user as false, which reads back
        // as false instead of the default true.
        ServerConfig.groupFourBanGAApk = true;
        start(NewUserFirstActivity.class).findViewById(R.id.btn_next).performClick();
        assertTrue(next() instanceof HomeActivity);
        assertFalse(prefs.getBoolean("is_new_user", true));

        // The next launch no longer starts onboarding.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The permission is granted so the splash does not stop to ask; 3 s later it goes home.
        start(SplashActivity.class);
        idle(3000);
        assertTrue(next() instanceof HomeActivity);
    }

    @Test
    public void optOutLinkShowsInGroupTwoAndOpensOptOut() throws Exception {
        ServerConfig.groupTwoManagePreferencesApk = true;
        NewUserFirstActivity first = start(NewUserFirstActivity.class);
        assertEquals(View.VISIBLE, first.findViewById(R.id.opt_out).getVisibility());
        first.findViewById(R.id.opt_out).performClick();
        // peekNextStartedActivity leaves the intent queued, so next() can still take it
        // afterwards.
        Intent optOut = shadowOf(app).peekNextStartedActivity();
        int newClearedTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking checks that both flags are set while ignoring any others: flags
        // NEW_TASK|CLEAR_TASK|NO_ANIMATION would still pass.
        assertEquals(newClearedTask, optOut.getFlags() & newClearedTask);
        assertTrue(next() instanceof OptOutActivity);
    }

    @Test
    public void stepTwoShowsItsPartsOneByOneUnderTheTermsNotice() throws Exception {
        // The creation time is read before create(), so each reveal offset is measured from the
        // same start the screen uses.
        long created = SystemClock.uptimeMillis();
        NewUserSecondActivity second = Robolectric.buildActivity(NewUserSecondActivity.class).create().get();
        // Robolectric's clock runs 2 s on at once while an endless animation runs: the shimmer is stopped.
        second.<ShimmerFrameLayout>findViewById(R.id.shimmer).stopShimmer();
        int[] parts = {R.id.immm, R.id.ll_feacher, R.id.feecher, R.id.tttttttt, R.id.shimmer};
        // Reveal times in ms after creation, one for each entry in parts.
        long[] shownAt = {500, 1000, 1500, 2500, 3000};
        for (int i = 0; i < parts.length; i++) {
            // Idles to 50 ms before each reveal, then to 50 ms after it. For ll_feacher at 1000 it
            // checks at 950 (INVISIBLE) and 1050 (VISIBLE). Subtracting the current clock keeps
            // earlier waits from being counted twice.
            idle(created + shownAt[i] - 50 - SystemClock.uptimeMillis());
            assertEquals(View.INVISIBLE, second.findViewById(parts[i]).getVisibility());
            idle(100);
            assertEquals(View.VISIBLE, second.findViewById(parts[i]).getVisibility());
        }
        // By 3050 ms the screen has also started the terms activity.
        NewUserSecondDialogActivity terms = (NewUserSecondDialogActivity) next();
        Spanned notice = (Spanned) terms.<TextView>findViewById(R.id.checkbox).getText();
        // The notice must carry exactly three links, in this order, with the URLs from
        // AppConstants.
        assertEquals(Arrays.asList(AppConstants.privacyPolicy, AppConstants.tAndC, AppConstants.cookiesPolicy),
                Arrays.stream(notice.getSpans(0, notice.length(), URLSpan.class)).map(URLSpan::getURL).collect(Collectors.toList()));
        terms.onBackPressed();
        // Back is ignored; only the terms screen's own Next closes it.
        assertFalse(terms.isFinishing());
        terms.findViewById(R.id.btn_next).performClick();
        assertTrue(terms.isFinishing());
    }

    @Test
    public void stepTwoNextWatchesTheNewUserAdFor1000CoinsThenGoesHome() throws Exception {
        NewUserSecondActivity second = start(NewUserSecondActivity.class);
        // Takes the terms activity off the queue, so the next() below sees what the button starts.
        next();
        second.findViewById(R.id.btn_next).performClick();
        // Lets the ad stub's main-thread callbacks run: load, show, paid event, reward and
        // dismissal.
        idle(0);
        assertEquals(1000, prefs.getInt("coins", 0));
        Dialog winner = ShadowDialog.getLatestDialog();
        assertEquals("1000", winner.<TextView>findViewById(R.id.tv_coins).getText().toString());
        // The analytics stubs log events under these tags; the reward event must appear in each.
        assertTrue(logged("FirebaseAnalytics").contains("nu_reward_ad_watch_complete"));
        assertTrue(logged("Singular").contains("event NURewardAdWatchComplete"));
        // The winner dialog's Next goes home and finishes step 2.
        winner.findViewById(R.id.btn_next).performClick();
        assertTrue(next() instanceof HomeActivity);
        assertTrue(second.isFinishing());
    }

    @Test
    public void stepTwoNextWithAdsOffGoesHome() throws Exception {
        // With canShowAd false, Next goes home at once with no idle, and no coins are granted.
        AppConstant.canShowAd = false;
        NewUserSecondActivity second = start(NewUserSecondActivity.class);
        next();
        second.findViewById(R.id.btn_next).performClick();
        assertTrue(next() instanceof HomeActivity);
        assertEquals(0, prefs.getInt("coins", 0));
    }
}
