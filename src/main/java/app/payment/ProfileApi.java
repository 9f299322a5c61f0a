package app.payment;

/**
 * Each profile field is read as its own Observable. Setters return Result, and saveAddress takes
 * an AdAttribution, not a string.
 */
public interface ProfileApi {

    Observable<String> getName();

    Observable<String> getPhone();

    Observable<String> getEmail();

    Observable<String> getAvatar();

    Observable<String> getNationalId();

    Observable<String> getBirthDate();

    Observable<String> getAddress();

    Observable<VersionInfo> getSettings();

    Observable<DeviceInfo4> getUserInfo();

    Result setName(String str);

    Result setPhone(String str);

    Result setAddress(String str);

    Result saveAddress(final AdAttribution address);

    Result setEmail(String str);

}
