package unnamed;

import com.torrovik.mobileguard.rubbish.RubbishClearMainActivity;

/**
 * One expandable group. Types 0 to 3 get a title in RubbishGroupAdapter.
 */
public final class RubbishCategory {
    final RubbishClearMainActivity activity;
    /**
     * The group row's text comes from type, not from this field.
     */
    public String title;
    /** Category type; selects the group title shown by RubbishGroupAdapter */
    public int type;

    public RubbishCategory(RubbishClearMainActivity activity, String title, int type) {
        this.activity = activity;
        this.title = title;
        this.type = type;
    }
}
