/*
 * Coordinates segmented downloads. startTask records a ProgressRecord, sets the task state and
 * starts one SegmentDownloadThread per unfinished segment, registering each thread under its
 * segment id. The threads feed updateProgress and onSegmentFinished. When no segment of a task is
 * still registered, onSegmentFinished marks the task, reports merging and starts a
 * TaskFinishThread. finishTask deletes segment records and files and reports completion. listener
 * is assigned only in startTask, so the reporting methods depend on startTask having run first.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Manages and tracks the state of running download tasks.
 * It works with the task and segment stores and a status listener.
 */
public class DownloadTaskManager {

    public TaskDao taskDao;

    public ChunkDao segmentDao;

    public DownloadListener listener;

    /**
     * Shared by all tasks; counts bytes received since the last progress report.
     */
    public int bytesSinceReport = 0;

    public final int progressThreshold = 20480;

    /**
     * Running download threads, keyed by segment id.
     */
    public HashMap activeThreads;

    /**
     * Progress records, keyed by task id.
     */
    public HashMap taskProgress;

    public DownloadTaskManager(TaskDao taskDao, ChunkDao segmentDao) {
        this.taskDao = taskDao;
        this.segmentDao = segmentDao;
        activeThreads = new HashMap();
        taskProgress = new HashMap();
    }

    public void reportStarted(int id) {
        listener.reportStarted(id);
    }

    public void cancelTask(int taskId) {
        // Get the task
        ChunkSpec task = taskDao.getTask(taskId);

        // Mark the task as cancelled and stop its threads if not already cancelled
        if (task != null && task.state != 3) {
            // Only threads still registered in activeThreads are interrupted; finished segments
            // were already removed by onSegmentFinished.
            List segments = segmentDao.getChunks(task.id);
            for (Iterator i = segments.iterator(); i.hasNext(); ) {
                Chunk segment = (Chunk) i.next();

                Thread thread = (Thread) activeThreads.get(segment.id);
                if (thread != null) {
                    thread.interrupt();
                    activeThreads.remove(segment.id);
                }
            }

            // Mark task as cancelled
            task.state = 3;
            taskDao.updateTask(task);

            listener.reportCancelled(task.id);
        }
    }

    /**
     * Needs the ProgressRecord that startTask registered for taskId.
     */
    public void updateProgress(int taskId, long loaded) {
        ProgressRecord progress = (ProgressRecord) taskProgress.get(taskId);

        long read = progress.addBytesDone(loaded);
        bytesSinceReport = (int) (bytesSinceReport + loaded);

        // A report goes out once the running count exceeds 20480 bytes: three updates of 8192
        // bytes reach 24576, trigger one report and reset the count to zero. The percent is read /
        // total * 100 when isCompleted() is true, otherwise -1.
        if (bytesSinceReport > progressThreshold) {
            bytesSinceReport = 0;
            double progressPercent = (progress.isCompleted() ? (float) read
                    / progress.getTotalSize() * 100f : -1);

            listener.reportProgress(taskId, progressPercent, read);
        }

    }

    /**
     * Finishes a task: deletes its segments and their temporary files and marks it finished.
     */
    public void finishTask(ChunkSpec task, List segments) {
        // Delete the segment temporary files
        for (Iterator i = segments.iterator(); i.hasNext(); ) {
            Chunk segment = (Chunk) i.next();
            segmentDao.deleteChunk(segment.id);
            FileUtils.deleteFile(task.location, String.valueOf(segment.id));
        }

        listener.reportFinishing(task.id);

        // Mark task as finished
        task.state = 5;
        task.active = false;
        taskDao.updateTask(task);

        listener.reportFinished(task.id);

        onTaskReady(task.id);

    }

    public void onSegmentFinished(Chunk segment) {
        activeThreads.remove(segment.id);

        List segments = segmentDao.getChunks(segment.taskId);
        for (Iterator i = segments.iterator(); i.hasNext(); ) {
            Chunk s = (Chunk) i.next();
            // Another registered segment of the same task means the task is not done yet.
            if (activeThreads.get(s.id) != null)
                return;

        }

        ChunkSpec task = taskDao.getTask(segment.taskId);
        task.state = 4;
        taskDao.updateTask(task);
        listener.reportMerging(task.id);
        // Finishing runs on its own thread with the segment list read above.
        new TaskFinishThread(task, segments, this).start();
    }

    /**
     * Start a new task, by spawning one or more worker threads
     */
    public void startTask(ChunkSpec task, DownloadListener listener) {

        this.listener = listener;

        // Get task segments
        List segments = segmentDao.getChunks(task.id);

        ProgressRecord progress = new ProgressRecord();
        progress.updateFrom(task, segments);
        taskProgress.put(task.id, progress);

        // A null segment list still leaves a progress record, but no state change, threads or
        // ready report.
        if (segments != null) {
            task.state = 2;
            taskDao.updateTask(task);

            // Spawn new threads
            boolean anyStarted = false;
            for (Iterator i = segments.iterator(); i.hasNext(); ) {
                Chunk segment = (Chunk) i.next();
                Long segLoaded = new Long(FileUtils.getFileLength(task.location,
                        String.valueOf(segment.id)));
                // The byte range is inclusive: begin 0 and end 999 make 1000 bytes.
                Long segTotal = new Long(segment.end - segment.begin + 1);

                SegmentDownloadThread thread = null;
                // Non-resumable tasks reset begin and end to 0 and start over. A resumable segment
                // with a partial file moves begin past the bytes on disk, so 400 of 1000 continues
                // at 400. Complete segments are skipped.
                if (!task.resumable) {
                    segment.begin = 0;
                    segment.end = 0;
                    thread = new SegmentDownloadThread(task, segment, this);
                } else if (!segLoaded.equals(segTotal)) {
                    segment.begin += segLoaded;
                    thread = new SegmentDownloadThread(task, segment, this);
                } else {
                    continue;
                }

                activeThreads.put(segment.id, thread);
                anyStarted = true;
                thread.start();
            }
            this.listener.reportReady(task.id);
            // If every segment was already complete no thread will call onSegmentFinished, so it
            // is called here with the first segment to start the finishing path.
            if (!anyStarted && !segments.isEmpty()) {
                onSegmentFinished((Chunk) segments.get(0));
            }
        }
    }

    public final void onTaskReady(int taskId) {


    }

}
