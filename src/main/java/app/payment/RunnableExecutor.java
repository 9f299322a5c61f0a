/*
 * Abstraction for running a Runnable, leaving thread and timing to implementations.
 */
package app.payment;

public interface RunnableExecutor {
	public void execute(Runnable task);
}
