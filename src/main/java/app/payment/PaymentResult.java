package app.payment;

import com.google.gson.annotations.SerializedName;

public class PaymentResult {
	private static final long STRING_KEY = 9188663695898539152L;

	@SerializedName(value = "status")
	private int status;

	@SerializedName(value = "payment")
	private Charge payment;

	public Charge getPayment() {
		return payment;
	}

	@SerializedName(value = "message")
	private String message;

	@Override
	public String toString() {
		return decode(new char[]{}).intern() + status + decode(new char[]{}).intern() + message + '"'
				+ decode(new char[]{}).intern() + payment + decode(new char[]{}).intern();
	}

	// The first char is the seed; each other char is XOR-ed with its index times the seed and the key
	private static String decode(char[] encoded) {
		char seed = encoded[0];
		char[] decoded = new char[encoded.length - 1];
		for (int i = 1; i < encoded.length; i++) {
			decoded[i - 1] = (char) (encoded[i] ^ i * seed ^ STRING_KEY);
		}
		return new String(decoded);
	}
}
