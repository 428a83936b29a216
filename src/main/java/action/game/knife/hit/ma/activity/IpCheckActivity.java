/*
 * Shows a single screen with no logic of its own: onCreate inflates the view binding, sets its
 * root as content, then sets the activity_ip_check layout resource as content.
 */
package action.game.knife.hit.ma.activity;

import action.game.knife.hit.ma.R;
import action.game.knife.hit.ma.databinding.ActivityIpCheckBinding;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class IpCheckActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityIpCheckBinding binding= ActivityIpCheckBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setContentView(R.layout.activity_ip_check);
    }
}
