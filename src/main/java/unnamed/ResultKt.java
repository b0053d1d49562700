/*
 * createFailure wraps a non-null exception in Result2.Failure; throwOnFailure throws that stored
 * exception unchanged and returns normally for any other value.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
public abstract class ResultKt {
    public static final void throwOnFailure(Object result) {

        try {
            if (result instanceof Result2.Failure) {
                throw ((Result2.Failure) result).exception;
            }
        }
        catch (Throwable thrown) {
        throw rethrow(thrown);
    }

    }

    public static final Object createFailure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new Result2.Failure(exception);
    }

     /**
      * The cast to erased T lets a checked Throwable escape without a throws clause.
      */
     private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
