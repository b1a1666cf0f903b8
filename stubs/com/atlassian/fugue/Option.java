package com.atlassian.fugue;

import java.util.NoSuchElementException;

/**
 * Stand-in for the maker's Option, which is not taken from any registry: a value that may be
 * absent, with only the members that this library's callers use.
 */
public final class Option<A> {
    private final A value;

    private Option(final A value) {
        this.value = value;
    }

    public static <A> Option<A> none() {
        return new Option<A>(null);
    }

    public static <A> Option<A> none(final Class<A> type) {
        return none();
    }

    /**
     * Null gives none.
     */
    public static <A> Option<A> option(final A value) {
        return new Option<A>(value);
    }

    public boolean isDefined() {
        return value != null;
    }

    public A get() {
        if (value == null) {
            throw new NoSuchElementException("Option is none");
        }
        return value;
    }

    public A getOrElse(final A other) {
        return value != null ? value : other;
    }
}
