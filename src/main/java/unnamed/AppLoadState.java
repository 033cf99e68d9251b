/*
 * When loading finishes, runs the inherited completion handling first and then the application's
 * static load-complete handler.
 */
package unnamed;

import com.torrovik.mobileguard.js.SecurityApplication;

public final class AppLoadState extends AppState
{
    final SecurityApplication app;

    @Override
    public final void onLoadComplete()
    {
        super.onLoadComplete();
        SecurityApplication.handleLoadComplete();
    }

    public AppLoadState(SecurityApplication securityapplication)
    {
        super();
        app = securityapplication;
    }
}
