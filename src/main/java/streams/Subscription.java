/*
 * Handle through which a Subscriber requests n items or cancels.
 */
package streams;

public interface Subscription {
  void cancel();

  void request(long n);
}
