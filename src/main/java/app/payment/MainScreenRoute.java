package app.payment;

/**
 * Passed into every loader constructor. openMainScreen returns a Result for the navigation.
 */
public interface MainScreenRoute {

    Result openMainScreen();

}
