/*
 * Extends ContextCompat without members, so its static helpers such as getColor stay reachable.
 */
package common;

import android.support.v4.content.ContextCompat;

public class ColorResolver extends ContextCompat {
}
