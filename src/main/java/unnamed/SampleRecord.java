/*
 * Plain holder of per-sample counters, a time and traffic, with enabled starting as true; it has
 * no behaviour of its own.
 */
package unnamed;

import java.util.Date;

public final class SampleRecord {

    public Boolean enabled = true;

    public float virusCount;
    public float scanCount;
    public float accelerateCount;
    public Date time;
    public long traffic;
    public float launchCount;
    public float installCount;
}
