package action.game.knife.hit.ma.utils;

import action.game.knife.hit.ma.MyApplication;
import action.game.knife.hit.ma.R;

import android.content.Context;

import com.singular.sdk.Singular;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Tracking through Singular, and the score API.
 */
public class ApiCall {

    public static void trackEvent(String event) {
        Singular.event(event);
    }

    public static void trackConcent(String consent) {
        Singular.event(consent);
    }

    /**
     * Asks the score API (R.string.score_api_url) off the main thread. Its answer,
     * {"comparable_score": N}, is stored as comparable_score with score_api_called = true; on any
     * failure nothing is stored and the next launch asks again.
     */
    public static void scoreApiCall() {
        Context context = MyApplication.getInstance();
        String url = context.getString(R.string.score_api_url);
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                try (InputStream in = connection.getInputStream()) {
                    JSONObject answer = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                    Utils.getPre(context).edit()
                            .putLong("comparable_score", answer.getLong("comparable_score"))
                            .putBoolean("score_api_called", true)
                            .apply();
                }
            } catch (Exception ignored) {
            }
        }).start();
    }
}
