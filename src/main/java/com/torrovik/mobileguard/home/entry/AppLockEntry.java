/*
 * Maps one locked package to a row of the app_lock table, with an auto-incremented _id key and a
 * packname column.
 */
package com.torrovik.mobileguard.home.entry;

import unnamed.Column;
import unnamed.PrimaryKey;
import unnamed.TableName;

@TableName(name="app_lock")
public class AppLockEntry {
    @PrimaryKey(autoIncrement=true)
    int _id;
    @Column(name="packname")
    String packname;

    public String getPackname() {
        return packname;
    }

    public int get_id() {
        return _id;
    }

    public void setPackname(String packname) {
        this.packname = packname;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

}
