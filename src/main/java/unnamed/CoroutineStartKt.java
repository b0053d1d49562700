/*
 * Starts a suspendable block with a completion continuation, or runs one inside a scope. The start
 * methods call the intercepted completion, install the completion context's thread-local state
 * around the call and restore it in a finally block. A thrown exception resumes the completion
 * with a failure; the suspended marker means something else resumes later; any other result
 * resumes the completion at once.
 */
package unnamed;

public abstract class CoroutineStartKt {

    public static final void startCoroutineDirect(CancelHandler block, Continuation completion) {
        Continuation actualCompletion = Interception.intercepted(completion);
        Object result;
        try {
            ContextChain context = completion.getContext();
            // Thread context state is set from the context of the original completion, and the
            // value returned is needed later to restore it.
            Object countOrElement = ThreadContexts.update(context, null);
            try {
                result = ((CancelHandler) FunctionTypes.checkArity(block, 1)).invoke(actualCompletion);
            } finally {
                ThreadContexts.restore(context, countOrElement);
            }
        } catch (Throwable ex) {
            Result2.Companion companion = Result2.COMPANION;
            result = ResultKt.createFailure(ex);
            // The failure is passed as a value to resumeWith rather than thrown to the caller.
            actualCompletion.resumeWith(Result2.box(result));
            return;
        }

        if (result == CoroutineMarkers.suspended()) {
            return;
        }
        actualCompletion.resumeWith(Result2.box(result));
    }

    public static final void startCoroutineWithValue(
            FoldOperation block,
            Object receiver,
            Continuation completion) {
        Continuation actualCompletion = Interception.intercepted(completion);
        Object result;
        try {
            ContextChain context = completion.getContext();
            Object countOrElement = ThreadContexts.update(context, null);
            try {
                result = ((FoldOperation) FunctionTypes.checkArity(block, 2)).apply(receiver, actualCompletion);
            } finally {
                ThreadContexts.restore(context, countOrElement);
            }
        } catch (Throwable ex) {
            Result2.Companion companion = Result2.COMPANION;
            result = ResultKt.createFailure(ex);
            actualCompletion.resumeWith(Result2.box(result));
            return;
        }

        if (result == CoroutineMarkers.suspended()) {
            return;
        }
        actualCompletion.resumeWith(Result2.box(result));
    }

    public static final Object invokeInScope(
            ScopedCompletion scopeState,
            Object state,
            FoldOperation block) {
        Object result;
        try {
            // The scope object is the continuation, so a block that suspends later completes
            // through scopeState.
            result = ((FoldOperation) FunctionTypes.checkArity(block, 2)).apply(state, scopeState);
        } catch (Throwable ex) {
            result = new FailureState(ex, false, 2, null);
        }
        if (result != CoroutineMarkers.suspended()) {
            Object checkResult = scopeState.tryComplete(result);
            // PENDING means the scope has not finished yet, so the caller sees the suspended
            // marker, just as if the block had suspended.
            if (checkResult != JobStates.PENDING) {
                if (checkResult instanceof FailureState) {
                    // The stored cause is rethrown as is, and can be a checked exception.
                    throw sneakyThrow(((FailureState) checkResult).cause);
                }
                return JobStates.unbox(checkResult);
            }
        }
        return CoroutineMarkers.suspended();
    }

    // 不声明受检异常而直接重新抛出 Throwable
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so any Throwable is thrown without being
        // declared; the RuntimeException return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
