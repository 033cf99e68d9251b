package unnamed;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Caches one SMS row's child views.
 */
final class SmsListItemHolder {
    public CheckBox checkBox;
    public TextView fromView;
    public TextView subjectView;
    public TextView dateView;
    public TextView reportTypeView;
    
   private SmsListItemHolder()
    {
    }

   /**
    * Package-visible constructor; the byte argument is ignored.
    */
   SmsListItemHolder(byte b)
    {
        this();
    }

}
