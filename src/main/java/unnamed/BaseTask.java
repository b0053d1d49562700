package unnamed;

import android.content.Context;

/**
 * A queued offline request (CreateOptyTask, CreateContactTask): the params stored in its task-table
 * row, sent again by execute, which gives whether the send succeeded.
 */
public abstract class BaseTask {

    private final String params;

    public BaseTask(String params) {
        this.params = params;
    }

    public final String getParams() {
        return params;
    }

    public abstract boolean execute(Context context);
}
