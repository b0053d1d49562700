/*
 * Shortens stack traces by collapsing back-to-back repeats of the same frame sequence, keeping at
 * most maxRepeats copies of each run. collapseRepeats walks the frames once and remembers where
 * each frame was last seen. When a frame reappears and the frames since then repeat at once, the
 * whole block is copied or dropped in one step. transform returns the original array when nothing
 * was removed.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class RepeatingFrameFilter implements StackTraceTransformer {
    public final int maxRepeats;

    public RepeatingFrameFilter(int maxRepeats) {
        this.maxRepeats = maxRepeats;
    }

    /**
     * True when the frames from start up to end are followed at once by the same frames. A block
     * that would run past the end of the array never counts.
     */
    public static boolean isRepeatingSequence(StackTraceElement[] stackTrace, int start, int end) {
        int sequenceLength = end - start;
        if (end + sequenceLength > stackTrace.length) {
            return false;
        }

        for (int i = 0; i < sequenceLength; i++) {
            if (!stackTrace[start + i].equals(stackTrace[end + i])) {
                return false;
            }
        }
        return true;
    }

    public static StackTraceElement[] collapseRepeats(StackTraceElement[] stackTrace, int maxRepeats) {
        Map<StackTraceElement, Integer> lastSeenAt = new HashMap<>();
        StackTraceElement[] result = new StackTraceElement[stackTrace.length];
        int resultIndex = 0;
        int sequenceCount = 1;

        int next;
        for (int i = 0; i < stackTrace.length; i = next + 1) {
            StackTraceElement element = stackTrace[i];
            Integer lastIndex = lastSeenAt.get(element);
            // Example with maxRepeats 2 and frames A B A B A B C. A and B are copied, and the
            // first repeated A B block is copied as the count goes to 2. The second repeated block
            // is skipped, and C resets the count, giving A B A B C.
            if (lastIndex != null && isRepeatingSequence(stackTrace, lastIndex.intValue(), i)) {
                int sequenceLength = i - lastIndex.intValue();
                // With maxRepeats of 1 or less, every repeated block is dropped and only the first
                // occurrence stays.
                if (sequenceCount < maxRepeats) {
                    System.arraycopy(stackTrace, i, result, resultIndex, sequenceLength);
                    resultIndex += sequenceLength;
                    sequenceCount++;
                }
                // Skip the rest of the repeated sequence
                next = i + sequenceLength - 1;
            } else {
                result[resultIndex] = stackTrace[i];
                resultIndex++;
                next = i;
                sequenceCount = 1;
            }
            // Records the start of the current block, so the next repeat check measures the
            // sequence from here.
            lastSeenAt.put(element, i);
        }

        StackTraceElement[] trimmed = new StackTraceElement[resultIndex];
        System.arraycopy(result, 0, trimmed, 0, resultIndex);
        return trimmed;
    }

    @Override
    public StackTraceElement[] transform(StackTraceElement[] stackTraceElements) {
        StackTraceElement[] result = collapseRepeats(stackTraceElements, maxRepeats);
        return result.length < stackTraceElements.length ? result : stackTraceElements;
    }
}
