package common;

import android.support.transition.Transition;
import android.support.transition.TransitionManager;
import android.view.ViewGroup;

/**
 * Stands for the support library's TransitionManager (transition 28.0.0) under the name the callers
 * use; beginDelayed hands on to beginDelayedTransition.
 */
public final class TransitionRunner {

    public static void beginDelayed(ViewGroup sceneRoot, Transition transition) {
        TransitionManager.beginDelayedTransition(sceneRoot, transition);
    }
}
