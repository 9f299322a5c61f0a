/*
 * Consumer that ignores the value it receives and records one success twice. It first logs an
 * Answers custom event that carries the attribute successful=success. It then logs an analytics
 * bundle from ResidCore's use-case provider and launches that bundle through its own sink.
 */
package app.payment;

import com.crashlytics.android.answers.Answers;

import ir.braralin.core.presentation.ResidCore;
import io.reactivex.functions.Consumer;

/**
 * Reports the start's success under the names App's error branch reports its failure.
 */
final class StartupResultListener implements Consumer<Object> {

    /**
     * The App argument is not kept, so the listener holds no state.
     */
    StartupResultListener(App app) {
    }

    @Override
    public final void accept(Object result) {
        AnswersLogger.Event successEvent = AnswersLogger.event(App.decodeString('\ue0e4', 260, 10).intern());
        successEvent.customEvent.putCustomAttribute("successful", "success");
        Answers.getInstance().logCustom(successEvent.customEvent);
        AnalyticsEvent trackedEvent = ResidCore.getUseCaseProvider()
                .getAnalyticsUtil()
                .createBundle(App.decodeString('\u6091', 270, 12).intern());
        trackedEvent.withResult(true, null);
        trackedEvent.sink.launch(trackedEvent);
    }
}
