package app;

import io.reactivex.functions.Action;

/**
 * Runs when a use case's stream ends (doFinally). The use cases keep no per-run state, so there is
 * nothing to release.
 */
public final class TransformerCleanup implements Action {
    public TransformerCleanup(Object useCase) {
    }

    @Override
    public void run() {
    }
}
