/*
 * One animation tick: it calls advance on the owning view, which redraws and schedules the next
 * tick.
 */
package app.payment;

final class ProgressTickRunnable implements Runnable {
    private final CircularProgressView owner;

    @Override
    public final void run() {
        owner.advance();
    }

    public ProgressTickRunnable(CircularProgressView owner) {
        this.owner = owner;
    }
}
