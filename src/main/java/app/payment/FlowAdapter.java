/*
 * Saves a balance through the verifier's repository and then emits that same balance again, so
 * downstream sees it only after the save completes; a failed save ends the stream with its error.
 */
package app.payment;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class FlowAdapter implements Function {
  private final PhoneVerifier owner;

  public FlowAdapter(PhoneVerifier verifier) {
    this.owner = verifier;
  }

  @Override public final Object apply(Object item) {
    final PhoneVerifier verifier = this.owner;
    final Balance balance = (Balance) item;
    return verifier.repo.saveBalance(
      balance
    ).andThen(
      Observable.just(balance)
    );
  }
}
