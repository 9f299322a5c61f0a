package app.payment;

import io.reactivex.Observable;

final class QrLoadRunnable implements Runnable {
    private final UserProfileFragment fragment;

    @Override
    public final void run() {
        UserProfileFragment userProfileFragment = this.fragment;
        // Generator exceptions, such as WriterException or IllegalArgumentException, reach
        // ErrorMessageCallback. A bitmap goes to ProfileImageCallback after QrLoadedHandler.
        Observable.fromCallable(new QrBitmapGenerator(userProfileFragment)).subscribeOn(IoScheduler.get()).observeOn(MainScheduler.get()).doOnSubscribe(new QrLoadedHandler(userProfileFragment)).subscribe(new ProfileImageCallback(userProfileFragment), new ErrorMessageCallback(userProfileFragment));
    }

    QrLoadRunnable(UserProfileFragment userProfileFragment) {
        this.fragment = userProfileFragment;
    }
}
