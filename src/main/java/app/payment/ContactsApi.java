package app.payment;

public interface ContactsApi {

  /**
   * This POSTs the whole contact list in the body; it is not a query.
   */
  @HttpPost("acmepay/v2/contacts")
  RxObservable<ApiResponse<ContactsResponse>> getResidContacts(@JsonBody ContactsRequest request);

  @HttpPost("acmepay/v2/contacts/invite")
  RxObservable<ApiResponse<InviteResult>> inviteContact(@JsonBody InviteRequest request);
}
