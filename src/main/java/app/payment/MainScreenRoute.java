package app.payment;

import io.reactivex.Completable;

/**
 * Passed into every loader constructor. openMainScreen returns a Completable for the navigation.
 */
public interface MainScreenRoute {

    Completable openMainScreen();

}
