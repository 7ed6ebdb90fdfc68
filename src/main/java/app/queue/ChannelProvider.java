/*
 * Supplies an l_2 channel to callers through a single getter method.
 */
package app.queue;

import k8.l_2;

public interface ChannelProvider {
  l_2 getChannel();
}
