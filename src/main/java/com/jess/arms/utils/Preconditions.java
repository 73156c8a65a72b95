/*
 * Static checks that throw when a reference is null or a condition is false, building the message
 * with String.format.
 */
package com.jess.arms.utils;

/**
 * Argument and state checks that throw with a formatted message.
 */
public final class Preconditions {

    private Preconditions() {
    }

    /**
     * The message is formatted only on failure. For example, template "%s is built" with argument
     * "X" gives "X is built". A passing check returns the reference unchanged.
     */
    public static <T> T checkNotNull(T reference, String errorMessageTemplate, Object... errorMessageArgs) {
        if (reference == null) {
            throw new NullPointerException(String.format(errorMessageTemplate, errorMessageArgs));
        }
        return reference;
    }

    public static void checkState(boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
        if (!expression) {
            throw new IllegalStateException(String.format(errorMessageTemplate, errorMessageArgs));
        }
    }
}
