/*
 * Full-screen notice shown over the second onboarding screen, carrying links to the privacy, T&C
 * and cookie pages built from AppConstants. Next finishes it, and Back is disabled, so Next is the
 * only way out.
 */
package action.game.knife.hit.ma.activity;

import action.game.knife.hit.ma.databinding.ActivityNewUserSecondDialogBinding;
import action.game.knife.hit.ma.utils.AppConstants;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;

import androidx.appcompat.app.AppCompatActivity;

public class NewUserSecondDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActivityNewUserSecondDialogBinding activityNewUserSecondDialogBinding = ActivityNewUserSecondDialogBinding.inflate(getLayoutInflater());
        setContentView(activityNewUserSecondDialogBinding.getRoot());
        activityNewUserSecondDialogBinding.btnNext.setOnClickListener((view ->finish()));

        activityNewUserSecondDialogBinding.checkbox.setClickable(true);
        // Html.fromHtml turns each anchor into a URLSpan. Without LinkMovementMethod those spans
        // render but do not respond to taps.
        activityNewUserSecondDialogBinding.checkbox.setMovementMethod(LinkMovementMethod.getInstance());
        String text = "By proceeding you agree to the <a href=\""+AppConstants.privacyPolicy+"\">Privacy Policy</a>, <a href=\""+AppConstants.tAndC+"\">T&C</a> and <a href=\""+AppConstants.cookiesPolicy+"\">Cookie Policy</a>";
        activityNewUserSecondDialogBinding.checkbox.setText(Html.fromHtml(text));
        // Only the link spans turn white, and the rest of the text keeps its layout colour.
        activityNewUserSecondDialogBinding.checkbox.setLinkTextColor(Color.parseColor("#FFFFFF"));
    }
    /**
     * Left empty on purpose, so Back cannot dismiss the notice without Next.
     */
    @Override
    public void onBackPressed() {

    }
}
