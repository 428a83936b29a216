/*
 * String constants naming the events logged to Firebase Analytics, each built as a screen prefix
 * plus the tapped control; HomeTest and GameTest look for these exact strings in the analytics
 * log.
 */
package action.game.knife.hit.ma.utils;

/**
 * Firebase Analytics event names, one for each tracked tap.
 */
public class FirebaseEvents {
    public static final String Play = "home_play";
    public static final String One_k_coins = "home_one_k_coins";
    public static final String DailyRewards = "home_daily_rewards";
    public static final String MoreGames = "home_more_games";
    public static final String Invite = "home_invite";
    public static final String PlayAgain = "winner_play_again";
    public static final String NURewardAdWatchComplete = "nu_reward_ad_watch_complete";
}
