/*
 * Acts on the contact selected in ContactTransferFragment. A ContactDetails goes straight to a
 * payment or a money request by its slug. Any other contact is sent by number to the invite use
 * case, and the result or error goes back to the fragment.
 */
package app.payment;

import android.view.View;

import ir.braralin.core.presentation.ResidCore;
import io.reactivex.Observable;
import app.TransformerCleanup;

final class ItemActionClickListener implements View.OnClickListener {
    private final ContactTransferFragment owner;

    @Override
    public final void onClick(View v) {
        // With no selection, a tap does nothing.
        if (owner.selectedContact == null) return;

        Contact2 contact2 = owner.selectedContact;

        if (contact2 instanceof ContactDetails) {
            ContactDetails contact = (ContactDetails) contact2;
            // openType 1 starts a payment and 2 requests money; any other value does nothing.
            if (owner.openType == 1) {
                owner.startPayment(contact.slug);
            } else if (owner.openType == 2) {
                owner.requestMoney(contact.slug);
            }
            return;
        }

        ResidCore.getInstance();
        TokenTransformer lookupUseCase = ResidCore.getUseCaseProvider().getInviteContactUseCase();
        String number = contact2.number;
        // The use case's own transformer wraps the stream, and TransformerCleanup runs when the
        // stream ends, by success or by error.
        TokenTransformer useCase = lookupUseCase;
        ((Observable) lookupUseCase.execute(number))
                .compose(useCase.transformer)
                .doFinally(new TransformerCleanup(useCase))
                .doOnSubscribe(new FadeInAction(owner))
                .subscribe(new ModeDispatcher(owner), new NetworkErrorHandler(owner));
    }

    ItemActionClickListener(ContactTransferFragment owner) {
        this.owner = owner;
    }
}
