/*
 * String constants naming Singular events; GameTest expects Score_Submitted to appear in the log
 * as "event Score_Submitted".
 */
package action.game.knife.hit.ma.utils;

/**
 * Singular event names.
 */
public class SingularEvents {
    public static final String gameplay = "gameplay";
    public static final String Score_Submitted = "Score_Submitted";
    public static final String NURewardAdWatchComplete = "NURewardAdWatchComplete";
}
