package action.game.knife.hit.ma.utils;

/**
 * Ad unit ids: Google's published test units, one per placement until the live ones are set.
 */
public class AdMobUniitIids {
    public static final String reward_new_user = "ca-app-pub-3940256099942544/5224354917";
    public static final String reward_one_k = "ca-app-pub-3940256099942544/5224354917";
    public static final String reward_daily_reward = "ca-app-pub-3940256099942544/5224354917";
    public static final String reward_play_game = "ca-app-pub-3940256099942544/5224354917";
    public static final String reward_not_enough_coins = "ca-app-pub-3940256099942544/5224354917";
    public static final String interstitial_play_game = "ca-app-pub-3940256099942544/1033173712";
    public static final String interstitial_play_again = "ca-app-pub-3940256099942544/1033173712";
}
