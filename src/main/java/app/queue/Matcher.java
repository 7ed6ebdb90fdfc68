/*
 * Tests whether a given task matches, and also extends k8.g_2's contract.
 */
package app.queue;

public interface Matcher extends k8.g_2 {

  boolean matches(Object task);
}
