/*
 * Connects ReferralActivity to its inflated layout. The constructor looks up seven views and
 * assigns them to the activity's fields. It also finds three buttons and attaches debouncing click
 * listeners that call the retry, invite and back handlers. Those three button views are kept so
 * unbind can detach their listeners and clear every reference, which leaves the activity
 * unreachable from the view tree.
 */
package ir.braralin.ui.referral;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.braralin.R;

import app.payment.PromotionsView;

public class ReferralActivity_ViewBinding implements Unbinder {
  private ReferralActivity target;

  /**
   * Each of these three fields holds one clickable view; unbind uses them to remove its listener.
   */
  private View view2131296549;

  private View view2131296668;

  private View view2131296675;

  public ReferralActivity_ViewBinding(final ReferralActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the source view or the view is not of the
    // requested class; the quoted string names the field in that error.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentView'", ViewGroup.class);
    target.sloganTextView = Utils.findRequiredViewAsType(source, R.id.text_share, "field 'sloganTextView'", TextView.class);
    target.promotions = Utils.findRequiredViewAsType(source, R.id.promotions, "field 'promotions'", PromotionsView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'descriptionTextView'", TextView.class);
    target.loadingMessage = Utils.findRequiredViewAsType(source, R.id.loading_message, "field 'loadingMessage'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingView'", ViewGroup.class);
    target.noConnectionView = Utils.findRequiredViewAsType(source, R.id.no_connection_layout, "field 'noConnectionView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_retryConnection, "method 'onRetryConnectionClick'");
    view2131296549 = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryConnectionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite, "method 'onInviteButtonClick'");
    view2131296668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back_btn, "method 'onToolbarBackClick'");
    view2131296675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolbarBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReferralActivity target = this.target;
    // A second unbind call fails here rather than dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above catches any later call.
    this.target = null;

    target.contentView = null;
    target.sloganTextView = null;
    target.promotions = null;
    target.descriptionTextView = null;
    target.loadingMessage = null;
    target.loadingView = null;
    target.noConnectionView = null;

    // Removing the listener drops the anonymous class, which holds a reference to the activity.
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296668.setOnClickListener(null);
    view2131296668 = null;
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
  }
}
