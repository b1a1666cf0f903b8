package com.atlassian.util.concurrent;

/**
 * Stand-in for the maker's Assertions, which is not taken from any registry: argument checks that
 * throw when they fail.
 */
public final class Assertions {
    private Assertions() {
    }

    public static void isTrue(final String message, final boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static <T> T notNull(final String name, final T reference) {
        if (reference == null) {
            throw new NullPointerException(name + " must not be null");
        }
        return reference;
    }
}
