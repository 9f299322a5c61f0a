/*
 * Binds the WebView field when constructed and clears it in unbind, which throws
 * IllegalStateException when called again after the bindings are cleared.
 */
package ir.braralin.ui.web;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.braralin.R;

public class ResidWebActivity_ViewBinding implements Unbinder {
  private ResidWebActivity target;

  public ResidWebActivity_ViewBinding(ResidWebActivity target, View source) {
    this.target = target;

    // Throws if the layout has no webView id or if that view is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ResidWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
