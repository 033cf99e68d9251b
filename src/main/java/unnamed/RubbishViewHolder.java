package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Kept in the row's tag so child views are found only when the row is first inflated.
 */
final class RubbishViewHolder {

	public TextView appNameView;
	
	/** The view that shows the apps version. */
    public TextView packageNameView;
    
    /** The view that shows the apps image. */
    public ImageView iconView;
    
    /** The action button of the row. */
    public Button actionButton;
}
