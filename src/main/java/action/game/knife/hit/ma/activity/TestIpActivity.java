/*
 * Lets a tester type a country code that is stored in ServerConfig.commonCountryCode, then
 * restarts the launch flow through SplashActivity.
 */
package action.game.knife.hit.ma.activity;

import action.game.knife.hit.ma.databinding.ActivityTestIpBinding;
import action.game.knife.hit.ma.utils.ServerConfig;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class TestIpActivity extends AppCompatActivity {
    private ActivityTestIpBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTestIpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnsubmit.setOnClickListener(view -> {
            // The uppercased text is stored before it is validated, so even a rejected entry
            // replaces commonCountryCode.
            ServerConfig.commonCountryCode = binding.etipenter.getText().toString().toUpperCase();
            // Only input of exactly two characters proceeds: "au" is stored as "AU" and opens the
            // splash, while "aus" or empty input only shows the toast.
            if (!binding.etipenter.getText().toString().isEmpty() && binding.etipenter.getText().toString().length() == 2) {
                Intent intent = new Intent(TestIpActivity.this, SplashActivity.class);
                startActivity(intent);
                finish();
            } else {
                Toast.makeText(this, "Please enter Country Code", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
