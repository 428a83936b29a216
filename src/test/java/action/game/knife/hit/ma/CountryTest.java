/*
 * Checks how CountyCheckAndGroupAssign picks a country and sets the group flags in ServerConfig,
 * and the TestIpActivity screen that overrides it. groupsOf runs the check and reads the flags
 * back as a digit string, so each assertion compares group digits such as "3".
 */
package action.game.knife.hit.ma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import action.game.knife.hit.ma.activity.SplashActivity;
import action.game.knife.hit.ma.activity.TestIpActivity;
import action.game.knife.hit.ma.utils.CountyCheckAndGroupAssign;
import action.game.knife.hit.ma.utils.ServerConfig;

import android.telephony.TelephonyManager;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

/** The country check and the test-country screen. */
public class CountryTest extends AppTest {

    /** Which of groups two, three and four the country is in, as "234" digits. */
    private String groupsOf(String fallback) {
        // Each call rewrites all three flags: an empty result after a nonempty one shows that
        // earlier flags are cleared.
        CountyCheckAndGroupAssign.detectAndAssignCountry(app, fallback);
        return (ServerConfig.groupTwoManagePreferencesApk ? "2" : "") + (ServerConfig.groupThreeConsentPopupApk ? "3" : "")
                + (ServerConfig.groupFourBanGAApk ? "4" : "");
    }

    @Test
    public void countryIsTheTestCodeElseTheNetworksElseTheSimsElseTheGivenOne() {
        ShadowTelephonyManager telephony = shadowOf(app.getSystemService(TelephonyManager.class));
        // With both telephony sources empty only the given code counts: AU is in no group, and
        // lower-case de lands in group three.
        telephony.setNetworkCountryIso("");
        telephony.setSimCountryIso("");
        assertEquals("", groupsOf("AU"));
        assertEquals("3", groupsOf("de"));
        // A SIM country wins over the given one: fr gives group four.
        telephony.setSimCountryIso("fr");
        assertEquals("4", groupsOf("AU"));
        // The network's country wins over the SIM's: gb gives group three.
        telephony.setNetworkCountryIso("gb");
        assertEquals("3", groupsOf("AU"));
        // The test code wins over both: US gives group two and is not banned, while KP is in no
        // group and banned.
        ServerConfig.commonCountryCode = "US";
        assertEquals("2", groupsOf("AU"));
        assertFalse(CountyCheckAndGroupAssign.isBannedCountry());
        ServerConfig.commonCountryCode = "KP";
        assertEquals("", groupsOf("AU"));
        assertTrue(CountyCheckAndGroupAssign.isBannedCountry());
    }

    @Test
    public void twoLettersRestartTheSplashWithThatCountry() throws Exception {
        TestIpActivity screen = start(TestIpActivity.class);
        // Two letters restart the splash with that code, which is then applied: de puts the app in
        // group three.
        screen.<EditText>findViewById(R.id.etipenter).setText("de");
        screen.<Button>findViewById(R.id.btnsubmit).performClick();
        assertTrue(next() instanceof SplashActivity);
        assertTrue(screen.isFinishing());
        assertTrue(ServerConfig.groupThreeConsentPopupApk);
    }

    @Test
    public void anythingButTwoLettersAsksForACountryCode() throws Exception {
        TestIpActivity screen = start(TestIpActivity.class);
        // Empty, one letter and three letters each give the same toast, and nothing opens.
        for (String typed : new String[]{"", "d", "deu"}) {
            screen.<EditText>findViewById(R.id.etipenter).setText(typed);
            screen.<Button>findViewById(R.id.btnsubmit).performClick();
            assertEquals("Please enter Country Code", ShadowToast.getTextOfLatestToast());
        }
        assertNull(next());
        assertFalse(screen.isFinishing());
    }
}
