package com.atlassian.fugue;

import com.google.common.base.Function;

import java.util.NoSuchElementException;

/**
 * Stand-in for the maker's Either, which is not taken from any registry: a value that is either a
 * Left or a Right, with only the members that this library's callers use.
 */
public final class Either<L, R> {
    private final boolean isLeft;
    private final L left;
    private final R right;

    private Either(final boolean isLeft, final L left, final R right) {
        this.isLeft = isLeft;
        this.left = left;
        this.right = right;
    }

    public static <L, R> Either<L, R> left(final L left) {
        return new Either<L, R>(true, left, null);
    }

    public static <L, R> Either<L, R> right(final R right) {
        return new Either<L, R>(false, null, right);
    }

    public boolean isLeft() {
        return isLeft;
    }

    public LeftProjection left() {
        return new LeftProjection();
    }

    public RightProjection right() {
        return new RightProjection();
    }

    /**
     * The Left side; get throws when the value is a Right.
     */
    public final class LeftProjection {
        public L get() {
            if (!isLeft) {
                throw new NoSuchElementException("Either is a Right");
            }
            return left;
        }
    }

    /**
     * The Right side; get throws when the value is a Left, and map passes a Left through.
     */
    public final class RightProjection {
        public R get() {
            if (isLeft) {
                throw new NoSuchElementException("Either is a Left");
            }
            return right;
        }

        public <X> Either<L, X> map(final Function<? super R, X> f) {
            return isLeft ? Either.<L, X>left(left) : Either.<L, X>right(f.apply(right));
        }
    }
}
