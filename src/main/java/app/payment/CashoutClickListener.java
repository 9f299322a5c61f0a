package app.payment;

import android.content.Intent;
import android.view.View;

import ir.braralin.ui.cashout.CashoutActivity;
import ir.braralin.ui.home.pages.profile.ProfileFragment;

public final class CashoutClickListener implements View.OnClickListener
{
   private final ProfileFragment profileFragment;

   @Override
   public final void onClick(View view) {
      ProfileFragment pf = this.profileFragment;
      // Without a loaded profile there is nothing to pass, so a message is shown instead of
      // opening cashout. All three extras come from that profile.
      if (pf.profile == null) {
         ToastUtils.showToastResource(pf.ॱˊ(), 2131689844, 0);
         return;
      }
      Intent intent = new Intent(pf.ॱˋ(), CashoutActivity.class);
      intent.putExtra("ShebaNumber", pf.profile.getShebaNumber());
      intent.putExtra("CashoutAmount", pf.profile.getCashoutAmount());
      intent.putExtra("IsRegistered", pf.profile.isRegistered());
      pf.startActivity(intent);
   }

   public CashoutClickListener(ProfileFragment fragment) {
      this.profileFragment = fragment;
   }
}
