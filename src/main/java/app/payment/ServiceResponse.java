package app.payment;

import android.content.Context;

import com.persianswitch.sdk.base.utils.strings.Jsonable;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServiceResponse {

    /**
     * Error details sent by the server, if any
     */
    protected String[] errorDetails;
    /**
     * Server message, if any
     */
    protected String serverMessage;

    /**
     * Parse the input json formatted string to ServerResponse object
     *
     * @param json the response as a JSON string
     * @return the parsed object or null if parsing fails
     */
    public static ServiceResponse parse(String json) {
        try {
            ServiceResponse response = new ServiceResponse();
            ResponseJsonParser.populate(response, json);
            return response;
        } catch (Jsonable.JsonParseException e) {
            return null;
        }
    }

    /**
     * Get response network status code.
     *
     * @return the network status code
     */
    public final int getStatusCode() {
        return statusCode;
    }

    /**
     * network status code.
     */
    protected int statusCode;

    /**
     * Returns the response status.
     *
     * @return the response status
     */
    public final int getStatus() {
        return status;
    }

    /**
     * response status.
     */
    protected int status;

    /**
     * @return a known {@link ServiceErrorCode} or null
     * @see ServiceErrorCode#fromCode(int)
     */
    public final ServiceErrorCode getErrorCode() {
        return ServiceErrorCode.fromCode(status);
    }

    /**
     * Returns a message that describes the error for the user
     *
     * @return an explanatory message
     */
    public final String getDescription() {
        return description;
    }

    /**
     * Returns the description, or a localized message for the status if the description is empty.
     *
     * @return the description or the localized message for the status
     */
    public final String getLocalizedDescription(Context context) {
        if (StringUtils.isEmpty(description)) {
            return ServiceErrorCode.getLocalizedMessage(context, status);
        }
        return description;
    }

    /**
     * Error message
     */
    protected String description;

    /**
     * like description but it has some advice.
     */
    protected String advice;

    /**
     * Returns the page index
     *
     * @return browser Page ID
     */
    public final int getTransactionTime() {
        return pageIndex;
    }

    /**
     * current index of page. <br>
     * <br>
     * <b>default: 0</b>
     */
    protected int pageIndex;

    /**
     * Returns the header information sent by the server
     *
     * @return a JSON object including header information
     */
    public final JSONObject getHeaderData() {
        return headerData;
    }

    /**
     * the header information sent by the server.
     */
    protected JSONObject headerData;

    /**
     * Return an extra json data from service response server
     *
     * @return an instance of extra json values
     */
    public final JSONObject getExtraJson() {
        return extraJson;
    }

    /**
     * Extra json data from server side
     */
    protected JSONObject extraJson;

    /**
     * Get error details
     *
     * @return the error details
     */
    public final String[] getErrorDetails() {
        return errorDetails;
    }

    /**
     * Get server message
     *
     * @return the message sent from server
     */
    public final String getServerMessage() {
        return serverMessage;
    }

    /**
     * Parses a JSON response string into a ServiceResponse.
     */
    static final class ResponseJsonParser implements Jsonable<ServiceResponse> {

        /**
         * @param source the input json string
         * @param target the target object
         * @return the parsed root JSON object
         * @throws JsonParseException the exception contains a proper message if something goes wrong
         */
        public static JSONObject populate(ServiceResponse target, String source) throws JsonParseException {
            JSONObject jsonObject;

            try {
                jsonObject = new JSONObject(source);

                if (jsonObject.has("hi")) {
                    target.hintCode = jsonObject.getInt("hi");
                }
                if (jsonObject.has("tr")) {
                    target.transactionTime = jsonObject.getLong("tr");
                }
                if (jsonObject.has("st")) {
                    target.status = jsonObject.getInt("st");
                }
                if (jsonObject.has("op")) {
                    target.operation = jsonObject.getInt("op");
                }
                if (jsonObject.has("sc")) {
                    target.statusCode = jsonObject.getInt("sc");
                }
                if (jsonObject.has("ds")) {
                    target.description = jsonObject.getString("ds");
                }
                if (jsonObject.has("sm")) {
                    target.serverMessage = jsonObject.getString("sm");
                }
                if (jsonObject.has("ad")) {
                    target.advice = jsonObject.getString("ad");
                }
                if (jsonObject.has("pi")) {
                    target.pageIndex = jsonObject.getInt("pi");
                }

                if (jsonObject.has("hd")) {
                    target.headerData = jsonObject.getJSONObject("hd");
                }
                if (jsonObject.has("ed")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("ed");
                    if (jsonArray != null) {
                        target.errorDetails = new String[jsonArray.length()];
                        for (int i = 0; i < jsonArray.length(); i++) {
                            target.errorDetails[i] = jsonArray.getString(i);
                        }
                    }
                }

                if (jsonObject.has("ej")) {
                    target.extraJson = jsonObject.getJSONObject("ej");
                }

            } catch (Exception e) {
                throw new JsonParseException(e.getMessage());
            }

            return jsonObject;
        }
    }

    protected long transactionTime;
    protected int operation;
    protected int hintCode;
}
