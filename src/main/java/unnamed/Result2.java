package unnamed;

import java.io.Serializable;

/**
 * The outcome of a call: a value, or a Failure that holds the exception (Kotlin's Result). The
 * static methods work on the unboxed form, which is the value itself or a Failure.
 */
public final class Result2 implements Serializable {
    public static final Companion COMPANION = new Companion();

    public final Object value;

    private Result2(Object value) {
        this.value = value;
    }

    public static Object create(Object value) {
        return value;
    }

    public static Result2 box(Object value) {
        return new Result2(value);
    }

    public static boolean isSuccess(Object value) {
        return !(value instanceof Failure);
    }


    public static final class Companion {
        private Companion() {
        }
    }

    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }

    }
}
