/*
 * Represents a three-part version number with immutable public ints. It provides two predefined
 * constants and a list of them, a parser from dotted text and a formatter back to it.
 */
package app.payment;

public final class AppVersion {

    public static final AppVersion VERSION_201_100 = AppVersion.of(201, 100, 1);
    public static final AppVersion VERSION_201_101 = AppVersion.of(201, 101, 1);

    /**
     * Listed newest first, with 201.101.1 ahead of 201.100.1.
     */
    public static final AppVersion[] VERSIONS = new AppVersion[] {
            VERSION_201_101,
            VERSION_201_100
    };

    public final int major;
    public final int minor;
    public final int patch;

    private AppVersion(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    public static AppVersion of(int major, int minor, int patch) {
        return new AppVersion(major, minor, patch);
    }

    public static AppVersion parse(String v) {
        String[] parts = v.split("\\.", 3);
        Holder<Integer> majorHolder = new Holder<>(StringUtils.toInteger(parts[0]));
        // When toInteger returns null the part is taken as 0, and minor and patch follow the same
        // rule.
        int major = majorHolder.value == null ? 0 : majorHolder.value;
        Holder<Integer> minorHolder = new Holder<>(StringUtils.toInteger(parts[1]));
        int minor = minorHolder.value == null ? 0 : minorHolder.value;
        Holder<Integer> patchHolder = new Holder<>(StringUtils.toInteger(parts[2]));
        int patch = patchHolder.value == null ? 0 : patchHolder.value;
        AppVersion appVersion = new AppVersion(major, minor, patch);
        return appVersion;
    }

    public String format() {
        return StringUtils.join(".", major, minor, patch);
    }


}
