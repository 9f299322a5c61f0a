/*
 * Mapper that turns a UserInfo into a Balance, converting peerState into the same numeric status
 * and keeping the balance and peer-state message.
 */
package app.payment;

public final class CardBalanceMapper extends Mapper {
    @Override
    public final Object apply(Object obj) throws Exception {
        return toBalance((UserInfo) obj);
    }

    public static Balance toBalance(UserInfo balance) throws Exception {
        final int state;
        // "Complete" gives 3, the only status SuccessfulBalanceFilter accepts; unmatched text
        // gives 0 and null throws NullPointerException.
        switch (balance.peerState) {
            case "Disable":
                state = 1;
                break;

            case "Partial":
                state = 2;
                break;

            case "Complete":
                state = 3;
                break;

            default:
                state = 0;
        }
        return new Balance(balance.balance, balance.peerStateMessage, state);
    }
}
