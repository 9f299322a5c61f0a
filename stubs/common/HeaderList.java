package common;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

/**
 * Stands for OkHttp's okhttp3.Headers as NetworkBaseModule reaches it: the Builder's name and value
 * list and its check, both package-private in OkHttp. The check is the real library's; NetRequest
 * hands the collected headers on to the real request.
 */
public class HeaderList {
    public static class Builder {
        public final List<String> namesAndValues = new ArrayList<>(20);

        public static void checkNameAndValue(String name, String value) {
            new Headers.Builder().add(name, value);
        }
    }
}
