/*
 * Portrait menu whose three buttons open AppConstants policy URLs in a browser through
 * Utils.openUrlInBrowser, and whose back icon finishes with a slide animation. Each handler
 * swallows any throwable, so a failed open leaves the screen unchanged.
 */
package action.game.knife.hit.ma.activity;

import action.game.knife.hit.ma.R;
import action.game.knife.hit.ma.databinding.ActivityMenuBinding;
import action.game.knife.hit.ma.utils.AppConstants;
import action.game.knife.hit.ma.utils.Utils;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MenuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch (Throwable ignored){}
        ActivityMenuBinding binding = ActivityMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnPrivacyPolicy.setOnClickListener(view -> {
            try{
                Utils.openUrlInBrowser(AppConstants.privacyPolicy,this);
            }catch (Throwable ignored){}
        });

        binding.btnTermcondition.setOnClickListener(view -> {
            try{
                Utils.openUrlInBrowser(AppConstants.tAndC,this);
            }catch (Throwable ignored){}
        });

        binding.ivBack.setOnClickListener(view -> {
            try{
                finish();
                // Called right after finish, this sets the left_to_right and right_to_left
                // animations for the close that finish starts.
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
            }catch (Throwable ignored){}
        });

        // Despite its name, btnLanguage opens the cookies policy URL.
        binding.btnLanguage.setOnClickListener(view -> {
            try{
                Utils.openUrlInBrowser(AppConstants.cookiesPolicy,this);
            }catch (Throwable ignored){}
        });
    }
}
