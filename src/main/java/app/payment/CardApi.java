package app.payment;

/**
 * Write-only card operations, each returning a Result with no data.
 */
public interface CardApi {

    Result saveBalance(Balance balance);

    Result clear();

    Result deleteCard(String number);

}
