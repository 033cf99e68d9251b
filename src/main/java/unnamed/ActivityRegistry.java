/*
 * Holds a static instance slot and a map from String keys to Activity objects.
 */
package unnamed;

import android.app.Activity;

import java.util.HashMap;

public final class ActivityRegistry {
    static ActivityRegistry instance;
    HashMap<String, Activity> activities = new HashMap<String, Activity>();

    ActivityRegistry() {}
}
