package ir.braralin.ui.cashout;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import ir.braralin.R;

import app.payment.ViewUtils;

public class CashoutViewHolder_ViewBinding implements Unbinder {
	private CashoutViewHolder target;

	public CashoutViewHolder_ViewBinding(CashoutViewHolder target, View source) {
		this.target = target;

		target.nameTextView = ViewUtils.findRequiredViewAsType(source, R.id.bankNameTextView, "field 'nameTextView'", TextView.class);
		target.addButton = ViewUtils.findRequiredViewAsType(source, R.id.addButton, "field 'addButton'", ImageButton.class);
		target.contentTextView = ViewUtils.findRequiredViewAsType(source, R.id.contentTextView, "field 'contentTextView'", TextView.class);
	}

	@Override
	public void unbind() {
		CashoutViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.nameTextView = null;
		target.addButton = null;
		target.contentTextView = null;
	}
}
