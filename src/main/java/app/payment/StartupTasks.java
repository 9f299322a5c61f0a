package app.payment;

final class StartupTasks {

    private StartupTasks() {
    }

    static void run() {
    }
}
