/*
 * Intent start and end hooks that do nothing; subclasses override only the hooks they need.
 */
package unnamed;

import android.content.Intent;

public class EmptyIntentCallback {
	public void onIntentStart(Intent intent) {
	}

	public void onIntentEnd(Intent intent) {
	}
}
