/*
 * Immutable holder of device details: the constructor copies its eleven arguments into final
 * fields, and toString renders all of them as a brace-wrapped list of key: value pairs with
 * snake_case keys. Seven fields are public and can be read directly, while bluetoothInfo,
 * platformVersion, batteryPercentage and nfcState are private and appear only in toString.
 */
package app.payment;

/**
 * DeviceInfo
 * Device related information
 */
public final class DeviceInfo4 {
    private final String bluetoothInfo;
    private final int platformVersion;
    private final float batteryPercentage;
    private final String nfcState;
    public final int screenDpi;
    public final String brand, deviceName, imei, manufacturer, model, screenSize;

    /**
     * Parameter order differs from field declaration order, so callers must pass arguments in the
     * order listed here: screenDpi is the fifth argument and batteryPercentage the last.
     */
    public DeviceInfo4(String imei, String model, String brand, String deviceName, int screenDpi,
                String nfcState, String screenSize, String manufacturer,
                String bluetoothInfo, int platformVersion, float batteryPercentage) {
        this.imei = imei;
        this.model = model;
        this.brand = brand;
        this.nfcState = nfcState;
        this.screenDpi = screenDpi;
        this.deviceName = deviceName;
        this.screenSize = screenSize;
        this.manufacturer = manufacturer;
        this.bluetoothInfo = bluetoothInfo;
        this.platformVersion = platformVersion;
        this.batteryPercentage = batteryPercentage;
    }

    @Override
    public final String toString() {
        // Null strings print as "null", and the float uses Java's default formatting, so 87.5f
        // prints as 87.5.
        return "{ imei: " + this.imei + ", model: " + this.model +
                ", brand: " + this.brand + ", device_name: " + this.deviceName +
                ", screen_dpi: " + this.screenDpi + ", nfc_state: " + this.nfcState +
                "screen_size: " + this.screenSize + ", manufacturer: " + this.manufacturer +
                ", bluetooth_info: " + this.bluetoothInfo + ", battery_percentage: " +
                this.batteryPercentage + ", platform_version: " + this.platformVersion + " }";
    }
}
