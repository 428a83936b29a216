package action.game.knife.hit.ma.utils;

import action.game.knife.hit.ma.MyApplication;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.singular.sdk.Singular;

/**
 * Ad and consent switches, and the calls into the analytics SDKs.
 */
public class AppConstant {

    /** True until consent or the country's group turns ads off. */
    public static boolean canShowAd = true;
    /** Set once the consent popup has been shown (or answered) in this launch. */
    public static boolean isUniqueLaunchForPopUp = false;

    public static void sendFirebaseEvent(String event) {
        FirebaseAnalytics.getInstance(MyApplication.getInstance()).logEvent(event, null);
    }

    public static AdRequest getAdrequest(Context context) {
        return new AdRequest.Builder().build();
    }

    /** Consent given: stored by the consent popup, denied by OptOutActivity. */
    public static boolean isOptIN(Context context) {
        return Utils.getPre(context).getBoolean("IS_CONSENT_ALLOW_DENY", false);
    }

    public static void stopFirebaseAnalytics(Context context) {
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(false);
    }

    public static void callSingularStopSdk(Context context) {
        Singular.stopAllTracking();
    }
}
