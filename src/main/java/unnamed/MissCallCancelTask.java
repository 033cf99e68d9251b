/*
 * Runnable that calls the owning handler's cancelMissCall when run, so that call can be posted or
 * scheduled as a task.
 */
package unnamed;

/**
 * Miss call cancel task
 */
final class MissCallCancelTask implements Runnable {
    
    final CallMuteHandler owner;
    
    /**
     * constructor
     * 
     * @param owner
     */
    MissCallCancelTask(final CallMuteHandler owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        owner.cancelMissCall();
    }
    
}
