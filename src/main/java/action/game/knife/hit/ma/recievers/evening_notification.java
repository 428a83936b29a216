/*
 * A reminder receiver that takes its whole behaviour from reminder_notification.
 */
package action.game.knife.hit.ma.recievers;

public class evening_notification extends reminder_notification {
}
