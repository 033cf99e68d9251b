package unnamed;

import java.util.Date;

/**
 * Plain data holder. enabled starts as true; the other fields start as zero or null.
 */
public final class SampleRecord {

    public Boolean enabled = true;

    public float x;
    public float y;
    public float altitude;
    public Date time;
    public long elapsed;
    public float bearing;
    public float speed;
}
