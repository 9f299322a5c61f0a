/*
 * Support button handler with three fallbacks. It first tries to open the dialer with the support
 * number. If starting that throws, it builds a mailto link and offers an e-mail chooser. If no app
 * handles e-mail, it copies the number to the clipboard and says so in a long toast.
 */
package app.payment;

import android.content.Intent;
import android.net.Uri;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import ir.braralin.ui.home.pages.profile.ProfileFragment;

public final class SupportClickListener implements View.OnClickListener
{
   private final ProfileFragment profileFragment;

   @Override
   public final void onClick(View view) {
      ProfileFragment pf = this.profileFragment;
      try {
         Intent intent = new Intent("android.intent.action.DIAL");
         // A tel URI with the DIAL action puts the number into the dialer without placing a call.
         intent.setData(Uri.fromParts("tel", "+982155500100", null));
         pf.startActivity(intent);
         return;
      } catch (Exception e) {
         // no dialer: fall back to e-mail, then to copying the number
         Uri uri = Uri.parse(new StringBuilder("mailto:support@helpdesk.example?subject=")
               .append(Uri.encode(pf.getString(R.string.support_email_subject, new Object[]{"2.3.7"}))).append("&body=\n\n\n")
               .append(pf.userInfo.getPhoneNumber()).toString());
         // This branch reads userInfo with no null check, so it expects the profile to be loaded.
         // SENDTO with a mailto URI targets e-mail apps, and resolveActivity below confirms one
         // exists before the chooser opens.
         Intent intent = new Intent("android.intent.action.SENDTO");
         intent.setData(uri);
         if (intent.resolveActivity(pf.getContext().getPackageManager()) != null) {
            pf.startActivity(Intent.createChooser(intent,
                  "\u0627\u0631\u0633\u0627\u0644 \u0627\u06cc\u0645\u06cc\u0644"));
            return;
         }
         // getSystemService may return null; in that case the copy is skipped, yet the toast below
         // still appears.
         ClipboardManager clipboard = (ClipboardManager)pf.getContext().getSystemService("clipboard");
         if (clipboard != null) {
            clipboard.setText("+982155500100");
         }
         // DigitConverter.toPersianDigits changes only the digits shown in the toast; the
         // clipboard keeps the original digits.
         ToastUtils.showToastText(pf.getContext(), pf.getString(R.string.support_number_copied, new Object[]{DigitConverter.toPersianDigits("+982155500100")}), Toast.LENGTH_LONG);
         return;
      }
   }

   public SupportClickListener(ProfileFragment fragment) {
      this.profileFragment = fragment;
   }
}
