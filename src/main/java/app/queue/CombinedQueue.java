/*
 * Joins IndexedQueue with t9.c_2 into one type that adds no members.
 */
package app.queue;

public interface CombinedQueue extends IndexedQueue, t9.c_2 {}
