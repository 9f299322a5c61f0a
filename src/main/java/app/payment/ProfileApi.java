package app.payment;

import io.reactivex.Observable;
import io.reactivex.Completable;

/**
 * Each profile field is read as its own Observable. Setters return Completable, and saveAddress takes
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

    Completable setName(String str);

    Completable setPhone(String str);

    Completable setAddress(String str);

    Completable saveAddress(final AdAttribution address);

    Completable setEmail(String str);

}
