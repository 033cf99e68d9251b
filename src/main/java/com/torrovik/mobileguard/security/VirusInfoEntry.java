/*
 * Holds one detected item's app name, icon and description text in public fields, and its toString
 * prints all three.
 */
package com.torrovik.mobileguard.security;

import android.graphics.drawable.Drawable;

public class VirusInfoEntry {
    public String name;
    public Drawable app_icon;
    public String virus_descpition;

    public VirusInfoEntry() {
        super();
    }

    public VirusInfoEntry(Drawable app_icon, String name, String virus_descpition) {
        super();
        this.app_icon = app_icon;
        this.name = name;
        this.virus_descpition = virus_descpition;
    }

    @Override
    public String toString() {
        return "VirusInfoEntry [name=" + name + ", app_icon=" + app_icon
                + ", virus_descpition=" + virus_descpition + "]";
    }

}
