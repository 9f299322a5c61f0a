/*
 * Callback that receives a single Payload through accept.
 */
package app.payment;

public interface PayloadConsumer {

  void accept(Payload amount);
}
