package app.payment;

/**
 * Registration and reset only signal completion, while verify and isReady yield booleans.
 */
public interface AuthService {
    CompletionTask register(String password);

    AsyncResult<Boolean> verify(String password);

    CompletionTask reset();

    AsyncResult<Boolean> isReady();
}
