/*
 * Builds the pay-transaction request body from public fields set by the caller before the task
 * runs, with no positional field names.
 */
package app.payment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class PayTransactionRequest extends BasePaymentTask {
	
	public String merchantCode;
	public String paymentId;
	public String deviceModel;
	public String terminalSerial;
	
	public String token2;
	
	public PayTransactionRequest(){
		super(RequestType.PAY_TRANSACTION);
	}
	
	@Override
	public JSONObject getJsonParams() {
		// Short keys map terminal serial to "sd", merchant code to "mc", payment id to "pi",
		// device model to "dm" and token2 to "tk"; "id" is always sent empty.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("sd", terminalSerial);
		map.put("mc", merchantCode);
		map.put("id", "");
		map.put("pi", paymentId);
		map.put("dm", deviceModel);
		map.put("tk", token2);
		JSONObject ret = new JSONObject(map);
		return ret;
	}

	@Override
	public String[] getFieldNames() {
		return new String[0];
	}
}
