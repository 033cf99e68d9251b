/*
 * Ends the guide by starting MainActivity and finishing the fragment's hosting activity, so Back
 * does not return to the guide.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torrovik.mobileguard.home.MainActivity;

final class GuideButtonListener implements View.OnClickListener {
    final Guide3Fragment owner;

    GuideButtonListener(final Guide3Fragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.startActivity(new Intent(owner.getActivity(), MainActivity.class));
        owner.getActivity().finish();
    }
}
