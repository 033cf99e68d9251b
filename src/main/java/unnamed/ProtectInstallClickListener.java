/*
 * Click handler for a report row's install area. It saves the row's timestamp under "time" in the
 * preferences passed in, then opens ProtectInstallUI using the adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.torrovik.mobileguard.safereport.ProtectInstallUI;

final class ProtectInstallClickListener implements View.OnClickListener {
    final SafeReportAdapter adapter;
    private final SharedPreferences preferences;
    private final int position;

    ProtectInstallClickListener(SafeReportAdapter adapter, SharedPreferences preferences, int position) {
        this.adapter = adapter;
        this.preferences = preferences;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // position indexes adapter.items at click time, so the list must still hold that row; a
        // shorter list throws IndexOutOfBoundsException here.
        preferences.edit().putLong("time", adapter.items.get(position).time.getTime()).commit();
        Intent intent = new Intent(adapter.context, ProtectInstallUI.class);
        adapter.context.startActivity(intent);
    }
}
