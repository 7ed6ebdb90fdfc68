/*
 * Extends SimpleQueue with an indexOf lookup that takes an int limit.
 */
package app.queue;

public interface IndexedQueue extends SimpleQueue {

  int indexOf(int limit);
}
