package unnamed;

/**
 * 延迟结束后将暂存的基站信息推入队列
 */

final class HoldReleaseTask implements Runnable {

    final CellHoldState hold;

    HoldReleaseTask(CellHoldState hold) {
        this.hold = hold;
    }

    /**
     * Runs 2000 ms after the hold. It pushes the held record through push again, as not idle so
     * that it is queued and not held once more, and marks the hold idle.
     */
    @Override
    public final void run() {
        String message = " --- release Lac after 2 seconds ---" + this.hold.pendingCell.b + "," + this.hold.pendingCell.a;
        ObjectTracer.trace(this.getClass());
        this.hold.idle = false;
        CellQueueManager.getInstance().push(this.hold.pendingCell);
        this.hold.idle = true;
    }
}
