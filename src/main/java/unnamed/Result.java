/*
 * Encodes a success as the raw value and a failure as a Failure that wraps a non-null Throwable.
 * Static checks tell the two apart by type. Values travel as Object, so any non-Failure value,
 * null included, counts as a success.
 */
package unnamed;



import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public abstract class Result implements Serializable {
   public static final Result.Companion Companion = new Result.Companion((DefaultConstructorMarker)null);

   // A successful value is stored as-is; only failures are wrapped.
   public static Object of(Object value) {
      return value;
   }

   public static final boolean isSuccess(Object result) {
      return !(result instanceof Result.Failure);
   }

   public static final boolean isFailure(Object result) {
      return result instanceof Result.Failure;
   }

   public static final Throwable exceptionOrNull(Object result) {
      return result instanceof Result.Failure ? ((Result.Failure)result).exception : null;
   }

   public static final class Failure implements Serializable {
      public final Throwable exception;

      public Failure(Throwable exception) {
         Intrinsics.checkNotNullParameter(exception, "exception");
         this.exception = exception;
      }

      @Override
      public boolean equals(Object other) {
         // Throwable inherits identity equality, so unless an exception class overrides equals,
         // only failures holding the same instance are equal.
         return other instanceof Result.Failure && Intrinsics.areEqual(this.exception, ((Result.Failure)other).exception);
      }

      @Override
      public int hashCode() {
         // Needs no null check, because the constructor rejects a null exception.
         return this.exception.hashCode();
      }

      @Override
      public String toString() {
         return "Failure(" + this.exception + ')';
      }
   }

   /**
    * Has no members and exists only as the static Companion instance.
    */
   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {
      }
   }
}
