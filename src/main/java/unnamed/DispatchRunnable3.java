/*
 * Carries a start and end time and, when run, hands a WalkInTask built from itself to the executor
 * reached through owner.helper.runtime.
 */
package unnamed;

public final class DispatchRunnable3
  implements Runnable
{
  public final long endTime;
  public final WalkInOwner owner;
  public final long startTime;

  public DispatchRunnable3(WalkInOwner paramWalkInOwner, long paramLong1, long paramLong2)
  {
    owner = paramWalkInOwner;
    startTime = paramLong1;
    endTime = paramLong2;
  }

  public final void run()
  {
    owner.helper.runtime.getExecutor().execute(new WalkInTask(this));
  }
}
