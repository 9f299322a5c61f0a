/*
 * Stand-in for the Asan Pardakht payment SDK's UserCard (com.persianswitch.sdk), which no registry serves: a
 * saved bank card.
 */
package com.persianswitch.sdk.payment.model;

public class UserCard {
    public String titleFa;
    public String titleEn;
    private final String cardNo;
    private final int bankId;
    private final int bankIcon;

    public UserCard(String cardNo, int bankId, int bankIcon) {
        this.cardNo = cardNo;
        this.bankId = bankId;
        this.bankIcon = bankIcon;
    }

    public String getCardNo() {
        return cardNo;
    }

    public int getBankId() {
        return bankId;
    }

    public int getBankIcon() {
        return bankIcon;
    }
}
