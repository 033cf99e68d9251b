/*
 * A Serializable record that the TableName annotation maps to the "station_log" table. It holds an
 * sms id, a time and three integers: cell, lac and nettype.
 */
package com.torrovik.mobileguard.harass.station.entity;

import java.io.Serializable;

import unnamed.IgnoreColumn;
import unnamed.TableName;

@TableName(name = "station_log")
public class LogInfo implements Serializable {
    /**
     * IgnoreColumn keeps the serialization id from being treated as a table column.
     */
    @IgnoreColumn
    private static final long serialVersionUID = 1L;
    long smsid;
    long time;
    int cell;
    int lac;
    int nettype;

    public int getCell() {
        return cell;
    }

    public int getLac() {
        return lac;
    }

    public int getNettype() {
        return nettype;
    }

    public long getSmsid() {
        return smsid;
    }

    public long getTime() {
        return time;
    }

    public void setCell(int cell) {
        this.cell = cell;
    }

    public void setLac(int lac) {
        this.lac = lac;
    }

    public void setNettype(int nettype) {
        this.nettype = nettype;
    }

    public void setSmsid(long smsid) {
        this.smsid = smsid;
    }

    public void setTime(long time) {
        this.time = time;
    }

}
