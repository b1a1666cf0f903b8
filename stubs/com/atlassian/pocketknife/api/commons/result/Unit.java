package com.atlassian.pocketknife.api.commons.result;

/**
 * Stand-in for the maker's Unit, which is not taken from any registry: the one value of a result
 * that carries nothing.
 */
public enum Unit {
    VALUE
}
