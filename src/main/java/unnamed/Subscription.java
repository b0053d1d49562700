/*
 * Declares request(long) and cancel() for implementers and defines no behavior of its own.
 */
package unnamed;

public interface Subscription {

  void request(long l);

  void cancel();
}
