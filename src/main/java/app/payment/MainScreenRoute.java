package app.payment;

import io.reactivex.Completable;

/**
 * Passed into every loader constructor. openMainScreen returns a Result for the navigation.
 */
public interface MainScreenRoute {

    Completable openMainScreen();

}
