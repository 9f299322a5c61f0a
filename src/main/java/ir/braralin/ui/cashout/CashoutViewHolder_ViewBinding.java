/*
 * Fills and clears the view fields of CashoutViewHolder. The constructor looks up each view in the
 * source by id and assigns it. unbind resets the same fields to null and can run only once per
 * binding.
 */
package ir.braralin.ui.cashout;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.braralin.R;

public class CashoutViewHolder_ViewBinding implements Unbinder {
	private CashoutViewHolder target;

	public CashoutViewHolder_ViewBinding(CashoutViewHolder target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has the wrong type, and
		// it uses the quoted field name in the error message.
		target.nameTextView = Utils.findRequiredViewAsType(source, R.id.bankNameTextView, "field 'nameTextView'", TextView.class);
		target.addButton = Utils.findRequiredViewAsType(source, R.id.addButton, "field 'addButton'", ImageButton.class);
		target.contentTextView = Utils.findRequiredViewAsType(source, R.id.contentTextView, "field 'contentTextView'", TextView.class);
	}

	@Override
	public void unbind() {
		CashoutViewHolder target = this.target;
		// A second unbind call fails here, because target was set to null by the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.nameTextView = null;
		target.addButton = null;
		target.contentTextView = null;
	}
}
