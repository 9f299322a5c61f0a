/*
 * Stand-in for the Asan Pardakht payment SDK's theme lookup (com.persianswitch.sdk, which no registry serves):
 * the theme for a host id given as text; an id that is not a number gets the default theme.
 */
package app.payment;

public final class ThemeProvider {

    public static ThemeSpec forHost(String hostId) {
        Integer id = StringUtils.toInteger(hostId);
        return DeviceIdProvider.getHostConfig(id != null ? id : 0);
    }
}
