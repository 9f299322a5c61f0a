/*
 * Stand-in for StickyHeaders' StickyHeaderPositioner (com.brandongogetap.stickyheaders), which no registry
 * serves: the header elevation the app's code sets on it.
 */
package app.payment;

public final class HeaderPositioner {
    public int elevation;
    public float cachedElevation;
}
