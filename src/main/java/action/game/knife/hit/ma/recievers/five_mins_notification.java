/*
 * A reminder receiver that reuses reminder_notification unchanged.
 */
package action.game.knife.hit.ma.recievers;

public class five_mins_notification extends reminder_notification {
}
