package action.game.knife.hit.ma.activity;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.greenrobot.eventbus.EventBus;

/**
 * The "Plaza" bridge of the game page (knife_hit/index.html). The page calls it on the WebView's
 * own thread; the calls go on the EventBus, which hands them to MainActivity on the main thread.
 */
public class WebGameInterface {

    public WebGameInterface(Activity activity, WebView webView) {
    }

    /** The game is over with this score. */
    @JavascriptInterface
    public void gameOver(String score) {
        EventBus.getDefault().post(new GameScore(score));
    }

    /** The player left the game. */
    @JavascriptInterface
    public void quitGame() {
        EventBus.getDefault().post("onGameQuit");
    }
}
