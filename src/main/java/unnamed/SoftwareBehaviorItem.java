/*
 * Mutable row model for the per-app behaviour list. Click handlers rewrite permissionState and
 * expanded in place, and permissionType chooses the table slot to write.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class SoftwareBehaviorItem {
    public Drawable icon;
    public Boolean expanded;
    public String packageName;
    public int permissionType;
    public String permissionState;
}
