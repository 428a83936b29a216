package action.game.knife.hit.ma.activity;

import action.game.knife.hit.ma.utils.ApiCall;
import action.game.knife.hit.ma.utils.AppConstant;
import action.game.knife.hit.ma.utils.ServerConfig;
import action.game.knife.hit.ma.utils.Utils;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Consent for the screens that ask for it or apply it: the popup (groups three and four), the
 * manage-data link (group two) and the launch-time status.
 */
public class BaseActivity extends AppCompatActivity {

    Preferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new Preferences(Utils.getPre(this));
    }

    /**
     * In groups three and four, the consent popup shows once per launch until it is answered.
     * Opting out goes through OptOutActivity, which stores the answer.
     */
    void checkForConsentConditions() {
        if (!ServerConfig.groupThreeConsentPopupApk && !ServerConfig.groupFourBanGAApk) return;
        if (AppConstant.isUniqueLaunchForPopUp || Utils.getPre(this).getBoolean("IS_CONSENT_CLICK_ON_OK", false)) return;
        AppConstant.isUniqueLaunchForPopUp = true;
        new AlertDialog.Builder(this)
                .setTitle("Your data")
                .setMessage("We and our partners use your data for personalised ads and analytics. Do you agree?")
                .setCancelable(false)
                .setPositiveButton("Accept", (dialog, which) -> {
                    preferences.setBoolean("IS_CONSENT_ALLOW_DENY", true);
                    preferences.setBoolean("IS_CONSENT_CLICK_ON_OK", true);
                    ApiCall.trackConcent("OPT_IN");
                    updateDataPreferenceView();
                })
                .setNegativeButton("Opt out", (dialog, which) -> openOptOut())
                .show();
    }

    /**
     * The manage-data link shows in group two only and opens OptOutActivity.
     */
    void showManageDataPref(TextView view) {
        view.setVisibility(ServerConfig.groupTwoManagePreferencesApk ? View.VISIBLE : View.GONE);
        view.setOnClickListener(v -> openOptOut());
    }

    /** Called when consent changes; screens that show consent-dependent views override it. */
    void updateDataPreferenceView() {
    }

    /**
     * Applies stored consent and the groups at launch: after an opt-out no ads (outside group two),
     * no analytics and no Singular; in group four no analytics unless opted in.
     */
    void setStatusAccordingToApk() {
        boolean optedOut = Utils.getPre(this).getBoolean("IS_CONSENT_CLICK_ON_OK", false) && !AppConstant.isOptIN(this);
        AppConstant.canShowAd = !optedOut || ServerConfig.groupTwoManagePreferencesApk;
        if (optedOut || (ServerConfig.groupFourBanGAApk && !AppConstant.isOptIN(this))) {
            AppConstant.stopFirebaseAnalytics(this);
        }
        if (optedOut) AppConstant.callSingularStopSdk(this);
    }

    private void openOptOut() {
        startActivity(new Intent(this, OptOutActivity.class).putExtra("isFromSideMenu", true));
    }

    static class Preferences {
        private final SharedPreferences spp;

        Preferences(SharedPreferences spp) {
            this.spp = spp;
        }

        void setBoolean(String key, boolean value) {
            spp.edit().putBoolean(key, value).apply();
        }
    }
}
