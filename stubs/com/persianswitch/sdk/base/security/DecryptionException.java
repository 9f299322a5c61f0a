/*
 * Stand-in for the Asan Pardakht payment SDK's DecryptionException (com.persianswitch.sdk), which no registry
 * serves: stored data could not be decrypted, and whether the SDK can go on without it.
 */
package com.persianswitch.sdk.base.security;

public class DecryptionException extends RuntimeException {
    public final boolean recoverable;

    public DecryptionException(String message, boolean recoverable) {
        super(message);
        this.recoverable = recoverable;
    }
}
