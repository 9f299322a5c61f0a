/*
 * Sends a transaction inquiry with an empty JSON body, passing merchant, order and transaction
 * identifiers only as positional field values.
 */
package app.payment;

import org.json.JSONObject;

public final class InquiryTransactionRequest extends BasePaymentTask {
	public String merchantId;
	public String orderNo;
	public String transactionNo;
	public InquiryTransactionRequest() {
		super(RequestType.INQUIRY_TRANSACTION);
	}

	@Override
	public JSONObject getJsonParams() {
		return new JSONObject();
	}

	@Override
	public String[] getFieldNames() {
		
		// Null identifiers become empty strings, and the fourth slot is always empty.
		return new String[] {
				merchantId == null ? "" : merchantId.toString(),
				orderNo == null ? "" : orderNo.toString(),
				transactionNo == null ? "" : transactionNo.toString(),
				""
		};
	}
}
