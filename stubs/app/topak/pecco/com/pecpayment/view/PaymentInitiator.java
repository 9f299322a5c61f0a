/*
 * Stand-in for the Parsian (PEC) payment SDK's PaymentInitiator (app.topak.pecco.com.pecpayment), which no
 * registry serves. It answers unpaid: the screen closes at once with result code 2 (payment not done) and the
 * order id it was given. A test may deliver another result itself.
 */
package app.topak.pecco.com.pecpayment.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentInitiator extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("OrderID", getIntent().getIntExtra("OrderID", 0));
        setResult(2, data);
        finish();
    }
}
