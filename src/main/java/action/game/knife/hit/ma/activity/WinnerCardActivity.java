/*
 * Shows the result of a finished round. It animates the passed score, credits 500 to 1199 random
 * coins and, when ads are allowed, shows a coin dialog. Play Again needs at least 1000 coins; with
 * fewer it closes the screen and posts "show_insufficient" on EventBus. With enough,
 * interstitialAd loads and shows an ad. Every load or show failure and every unclicked dismissal
 * ends in playAgain, which deducts 1000 coins and opens MainActivity. An ad that finishes loading
 * while the screen is paused waits in pendingAd until onResume.
 */
package action.game.knife.hit.ma.activity;

import action.game.knife.hit.ma.R;
import action.game.knife.hit.ma.databinding.ActivityWinnerCardBinding;
import action.game.knife.hit.ma.utils.AdMobUniitIids;
import action.game.knife.hit.ma.utils.ApiCall;
import action.game.knife.hit.ma.utils.AppConstant;
import action.game.knife.hit.ma.utils.FirebaseEvents;
import action.game.knife.hit.ma.utils.SingularEvents;
import action.game.knife.hit.ma.utils.Utils;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularAdData;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class WinnerCardActivity extends AppCompatActivity {
    private SharedPreferences spp;
    /**
     * Parsed from the "score" string extra; it stays 0 when there are no extras.
     */
    long score = 0;
    /**
     * isVisible follows onResume and onPause; adClicked is set by onAdClicked and checked and
     * cleared when the ad is dismissed.
     */
    private boolean score_api_called, isVisible, adClicked;
    private long comparable_score;
    private Handler handler;
    private Dialog loadingDialog;
    /**
     * Holds an ad that loaded while the screen was paused; onResume shows it once and clears it.
     */
    private InterstitialAd pendingAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWinnerCardBinding binding = ActivityWinnerCardBinding.inflate(getLayoutInflater());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        setContentView(binding.getRoot());
        spp = Utils.getPre(this);

        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // A missing or non-numeric "score" throws here, and the catch then skips the coin
                // award and the dialog; a score beyond int range fails the same way on the next
                // line.
                score = Long.parseLong(extras.getString("score"));
                startCountAnimation(Integer.parseInt(String.valueOf(score)), binding.tvScore);

            }
            Random rnd = new Random();
            // nextInt(700) returns 0 to 699, so the award ranges from 500 to 1199; a draw of 123
            // adds 623 coins.
            long coinsSec = (500 + rnd.nextInt(700));
            long coins = spp.getInt("coins", 0) + coinsSec;
            spp.edit().putInt("coins", (int) coins).apply();
            // Coins are credited either way; only the dialog announcing them depends on canShowAd.
            if (AppConstant.canShowAd) {
                showWinnerDialog(String.valueOf(coinsSec));
            }
            // The animator's frame updates start after this line and overwrite the text over 2.5
            // s, ending on the same number.
            binding.tvScore.setText(score + "");

        } catch (Throwable ignored) {
        }

        try {
            // Paired with the unregister in onDestroy.
            EventBus.getDefault().register(this);
        } catch (Throwable ignored) {
        }
        initialiseHander();

        // Set true 1.5 s after opening; onDestroy drops it if still pending and resets to false.
        handler.postDelayed(() -> Utils.other_visible = true, 1500);

        binding.btnPlay.setOnClickListener(v -> {
            ApiCall.trackEvent(SingularEvents.gameplay);
            AppConstant.sendFirebaseEvent(FirebaseEvents.PlayAgain);
            long availableCoins = spp.getInt("coins", 0);
            // The threshold equals the 1000 coins playAgain deducts. For example, 999 coins close
            // the screen with the insufficient-coins event and toast, while 1000 proceeds.
            if (availableCoins < 1000) {
                finish();
                EventBus.getDefault().post("show_insufficient");
                Utils.showErrorCustomToast("You don't have sufficient coins to play");
            } else {
                // Every outcome of interstitialAd except a clicked-then-dismissed ad reaches
                // playAgain, which charges the coins.
                interstitialAd();
                comparable_score = spp.getLong("comparable_score", 0);
                score_api_called = spp.getBoolean("score_api_called", false);
                // Score_Submitted is tracked only when the score API has already been called and
                // this score reaches the stored comparable_score; for example, 50 against 50
                // counts.
                if (score_api_called && score >= comparable_score) {
                    ApiCall.trackEvent(SingularEvents.Score_Submitted);
                }
            }
        });
        binding.btnClose.setOnClickListener(v -> finish());

    }


    private void startCountAnimation(int num, TextView textView) {

        try {
            // Counts from 0 to the score over 2500 ms, writing each value into the text view.
            ValueAnimator animator = ValueAnimator.ofInt(0, num);
            animator.setDuration(2500);

            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {

                    textView.setText(animation.getAnimatedValue().toString());
                }
            });
            animator.start();
        } catch (Throwable ignored) {
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisible = true;
        // Shows an ad that finished loading while the screen was in the background.
        if (pendingAd != null) {
            pendingAd.show(this);
            pendingAd = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
    }

    private void playAgain() {
        try {
            // Relies on the 1000-coin check in the Play listener; for example, 1500 coins become
            // 500.
            long availableCoins = spp.getInt("coins", 0) - 1000;
            spp.edit().putInt("coins", (int) availableCoins).apply();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            // Marks the user as returning, so SplashActivity.startNewActivity later routes to
            // HomeActivity.
            Utils.getPre(this).edit().putBoolean("is_new_user", false).apply();
            finish();
        } catch (Throwable ignored) {

        }
    }

    private void initialiseHander() {
        try {
            if (handler == null) {
                handler = new Handler();
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    protected void onDestroy() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Throwable ignored) {
        }
        // handler is never null here because onCreate always calls initialiseHander. Removing the
        // 1.5 s post keeps it from setting other_visible back to true after the reset below.
        handler.removeCallbacksAndMessages(null);
        Utils.other_visible = false;
        super.onDestroy();
    }

    private void showWinnerDialog(String coinsSec) {
        try {
            // The dialog cannot be cancelled, so only btn_next closes it; the dismiss listener
            // stops the Lottie animation.
            Dialog dialog = Utils.getDialog(this, R.layout.wining_coins_dialog);
            dialog.setCancelable(false);
            TextView tvCoins = dialog.findViewById(R.id.tv_coins);
            LinearLayout btnNext = dialog.findViewById(R.id.btn_next);
            LottieAnimationView animation_view = dialog.findViewById(R.id.animation_view);
            tvCoins.setText(coinsSec);
            btnNext.setOnClickListener(view -> dialog.dismiss());
            dialog.show();
            animation_view.playAnimation();
            dialog.setOnDismissListener(dialogInterface -> {
                try {
                    animation_view.cancelAnimation();
                } catch (Throwable ignored) {
                }
            });

        } catch (Throwable ignored) {

        }
    }


    /**
     * Without canShowAd it goes straight to playAgain. Otherwise a loading dialog stays up until
     * the ad shows, and any exception, load failure or show failure dismisses it and falls through
     * to playAgain.
     */
    public void interstitialAd() {

        try {
            if (!AppConstant.canShowAd) {
                playAgain();
                return;
            }
            showLoadingDialog();
            AdRequest adrequest = AppConstant.getAdrequest(this);
            InterstitialAd.load(this, AdMobUniitIids.interstitial_play_again, adrequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd ad) {
                    try {
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                try {
                                    // Utils.isNew is true only while the ad is on screen; every
                                    // exit path resets it to false.
                                    Utils.isNew = false;
                                    // A dismissal after a click does not start a new round; the
                                    // flag is cleared for the next ad.
                                    if (!adClicked) {
                                        playAgain();
                                    }
                                    adClicked = false;
                                } catch (Throwable ignored) {
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                try {
                                    Utils.isNew = false;
                                    dismissDialog();
                                    playAgain();
                                } catch (Throwable ignored) {
                                }
                            }


                            @Override
                            public void onAdShowedFullScreenContent() {
                                Utils.isNew = true;
                                // The loading dialog is only removed once the ad actually appears
                                // on screen.
                                dismissDialog();
                            }

                            @Override
                            public void onAdClicked() {
                                adClicked = true;
                                super.onAdClicked();
                            }
                        });

                        // An ad that loads while this screen is paused is kept and shown on
                        // resume.
                        if (isVisible) {
                            ad.show(WinnerCardActivity.this);
                        } else {
                            pendingAd = ad;
                        }


                    } catch (Throwable ignored) {
                        Utils.isNew = false;
                        dismissDialog();
                        playAgain();
                    }
                    try {
                        ad.setOnPaidEventListener(adValue -> {
                            // Revenue arrives in micros, so 25000 micros becomes 0.025 of the
                            // currency. The mediation adapter class name is reported as the
                            // network.
                            SingularAdData singularAdData = new SingularAdData("AdMob", adValue.getCurrencyCode(), adValue.getValueMicros() / 1000000.0);
                            singularAdData.withAdUnitId(ad.getAdUnitId());
                            singularAdData.withNetworkName(ad.getResponseInfo().getMediationAdapterClassName());
                            Singular.adRevenue(singularAdData);
                        });

                    } catch (Throwable ignored) {
                    }
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    try {
                        Utils.isNew = false;
                        dismissDialog();
                        playAgain();
                    } catch (Throwable ignored) {
                    }
                }
            });
        } catch (Throwable ignored) {
            Utils.isNew = false;
            dismissDialog();
            playAgain();
        }


    }

    /**
     * Dismisses any existing dialog first so only one is tracked. The result is null-checked
     * because Utils.loadingDialog may return null.
     */
    private void showLoadingDialog() {
        try {
            dismissDialog();
            loadingDialog = Utils.loadingDialog(this);
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Nulling the field makes repeated calls harmless; callbacks invoke it more than once per ad.
     */
    private void dismissDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Throwable ignored) {
        }
    }
}
