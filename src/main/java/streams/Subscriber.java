/*
 * Callbacks for a subscription handle, each item, an error and completion.
 */
package streams;

public interface Subscriber<T> {

  void onSubscribe(Subscription s);

  void onNext(T item);

  void onError(Throwable t);

  void onComplete();

}
