/*
 * Runs the home screen of a coin game: the balance lives in SharedPreferences under coins, playing
 * costs 1000, and rewarded AdMob ads add either 1000 or a random 500 to 1500 coins, followed by a
 * winner dialog. A play tap opens a dialog whose play choice deducts the cost and then either
 * loads an interstitial or starts MainActivity directly; an interstitial that loads while the
 * screen is paused waits for onResume. Dialogs reach the activity through EventBus string events,
 * and the ad callbacks share the adClicked and reward_earned flags, which decide after each
 * dismissal whether to show a result or move on. When AppConstant.canShowAd is false the coin UI
 * is hidden and play opens the game for free.
 */
package action.game.knife.hit.ma.activity;

import action.game.knife.hit.ma.MyApplication;
import action.game.knife.hit.ma.R;
import action.game.knife.hit.ma.databinding.ActivityHomeBinding;
import action.game.knife.hit.ma.utils.AdMobUniitIids;
import action.game.knife.hit.ma.utils.AppConstant;
import action.game.knife.hit.ma.utils.AppConstants;
import action.game.knife.hit.ma.utils.FirebaseEvents;
import action.game.knife.hit.ma.utils.Utils;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularAdData;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity {

    private ActivityHomeBinding binding;
    /**
     * Holds at most one loading dialog: showLoadingDialog dismisses any previous one before
     * replacing it, and dismissDialog nulls it, so repeated dismiss calls from several ad
     * callbacks are harmless.
     */
    private  Dialog loadingDialog;
    /**
     * Amount granted by the last daily reward; the reward callback chooses it, and the dismissal
     * callback reads it later for the winner dialog.
     */
    private int reward;
    /**
     * reward_earned is set by a reward callback and cleared on dismissal. isVisible is true from
     * onResume until onPause. adClicked is set by an ad click or the ad_clicked event; it makes
     * the next dismissal skip the winner dialog or the move to MainActivity, and is then cleared.
     */
    private boolean reward_earned,isVisible,adClicked;
    /**
     * Interstitial that finished loading while the screen was paused; onResume shows it once and
     * clears it.
     */
    private InterstitialAd pendingAd;
    private SharedPreferences spp;
    private  Animation  meAnim;
    /**
     * Stops the label pulse loop when true; animation() resets it to false, so each resume starts
     * a new loop.
     */
    private boolean animationend=false;
    /**
     * Play counter read from play_game_clicks (default 1) on each play tap; playGame uses it to
     * choose between an interstitial and a direct start.
     */
    private int clicks=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding = ActivityHomeBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        spp = Utils.getPre(this);
        // Registration failures are swallowed, and onDestroy unregisters the same way; without
        // registration, show_ad and the other string events would never reach onMessageEvent.
        try {
            EventBus.getDefault().register(this);
        } catch (Throwable th) {
        }
        binding.btnNext.setOnClickListener(v-> {
            // With ads turned off, both the coin check and the 1000-coin charge are skipped and
            // the game opens directly.
            if (!AppConstant.canShowAd){
                startActivity();
                return;
            }
            int coins = spp.getInt("coins", 0);
            // Playing costs 1000 coins; with, say, 750 stored, the insufficient-coins dialog shows
            // 750 and offers a rewarded ad instead.
            if (coins<1000){
                lessCoinsDialog(String.valueOf(coins));
                return;
            }
            // The counter is read here, before the dialog opens, so the play handler in playGame
            // sees the value current at this tap.
            clicks=spp.getInt("play_game_clicks",1);
            playGame(coins);
            // Ends the pulse loop: the flag stops the end listener from restarting the animation,
            // and clearAnimation stops the run in progress.
            animationend=true;
            binding.tvButtonName.clearAnimation();
            AppConstant.sendFirebaseEvent(FirebaseEvents.Play);
        });
        binding.btnOneK.setOnClickListener(v->{
            // Does nothing when ads are off; onResume also hides this button in that case.
            if (!AppConstant.canShowAd) return;
            oneKCoinsDialog();
            AppConstant.sendFirebaseEvent(FirebaseEvents.One_k_coins);
        });
        binding.btnDailyReward.setOnClickListener(v->{
            if (!AppConstant.canShowAd) return;
            dailyCoinsDialog();
            AppConstant.sendFirebaseEvent(FirebaseEvents.DailyRewards);
        });
        binding.btnGames.setOnClickListener(v->{
            // Opens a fixed store page through an ACTION_VIEW intent, leaving the app for
            // whichever app handles the link.
            Intent i=new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
            startActivity(i);
            AppConstant.sendFirebaseEvent(FirebaseEvents.MoreGames);
        });
        binding.btnInvite.setOnClickListener(v->{
            // The share text ends with this app's store listing, built from the runtime package
            // name, so it follows the installed package id.
            String body = "Play exciting action game, Classic Knife Game\n"+"Try Now! \uD83D\uDC47\n" + "https://play.google.com/store/apps/details?id="+ getApplicationContext().getPackageName();
            Utils.shareToMoreOption(this, getString(R.string.app_name), body);
            AppConstant.sendFirebaseEvent(FirebaseEvents.Invite);

        });
        binding.btnMenu.setOnClickListener(v->{
            try {
                Intent intent=new Intent(getApplicationContext(), MenuActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.enter,R.anim.exit);
            }catch (Throwable th){}
        });
        // Creates the Handler once; onDestroy clears its queued callbacks and drops it.
        initialiseHander();
        // Three anchors share one HTML string: Html.fromHtml turns them into link spans, and
        // LinkMovementMethod below makes them tappable, with the link color forced to white.
        String policyHtmlString = "By using the app you agree to our <a href='"+AppConstants.tAndC+"'>T&C</a>,<a href='" + AppConstants.privacyPolicy + "'> Privacy Policy</a>" +
                " and <a href='" + AppConstants.cookiesPolicy+ "'> Cookie Policy</a>" ;
        binding.policy.setText(Html.fromHtml(policyHtmlString));
        binding.policy.setLinkTextColor(Color.parseColor("#FFFFFF"));
        binding.policy.setClickable(true);
        binding.policy.setMovementMethod(LinkMovementMethod.getInstance());
    }
    /**
     * Starts a repeating pulse on the play label. Each run begins after a 600 ms offset, and the
     * end listener restarts the same Animation until animationend turns true; any failure while
     * loading or starting it is swallowed.
     */
    private void animation() {
       try {
           animationend=false;
           meAnim = AnimationUtils.loadAnimation(MyApplication.getInstance().getApplicationContext(), R.anim.zoom_in_out);
           meAnim.setStartOffset(600);
           meAnim.setFillAfter(true);
           binding.tvButtonName.startAnimation(meAnim);
           meAnim.setAnimationListener(new Animation.AnimationListener() {
               public void onAnimationStart(Animation animation) {
               }

               public void onAnimationRepeat(Animation animation) {
               }

               public void onAnimationEnd(Animation animation) {
                   // keep pulsing the button label until the player taps play
                   if (!animationend) {
                       binding.tvButtonName.startAnimation(meAnim);
                   }

               }
           });
       }catch (Throwable th){}
       }

    @Override
    protected void onResume() {
        super.onResume();
        isVisible=true;
        // Shows an interstitial that finished loading while the screen was paused, then clears it
        // so a later resume does not show it again.
        if (pendingAd!=null){
            pendingAd.show(this);
            pendingAd=null;
        }
        // Restarts the pulse; animation() resets animationend, so the label pulses again after the
        // player returns from a game.
        animation();
        // Coins are re-read on every resume because rewards and the play charge write
        // SharedPreferences without updating this label.
        int coins = spp.getInt("coins", 0);
        binding.tvCoins.setText(String.valueOf(coins));
        checkForConsentConditions();
        showManageDataPref(binding.btnOptOut);
        // The coin balance and both reward buttons are visible only when ads may be shown;
        // updateDataPreferenceView repeats this same block, so the two must change together.
        if (!AppConstant.canShowAd) {
            binding.llCoin.setVisibility(View.INVISIBLE);
            binding.onek.setVisibility(View.GONE);
            binding.btnOneK.setVisibility(View.GONE);
            binding.dailyReward.setVisibility(View.GONE);
            binding.btnDailyReward.setVisibility(View.GONE);
        } else {
            binding.llCoin.setVisibility(View.VISIBLE);
            binding.onek.setVisibility(View.VISIBLE);
            binding.btnOneK.setVisibility(View.VISIBLE);
            binding.dailyReward.setVisibility(View.VISIBLE);
            binding.btnDailyReward.setVisibility(View.VISIBLE);
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // isVisible is checked before an interstitial is shown. A load that finishes while paused
        // is kept and shown on resume.
        isVisible=false;
        // Utils.isNew is set true on pause and false on stop, so here it stays true only while the
        // screen is paused but not yet stopped; the full-screen ad callbacks below also write it.
        Utils.isNew=true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        Utils.isNew=false;
    }

    @Override
    void updateDataPreferenceView() {
        super.updateDataPreferenceView();
        showManageDataPref(binding.btnOptOut);
        if (!AppConstant.canShowAd) {
            binding.llCoin.setVisibility(View.INVISIBLE);
            binding.onek.setVisibility(View.GONE);
            binding.btnOneK.setVisibility(View.GONE);
            binding.dailyReward.setVisibility(View.GONE);
            binding.btnDailyReward.setVisibility(View.GONE);
        } else {
            binding.llCoin.setVisibility(View.VISIBLE);
            binding.onek.setVisibility(View.VISIBLE);
            binding.btnOneK.setVisibility(View.VISIBLE);
            binding.dailyReward.setVisibility(View.VISIBLE);
            binding.btnDailyReward.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces any open loading dialog with a new one from Utils; a null result is simply not
     * shown.
     */
    private void showLoadingDialog() {
        try {
            dismissDialog();
            loadingDialog = Utils.loadingDialog(this);
            if (loadingDialog != null) loadingDialog.show();
        } catch (Throwable th) {
        }
    }

    private Handler handler;
    private void dismissDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Creates the Handler lazily; a second call keeps the existing one.
     */
    private void initialiseHander(){
        try{
            if (handler==null){
                handler=new Handler();
            }
        }catch (Throwable th){}
        }

    /**
     * Receives plain string events on the main thread, matched without regard to case. ad_clicked
     * marks the next ad dismissal as clicked; show_ad, posted by lessCoinsDialog, loads the
     * not-enough-coins rewarded ad; show_insufficient replays a play-button tap, rerunning the ad
     * and coin checks. Any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        try {
            if (event.equalsIgnoreCase("ad_clicked")) {
                adClicked = true;
            } else if (event.equalsIgnoreCase("show_ad")) {
                oneKReward(AdMobUniitIids.reward_not_enough_coins);
            } else if (event.equalsIgnoreCase("show_insufficient")) {
                binding.btnNext.performClick();
            }
        }catch (Throwable throwable){}
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if(handler!=null) {
                // Passing null removes every pending callback and message, so nothing posted
                // through this Handler runs after destroy.
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            // Closes any loading dialog that is still open so it does not outlive the activity.
            dismissDialog();
        }catch (Throwable th){}
        try {
            EventBus.getDefault().unregister(this);
        } catch (Throwable th) {
        }
    }

    /**
     * Loads a rewarded ad for the given unit id and, once the user earns the reward, adds a fixed
     * 1000 coins to SharedPreferences. It backs the 1000-coins button, the insufficient-coins path
     * and the play dialog's win button. Offline it only shows a toast; otherwise a loading dialog
     * covers the load and is dismissed on each load or show outcome.
     */
    public void oneKReward(String id){
        try {
            if (!Utils.isNetworkConnected(this)){
                Utils.showErrorCustomToast("Please check your internet connection");
                return;
            }
            showLoadingDialog();
            RewardedAd.load(this, id, AppConstant.getAdrequest(this), new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                    try {
                        dismissDialog();
                        rewardedAd.show(HomeActivity.this, rewardItem -> {
                            // Adds to the value stored at reward time, so 400 stored becomes 1400;
                            // the on-screen balance updates on the next onResume.
                            int coins = spp.getInt("coins", 0) + 1000;
                            spp.edit().putInt("coins", coins).apply();
                            reward_earned=true;
                        });
                        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                adClicked=true;
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                try {
                                    Utils.isNew=false;
                                    // The winner dialog appears only when the reward was earned
                                    // and the ad was not clicked; both flags are reset afterwards
                                    // so they do not carry into the next ad.
                                    if (!adClicked){
                                        if (reward_earned){
                                            showWinnerDialog("1000");
                                        }
                                    }
                                    adClicked = false;
                                    reward_earned=false;
                                }catch (Throwable th){}
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError p0) {
                                try {
                                    Utils.isNew=false;
                                    dismissDialog();
                                }catch (Throwable th){}
                            }

                            @Override
                            public void onAdImpression() {

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Utils.isNew is true while the full-screen ad is up and is set
                                // false when the ad is dismissed or fails to show.
                                Utils.isNew=true;
                                dismissDialog();
                            }
                        });
                    } catch (Throwable th) {
                        Utils.isNew=false;
                        dismissDialog();
                    }
                    rewardedAd.setOnPaidEventListener(adValue -> {
                        // Revenue arrives in micros, so dividing by 1,000,000 gives currency
                        // units: 2,500 micros is reported as 0.0025, together with the currency
                        // code, the ad unit id and the mediation adapter class.
                        SingularAdData singularAdData = new SingularAdData("AdMob", adValue.getCurrencyCode(), (double) adValue.getValueMicros()/1000000);
                        singularAdData.withAdUnitId(rewardedAd.getAdUnitId()).withNetworkName(rewardedAd.getResponseInfo().getMediationAdapterClassName());
                        Singular.adRevenue(singularAdData);
                    });
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    try {
                        // A failed load only removes the loading dialog; no coins are granted and
                        // no message is shown.
                        dismissDialog();
                    } catch (Throwable th) {
                    }
                }
            });
        }catch (Throwable th){
            dismissDialog();
        }
    }
    /**
     * Follows the same flow as oneKReward with the daily unit, except that the amount is random
     * and is kept in reward for the winner dialog.
     */
    public void dailyReward() {
        try {
            if (!Utils.isNetworkConnected(this)){
                Utils.showErrorCustomToast("Please check your internet connection");
                return;
            }
            showLoadingDialog();
            AdRequest adRequest = AppConstant.getAdrequest(this);
            RewardedAd.load(this, AdMobUniitIids.reward_daily_reward, adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                    try {
                        dismissDialog();
                        rewardedAd.show(HomeActivity.this, rewardItem -> {
                            // random reward between 500 and 1500 coins
                            Random random = new Random();
                            // nextInt(1001) returns 0 to 1000, so a draw of 0 grants 500 and a
                            // draw of 1000 grants 1500.
                            reward = 500 + random.nextInt(1001);
                            int coins = spp.getInt("coins", 0) + reward;
                            spp.edit().putInt("coins", coins).apply();
                            reward_earned=true;
                        });
                        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {


                            @Override
                            public void onAdClicked() {
                                adClicked=true;
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                try {
                                    Utils.isNew=false;
                                    if (!adClicked){
                                        if (reward_earned){
                                            // Shows the amount from the most recent reward
                                            // callback, read from the field written above.
                                            showWinnerDialog(String.valueOf(reward));
                                        }
                                    }
                                    adClicked = false;
                                    reward_earned=false;
                                }catch (Throwable th){}
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError p0) {
                                try {
                                    Utils.isNew=false;
                                    dismissDialog();
                                }catch (Throwable th){}
                            }

                            @Override
                            public void onAdImpression() {

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Utils.isNew=true;
                                dismissDialog();
                            }
                        });
                    } catch (Throwable th) {
                        Utils.isNew=false;
                        dismissDialog();
                    }
                    rewardedAd.setOnPaidEventListener(adValue -> {
                        SingularAdData singularAdData = new SingularAdData("AdMob", adValue.getCurrencyCode(), (double) adValue.getValueMicros()/1000000);
                        singularAdData.withAdUnitId(rewardedAd.getAdUnitId()).withNetworkName(rewardedAd.getResponseInfo().getMediationAdapterClassName());
                        Singular.adRevenue(singularAdData);
                    });
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    try {
                        dismissDialog();
                    } catch (Throwable th) {
                    }
                }
            });
        }catch (Throwable th){
            dismissDialog();
        }
    }

    /**
     * Shows a non-cancelable dialog with the granted amount; only its button closes it, and the
     * dismiss listener stops the Lottie animation that was started before show.
     */
    private void showWinnerDialog(String rewardCoins) {
        try {
            Dialog dialog=Utils.getDialog(this,R.layout.wining_coins_dialog);
            dialog.setCancelable(false);
            TextView tvCoins=dialog.findViewById(R.id.tv_coins);
            LinearLayout btnNext=dialog.findViewById(R.id.btn_next);
            LottieAnimationView lottieAnimationView=dialog.findViewById(R.id.animation_view);
            tvCoins.setText(rewardCoins);
            btnNext.setOnClickListener(v->{dialog.dismiss();});
            try {
                lottieAnimationView.playAnimation();
            }catch (Throwable th){}
            dialog.show();
            dialog.setOnDismissListener(dialog1 -> {
                try {
                    lottieAnimationView.cancelAnimation();
                }catch (Throwable th){}
            });
        }catch (Throwable th){}
    }

    /**
     * Offline, this shows a toast and opens MainActivity with no ad. Otherwise every load, show or
     * error path ends in MainActivity, except a click on the ad; a load that finishes while paused
     * is shown on resume.
     */
    public void interstitialAd() {
        try {
            if (!Utils.isNetworkConnected(this)){
                Utils.showErrorCustomToast("Please check your internet connection");
                startActivity();
                return;
            }
            // With ads off, the game opens at once and no load is attempted.
            if (!AppConstant.canShowAd){
                startActivity();
                return;
            }
            // The loading dialog stays up until the ad shows or fails; the load-failure,
            // show-failure and exception paths each also open MainActivity, so a failed ad still
            // leads into the game after the player has paid.
            showLoadingDialog();
            AdRequest adRequest = AppConstant.getAdrequest(this);
            InterstitialAd.load(this, AdMobUniitIids.interstitial_play_game, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    try {
                        Utils.isNew=false;
                        dismissDialog();
                        startActivity();
                    } catch (Throwable th) {
                    }
                }

                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    try {
                        try {
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    try {
                                        Utils.isNew=false;
                                        // A dismissal after a click does not open the game; the
                                        // flag is then cleared for the next ad.
                                        if (!adClicked) {
                                            startActivity();
                                        }
                                        adClicked = false;
                                    }catch (Throwable th){}
                                }
                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError p0) {
                                    try {
                                        Utils.isNew=false;
                                        dismissDialog();
                                        startActivity();
                                    }catch (Throwable th){}
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    Utils.isNew=true;
                                    dismissDialog();
                                }
                                @Override
                                public void onAdClicked() {
                                    adClicked = true;
                                    super.onAdClicked();
                                }
                            });
                            if (isVisible)interstitialAd.show(HomeActivity.this);
                            else pendingAd=interstitialAd;
                        } catch (Throwable th) {
                            Utils.isNew=false;
                            dismissDialog();
                            startActivity();
                        }
                        try {
                            // Revenue reporting is attached in its own try block, so a failure
                            // here does not affect whether the ad was shown.
                            interstitialAd.setOnPaidEventListener(adValue -> {
                                SingularAdData singularAdData = new SingularAdData("AdMob", adValue.getCurrencyCode(), (double) adValue.getValueMicros()/1000000);
                                singularAdData.withAdUnitId(interstitialAd.getAdUnitId()).withNetworkName(interstitialAd.getResponseInfo().getMediationAdapterClassName());
                                Singular.adRevenue(singularAdData);
                            });
                        } catch (Throwable th) {
                        }
                    } catch (Throwable th) {
                    }
                }
            });
        } catch (Throwable th) {
                Utils.isNew=false;
                dismissDialog();
                startActivity();
        }
    }

    /**
     * No-argument overload that opens MainActivity from the application context; every path in
     * this activity that starts a game goes through it, and errors are swallowed.
     */
    private void startActivity() {
        try {
            Intent intent=new Intent(getApplicationContext(),MainActivity.class);
            startActivity(intent);
        }catch (Throwable th){}
    }

    /**
     * Shows the current balance and offers a rewarded ad. The Next button posts show_ad through
     * EventBus rather than calling oneKReward directly, and onMessageEvent then loads the
     * not-enough-coins unit; Cancel only closes the dialog.
     */
    private void lessCoinsDialog(String coinsAvailable) {
        try {
            Dialog dialog=Utils.getDialog(this,R.layout.not_sufficient_coins_dialog);
            dialog.setCancelable(false);
            LinearLayout btnNext=dialog.findViewById(R.id.btn_next);
            TextView tvCoins=dialog.findViewById(R.id.tv_coins);
            ImageView btnCancel=dialog.findViewById(R.id.iv_cancel);
            tvCoins.setText("You have "+coinsAvailable + " coins");
            btnNext.setOnClickListener(v->{
                dialog.dismiss();
                EventBus.getDefault().post("show_ad");
            });
            btnCancel.setOnClickListener(v->{dialog.dismiss();});
            dialog.show();
        }catch (Throwable th){}
    }

    /**
     * The confirm button loads the 1000-coin rewarded ad with the one-k unit; cancel closes the
     * dialog without loading.
     */
    private void oneKCoinsDialog() {
        try {
            Dialog dialog=Utils.getDialog(this,R.layout.one_k_coins);
            dialog.setCancelable(false);
            ImageView btnNext=dialog.findViewById(R.id.btn_winn);
            ImageView btnCancel=dialog.findViewById(R.id.iv_cancel);
            btnCancel.setOnClickListener(v->{ dialog.dismiss();});
            btnNext.setOnClickListener(v->{
                dialog.dismiss();
                oneKReward(AdMobUniitIids.reward_one_k);
            });
            dialog.show();
        }catch (Throwable th){}
    }
    /**
     * The confirm button starts dailyReward's load; cancel closes the dialog without loading.
     */
    private void dailyCoinsDialog() {
        try {
            Dialog dialog=Utils.getDialog(this,R.layout.daily_reward);
            dialog.setCancelable(false);
            ImageView btnNext=dialog.findViewById(R.id.btn_winn);
            ImageView btnCancel=dialog.findViewById(R.id.iv_cancel);
            btnCancel.setOnClickListener(v->{ dialog.dismiss();});
            btnNext.setOnClickListener(v->{
                dialog.dismiss();
              dailyReward();
            });
            dialog.show();
        }catch (Throwable th){}
    }
    /**
     * Offers three choices for a balance of at least 1000: play spends 1000 and starts the game,
     * win loads a 1000-coin rewarded ad without starting it, and go back closes the dialog with no
     * change.
     */
    private void playGame(int coins) {
        try {
            Dialog dialog=Utils.getDialog(this,R.layout.play_game_dialog);
            dialog.setCancelable(false);
            ImageView tvPlay=dialog.findViewById(R.id.btn_play);
            ImageView tvWin=dialog.findViewById(R.id.btn_winn);
            TextView tvGoBack=dialog.findViewById(R.id.btn_go_back);
            TextView tvCoins=dialog.findViewById(R.id.tv_available_coins);
            tvCoins.setText("You have "+coins + " coins");
            // Charges against coins as passed at tap time, so 1800 becomes 800. With the default
            // clicks of 1, the first play gives 1 % 3 == 1 and loads an interstitial; plays two
            // and three (2 and 3) go straight in, and play four (4) loads one again.
            tvPlay.setOnClickListener(v->{
                dialog.dismiss();
                spp.edit().putInt("coins",coins-1000).apply();
                // Counts this play, so the next tap reads the count that the rule below uses.
                spp.edit().putInt("play_game_clicks",clicks+1).apply();
               // interstitial only on every third play
               if (clicks %3 ==1) {
                   interstitialAd();
               } else {
                   startActivity();
               }
            });
          tvWin.setOnClickListener(v->{
              dialog.dismiss();
              // Uses the play-game reward unit; this button does not start the game.
              oneKReward(AdMobUniitIids.reward_play_game);
          });
            tvGoBack.setOnClickListener(v->{dialog.dismiss();});
            dialog.show();
        }catch (Throwable th){}
    }

}
