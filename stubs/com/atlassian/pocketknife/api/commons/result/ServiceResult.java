package com.atlassian.pocketknife.api.commons.result;

import com.atlassian.fugue.Either;

/**
 * Stand-in for the maker's ServiceResult, which is not taken from any registry: only the
 * successful result with no value.
 */
public final class ServiceResult {
    private ServiceResult() {
    }

    public static <L> Either<L, Unit> ok() {
        return Either.right(Unit.VALUE);
    }
}
