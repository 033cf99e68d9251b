/*
 * Binder callback for package data removal that holds the RuningAppImple it was built with.
 */
package unnamed;

import android.content.pm.IPackageDataObserver;

import com.torrovik.mobileguard.optimize.module.imple.RuningAppImple;

public final class ClearCacheObserver extends IPackageDataObserver.Stub {
  final RuningAppImple owner;

  public ClearCacheObserver(RuningAppImple imple) {
    owner = imple;
  }

  /**
   * Empty, so the package name and success flag are discarded.
   */
  @Override
  public final void onRemoveCompleted(String packageName, boolean succeeded) {}
}
