/*
 * Binds CashoutActivity's annotated fields to views found by id in the given root view. A missing
 * view fails with a message naming the field. It wires two handlers: a debounced click on the
 * dismiss overlay and a long press on the backspace key. unbind drops the target and removes both
 * listeners. The two listener views are kept in fields so unbind can reach them.
 */
package ir.braralin.ui.cashout;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.braralin.R;

public class CashoutActivity_ViewBinding implements Unbinder {
  private CashoutActivity target;

  private View dismissView;

  private View backspaceView;

  /**
   * The dismiss overlay is bound both as a field and as a click source, so it is looked up once
   * and reused.
   */
  public CashoutActivity_ViewBinding(final CashoutActivity target, View source) {
    this.target = target;

    View view;
    target.entryLayout = Utils.findRequiredView(source, R.id.entry_layout, "field 'entryLayout'");
    view = Utils.findRequiredView(source, R.id.dismiss_clickable_view, "field 'dismissClickableView' and method 'onDismissClickableViewClicked'");
    target.dismissClickableView = view;
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onDismissClickableViewClicked();
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", ViewGroup.class);
    target.entrySubmitButton = Utils.findRequiredViewAsType(source, R.id.entry_submit_button, "field 'entrySubmitButton'", Button.class);
    target.entryTextView = Utils.findRequiredViewAsType(source, R.id.entry_text_view, "field 'entryTextView'", TextView.class);
    target.cardsRecyclerView = Utils.findRequiredViewAsType(source, R.id.cards_recycler, "field 'cardsRecyclerView'", RecyclerView.class);
    target.shebasRecyclerView = Utils.findRequiredViewAsType(source, R.id.shebas_recycler, "field 'shebasRecyclerView'", RecyclerView.class);
    target.num000Button = Utils.findRequiredView(source, R.id.key0_0, "field 'num000Button'");
    target.amountAdd = Utils.findRequiredViewAsType(source, R.id.amount_add, "field 'amountAdd'", TextView.class);
    target.amountLabel = Utils.findRequiredViewAsType(source, R.id.amount_label, "field 'amountLabel'", TextView.class);
    target.amountRials = Utils.findRequiredViewAsType(source, R.id.amount_rials, "field 'amountRials'", TextView.class);
    target.amountChange = Utils.findRequiredViewAsType(source, R.id.amount_change, "field 'amountChange'", TextView.class);
    target.amountLayout = Utils.findRequiredViewAsType(source, R.id.amount_layout, "field 'amountLayout'", ViewGroup.class);
    target.amountSubtract = Utils.findRequiredViewAsType(source, R.id.amount_subtract, "field 'amountSubtract'", TextView.class);
    target.amountDescription = Utils.findRequiredViewAsType(source, R.id.amount_description, "field 'amountDescription'", TextView.class);
    target.cashoutProgressBar = Utils.findRequiredView(source, R.id.cashout_main_progress, "field 'cashoutProgressBar'");
    // The backspace key is not a field of the activity. It is looked up only to attach the
    // long-press handler, and its return value tells Android whether the press was consumed.
    view = Utils.findRequiredView(source, R.id.key_backspace, "method 'onBackspaceButtonLongPress'");
    backspaceView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public final boolean onLongClick(View clickedView) {
        return target.onBackspaceButtonLongPress(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call finds target already null and returns, so the listeners are only
    // cleared once.
    if (target == null) {
      return;
    }
    target = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
    backspaceView.setOnLongClickListener(null);
    backspaceView = null;
  }
}
