package app.payment;

/**
 * Device facts shared by the screens; isTablet lets tablets rotate and size dialogs to the screen.
 */
public final class DeviceConfig {
    public static boolean isTablet;
}
