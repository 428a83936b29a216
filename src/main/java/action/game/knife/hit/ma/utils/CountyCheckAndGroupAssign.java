package action.game.knife.hit.ma.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Finds the user's country and sets the ServerConfig groups from it.
 */
public class CountyCheckAndGroupAssign {

    /** EU, EEA and UK: consent is asked for. */
    private static final List<String> CONSENT_COUNTRIES = Arrays.asList("AT", "BE", "BG", "HR", "CY",
            "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL",
            "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO", "GB");
    /** Consent countries whose data protection authorities have ruled Google Analytics unlawful. */
    private static final List<String> GA_BANNED_COUNTRIES = Arrays.asList("AT", "DK", "FI", "FR", "IT", "SE");
    private static final List<String> BANNED_COUNTRIES = Arrays.asList("CU", "IR", "KP", "SY");

    private static String countryCode = "";

    /**
     * The country is ServerConfig.commonCountryCode when set, else the network's, else the SIM's,
     * else defaultCountry.
     */
    public static void detectAndAssignCountry(Context context, String defaultCountry) {
        String code = ServerConfig.commonCountryCode;
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (isEmpty(code) && telephony != null) code = telephony.getNetworkCountryIso();
        if (isEmpty(code) && telephony != null) code = telephony.getSimCountryIso();
        if (isEmpty(code)) code = defaultCountry;
        countryCode = code.toUpperCase(Locale.ROOT);

        ServerConfig.groupFourBanGAApk = GA_BANNED_COUNTRIES.contains(countryCode);
        ServerConfig.groupThreeConsentPopupApk = !ServerConfig.groupFourBanGAApk && CONSENT_COUNTRIES.contains(countryCode);
        ServerConfig.groupTwoManagePreferencesApk = countryCode.equals("US");
    }

    public static boolean isBannedCountry() {
        return BANNED_COUNTRIES.contains(countryCode);
    }

    private static boolean isEmpty(String code) {
        return code == null || code.isEmpty();
    }
}
