/*
 * Most of the static methods are aliases, so a change to one of two targets changes all of them.
 * log, report and record end in logError. create, event, newEvent, newTransaction, screen, start
 * and begin end in createEvent. The event classes form one chain, Event to EventBuilder to
 * ScreenEvent to TransactionEvent, and the factories return only the last.
 */
package app.payment;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.CustomEvent;

/**
 * Crash reporting and Answers events. Failures go to logcat and Crashlytics; each event factory
 * returns an event holding a new Answers custom event under the given name, which the caller logs
 * itself.
 */
public class ErrorLogger2 {
    private static final String TAG = "ErrorLogger";

    public static void logError(Throwable error) {
        // Logcat gets the message and stack trace first. Crashlytics.logException then records the
        // throwable as a non-fatal report, so the app keeps running.
        Log.e(TAG, "Reported failure", error);
        Crashlytics.logException(error);
    }

    public static void log(Throwable error) {
        logError(error);
    }

    public static void report(Throwable error) {
        logError(error);
    }

    public static void record(Throwable error) {
        logError(error);
    }

    /**
     * Each call builds a fresh CustomEvent; nothing is cached here and nothing is sent to Answers.
     */
    public static TransactionEvent createEvent(String name) {
        return new TransactionEvent(name);
    }

    public static TransactionEvent create(String name) {
        return createEvent(name);
    }

    public static TransactionEvent event(String name) {
        return createEvent(name);
    }

    public static TransactionEvent newEvent(String name) {
        return createEvent(name);
    }

    public static TransactionEvent newTransaction(String name) {
        return createEvent(name);
    }

    public static TransactionEvent screen(String name) {
        return createEvent(name);
    }

    public static TransactionEvent start(String name) {
        return createEvent(name);
    }

    public static TransactionEvent begin(String name) {
        return createEvent(name);
    }

    /**
     * The three fields hold the same custom event.
     */
    public static class Event {
        /**
         * The three fields are three names for one object, so an attribute added through one is
         * seen through the others.
         */
        public final CustomEvent customEvent;
        public final CustomEvent event;
        public final CustomEvent eventName;

        /**
         * The constructor is package-private, so only code in app.payment creates events, normally
         * through the factories.
         */
        Event(String name) {
            customEvent = new CustomEvent(name);
            event = customEvent;
            eventName = customEvent;
        }
    }

    public static class EventBuilder extends Event {
        EventBuilder(String name) {
            super(name);
        }
    }

    public static class ScreenEvent extends EventBuilder {
        ScreenEvent(String name) {
            super(name);
        }
    }

    /**
     * This is the final end of the chain; each intermediate class only passes the name up to
     * Event.
     */
    public static final class TransactionEvent extends ScreenEvent {
        TransactionEvent(String name) {
            super(name);
        }
    }
}
