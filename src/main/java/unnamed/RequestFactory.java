package unnamed;

public abstract class RequestFactory {
   public static final TaskHandle create(TaskScope scope, TaskContext context, StartMode start, TaskBody block) {
      TaskContext newContext = Contexts.newContext(scope, context);
      BaseCoroutine coroutine;
      // Only the lazy task keeps the block at construction; the active task receives it solely
      // through startCoroutine.
      if(start.isLazy()) {
         coroutine = new LazyTask(newContext, block);
      } else {
         coroutine = new ActiveTask(newContext, true);
      }

      coroutine.startCoroutine(start, coroutine, block);
      return coroutine;
   }

   // Fills in the default context and start mode for the arguments whose bits are set in the mask.
   public static TaskHandle createDefault(TaskScope scope, TaskContext context, StartMode start, TaskBody block, int mask, Object marker) {
      // Bit 1 selects EmptyContext and bit 2 StartMode.DEFAULT; mask 3 replaces both.
      return TaskLauncher.launch(scope, (mask & 1) != 0 ? EmptyContext.INSTANCE : context, (mask & 2) != 0 ? StartMode.DEFAULT : start, block);
   }
}
