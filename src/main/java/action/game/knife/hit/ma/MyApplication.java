package action.game.knife.hit.ma;

import action.game.knife.hit.ma.utils.AdMobUniitIids;
import action.game.knife.hit.ma.utils.AppConstant;

import android.app.Application;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * The manifest's application: gives the app's context to code that has none, and loads the
 * new-user rewarded ad for the second onboarding screen.
 */
public class MyApplication extends Application {

    private static MyApplication instance;
    private static RewardedAd rewardAdNewUserThird;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Application getApplication() {
        return instance;
    }

    public static RewardedAd getRewardAdNewUserThird() {
        return rewardAdNewUserThird;
    }

    /**
     * Loads the new-user rewarded ad. "new_user_third" is posted when the load ends, loaded or
     * not, so NewUserSecondActivity goes on either way.
     */
    public void addNewUserThird() {
        rewardAdNewUserThird = null;
        RewardedAd.load(this, AdMobUniitIids.reward_new_user, AppConstant.getAdrequest(this), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                rewardAdNewUserThird = rewardedAd;
                EventBus.getDefault().post("new_user_third");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                EventBus.getDefault().post("new_user_third");
            }
        });
    }
}
