/*
 * First onboarding screen, whose Next button usually leads to NewUserSecondActivity. The one
 * exception applies when groupThreeConsentPopupApk or groupFourBanGAApk is set and
 * AppConstant.isOptIN returns false: is_new_user is then stored as false and HomeActivity opens
 * directly. The opt-out link replaces the whole task with OptOutActivity. A launch carrying
 * isFromOptOut runs the Next logic at once, and each resume reruns the inherited consent check
 * under the same flags.
 */
package action.game.knife.hit.ma.activity;

import action.game.knife.hit.ma.databinding.ActivityNewUserFirstBinding;
import action.game.knife.hit.ma.utils.AppConstant;
import action.game.knife.hit.ma.utils.ServerConfig;
import action.game.knife.hit.ma.utils.Utils;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

public class NewUserFirstActivity extends BaseActivity {

    private SharedPreferences spp;
    private ActivityNewUserFirstBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewUserFirstBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        spp = Utils.getPre(this);
        binding.optOut.setOnClickListener(v -> {
           Intent intent = new Intent(getApplicationContext(), OptOutActivity.class);
           // NEW_TASK together with CLEAR_TASK wipes the current task, so this screen is gone and
           // OptOutActivity has nothing behind it to return to.
           intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
           intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
           startActivity(intent);
       });
        binding.btnNext.setOnClickListener(view -> {
            // If either flag is set and the user has not opted in, the user goes to HomeActivity
            // and is_new_user becomes false. Either flag with opt-in goes to
            // NewUserSecondActivity, and so does neither flag. Every branch finishes this
            // activity.
            if (ServerConfig.groupThreeConsentPopupApk || ServerConfig.groupFourBanGAApk){
                if (!AppConstant.isOptIN(this)){
                    spp.edit().putBoolean("is_new_user",false).apply();
                    startActivity(new Intent(getApplicationContext(), HomeActivity.class));
                    finish();
                }else {
                    startActivity(new Intent(getApplicationContext(), NewUserSecondActivity.class));
                    finish();
                }
            }else {
                startActivity(new Intent(getApplicationContext(), NewUserSecondActivity.class));
                finish();
            }
        });
       // performClick runs the listener synchronously inside onCreate, so the screen moves on
       // before it is shown. This only works because the listener is attached above.
       if(getIntent().getBooleanExtra("isFromOptOut",false)){
            binding.btnNext.performClick();
       }
    }
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // This runs on every resume, not only on first creation, so coming back from another
            // screen reruns checkForConsentConditions.
            if (ServerConfig.groupThreeConsentPopupApk ||ServerConfig.groupFourBanGAApk) checkForConsentConditions();
            if(ServerConfig.groupTwoManagePreferencesApk)binding.optOut.setVisibility(View.VISIBLE);
        }catch (Throwable ignored){
        }
    }
}
