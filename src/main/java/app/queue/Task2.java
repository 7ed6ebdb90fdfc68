/*
 * Names a raw, untyped Callable as a task type and adds no members.
 */
package app.queue;

import java.util.concurrent.Callable;

public interface Task2 extends Callable {}
