package action.game.knife.hit.ma.utils;

/**
 * The country and the groups that CountyCheckAndGroupAssign gives it.
 */
public class ServerConfig {
    /** A country code that wins over the phone's own (TestIpActivity sets it); empty for none. */
    public static String commonCountryCode = "";
    /** Group two: the manage-data-preferences link and button show. */
    public static boolean groupTwoManagePreferencesApk;
    /** Group three: a consent popup until it is answered. */
    public static boolean groupThreeConsentPopupApk;
    /** Group four: the consent popup, and no analytics unless opted in. */
    public static boolean groupFourBanGAApk;
}
