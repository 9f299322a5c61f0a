/*
 * Builds the merchant inquiry payload under the INQUIRY_MERCHANT request type: "mc" and "id" are
 * sent as empty strings and "sy" carries the merchant sync list serialized through
 * SyncList.SyncListJson; no positional field names are supplied.
 */
package app.payment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class InquiryMerchantRequest extends BasePaymentTask {
    public InquiryMerchantRequest() {
        super(RequestType.INQUIRY_MERCHANT);
    }

    public SyncList merchant;

    @Override
    public JSONObject getJsonParams() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mc", "");
        map.put("id", "");
        try {
	        SyncList.SyncListJson si = new SyncList.SyncListJson();
	        map.put("sy", si.toJson(merchant));
        } catch (JSONException e) {
            Logger.error("InquiryMerchantRequest", "error while parse to json", e);
        }
        
        JSONObject ret = new JSONObject(map);
        return ret;
    }

    @Override
    public String[] getFieldNames() {
        return new String[0];
    }

}
