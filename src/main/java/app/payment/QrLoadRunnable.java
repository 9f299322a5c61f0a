/*
 * Starts QR generation for UserProfileFragment. QrBitmapGenerator runs on the io scheduler and
 * results return on the main thread. QrLoadedHandler registers the subscription and shows the
 * loading view, then ProfileImageCallback receives the bitmap or ErrorMessageCallback receives the
 * failure.
 */
package app.payment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

final class QrLoadRunnable implements Runnable {
    private final UserProfileFragment fragment;

    @Override
    public final void run() {
        UserProfileFragment userProfileFragment = this.fragment;
        Observable.fromCallable(new QrBitmapGenerator(userProfileFragment)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new QrLoadedHandler(userProfileFragment)).subscribe(new ProfileImageCallback(userProfileFragment), new ErrorMessageCallback(userProfileFragment));
    }

    QrLoadRunnable(UserProfileFragment userProfileFragment) {
        this.fragment = userProfileFragment;
    }
}
