/*
 * Sets ServerConfig's group flags directly, starts screens, clicks their controls, then checks the
 * consent preferences, AppConstant.canShowAd and the analytics logs. Calling newLaunch inside a
 * test resets static state as a new process would, but preferences written earlier stay unless
 * cleared, which is how a stored answer is carried to the next launch. The two probe helpers tell
 * whether Firebase and Singular tracking are on by sending an event and looking for it in the log.
 */
package action.game.knife.hit.ma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import action.game.knife.hit.ma.activity.HomeActivity;
import action.game.knife.hit.ma.activity.NewUserFirstActivity;
import action.game.knife.hit.ma.activity.NewUserSecondActivity;
import action.game.knife.hit.ma.activity.OptOutActivity;
import action.game.knife.hit.ma.activity.SplashActivity;
import action.game.knife.hit.ma.utils.ApiCall;
import action.game.knife.hit.ma.utils.AppConstant;
import action.game.knife.hit.ma.utils.ServerConfig;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The consent popup, the manage-data button, opting out and consent at launch. */
public class ConsentTest extends AppTest {

    /**
     * An event missing from the log means Firebase tracking is off.
     */
    private boolean analyticsOn() {
        AppConstant.sendFirebaseEvent("probe");
        return logged("FirebaseAnalytics").contains("probe");
    }

    /**
     * Singular's log lines read "event <name>", so the probe looks for that form.
     */
    private boolean singularOn() {
        ApiCall.trackEvent("probe");
        return logged("Singular").contains("event probe");
    }

    @Test
    public void popupShowsOncePerLaunchInAConsentGroupUntilAccepted() throws Exception {
        // newLaunch left every group flag false, so no group asks for consent here.
        start(HomeActivity.class);
        assertNull("no popup outside groups three and four", ShadowDialog.getLatestDialog());

        ServerConfig.groupThreeConsentPopupApk = true;
        start(HomeActivity.class);
        AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        // Still the same launch, so a second Home adds no popup and the count stays at one.
        start(HomeActivity.class);
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // A new launch clears the once-per-launch state, so group four's popup can show again.
        newLaunch();
        ServerConfig.groupFourBanGAApk = true;
        start(HomeActivity.class);
        popup = (AlertDialog) ShadowDialog.getLatestDialog();
        popup.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the click's posted work before the asserts.
        idle(0);
        // Accepting stores consent as given and the popup as answered; isOptIN reads the same
        // answer back, and Singular logs OPT_IN.
        assertTrue(prefs.getBoolean("IS_CONSENT_ALLOW_DENY", false));
        assertTrue(prefs.getBoolean("IS_CONSENT_CLICK_ON_OK", false));
        assertTrue(AppConstant.isOptIN(app));
        assertTrue(logged("Singular").contains("event OPT_IN"));

        newLaunch();
        ServerConfig.groupFourBanGAApk = true;
        start(HomeActivity.class);
        // Two: the group-three popup and the one just accepted; once accepted, none shows at the
        // next launch.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void optOutFromHomesButtonInGroupTwoStoresDenialStopsTrackingAndKeepsAds() throws Exception {
        ServerConfig.groupTwoManagePreferencesApk = true;
        HomeActivity home = start(HomeActivity.class);
        // Group two shows the manage-data button on Home.
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_opt_out).getVisibility());
        home.findViewById(R.id.btn_opt_out).performClick();
        OptOutActivity optOut = (OptOutActivity) next();
        // Confirming stores a denial while marking the popup answered; in group two ads stay on
        // while Firebase and Singular stop.
        optOut.findViewById(R.id.btn_next).performClick();

        assertTrue(logged("Singular").contains("event OPT_OUT"));
        // The default of true makes a missing key fail this check.
        assertFalse(prefs.getBoolean("IS_CONSENT_ALLOW_DENY", true));
        assertTrue(prefs.getBoolean("IS_CONSENT_CLICK_ON_OK", false));
        assertTrue(AppConstant.canShowAd);
        assertFalse(analyticsOn());
        assertFalse(singularOn());
        assertTrue(optOut.isFinishing());
        // Opened from Home it only finishes, with nothing started after it.
        assertNull(next());
    }

    @Test
    public void optOutFromThePopupOutsideGroupTwoTurnsAdsOffAndANewUserGoesOnToStepTwo() throws Exception {
        ServerConfig.groupThreeConsentPopupApk = true;
        // Group three shows the popup on the first new-user screen too; its negative button opens
        // OptOutActivity.
        start(NewUserFirstActivity.class);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        OptOutActivity optOut = (OptOutActivity) next();
        optOut.findViewById(R.id.btn_next).performClick();
        // Outside group two, opting out also turns ads off.
        assertFalse(AppConstant.canShowAd);
        assertNull("from the popup it only closes", next());

        // Started with no extras instead of from the popup, the same button goes on to the second
        // new-user screen.
        start(OptOutActivity.class).findViewById(R.id.btn_next).performClick();
        assertEquals(NewUserSecondActivity.class, started());
    }

    @Test
    public void closeAndBackGoOnWithoutStoringAnything() throws Exception {
        // Close and back, started with no extras, both go on to the second new-user screen.
        start(OptOutActivity.class).findViewById(R.id.tv_close).performClick();
        assertEquals(NewUserSecondActivity.class, started());
        start(OptOutActivity.class).findViewById(R.id.iv_back).performClick();
        assertEquals(NewUserSecondActivity.class, started());
        // With isFromSideMenu set, back only finishes.
        OptOutActivity fromMenu = start(OptOutActivity.class, new Intent(app, OptOutActivity.class).putExtra("isFromSideMenu", true));
        fromMenu.findViewById(R.id.iv_back).performClick();
        assertTrue(fromMenu.isFinishing());
        assertNull(started());
        // No key written, ads on and analytics on together show that nothing was stored or
        // changed.
        assertFalse(prefs.contains("IS_CONSENT_CLICK_ON_OK"));
        assertTrue(AppConstant.canShowAd);
        assertTrue(analyticsOn());
    }

    @Test
    public void launchAppliesAStoredOptOutAndGroupFour() throws Exception {
        // A stored opt-out from an earlier launch; AU falls in no group (see CountryTest), so the
        // splash applies it fully: ads off and both trackers off.
        prefs.edit().putBoolean("IS_CONSENT_ALLOW_DENY", false).putBoolean("IS_CONSENT_CLICK_ON_OK", true).apply();
        ServerConfig.commonCountryCode = "AU";
        start(SplashActivity.class);
        assertFalse(AppConstant.canShowAd);
        assertFalse(analyticsOn());
        assertFalse(singularOn());

        newLaunch();
        // US is group two, where the same stored opt-out leaves ads on.
        ServerConfig.commonCountryCode = "US";
        start(SplashActivity.class);
        assertTrue("group two keeps its ads", AppConstant.canShowAd);

        newLaunch();
        // Cleared preferences mean no answer yet; FR is group four, so Firebase stays off until
        // opting in while Singular still runs.
        prefs.edit().clear().apply();
        ServerConfig.commonCountryCode = "FR";
        start(SplashActivity.class);
        assertTrue(AppConstant.canShowAd);
        assertFalse("group four: no analytics before opting in", analyticsOn());
        assertTrue(singularOn());

        newLaunch();
        // With a stored opt-in, group four turns Firebase on at launch.
        prefs.edit().putBoolean("IS_CONSENT_ALLOW_DENY", true).putBoolean("IS_CONSENT_CLICK_ON_OK", true).apply();
        ServerConfig.commonCountryCode = "FR";
        start(SplashActivity.class);
        assertTrue(analyticsOn());
    }
}
