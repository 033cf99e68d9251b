/*
 * Holds up to five cell records oldest first, their count, and the hold state that push uses to
 * delay records.
 */
package unnamed;

import java.util.Vector;

/**
 * 收集基站信息的容器
 */

public final class CellQueue {
    
    Vector records;
    
    int size;
    
    CellHoldState hold;
    
    public CellQueue() {
        records = new Vector(5);
        size = 0;
        hold = new CellHoldState();
    }
}
