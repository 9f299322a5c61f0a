/*
 * Support-library ChangeBounds transition with nothing overridden or added.
 */
package common;

import android.support.transition.ChangeBounds;

public class BoundsTransition extends ChangeBounds {
}
