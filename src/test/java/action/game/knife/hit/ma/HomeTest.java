/*
 * Drives HomeActivity and MenuActivity by clicking buttons, tapping controls in the latest dialog,
 * then checking coins in preferences, the next started intent, dialog text and log lines. Ads are
 * counted from Singular's ad-revenue log lines by unit id, so each test can tell which ad ran.
 * Coins are seeded before Home starts because Home shows the balance when it opens.
 */
package action.game.knife.hit.ma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import action.game.knife.hit.ma.activity.HomeActivity;
import action.game.knife.hit.ma.activity.MainActivity;
import action.game.knife.hit.ma.activity.MenuActivity;
import action.game.knife.hit.ma.utils.AdMobUniitIids;
import action.game.knife.hit.ma.utils.AppConstant;
import action.game.knife.hit.ma.utils.AppConstants;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.stream.Collectors;

/** Home's coins, play, rewards, links and menu, the Menu, and their tracking. */
public class HomeTest extends AppTest {

    /**
     * Seeding before start lets Home's display and dialogs see the balance.
     */
    private HomeActivity home(int coins) {
        prefs.edit().putInt("coins", coins).apply();
        return start(HomeActivity.class);
    }

    /** Taps view in the latest dialog, then lets the ads answer. */
    private static void tapInDialog(int view) {
        // Reads the newest dialog, so call it right after the dialog to tap has opened.
        ShadowDialog.getLatestDialog().findViewById(view).performClick();
        // Lets the ad callbacks and their coin changes run before the asserts.
        idle(0);
    }

    private static String winnerCoins() {
        Dialog winner = ShadowDialog.getLatestDialog();
        assertTrue(winner.isShowing());
        return winner.<TextView>findViewById(R.id.tv_coins).getText().toString();
    }

    private static long adsShown(String adUnitId) {
        // Counts only lines starting with "ad revenue" for that unit, so other events on the unit
        // are not counted.
        return logged("Singular").stream().filter(line -> line.startsWith("ad revenue") && line.contains("unit=" + adUnitId)).count();
    }

    @Test
    public void fourPlaysEachCost1000CoinsAndTheFirstAndFourthComeAfterAnInterstitial() throws Exception {
        // 4500 coins allow four plays: 4500, 3500, 2500 and 1500 before each, 500 after.
        HomeActivity home = home(4500);
        assertEquals("4500", home.<TextView>findViewById(R.id.tv_coins).getText().toString());
        // Running totals of interstitials on the play-game unit: one after the first play, none
        // new on the second and third, a second on the fourth.
        long[] interstitialsAfter = {1, 1, 1, 2};
        for (int play = 0; play < 4; play++) {
            home.findViewById(R.id.btn_next).performClick();
            // The dialog shows the balance before this play's 1000 is taken: play index 2 sees
            // 4500 - 2000 = 2500.
            assertEquals("You have " + (4500 - 1000 * play) + " coins",
                    ShadowDialog.getLatestDialog().<TextView>findViewById(R.id.tv_available_coins).getText().toString());
            tapInDialog(R.id.btn_play);
            assertEquals(interstitialsAfter[play], adsShown(AdMobUniitIids.interstitial_play_game));
            // started() takes the intent off the queue, so each pass sees only its own game start.
            assertEquals(MainActivity.class, started());
        }
        assertEquals(500, prefs.getInt("coins", 0));
        // One home_play event per play.
        assertEquals(4, logged("FirebaseAnalytics").stream().filter("home_play"::equals).count());
    }

    @Test
    public void anOfflinePlayWithAnInterstitialDueStillStartsTheGame() throws Exception {
        HomeActivity home = home(1000);
        // With no active network the game still starts and the 1000 is still taken.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        home.findViewById(R.id.btn_next).performClick();
        tapInDialog(R.id.btn_play);
        assertEquals(MainActivity.class, started());
        assertEquals(0, prefs.getInt("coins", 0));
    }

    @Test
    public void playDialogWinsCoinsThroughAnAdOrGoesBack() throws Exception {
        HomeActivity home = home(1000);
        home.findViewById(R.id.btn_next).performClick();
        // Watching the reward ad on the play-game reward unit adds 1000, and the winner dialog
        // shows it.
        tapInDialog(R.id.btn_winn);
        assertEquals(2000, prefs.getInt("coins", 0));
        assertEquals("1000", winnerCoins());
        assertEquals(1, adsShown(AdMobUniitIids.reward_play_game));

        home.findViewById(R.id.btn_next).performClick();
        Dialog play = ShadowDialog.getLatestDialog();
        // Go back closes the dialog without starting the game or changing coins.
        tapInDialog(R.id.btn_go_back);
        assertFalse(play.isShowing());
        assertNull(started());
        assertEquals(2000, prefs.getInt("coins", 0));
    }

    @Test
    public void underThousandCoinsPlayOffersAnAdFor1000Coins() throws Exception {
        // Under 1000 the play button opens a different dialog showing the balance; its button
        // watches a reward ad worth 1000 and starts no game.
        HomeActivity home = home(999);
        home.findViewById(R.id.btn_next).performClick();
        assertEquals("You have 999 coins", ShadowDialog.getLatestDialog().<TextView>findViewById(R.id.tv_coins).getText().toString());
        tapInDialog(R.id.btn_next);
        assertEquals(1999, prefs.getInt("coins", 0));
        assertEquals("1000", winnerCoins());
        assertEquals(1, adsShown(AdMobUniitIids.reward_not_enough_coins));
        assertNull(started());
    }

    @Test
    public void withAdsOffPlayStartsTheGameAndTheAdButtonsAreGone() throws Exception {
        AppConstant.canShowAd = false;
        HomeActivity home = home(0);
        // Ads off hides the coin row and both reward buttons, and play starts the game even at
        // zero coins with no dialog.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.ll_coin).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.btn_one_k).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.btn_daily_reward).getVisibility());
        home.findViewById(R.id.btn_next).performClick();
        assertEquals(MainActivity.class, started());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void oneKCoinsAndTheDailyRewardWatchAnAdForTheirCoins() {
        HomeActivity home = home(0);
        // The one-k button gives exactly 1000 through its reward ad.
        home.findViewById(R.id.btn_one_k).performClick();
        tapInDialog(R.id.btn_winn);
        assertEquals(1000, prefs.getInt("coins", 0));
        assertEquals("1000", winnerCoins());
        assertEquals(1, adsShown(AdMobUniitIids.reward_one_k));

        home.findViewById(R.id.btn_daily_reward).performClick();
        tapInDialog(R.id.btn_winn);
        // The daily reward is random; the test checks 500 to 1500 and that the dialog shows the
        // same figure.
        int reward = prefs.getInt("coins", 0) - 1000;
        assertTrue(reward >= 500 && reward <= 1500);
        assertEquals(String.valueOf(reward), winnerCoins());
        assertEquals("two rewarded ads (their units share Google's test id)", 2, adsShown(AdMobUniitIids.reward_daily_reward));
        assertTrue(logged("FirebaseAnalytics").containsAll(Arrays.asList("home_one_k_coins", "home_daily_rewards")));
    }

    @Test
    public void moreGamesInvitePolicyAndMenuLinks() throws Exception {
        HomeActivity home = home(0);
        // More games opens a Play Store developer page through a view intent.
        home.findViewById(R.id.btn_games).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/developer"));

        // Invite wraps an ACTION_SEND in a chooser; the shared text ends in this app's store
        // details link.
        home.findViewById(R.id.btn_invite).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=action.game.knife.hit.ma"));

        // The policy text carries three URL spans in the order terms, privacy, cookies.
        Spanned policy = (Spanned) home.<TextView>findViewById(R.id.policy).getText();
        assertEquals(Arrays.asList(AppConstants.tAndC, AppConstants.privacyPolicy, AppConstants.cookiesPolicy),
                Arrays.stream(policy.getSpans(0, policy.length(), URLSpan.class)).map(URLSpan::getURL).collect(Collectors.toList()));
        assertTrue(logged("FirebaseAnalytics").containsAll(Arrays.asList("home_more_games", "home_invite")));

        home.findViewById(R.id.btn_menu).performClick();
        MenuActivity menu = (MenuActivity) next();
        // The menu maps privacy, terms and the language button to the privacy, terms and cookies
        // pages, each as a view intent with that exact URL.
        int[] buttons = {R.id.btn_privacy_policy, R.id.btn_termcondition, R.id.btn_language};
        String[] pages = {AppConstants.privacyPolicy, AppConstants.tAndC, AppConstants.cookiesPolicy};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            Intent page = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(pages[i], page.getDataString());
        }
        // Back finishes the menu.
        menu.findViewById(R.id.iv_back).performClick();
        assertTrue(menu.isFinishing());
    }
}
