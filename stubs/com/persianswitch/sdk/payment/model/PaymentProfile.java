/*
 * Stand-in for the Asan Pardakht payment SDK's PaymentProfile (com.persianswitch.sdk), which no registry serves:
 * the details and outcome of one payment. status holds one of the app's ResultStatus constants (typed as an
 * enum here so that the stand-ins compile on their own).
 */
package com.persianswitch.sdk.payment.model;

public class PaymentProfile {
    public Enum<?> status;
    public boolean showUnknownStatus;
    public boolean unknownRetryable;
    public int resultValue;
    public UserCard card;
    public String amount;
    public String merchantName;
    public String merchantCode;
    public String paymentId;
    public String distributorMobile;
    public String referenceNo;
    public int score;
    public String description;
    public String hostResponse;
    public String hostResponseSign;
    public long utranKey;
}
