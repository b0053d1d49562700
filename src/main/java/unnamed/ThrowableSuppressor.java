package unnamed;

public final class ThrowableSuppressor extends Suppressor {

    /**
     * This implementation just adds the suppressed throwable to the dependent exception itself.
     */
	@Override
    public final void suppress(Throwable dependent, Throwable suppressed) {
        // Throwable.addSuppressed rejects a null argument and a throwable suppressing itself.
        dependent.addSuppressed(suppressed);
    }
}
