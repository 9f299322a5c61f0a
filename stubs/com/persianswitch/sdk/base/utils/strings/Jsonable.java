/*
 * Stand-in for the Asan Pardakht payment SDK's Jsonable (com.persianswitch.sdk), which no registry serves: the
 * mark of a JSON reader or writer, and the errors they throw.
 */
package com.persianswitch.sdk.base.utils.strings;

public interface Jsonable<T> {

    class JsonParseException extends Exception {
        public JsonParseException(String message) {
            super(message);
        }
    }

    class JsonWriteException extends Exception {
        public JsonWriteException(String message) {
            super(message);
        }
    }
}
