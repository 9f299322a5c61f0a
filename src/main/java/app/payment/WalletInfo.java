package app.payment;

/**
 * walletBalance is boxed, so a missing balance stays null rather than zero.
 */
public class WalletInfo {
  @JsonName("wallet_balance")
  public Long walletBalance;
  @JsonName("peer_state")
  public String peerState;
  @JsonName("financial_state")
  private String financialState;

  @Override
  public String toString() {
    return "{ peerState: \"" + this.peerState + '\"' + ", walletBalance: " + this.walletBalance + ", financialState: \"" + this.financialState + '\"' + " }";
  }
}
