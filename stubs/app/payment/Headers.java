package app.payment;

import common.HeaderList;

/**
 * Stands for OkHttp's okhttp3.Headers as ApiClient2 reaches it (Builder's package-private name and
 * value list and check); the same stand-in as common.HeaderList.
 */
public class Headers extends HeaderList {
}
