/*
 * Opens the cashout screen from the profile page once the fragment's user info has loaded. If it
 * has not, the handler shows a short toast and starts nothing.
 */
package app.payment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import ir.braralin.ui.cashout.CashoutActivity;
import ir.braralin.ui.home.pages.profile.ProfileFragment;

public final class CashoutClickListener implements View.OnClickListener
{
   private final ProfileFragment profileFragment;

   @Override
   public final void onClick(View view) {
      ProfileFragment pf = this.profileFragment;
      // userInfo is read three times below, so this single null check guards every getter call.
      if (pf.userInfo == null) {
         ToastUtils.showToastResource(pf.getContext(), R.string.profile_not_loaded, Toast.LENGTH_SHORT);
         return;
      }
      // The sheba number, balance and peer-complete flag travel as extras under fixed string keys.
      Intent intent = new Intent(pf.getActivity(), CashoutActivity.class);
      intent.putExtra("ShebaNumber", pf.userInfo.getSheba());
      intent.putExtra("CashoutAmount", pf.userInfo.getBalance());
      intent.putExtra("IsRegistered", pf.userInfo.isPeerComplete());
      pf.startActivity(intent);
   }

   public CashoutClickListener(ProfileFragment fragment) {
      this.profileFragment = fragment;
   }
}
