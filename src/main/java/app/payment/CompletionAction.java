package app.payment;

import io.reactivex.functions.Action;

public interface CompletionAction extends Action {
}
