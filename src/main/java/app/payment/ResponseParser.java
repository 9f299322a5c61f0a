package app.payment;

import android.content.Context;

import com.persianswitch.sdk.base.utils.strings.Jsonable;

import org.json.JSONObject;

abstract class ResponseParser {

    /**
     * Constructor
     * @param context context
     * @param response response object
     * @throws Jsonable.JsonParseException Exception
     */
    ResponseParser(Context context, ServiceResponse response) throws Jsonable.JsonParseException {
        // parseJson runs inside this constructor, before subclass field initializers. Subclasses
        // must not depend on their own initialized fields during parsing.
        parseJson(context, response.getExtraJson());
    }

    /**
     * Parses the json in the response object
     * @param context context
     * @param jsonObject json
     * @throws Jsonable.JsonParseException Exception
     */
    abstract void parseJson(Context context, JSONObject jsonObject) throws Jsonable.JsonParseException;
}
