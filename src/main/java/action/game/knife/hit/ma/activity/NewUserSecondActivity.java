/*
 * Second onboarding screen offering 1000 coins for watching a rewarded ad. onCreate registers on
 * EventBus, reveals views on a timer and opens NewUserSecondDialogActivity on top. When
 * AppConstant.canShowAd is false, Next goes straight to HomeActivity. Otherwise it sets isClicked,
 * shows a loading dialog and asks MyApplication to load the ad. Readiness comes back as the bus
 * string "new_user_third", which calls load() to show the ad, credit coins and finally go Home.
 * Utils.isNew is true while the ad is on screen, and it is cleared on dismissal, on failure and in
 * onDestroy.
 */
package action.game.knife.hit.ma.activity;

import action.game.knife.hit.ma.MyApplication;
import action.game.knife.hit.ma.R;
import action.game.knife.hit.ma.databinding.ActivityNewUserSecondBinding;
import action.game.knife.hit.ma.utils.ApiCall;
import action.game.knife.hit.ma.utils.AppConstant;
import action.game.knife.hit.ma.utils.FirebaseEvents;
import action.game.knife.hit.ma.utils.SingularEvents;
import action.game.knife.hit.ma.utils.Utils;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewUserSecondActivity extends AppCompatActivity {

    /**
     * Created lazily by initialiseHander during onCreate, so it posts to the main looper.
     * onDestroy clears its queue so pending reveals never touch views after destruction.
     */
    private Handler handler;
    private RewardedAd mRewardedAd;
    private Dialog loadingDialog;
    /**
     * Set by the ad's onAdClicked or by an "ad_clicked" bus string. When it is true at dismissal,
     * the winner dialog is skipped, and with it the move to HomeActivity. It is then cleared.
     */
    private boolean adClicked;
    private SharedPreferences spp;
    private ActivityNewUserSecondBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding = ActivityNewUserSecondBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        try {
            EventBus.getDefault().register(this);
        }catch (Throwable ignored){}
        spp = Utils.getPre(this);

        binding.btnNext.setOnClickListener(view -> {
            try {
                // With ads disabled, the user goes Home with no coins and no ad request.
                if(!AppConstant.canShowAd){
                    startActivity();
                    return;
                }
                // isClicked gates load(), so an ad becomes eligible to show only after the user
                // taps Next.
                isClicked = true;
                showLoadingDialog();
                // This only requests a load. The ad is shown later, in load(), once
                // MyApplication's readiness arrives as "new_user_third".
                requestAgainAd();
            }catch (Throwable ignored){}
        });

        viewAnimation();
        try{ binding.shimmer.startShimmer(); }catch (Throwable ignored){}
        // The dialog activity covers this screen right away, and the reveal timers run underneath
        // it until its Next finishes it.
        startActivity(new Intent(getApplicationContext(), NewUserSecondDialogActivity.class));
    }
    boolean  isClicked = false;
    private void load(){
        try {
            // The ad is fetched from MyApplication on every call, and null means none is loaded.
            mRewardedAd = MyApplication.getRewardAdNewUserThird();
            if(mRewardedAd != null && isClicked){
                mRewardedAd.show(NewUserSecondActivity.this, rewardItem -> {
                    // Reads the stored coins (0 if absent) and adds 1000, so 250 becomes 1250. The
                    // SDK calls this when it grants the reward, separately from dismissal.
                    int coins = spp.getInt("coins", 0) + 1000;
                    spp.edit().putInt("coins", coins).apply();
                });
                mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        adClicked = true;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        try {
                            Utils.isNew = false;
                            mRewardedAd = null;
                            // The dialog always shows the fixed text "1000", whether or not the
                            // reward callback ran.
                            if(!adClicked)showWinnerDialog("1000");
                            adClicked = false;
                        }catch (Throwable ignored){}
                        // These analytics events sit outside the try, so they are sent on every
                        // dismissal, rewarded or not.
                        AppConstant.sendFirebaseEvent(FirebaseEvents.NURewardAdWatchComplete);
                        ApiCall.trackEvent(SingularEvents.NURewardAdWatchComplete);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        try {
                            Utils.isNew = false;
                            mRewardedAd = null;
                            // If the ad fails to show, the loading dialog closes and the user goes
                            // Home without coins.
                            dismissDialog();
                            startActivity();
                        }catch (Throwable ignored){}
                    }
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // The loading dialog stays up until the ad is actually on screen, covering
                        // the gap after the tap.
                        Utils.isNew = true;
                        dismissDialog();
                    }

                    @Override
                    public void onAdImpression() {

                    }
                });
            }else {
                // This branch also runs when an ad exists but Next has not been tapped, so an
                // early "new_user_third" sends the user to HomeActivity.
                dismissDialog();
                startActivity();
            }
        }catch (Throwable ex){
            Utils.isNew = false;
            dismissDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String s) {
        try {
            if (s.equalsIgnoreCase("new_user_third")){
                load();
            }else if (s.equalsIgnoreCase("ad_clicked")) adClicked=true;
        }catch (Throwable ignored){}
    }

    @Override
    protected void onDestroy() {
        try {
            if (mRewardedAd != null) {
                mRewardedAd = null;
            }
            dismissDialog();
        }catch (Throwable ignored){}

        try {
            if (handler!=null){
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        }catch (Throwable ignored){}
        try {
            EventBus.getDefault().unregister(this);
        }catch (Throwable ignored){}
        Utils.isNew = false;
        try { binding.shimmer.stopShimmer(); }catch (Throwable ignored){}
        super.onDestroy();
    }

    /**
     * This no-argument overload is separate from Activity.startActivity(Intent). It always goes to
     * HomeActivity and finishes this screen.
     */
    private void  startActivity(){
        try {
            startActivity(new Intent(getApplicationContext(),HomeActivity.class));
            finish();
        }catch (Throwable ignored){}
    }

    private void showWinnerDialog(String coins){
        try {
            // The dialog cannot be cancelled, so its btn_next is the only way out, and that button
            // also leads Home.
            Dialog dialog = Utils.getDialog(this,R.layout.wining_coins_dialog);
            dialog.setCancelable(false);
            TextView tv_coins = dialog.findViewById(R.id.tv_coins);
            LinearLayout llNext = dialog.findViewById(R.id.btn_next);
            LottieAnimationView animationView = dialog.findViewById(R.id.animation_view);
            tv_coins.setText(coins);
            llNext.setOnClickListener(view -> {
                dialog.dismiss();
                startActivity();
            });
            dialog.show();
            animationView.playAnimation();
            // Whatever closes the dialog, the Lottie animation is stopped.
            dialog.setOnDismissListener(dialogInterface -> {
                try {
                    animationView.cancelAnimation();
                }catch (Throwable ignored){}
            });
        }catch (Throwable ignored){}
    }

    private void dismissDialog(){
        try {
            if (loadingDialog!=null){
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }catch (Throwable ignored){}
    }

    private void showLoadingDialog() {
        try {
            // Any previous dialog is dismissed first so only one is referenced. If
            // Utils.loadingDialog returns null, nothing is shown.
            dismissDialog();
            loadingDialog = Utils.loadingDialog(this);
            if (loadingDialog!=null) loadingDialog.show();
        }catch (Throwable ignored){}
    }

    private void initialiseHander(){
        try {
            if (handler == null) {
                handler = new Handler();
            }
        }catch (Throwable ignored){}
    }

    private void requestAgainAd(){
        try {
            MyApplication.getInstance().addNewUserThird();
        }catch (Throwable ignored){}
    }
    private void viewAnimation() {
        try {
            initialiseHander();
            // Delays are counted from now: immm at 500 ms, llFeacher at 1000, feecher and desc
            // together at 1500, tttttttt at 2500 and shimmer at 3000. The shimmer was started in
            // onCreate while still hidden.
            handler.postDelayed(() -> binding.immm.setVisibility(View.VISIBLE), 500);
            handler.postDelayed(() -> binding.llFeacher.setVisibility(View.VISIBLE), 1000);
            handler.postDelayed(() -> binding.feecher.setVisibility(View.VISIBLE), 1500);
            handler.postDelayed(() -> binding.desc.setVisibility(View.VISIBLE), 1500);
            handler.postDelayed(() -> binding.tttttttt.setVisibility(View.VISIBLE), 2500);
            handler.postDelayed(() -> binding.shimmer.setVisibility(View.VISIBLE), 3000);
        }catch (Throwable ignored){}
    }
}
