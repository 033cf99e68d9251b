/*
 * Shared by the ApkAnalyTask instances of one scan: a semaphore they acquire around analysis and a
 * synchronized count of finished tasks.
 */
package unnamed;

import java.util.concurrent.Semaphore;

final class ScanCounter {
    public Semaphore semaphore;
    private int total;
    final VirusScanner manager;
    private Integer count;

    public ScanCounter(VirusScanner virusScanner, int n) {
        this.manager = virusScanner;
        this.count = 0;
        this.total = n;
    }

    public final synchronized void increment() {
        this.count = this.count + 1;
    }

    /**
     * True only while the count equals the total given at construction.
     */
    public final synchronized boolean isComplete() {
        return this.count == this.total;
    }
}
