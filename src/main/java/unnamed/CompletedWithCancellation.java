/*
 * Pairs a result with the function to run on cancellation, as a value type: two instances are
 * equal only when both the result and the handler are equal, with nulls compared by
 * Intrinsics.areEqual.
 */
package unnamed;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
public final class CompletedWithCancellation {
    public final Object result;
    public final Function1 onCancellation;

    public CompletedWithCancellation(Object result, Function1 onCancellation) {
        this.result = result;
        this.onCancellation = onCancellation;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CompletedWithCancellation)) {
            return false;
        } else {
            CompletedWithCancellation that = (CompletedWithCancellation) other;
            if (!Intrinsics.areEqual(this.result, that.result)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.onCancellation, that.onCancellation);
            }
        }
    }

    @Override
    public int hashCode() {
        Object result = this.result;
        int resultHash = result == null ? 0 : result.hashCode();
        // The result's hash is multiplied by 31 and the handler's hash is added, with a null
        // result counting as 0; a result hash of 5 and a handler hash of 7 give 5 * 31 + 7 = 162.
        return resultHash * 31 + this.onCancellation.hashCode();
    }

    @Override
    public String toString() {
        return "CompletedWithCancellation(result=" + this.result + ", onCancellation=" + this.onCancellation + ")";
    }
}
