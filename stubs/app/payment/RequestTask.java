/*
 * Stand-in for the Asan Pardakht payment SDK's request task (com.persianswitch.sdk, which no registry serves):
 * builds the request a web-service call sends.
 */
package app.payment;

public abstract class RequestTask {

    public abstract BaseRequest createRequest();

    public BaseRequest build() {
        return createRequest();
    }
}
