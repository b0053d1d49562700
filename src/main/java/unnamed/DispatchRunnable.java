/*
 * Packs a controller and a pending update into a Runnable that applies the update through
 * Controller.applyUpdate, then calls afterUpdate.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final Controller controller;

    public final PendingUpdate update;

    public DispatchRunnable(Controller controller, PendingUpdate update) {
        this.controller = controller;
        this.update = update;
    }

    @Override
    public final void run() {
        Controller.applyUpdate(controller, update);
        controller.afterUpdate();
    }
}
