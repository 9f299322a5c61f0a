/*
 * Runnable posted to the fragment's refresh layout so that its pull-to-refresh spinner is turned
 * off from the UI queue.
 */
package app.payment;

final class RefreshStopper implements Runnable {

    private final ContactTransferFragment fragment;

    RefreshStopper(ContactTransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.refreshLayout.setRefreshing(false);
    }
}
