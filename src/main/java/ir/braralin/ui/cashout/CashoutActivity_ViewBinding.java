package ir.braralin.ui.cashout;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import ir.braralin.R;

import app.payment.ViewFinder;

/**
 * Binds views to the activity's fields. Only the dismiss click and the backspace long press get
 * listeners here. Those two views are kept so that unbind can detach them.
 */
public class CashoutActivity_ViewBinding implements Unbinder {
  private CashoutActivity target;

  private View dismissView;

  private View backspaceView;

  public CashoutActivity_ViewBinding(final CashoutActivity target, View source) {
    this.target = target;

    View view;
    target.entryLayout = ViewFinder.findRequiredView(source, R.id.entry_layout, "field 'entryLayout'");
    // One view fills the field and also receives the dismiss click handler.
    view = ViewFinder.findRequiredView(source, R.id.dismiss_clickable_view, "field 'dismissClickableView' and method 'onDismissClickableViewClicked'");
    target.dismissClickableView = view;
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onDismissClickableViewClicked();
      }
    });
    target.contentLayout = ViewFinder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", ViewGroup.class);
    target.entrySubmitButton = ViewFinder.findRequiredViewAsType(source, R.id.entry_submit_button, "field 'entrySubmitButton'", Button.class);
    target.entryTextView = ViewFinder.findRequiredViewAsType(source, R.id.entry_text_view, "field 'entryTextView'", TextView.class);
    target.cardsRecyclerView = ViewFinder.findRequiredViewAsType(source, R.id.cards_recycler, "field 'cardsRecyclerView'", RecyclerView.class);
    target.shebasRecyclerView = ViewFinder.findRequiredViewAsType(source, R.id.shebas_recycler, "field 'shebasRecyclerView'", RecyclerView.class);
    target.num000Button = ViewFinder.findRequiredView(source, R.id.key0_0, "field 'num000Button'");
    target.amountAdd = ViewFinder.findRequiredViewAsType(source, R.id.amount_add, "field 'amountAdd'", TextView.class);
    target.amountLabel = ViewFinder.findRequiredViewAsType(source, R.id.amount_label, "field 'amountLabel'", TextView.class);
    target.amountRials = ViewFinder.findRequiredViewAsType(source, R.id.amount_rials, "field 'amountRials'", TextView.class);
    target.amountChange = ViewFinder.findRequiredViewAsType(source, R.id.amount_change, "field 'amountChange'", TextView.class);
    target.amountLayout = ViewFinder.findRequiredViewAsType(source, R.id.amount_layout, "field 'amountLayout'", ViewGroup.class);
    target.amountSubtract = ViewFinder.findRequiredViewAsType(source, R.id.amount_subtract, "field 'amountSubtract'", TextView.class);
    target.amountDescription = ViewFinder.findRequiredViewAsType(source, R.id.amount_description, "field 'amountDescription'", TextView.class);
    target.cashoutProgressBar = ViewFinder.findRequiredView(source, R.id.cashout_main_progress, "field 'cashoutProgressBar'");
    // The backspace key is only looked up to attach the long press. No field is set.
    view = ViewFinder.findRequiredView(source, R.id.key_backspace, "method 'onBackspaceButtonLongPress'");
    backspaceView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public final boolean onLongClick(View clickedView) {
        return target.onBackspaceButtonLongPress(clickedView);
      }
    });
  }

  /**
   * Repeated calls are harmless: target is cleared first, so a second call returns early.
   * Detaching the listeners also releases their references to the activity.
   */
  @Override
  public void unbind() {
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
