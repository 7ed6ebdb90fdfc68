/*
 * Supplies a k8.d_2 queue to callers through a single getter method.
 */
package app.queue;

public interface QueueProvider {
  k8.d_2 getQueue();
}
