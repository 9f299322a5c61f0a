/*
 * Holds card payment fields as strings and serializes the non-null ones to a JSON object with
 * short keys.
 */
package app.payment;

import com.persianswitch.sdk.base.utils.strings.Jsonable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class CardPaymentParams {

    public String hostId;
    public String operation;
    public String cvv2;
    public String mobileNumber;
    public String bank;
    public String merchantCode;
    public String amount;
    public String source;


    public static final class JsonSerializer implements Jsonable<CardPaymentParams> {
    }

    /**
     * Each set field goes under its key: hostId as hid, cvv2 as ccv, operation as op, amount as
     * am, bank as bnk, merchantCode as mrc, source as src and mobileNumber as mno. Null fields are
     * left out, and key order follows the HashMap rather than this sequence. With only amount
     * "5000" and bank "x" set, the result is {"am":"5000","bnk":"x"}; with none set it is {}.
     */
    public String toJson() {
        try {
            // keeps the checked write failure reachable for the catch below
            if (false) {
                throw (Jsonable.JsonWriteException) null;
            }
            new JsonSerializer();
            Map<String, String> map = new HashMap<>(10);
            if (hostId != null) {
                map.put("hid", hostId);
            }
            if (cvv2 != null) {
                map.put("ccv", cvv2);
            }
            if (operation != null) {
                map.put("op", operation);
            }
            if (amount != null) {
                map.put("am", amount);
            }
            if (bank != null) {
                map.put("bnk", bank);
            }
            if (merchantCode != null) {
                map.put("mrc", merchantCode);
            }
            if (source != null) {
                map.put("src", source);
            }
            if (mobileNumber != null) {
                map.put("mno", mobileNumber);
            }
            return new JSONObject(map).toString();
        } catch (Jsonable.JsonWriteException e) {
            // This catch also produces the empty JSON object.
            return "{}";
        }
    }

}
