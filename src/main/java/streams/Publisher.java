/*
 * Source of items of type T that accepts Subscribers through subscribe.
 */
package streams;

public interface Publisher<T> {
  void subscribe(Subscriber<? super T> subscriber);
}
