/*
 * Forwards each change in a RadioGroup to StartPaymentActivity's static updateChargeOptions,
 * passing the id of the newly checked button. When the group is cleared, Android passes -1, and
 * that value is forwarded unchanged.
 */
package app.payment;

import android.widget.RadioGroup;

import ir.braralin.core.presentation.ui.payment.startpayment.StartPaymentActivity;

public final class ChargeOptionListener implements RadioGroup.OnCheckedChangeListener {
    private final StartPaymentActivity activity;

    public ChargeOptionListener(StartPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        StartPaymentActivity.updateChargeOptions(activity, checkedId);
    }
}
