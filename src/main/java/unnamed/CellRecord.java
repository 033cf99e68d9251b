/*
 * Holds one snapshot of a serving cell's identifiers and signal readings for a CellMonitor and
 * turns it into query-string fragments. Every numeric field starts at -1, and the timestamp ends
 * as the creation time. isValid, isFresh and isSameCell decide whether a snapshot is usable or
 * repeats another one. toString reads the owner's current cell, history list, SIM state and error
 * code, and it may trim the owner's history as a side effect. getNeighborCellsParam asks the
 * owner's telephony manager for neighbouring cells and builds a separate fragment.
 */
package unnamed;

import android.telephony.NeighboringCellInfo;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class CellRecord {
    public int cid;
    public int lac;
    public int psc;
    public int rssi;
    public int signalStrength;
    public long timestamp;
    public char networkType;
    final CellMonitor owner;

    /**
     * A value of -1 marks a field not yet read, and '\0' marks no network type. The second
     * timestamp assignment replaces the zero, so a new record counts as fresh at first.
     */
    public CellRecord(final CellMonitor owner) {
        this.owner = owner;
        this.lac = -1;
        this.cid = -1;
        this.psc = -1;
        this.rssi = -1;
        this.timestamp = 0L;
        this.signalStrength = -1;
        this.networkType = '\0';
        this.timestamp = System.currentTimeMillis();
    }

    public final boolean isFresh() {
        // The record is fresh while it is younger than the monitor's minimum interval. For
        // example, with an interval of 5000 ms, a record 3000 ms old is fresh.
        return System.currentTimeMillis() - this.timestamp < CellMonitor.minIntervalMs;
    }

    public final boolean isSameCell(final CellRecord cellRecord) {
        // psc and signalStrength are not compared, but rssi is. The same cell with a changed rssi
        // therefore counts as a different record.
        return this.lac == cellRecord.lac && this.cid == cellRecord.cid && this.rssi == cellRecord.rssi;
    }

    public final boolean isValid() {
        // A lac of 0 is accepted, but cid must be positive, so a record still holding the -1
        // defaults is invalid.
        return this.lac >= 0 && this.cid > 0;
    }

    public final String toKey() {
        // Each field is shifted by a fixed constant, and the fields are joined with H, K and Q.
        // For example, cid 100, lac 5, rssi 10 and psc -1 give "123H50K64Q202".
        return new StringBuffer(128).append(this.cid + 23).append("H").append(this.lac + 45).append("K").append(this.rssi + 54).append("Q").append(this.psc + 203).toString();
    }

    // Lists at most 8 neighbouring cells; the lac is left out where it equals this cell's.
    public final String getNeighborCellsParam() {
        try {
            final List<NeighboringCellInfo> neighboringCellInfo = this.owner.telephonyManager.getNeighboringCellInfo();
            if (neighboringCellInfo != null && !neighboringCellInfo.isEmpty()) {
                final StringBuffer sb = new StringBuffer("&nc=");
                final Iterator<NeighboringCellInfo> iterator = neighboringCellInfo.iterator();
                int n = 0;
                while (iterator.hasNext()) {
                    final NeighboringCellInfo neighboringCellInfo2 = iterator.next();
                    // Each entry is "lac|cid|rssi". The first entry has no leading separator, and
                    // each later entry is preceded by ';'. The lac is written empty when it
                    // matches this record's lac.
                    if (n == 0) {
                        if (neighboringCellInfo2.getLac() == this.lac) {
                            sb.append("|");
                        } else {
                            sb.append(neighboringCellInfo2.getLac()).append("|");
                        }
                        sb.append(neighboringCellInfo2.getCid()).append("|").append(neighboringCellInfo2.getRssi());
                    } else {
                        // The limit is checked before anything is appended, so the ninth neighbour
                        // returns the text holding the first eight.
                        if (n >= 8) {
                            return sb.toString();
                        }
                        sb.append(";");
                        if (neighboringCellInfo2.getLac() == this.lac) {
                            sb.append("|");
                        } else {
                            sb.append(neighboringCellInfo2.getLac()).append("|");
                        }
                        sb.append(neighboringCellInfo2.getCid()).append("|").append(neighboringCellInfo2.getRssi());
                    }
                    ++n;
                }
                return sb.toString();
            }
            // A null or empty neighbour list gives null, and so does any exception thrown while
            // reading it.
            return null;
        } catch (Exception e) {
        }
        return null;
    }

    public String toString() {
        final StringBuffer sb = new StringBuffer(128);
        sb.append("&nw=");
        // The network type comes from the owner's current cell, not from this record.
        sb.append(this.owner.currentCell.networkType);
        // For example, psc 12, rssi 20, lac 4, cid 300 and strength -80 give
        // "&cl=12|20|4|300&cl_s=-80".
        sb.append(String.format(Locale.CHINA, "&cl=%d|%d|%d|%d&cl_s=%d", this.psc, this.rssi, this.lac, this.cid, this.signalStrength));
        sb.append("&cl_t=");
        sb.append(this.timestamp);
        if (this.owner.history != null && this.owner.history.size() > 0) {
            final int size = this.owner.history.size();
            sb.append("&clt=");
            for (int i = 0; i < size; ++i) {
                final CellRecord cellRecord = (CellRecord) this.owner.history.get(i);
                // A history field equal to this record's field is left empty, which keeps repeated
                // values short.
                if (cellRecord.psc != this.psc) {
                    sb.append(cellRecord.psc);
                }
                sb.append("|");
                if (cellRecord.rssi != this.rssi) {
                    sb.append(cellRecord.rssi);
                }
                sb.append("|");
                if (cellRecord.lac != this.lac) {
                    sb.append(cellRecord.lac);
                }
                sb.append("|");
                if (cellRecord.cid != this.cid) {
                    sb.append(cellRecord.cid);
                }
                sb.append("|");
                // Every entry except the last gets its own timestamp in seconds. The last entry
                // gets its age in seconds, so an entry recorded 90,500 ms ago writes 90.
                if (i != size - 1) {
                    sb.append(cellRecord.timestamp / 1000L);
                } else {
                    sb.append((System.currentTimeMillis() - cellRecord.timestamp) / 1000L);
                }
                sb.append(";");
            }
        }
        // Trimming happens after the history has been written, so this output still lists the full
        // history.
        if (this.owner.simState > 100) {
            CellMonitor.trimHistory(this.owner);
        }
        // The error code fills the bits above the low 8, and simState is added below it. For
        // example, error code 2 and simState 5 give 2*256+5 = 517.
        sb.append("&cs=" + ((this.owner.errorCode << 8) + this.owner.simState));
        return sb.toString();
    }
}
