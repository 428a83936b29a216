/*
 * A reminder receiver with no code of its own beyond reminder_notification.
 */
package action.game.knife.hit.ma.recievers;

public class fifteen_mins_notification extends reminder_notification {
}
