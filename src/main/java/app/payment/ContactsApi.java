/*
 * Retrofit endpoints that post a contact list to get matching contact details, and post one phone
 * number to invite.
 */
package app.payment;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ContactsApi {

  @POST("acmepay/v2/contacts")
  Observable<ApiResponse<ContactsResponse>> getResidContacts(@Body ContactsRequest request);

  @POST("acmepay/v2/contacts/invite")
  Observable<ApiResponse<InviteResult>> inviteContact(@Body InviteRequest request);
}
