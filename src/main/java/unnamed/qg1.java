package unnamed;

/**
 * Handler run when a completed continuation is cancelled (CompletedWithCancellation).
 */
public interface qg1 {
}
