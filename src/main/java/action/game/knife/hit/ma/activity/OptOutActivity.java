/*
 * Opt-out confirmation screen. Confirming records OPT_OUT through ApiCall.trackConcent and sets
 * AppConstant.isUniqueLaunchForPopUp. It also turns ads off unless groupTwoManagePreferencesApk is
 * set, saves two consent booleans, and stops Firebase Analytics and the Singular SDK. The confirm,
 * close and back icons all end in startNewActivity, and system Back is ignored.
 */
package action.game.knife.hit.ma.activity;

import action.game.knife.hit.ma.R;
import action.game.knife.hit.ma.databinding.ActivityAskOptOutBinding;
import action.game.knife.hit.ma.utils.ApiCall;
import action.game.knife.hit.ma.utils.AppConstant;
import action.game.knife.hit.ma.utils.ServerConfig;
import action.game.knife.hit.ma.utils.Utils;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

public class OptOutActivity extends BaseActivity {


    private SharedPreferences spp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActivityAskOptOutBinding binding = ActivityAskOptOutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        spp = Utils.getPre(this);


        binding.btnNext.setOnClickListener((View view) -> {
            ApiCall.trackConcent("OPT_OUT");
            AppConstant.isUniqueLaunchForPopUp = true;
            // When groupTwoManagePreferencesApk is set, AppConstant.canShowAd is left as it was.
            if(!ServerConfig.groupTwoManagePreferencesApk) { AppConstant.canShowAd = false;}
            // preferences is inherited from BaseActivity. Together the two values record "denied"
            // and "answered": allow/deny false, clicked OK true.
            preferences.setBoolean("IS_CONSENT_ALLOW_DENY",false);
            preferences.setBoolean("IS_CONSENT_CLICK_ON_OK",true);
            AppConstant.stopFirebaseAnalytics(OptOutActivity.this);
            AppConstant.callSingularStopSdk(OptOutActivity.this);

            startNewActivity();
        });


        binding.tvClose.setOnClickListener(view -> {
            startNewActivity();

        });
        binding.ivBack.setOnClickListener(view -> {
            startNewActivity();
        });
    }


    public void startNewActivity(){
        try {
            // From the side menu, the screen just finishes. Otherwise is_new_user, which defaults
            // to true when never stored, opens NewUserSecondActivity. NewUserFirstActivity stores
            // it as false when it skips to HomeActivity.
            boolean isNewUser = spp.getBoolean("is_new_user", true);
            if(getIntent().getBooleanExtra("isFromSideMenu",false)){
                overridePendingTransition(R.anim.enter, R.anim.exit);
                finish();
            }else if (isNewUser) {
                Intent intent = new Intent(getApplicationContext(), NewUserSecondActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.enter, R.anim.exit);
                finish();
            }else {
                overridePendingTransition(R.anim.enter, R.anim.exit);
                finish();
            }
        }catch (Throwable ignored){
            Intent intent = new Intent(getApplicationContext(), NewUserSecondActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            overridePendingTransition(R.anim.enter, R.anim.exit);
            finishAffinity();
        }
    }

    /**
     * Back is swallowed, so leaving requires one of the three buttons, each of which routes
     * through startNewActivity.
     */
    @Override
    public void onBackPressed() {

    }
}
