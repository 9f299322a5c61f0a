/*
 * A single shared click listener for dialog buttons: each click only calls
 * ProfileActivity.ignore().
 */
package app.payment;

import android.content.DialogInterface;

final class DismissListener
  implements DialogInterface.OnClickListener
{
  static final DialogInterface.OnClickListener LISTENER = new DismissListener();

  private DismissListener() {}

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    ProfileActivity.ignore();
  }
}
