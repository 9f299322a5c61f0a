/*
 * Stand-in for the Asan Pardakht payment SDK's request task whose subclasses write build() itself
 * (com.persianswitch.sdk, which no registry serves).
 */
package app.payment;

public abstract class RequestBuilder extends RequestTask {

    @Override
    public BaseRequest createRequest() {
        return build();
    }

    @Override
    public abstract BaseRequest build();
}
