/*
 * Holds one static Symbol instance, constructed with the string NULL.
 */
package coroutine.support;

import sentinel.Symbol;

public abstract class SentinelHolder {
    public static final Symbol NULL_MARKER = new Symbol("NULL");
}
