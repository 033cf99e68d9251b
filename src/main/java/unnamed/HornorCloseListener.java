/*
 * Click handler that closes the DoingsMyHornor activity by finishing it.
 */
package unnamed;

import android.view.View;

import com.torrovik.mobileguard.myachieve.DoingsMyHornor;

public final class HornorCloseListener implements View.OnClickListener {

    final DoingsMyHornor hornor;

    public HornorCloseListener(DoingsMyHornor hornor) {
        this.hornor = hornor;
    }

    @Override
    public final void onClick(View view) {
        hornor.finish();
    }

}
