/*
 * run has an empty body, so calling it changes nothing.
 */
package app.payment;

final class StartupTasks {

    static void run() {
    }
}
