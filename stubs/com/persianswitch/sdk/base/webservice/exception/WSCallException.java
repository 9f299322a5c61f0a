/*
 * Stand-in for the Asan Pardakht payment SDK's WSCallException (com.persianswitch.sdk), which no registry
 * serves: a failed web service call.
 */
package com.persianswitch.sdk.base.webservice.exception;

public class WSCallException extends Exception {
}
