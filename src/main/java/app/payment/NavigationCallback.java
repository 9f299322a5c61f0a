package app.payment;

import io.reactivex.functions.Action;

public interface NavigationCallback extends Action {
}
