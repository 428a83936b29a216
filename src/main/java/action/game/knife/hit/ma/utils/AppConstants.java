package action.game.knife.hit.ma.utils;

/**
 * The policy pages that Home, Menu and the onboarding terms notice link to.
 */
public class AppConstants {
    public static final String privacyPolicy = "https://www.example.com/knife-hit/privacy-policy";
    public static final String tAndC = "https://www.example.com/knife-hit/terms-and-conditions";
    public static final String cookiesPolicy = "https://www.example.com/knife-hit/cookie-policy";
}
