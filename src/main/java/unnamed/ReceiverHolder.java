/*
 * Static holders created at class load: a PackageReceiver and a shared ScanController.
 */
package unnamed;

import com.torrovik.mobileguard.optimize.module.service.PackageReceiver;

public final class ReceiverHolder
{
    private static PackageReceiver packageReceiver = new PackageReceiver();
    public static ScanController sharedRef = new ScanController();
}
