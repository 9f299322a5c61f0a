/*
 * Runnable that starts the progress view with rewind fixed to true, so the animation begins from
 * zero.
 */
package app.payment;

public final class ProgressStarter implements Runnable {
    private final CircularProgressView view;
    private final boolean flag;

    @Override
    public final void run() {
        view.start(flag);
    }

    public ProgressStarter(CircularProgressView view) {
        this.view = view;
        this.flag = true;
    }
}
