package app.payment;

import java.io.File;

/**
 * Root checks for the device reports: a binary counts as present when a directory on PATH holds it.
 */
public final class DeviceUtils {

    public static boolean hasBinary(String name) {
        for (String directory : System.getenv("PATH").split(":")) {
            if (new File(directory, name).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasService(String name) {
        return hasBinary(name);
    }
}
