/*
 * Works out an open type and an amount from the launch data and then picks the next screen. A link
 * sets both values first, and intent extras then override them. The result is one of these: an
 * error toast with RESULT_CANCELED, ChooseAmountActivity with or without an amount, or a
 * ContactTransferFragment placed in the content view.
 */
package ir.braralin.ui.contacts;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import ir.braralin.R;
import ir.braralin.ui.home.pages.chooseamount.ChooseAmountActivity;

import app.payment.ContactTransferFragment;
import app.payment.FirstLaunchActivity;
import app.payment.ToastUtils;

/**
 * Opens the pay or request flow from a link or from intent extras that carry the open type, the amount and a message.
 */
public class SelectContactsActivity extends FirstLaunchActivity {

	/**
	 * -1 means no usable amount was given. Only digit strings or the KeyAmount extra change it.
	 */
	private Long amount;
	private String message;
	/**
	 * 1 stands for pay and 2 for request, going by the link mapping below. -1 means the type is
	 * still unknown.
	 */
	private byte openType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_simple);

		Uri uri = getIntent().getData();
		boolean showNextScreen = true;
		amount = -1L;
		openType = -1;
		if (uri != null) {
			String lastSegment = uri.getLastPathSegment();
			if (lastSegment == null) {
				// With no path segment, only a link with scheme resid and host pay is accepted,
				// and it always opens as pay.
				if ("resid".equals(uri.getScheme()) && "pay".equals(uri.getHost())) {
					openType = 1;
					String amountParam = uri.getQueryParameter("a");
					// isDigitsOnly rejects signs, so a=50000 gives 50000 and a=-5 leaves -1. A
					// digit string too long for a long throws, and the catch restores -1.
					if (!TextUtils.isEmpty(amountParam) && TextUtils.isDigitsOnly(amountParam)) {
						try {
							amount = Long.parseLong(amountParam);
						} catch (NumberFormatException e) {
							amount = -1L;
						}
					}
					message = uri.getQueryParameter("m");
				}
			} else {
				// Any segment other than pay or request leaves openType at -1, which leads to the
				// error exit unless an extra supplies a type.
				switch (lastSegment) {
					case "pay":
						openType = 1;
						break;
					case "request":
						openType = 2;
						break;
				}

				String amountParam = uri.getQueryParameter("a");
				if (!TextUtils.isEmpty(amountParam) && TextUtils.isDigitsOnly(amountParam)) {
					try {
						amount = Long.parseLong(amountParam);
					} catch (NumberFormatException e) {
						amount = -1L;
					}
				}
				message = uri.getQueryParameter("m");
			}
		}

		if (getIntent().hasExtra("KeyOpenType")) {
			// The extra always wins over the link. The default of 2 applies only if the stored
			// value cannot be read as a byte.
			openType = getIntent().getByteExtra("KeyOpenType", (byte) 2);
		} else if (openType == -1){
			setResult(RESULT_CANCELED);
			ToastUtils.showToastResource(this, R.string.error_occurred, Toast.LENGTH_SHORT);
			finish();
			showNextScreen = false;
		}

		// KeyAmount overrides any amount taken from the link. This runs even after the error
		// branch has finished the activity.
		if (getIntent().hasExtra("KeyAmount")) {
			amount = getIntent().getLongExtra("KeyAmount", 0);
		}

		if (!showNextScreen) return;

		// A message is needed to go on without an amount. Without one, the flow stops with the
		// same error as an unknown type.
		if (amount == -1) {
			if (!TextUtils.isEmpty(message)) {
				startActivity(ChooseAmountActivity.newIntent(this, message, openType));
				finish();
				return;
			}

			setResult(RESULT_CANCELED);
			ToastUtils.showToastResource(this, R.string.error_occurred, Toast.LENGTH_SHORT);
			finish();
		} else {
			if (!TextUtils.isEmpty(message)) {
				startActivity(ChooseAmountActivity.newIntent(this, message, amount, openType));
				finish();
				return;
			}

			// The fragment path is taken only when there is an amount and no message.
			ContactTransferFragment contactTransferFragment = ContactTransferFragment.newInstance(amount, openType);
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.content, contactTransferFragment)
					.commit();
		}
	}

}
