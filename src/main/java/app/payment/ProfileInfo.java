/*
 * Reads the extra JSON of a service response into public fields that describe a payment profile.
 * Each short key that is present fills one field, and a field whose key is absent stays null. The
 * ResponseParser constructor runs the parsing, so the fields are already set when this constructor
 * returns. Numeric keys are stored as decimal strings, the card version is mapped through
 * Cvv2Status, and a positive card alias is resolved to a stored UserCard.
 */
package app.payment;

import android.content.Context;

import com.persianswitch.sdk.base.utils.strings.Jsonable;
import com.persianswitch.sdk.payment.model.UserCard;

import org.json.JSONObject;

public final class ProfileInfo extends ResponseParser {
    private String pageSize;
    /**
     * None of these fields may get an initializer: parseJson runs from the superclass constructor,
     * before this class's initializers, so an initializer would overwrite the parsed value.
     */
    public String sessionData;
    public String merchantName;
    public String description;
    public String paymentId;
    public String language;
    public String merchantCode;
    public UserCard card;
    public String amount;
    public String deviceModel;
    public Cvv2Status cardVersion;
    public String authState;
    public String token;
    public String installAppId;
    public JSONObject syncData;

    /**
     * Constructor
     *
     * @param context context
     * @param response response object
     * @throws Jsonable.JsonParseException Exception
     */
    public ProfileInfo(Context context, ServiceResponse response) throws Jsonable.JsonParseException {
        super(context, response);
    }

    @Override
    void parseJson(Context context, JSONObject jsonObject) throws Jsonable.JsonParseException {
        try {
            if (jsonObject.has("sd")) {
                sessionData = jsonObject.getString("sd");
            }
            if (jsonObject.has("cv")) {
                cardVersion = Cvv2Status.fromCode(jsonObject.getInt("cv"));
            }
            if (jsonObject.has("mc")) {
                // The keys mc, ps, as and ia are read as ints and kept as decimal strings, so 42
                // becomes "42"; a value that cannot be read as an int throws.
                merchantCode = jsonObject.getInt("mc") + "";
            }
            if (jsonObject.has("mn")) {
                merchantName = jsonObject.getString("mn");
            }
            if (jsonObject.has("lg")) {
                language = jsonObject.getString("lg");
            }
            if (jsonObject.has("ds")) {
                description = jsonObject.getString("ds");
            }
            if (jsonObject.has("ps")) {
                pageSize = jsonObject.getInt("ps") + "";
            }
            if (jsonObject.has("pi")) {
                paymentId = jsonObject.getString("pi");
            }
            if (jsonObject.has("dm")) {
                deviceModel = jsonObject.getString("dm");
            }
            if (jsonObject.has("as")) {
                authState = jsonObject.getInt("as") + "";
            }
            if (jsonObject.has("am")) {
                // am is read as a long, so an amount beyond int range such as 5000000000 survives
                // as "5000000000".
                amount = jsonObject.getLong("am") + "";
            }
            if (jsonObject.has("tk")) {
                token = jsonObject.getString("tk");
            }
            if (jsonObject.has("ia")) {
                installAppId = jsonObject.getInt("ia") + "";
            }
            if (jsonObject.has("sy")) {
                syncData = jsonObject.getJSONObject("sy");
            }
            if (jsonObject.has("ca")) {
                // ca arrives as a string; a null or non-positive parse result, for example "0",
                // leaves card null and skips the lookup.
                Number cardAlias = StringUtils.toLong(jsonObject.getString("ca"));
                if (cardAlias != null && cardAlias.longValue() > 0L) {
                    card = new UserCardLoader(context).findCard(cardAlias);
                }
            }
        } catch (Exception ex) {
            // Every failure, including one from the card lookup, surfaces only as
            // JsonParseException carrying the original message.
            throw new Jsonable.JsonParseException(ex.getMessage());
        }
    }
}
