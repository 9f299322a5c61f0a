/*
 * Stand-in for the Asan Pardakht payment SDK's UserCard (com.persianswitch.sdk), which no registry serves: a
 * saved bank card.
 */
package com.persianswitch.sdk.payment.model;

public class UserCard {
    public String titleFa;
    public String titleEn;
    private String cardNo;
    private int bankId;
    private int bankIcon;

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
