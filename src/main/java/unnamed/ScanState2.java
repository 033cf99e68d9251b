/*
 * Mutable scan state code, starting at 8, shared by the scanners, which also lock on it.
 */
package unnamed;

public final class ScanState2
{
    public int code = 8;

    public ScanState2()
    {
    }
}
