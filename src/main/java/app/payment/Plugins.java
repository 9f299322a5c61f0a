package app.payment;

/**
 * The app's RxJava error handler: errors no subscriber took are logged instead of crashing.
 */
final class Plugins extends ErrorHandlers {

    Plugins(App app) {
    }
}
