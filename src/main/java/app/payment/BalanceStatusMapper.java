/*
 * Mapper that turns a WalletInfo into a Balance, converting the peerState text into a numeric
 * status and keeping walletBalance.
 */
package app.payment;

public final class BalanceStatusMapper extends Mapper {
    @Override
    public final Object apply(Object obj) throws Exception {
        return toBalance((WalletInfo) obj);
    }

    public static Balance toBalance(WalletInfo balance) throws Exception {
        final int state;
        // Matching is exact and case-sensitive: "Partial" gives 2, while "partial" or any other
        // text gives 0; a null peerState throws NullPointerException.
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
        // No message is available from WalletInfo, so it stays null.
        return new Balance(balance.walletBalance, null, state);
    }
}
