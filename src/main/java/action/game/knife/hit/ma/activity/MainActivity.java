/*
 * Runs a bundled HTML game in a portrait WebView and links it to the app through a Java object
 * exposed to page scripts as "Plaza". A progress bar covers the WebView until the page finishes or
 * reports an error. The activity listens on the default EventBus. A GameScore event opens
 * WinnerCardActivity with the score, and the string "onGameQuit" closes the screen. It registers
 * in onCreate and unregisters in onDestroy, and it keeps Utils.other_visible true from creation
 * until destruction. Back pauses the game rather than finishing.
 */
package action.game.knife.hit.ma.activity;

import action.game.knife.hit.ma.databinding.ActivityMainBinding;
import action.game.knife.hit.ma.utils.Utils;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.rewarded.RewardedAd;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity {

    private ActivityMainBinding binding;
    private RewardedAd mRewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Errors here are swallowed, so if registration throws, score and quit events never reach
        // this activity and the screen can only be left some other way.
        try {
            EventBus.getDefault().register(this);
        }catch (Throwable ignored){}
        try {
            final WebSettings webSettings = binding.webView.getSettings();
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setAllowContentAccess(true);
            webSettings.setAllowFileAccessFromFileURLs(true);
            webSettings.setAllowFileAccess(true);
            binding.webView.getSettings().setJavaScriptEnabled(true);
            // LOAD_CACHE_ELSE_NETWORK uses any cached copy, even an expired one, and goes to the
            // network only when nothing is cached.
            binding.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            binding.webView.getSettings().setAllowFileAccessFromFileURLs(true);
            binding.webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
            binding.webView.getSettings().setAllowContentAccess(true);
            binding.webView.getSettings().setAllowFileAccess(true);
            binding.webView.loadUrl("file:///android_asset/knife_hit/index.html");
            // The bridge object receives both this activity and the WebView, and page scripts
            // reach it under the name Plaza.
            binding.webView.addJavascriptInterface(new WebGameInterface(this, binding.webView), "Plaza");
        }catch (Throwable ignored){}
        try {
            // The client's only job is to hide pbMain. onReceivedError with a WebResourceRequest
            // also fires for failing subresources, so the bar can disappear before the main page
            // has finished.
            binding.webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    binding.pbMain.setVisibility(View.GONE);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    binding.pbMain.setVisibility(View.GONE);
                }
            });
        }catch (Throwable ignored){}
        Utils.other_visible=true;

    }

    /**
     * ThreadMode.MAIN delivers on the UI thread whatever thread posted the event, so startActivity
     * runs on the thread it needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GameScore score) {
        Intent intent = new Intent(MainActivity.this,WinnerCardActivity.class);
        Bundle bundle = new Bundle();
        // The score travels as a String under the key "score". This activity stays alive
        // underneath WinnerCardActivity.
        bundle.putString("score",score.getScore());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String s) {
        try {
            if (s.equalsIgnoreCase("onGameQuit")) {
                finish();
            }
        }catch (Throwable ignored){}
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        try {
            if (mRewardedAd!=null){
                mRewardedAd = null;
            }
        }catch (Throwable ignored){}
        try {
            EventBus.getDefault().unregister(this);
        }catch (Throwable ignored){}
        // Reset before super.onDestroy, so the flag is already false by the time the base class
        // tears the activity down.
        Utils.other_visible=false;
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {

        // Back pauses the game instead of leaving the screen
        binding.webView.evaluateJavascript("javascript:forcePause();", null);
        // Both pause calls are sent and their results are ignored because the callbacks are null.
        // super.onBackPressed is never called, so Back never closes this screen, and leaving goes
        // through the "onGameQuit" event.
        binding.webView.evaluateJavascript("javascript:c2_callFunction('pause');", null);
    }
}
