/*
 * Runs one task through TaskScheduler.execute, then reports that task's id to its owner's finish.
 * If execute throws, finish is not reached.
 */
package unnamed;

public final class DispatchRunnable2 implements Runnable {
   public final TaskScheduler owner;
   public final TaskRequest task;

   public DispatchRunnable2(TaskScheduler owner, TaskRequest task) {
      this.owner = owner;
      this.task = task;
   }

   @Override
   public final void run() {
      TaskScheduler.execute(owner, task);
      owner.finish(task.id);
   }
}
