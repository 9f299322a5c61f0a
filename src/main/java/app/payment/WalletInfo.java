/*
 * Gson response model returned by cash-out and wallet registration, holding the wallet balance and
 * the peer and financial states.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

public class WalletInfo {
  @SerializedName("wallet_balance")
  public Long walletBalance;
  @SerializedName("peer_state")
  public String peerState;
  @SerializedName("financial_state")
  private String financialState;

  @Override
  public String toString() {
    return "{ peerState: \"" + this.peerState + '\"' + ", walletBalance: " + this.walletBalance + ", financialState: \"" + this.financialState + '\"' + " }";
  }
}
