/*
 * Minimal untyped queue contract for poll, offer, emptiness checks and clearing.
 */
package app.queue;

public interface SimpleQueue {

  Object poll();

  boolean offer(Object task);

  boolean isEmpty();

  void clear();
}
