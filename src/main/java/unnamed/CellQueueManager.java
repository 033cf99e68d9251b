/*
 * Keeps one lazily created cell queue and adds records to it through push. When the queue already
 * has records, a push on an idle hold only parks the record and posts the release task for two
 * seconds later. That task calls push again with the hold busy, so the record goes through, and
 * then it sets idle back. The queue keeps at most five records, oldest first.
 */
package unnamed;

/**
 * 收集基站信息的容器
 */
public final class CellQueueManager {

    private static CellQueueManager instance = null;

    CellQueue queue;

    private CellQueueManager() {
        this.queue = new CellQueue();
    }

    public static CellQueueManager getInstance() {
        if (instance == null) {
            instance = new CellQueueManager();
        }

        return instance;
    }

    final CellRecord2 getRecord(int index) {
        return (CellRecord2) this.queue.records.get(index);
    }

    final void push(CellRecord2 aRecord) {
        CellQueue queue = this.queue;
        if (!queue.records.isEmpty()) {
            CellRecord2 latestRecord = (CellRecord2) queue.records.lastElement();
            if (latestRecord.a == aRecord.a && latestRecord.b == aRecord.b) {
                ObjectTracer.trace(queue.getClass());
            }

            CellHoldState hold = queue.hold;
            // An idle hold means no record is parked, so this record is parked and nothing is
            // added now. The first record into an empty queue skips the hold and is added at once.
            if (hold.idle) {
                hold.pendingCell = aRecord;
                hold.idle = false;
                hold.handler.postDelayed(hold.releaseTask, 2 * 1000);
                String message = " --- hold Lac 2 seconds ---" + aRecord.b + "," + aRecord.a;
                ObjectTracer.trace(hold.getClass());
                return;
            }

            // A push that arrives while a record is parked is added at once and reopens the hold.
            // The parked record still arrives when its task runs.
            hold.idle = true;
            ObjectTracer.trace(hold.getClass());

            // On the same LAC, the latest entry takes the new cell id and time, and the new record
            // is still appended below.
            if (latestRecord.b == aRecord.b) {
                latestRecord.a = aRecord.a;
                latestRecord.d = aRecord.d;
                ObjectTracer.trace(queue.getClass());
            }
        }

        // Dropping the oldest entry keeps the cap. For example, size 5 becomes 4, and the add
        // below brings it back to 5.
        if (queue.size == 5) {
            queue.records.remove(0);
            queue.size--;
        }

        String message = "push into Queue:" + aRecord.b + "," + aRecord.a;
        ObjectTracer.trace(queue.getClass());
        queue.records.add(aRecord);
        queue.size++;
    }
}
