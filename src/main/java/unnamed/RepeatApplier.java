package unnamed;

import java.io.IOException;

public abstract class RepeatApplier {

   public static Object applyRepeatedly(int numberOfTimes,
                                        Object input,
                                        Transformer functionAToA,// can transform (a -> a)
                                        BiOperation isRepeatNeeded) // gets input and result of functionAToA, returns the next input or null to stop

      throws IOException {

      // With fewer than one repeat, the function runs once and isRepeatNeeded is never called.
      if (numberOfTimes < 1) {
         return functionAToA.apply(input);
      }

      Object latestOutput;
      // At most numberOfTimes runs: 3 gives three runs unless isRepeatNeeded returns null sooner.
      // The last output is returned.
      do {
         latestOutput = functionAToA.apply(input);
         input = isRepeatNeeded.apply(input, latestOutput);
         if (input == null) {
            break;
         }
         numberOfTimes = numberOfTimes - 1;
      } while (numberOfTimes >= 1);


      return latestOutput;
   }

}
