/*
 * Mutable row model for the single-permission list. The adapter and click listener read and
 * rewrite its state text and expanded flag in place.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class SoftwareItem {
    public Drawable icon;
    public Boolean expanded;
    public String packageName;
    public int permissionType;
    public String permissionState;
}
