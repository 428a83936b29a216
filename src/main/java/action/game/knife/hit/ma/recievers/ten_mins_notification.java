/*
 * Subclasses reminder_notification without adding or overriding anything, so it inherits all its
 * behaviour.
 */
package action.game.knife.hit.ma.recievers;

public class ten_mins_notification extends reminder_notification {
}
