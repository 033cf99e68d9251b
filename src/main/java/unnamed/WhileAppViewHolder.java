package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Kept in the row's tag so the child views are looked up only when a row is first inflated.
 */
final class WhileAppViewHolder {
	/** The view that shows the apps name. */
	public TextView appNameView;
	
	/** The view that shows the apps version. */
    public TextView packageNameView;
    
    /** The view that shows the apps image. */
    public ImageView iconView;
    
    /** The action button of the row. */
    public Button actionButton;
}
