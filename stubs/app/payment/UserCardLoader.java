/*
 * Stand-in for the Asan Pardakht payment SDK's saved cards (com.persianswitch.sdk, which no registry serves).
 * Cards arrive only through the card sync, which the stand-in CardSyncer never completes, so there are none.
 */
package app.payment;

import android.content.Context;

import com.persianswitch.sdk.payment.model.UserCard;

import java.util.ArrayList;
import java.util.List;

public final class UserCardLoader {

    public UserCardLoader(Context context) {
    }

    public List<UserCard> loadAllCards() {
        return new ArrayList<>();
    }

    public UserCard findCard(Number alias) {
        return null;
    }
}
