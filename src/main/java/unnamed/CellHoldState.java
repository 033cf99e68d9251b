/*
 * Parks one cell record, with the handler and task that push it back into the queue two seconds
 * later.
 */
package unnamed;

import android.os.Handler;

/**
 * 暂存基站信息，延迟2秒后再推入队列
 */

public final class CellHoldState {

    CellRecord2 pendingCell;
    Runnable releaseTask = new HoldReleaseTask(this);
    Handler handler = new Handler();
    boolean idle = true;
}
