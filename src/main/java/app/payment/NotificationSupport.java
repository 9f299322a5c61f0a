/*
 * Subclass of the support library's NotificationCompat that adds no members.
 */
package app.payment;

import android.support.v4.app.NotificationCompat;

public class NotificationSupport extends NotificationCompat {
}
