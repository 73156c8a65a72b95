/*
 * Adds nothing to Operation beyond a distinct type name.
 */
package app.concurrent;

import app.functions.Operation;

public interface ConcurrentAction extends Operation {
}
