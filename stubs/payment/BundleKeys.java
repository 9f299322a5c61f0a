/*
 * Stand-in for the Asan Pardakht payment SDK's bundle keys (com.persianswitch.sdk), which no registry serves:
 * the names of the values the app hands to RemotePaymentService.
 */
package payment;

public final class BundleKeys {

    public static final class PaymentKeys {
        public static final String HI = "hi";
        public static final String HTRAN = "htran";
        public static final String SEC_TOK = "sec_tok";
        public static final String VER = "ver";
        public static final String HREQ = "hreq";
        public static final String HSIGN = "hsign";
    }

    public static final class RegisterKeys {
        public static final String PHONE = "phone";
        public static final String DEVICE_ID = "device_id";
        public static final String MAC_ADDRESS = "mac_address";
    }
}
