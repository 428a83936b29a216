/*
 * Covers MainActivity's web game and the WinnerCardActivity that follows. The page's JavaScript
 * bridge is taken from the WebView's shadow and called directly, and coin balances are seeded in
 * preferences before a card opens. Assertions read coins from preferences, the started intent,
 * dialog text and the Singular and Firebase logs.
 */
package action.game.knife.hit.ma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import action.game.knife.hit.ma.activity.HomeActivity;
import action.game.knife.hit.ma.activity.MainActivity;
import action.game.knife.hit.ma.activity.WebGameInterface;
import action.game.knife.hit.ma.activity.WinnerCardActivity;
import action.game.knife.hit.ma.utils.AdMobUniitIids;
import action.game.knife.hit.ma.utils.AppConstant;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The game page, its bridge and the winner card. */
public class GameTest extends AppTest {

    /**
     * The score travels as a String extra, the same type the bridge's gameOver takes.
     */
    private WinnerCardActivity winnerCard(String score) {
        return start(WinnerCardActivity.class, new Intent(app, WinnerCardActivity.class).putExtra("score", score));
    }

    @Test
    public void gamePageScoreOpensTheWinnerCardQuitClosesAndBackPauses() throws Exception {
        MainActivity game = start(MainActivity.class);
        ShadowWebView page = shadowOf((WebView) game.findViewById(R.id.webView));
        assertEquals("file:///android_asset/knife_hit/index.html", page.getLastLoadedUrl());
        // Reading one byte proves the page is packaged as an asset, not just named.
        assertTrue(app.getAssets().open("knife_hit/index.html").read() > 0);

        // Plaza is the name under which the page sees WebGameInterface.
        WebGameInterface plaza = (WebGameInterface) page.getJavascriptInterface("Plaza");
        plaza.gameOver("42");
        // idle(0) lets the bridge's posted work start the card; the test then advances three
        // seconds before reading the score.
        idle(0);
        WinnerCardActivity card = (WinnerCardActivity) next();
        idle(3000);
        assertEquals("42", card.<TextView>findViewById(R.id.tv_score).getText().toString());

        // Back pauses the game through a JavaScript call instead of finishing it; only quitGame
        // closes the screen.
        game.onBackPressed();
        assertEquals("javascript:c2_callFunction('pause');", page.getLastEvaluatedJavascript());
        assertFalse(game.isFinishing());
        plaza.quitGame();
        idle(0);
        assertTrue(game.isFinishing());
    }

    @Test
    public void winnerCardAddsCoinsAndPlayAgainCosts1000AfterAnInterstitial() throws Exception {
        // An answered score API with comparable_score 42 and a score of 42 makes the card submit
        // the score.
        prefs.edit().putInt("coins", 1000).putBoolean("score_api_called", true).putLong("comparable_score", 42).apply();
        WinnerCardActivity card = winnerCard("42");
        // The card adds a random win; the test knows only its range, 500 to 1199, and that the
        // dialog shows the same number.
        int won = prefs.getInt("coins", 0) - 1000;
        assertTrue(won >= 500 && won <= 1199);
        assertEquals(String.valueOf(won), ShadowDialog.getLatestDialog().<TextView>findViewById(R.id.tv_coins).getText().toString());

        card.findViewById(R.id.btn_play).performClick();
        idle(0);
        // Play again takes 1000 after the win: 1000 + won - 1000 leaves exactly won.
        assertEquals(won, prefs.getInt("coins", 0));
        assertEquals(MainActivity.class, started());
        // A default of true makes a missing key fail, so the flag must be stored as false.
        assertFalse(prefs.getBoolean("is_new_user", true));
        assertTrue(card.isFinishing());
        // An interstitial on the play-again unit ran, along with the score event and the tap's
        // Firebase event.
        assertTrue(logged("Singular").stream().anyMatch(line -> line.contains("unit=" + AdMobUniitIids.interstitial_play_again)));
        assertTrue(logged("Singular").contains("event Score_Submitted"));
        assertTrue(logged("FirebaseAnalytics").contains("winner_play_again"));
    }

    @Test
    public void scoreIsSubmittedOnlyOnceTheApiAnsweredAndWhenItReachesTheComparableScore() throws Exception {
        prefs.edit().putInt("coins", 5000).putLong("comparable_score", 42).apply();
        // Neither card may submit: 50 comes before the API answered, and 41 is under the
        // comparable score of 42 after it did.
        winnerCard("50").findViewById(R.id.btn_play).performClick();
        prefs.edit().putBoolean("score_api_called", true).apply();
        winnerCard("41").findViewById(R.id.btn_play).performClick();
        assertFalse(logged("Singular").contains("event Score_Submitted"));
    }

    @Test
    public void withAdsOffTheCardShowsNoDialogAndPlayAgainStartsAtOnce() throws Exception {
        // With ads off the card shows no coin dialog and play again starts the game at once.
        AppConstant.canShowAd = false;
        prefs.edit().putInt("coins", 1000).apply();
        WinnerCardActivity card = winnerCard("7");
        assertNull(ShadowDialog.getLatestDialog());
        card.findViewById(R.id.btn_play).performClick();
        assertEquals(MainActivity.class, started());
    }

    @Test
    public void underThousandCoinsPlayAgainClosesAndHomeOffersCoins() throws Exception {
        // Home is opened first; after the card closes for lack of coins, Home shows the coins
        // dialog.
        HomeActivity home = start(HomeActivity.class);
        WinnerCardActivity card = winnerCard("3");
        // Set after the card opened, so its own win cannot lift the balance to 1000 before the
        // tap.
        prefs.edit().putInt("coins", 999).apply();
        card.findViewById(R.id.btn_play).performClick();
        idle(0);
        assertTrue(card.isFinishing());
        assertEquals("You don't have sufficient coins to play", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().<TextView>findViewById(R.id.tv_coins).getText().toString().startsWith("You have "));
        assertNull(started());

        WinnerCardActivity other = winnerCard("3");
        // Close only finishes the card and leaves Home open.
        other.findViewById(R.id.btn_close).performClick();
        assertTrue(other.isFinishing());
        assertFalse(home.isFinishing());
    }
}
