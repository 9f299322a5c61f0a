/*
 * Charge is an immutable payment record whose fields Gson maps from snake_case JSON names.
 * getOutcomeCode and create share one outcome-map key, produced by decode. create stores a status
 * string under that key via PaymentStatusFormatter, and getOutcomeCode turns it back into an int
 * via PaymentStatusParser. The static initializer sets the character table and key that decode
 * needs, and builds the all-null sentinel.
 */
package app.payment;

import java.util.HashMap;
import java.util.Map;
import com.google.gson.annotations.SerializedName;
import org.threeten.bp.Instant;

public class Charge {
    @SerializedName(value = "reference_code")
    public final String referenceCode;

    @SerializedName(value = "merchant")
    public final Merchant merchant;

    @SerializedName(value = "destination")
    public final String destination;

    @SerializedName(value = "promotion")
    public final Long promotion;

    @SerializedName(value = "created")
    public final String created;

    @SerializedName(value = "settle_time")
    public final String settleTime;

    @SerializedName(value = "amount")
    public final Long amount;

    @SerializedName(value = "commission")
    public final Long commission;

    @SerializedName(value = "description")
    public final String description;

    @SerializedName(value = "token")
    public final String token;

    /**
     * May be null after deserialization; getOutcomeCode checks for that.
     */
    @SerializedName(value = "outcome")
    public final Map<String, String> outcome;

    @SerializedName(value = "payer")
    public final Merchant payer;

    /**
     * Returns 0 when outcome is null or lacks the key; otherwise it parses the stored status
     * string.
     */
    public int getOutcomeCode() {
        if (outcome != null && outcome.containsKey(decode(0, 5, '\0')
        .intern())) {
            return new PaymentStatusParser().toStatusCode(outcome.get(decode(0, 5, '\0').intern())).intValue();
        }
        return 0;
    }

    /**
     * Compares by identity, so only the shared sentinel instance matches; another all-null Charge
     * returns false.
     */
    public static boolean isSentinel(Charge len) { return len == sentinel; }

    @Override
    public String toString() {
        // Joins decoded labels with each field in order; null fields print as "null" through
        // string concatenation.
        return decode(5, 10, '\u0741').intern() + amount + decode(15, 15, '\u453f').intern() + destination + (decode(30, 14, '\0').intern() + commission) +
                decode(44, 9, '\u5ceb').intern() + token + decode(53, 9, '\u5048').intern() + payer + (decode(62, 13, '\0').intern() + promotion) + decode(75, 11, '\0').intern() +
                created + (decode(86, 15, '\ue6b1').intern() + description) + decode(101, 12, '\u5df3').intern() + merchant +
                decode(113, 15, '\uea47').intern() + settleTime + decode(128, 11, '\u863b').intern() + outcome + decode(139, 2, '\u727a').intern();
    }

    public Charge(Long amount, Long commission, String destination,
                  String token,
                  Merchant payer, Long promotion, String created,
                  Merchant merchant, String settleTime, String description, String referenceCode,
                  Map<String, String> outcome) {
        // Stores each argument by reference, so the caller's outcome map is shared, not copied.
        this.amount = amount;
        this.commission = commission;
        this.destination = destination;
        this.token = token;
        this.payer = payer;
        this.promotion = promotion;
        this.created = created;
        this.merchant = merchant;
        this.settleTime = settleTime;
        this.description = description;
        this.referenceCode = referenceCode;
        this.outcome = outcome;
    }

    private static char[] stringTable;
    private static long stringKey;
    public static Charge sentinel;

    /**
     * Builds a new charge whose outcome map holds one entry: the formatted status under the key
     * getOutcomeCode reads.
     */
    public static Charge create(Long amount, String token,
                                Merchant payer, Merchant merchant, String description, int outcome) {

        Map<String, String> outcomeMap = new HashMap<>();
        outcomeMap.put(decode(0, 5, '\0').intern(),
                new PaymentStatusFormatter().toStatusString(outcome));

        // Leaves commission, destination, promotion, settleTime and referenceCode null; created is
        // the current instant as an ISO-8601 string.
        return new Charge(amount, null, null, token, payer, null,
                Instant.now().toString(), merchant, null, description, null, outcomeMap);
    }

    static {
        stringTable = new char[]{
        };
        stringKey = -6340611472879252149L;
        sentinel = new Charge(null, null, null, null, null, null, null,
                null, null, null, null, null);
    }

    // Decodes a slice of the string table with the given mask.
    private static String decode(int offset, int length, char mask) {
        char[] decChars = new char[length];
        for (int index = 0; index < length; index++) {
            // Each char is table[offset+index] XOR index*stringKey XOR mask, cut to its low 16
            // bits by the cast; at index 0 the key term is zero, so the result is table[offset] ^
            // mask. offset+length must not exceed the table length, or the read throws.
            decChars[index] = (char) (stringTable[offset + index] ^ index * stringKey ^ mask);
        }
        return new String(decChars);
    }
}
