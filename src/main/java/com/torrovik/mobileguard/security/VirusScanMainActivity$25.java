/*
 * Listener for the main view's animation. When the animation ends, it clears it, starts the
 * scanning view's animation and hides the main view with View.GONE. Start and repeat events are
 * ignored.
 */
package com.torrovik.mobileguard.security;

import android.view.animation.Animation;

class VirusScanMainActivity$25
  implements Animation.AnimationListener
{
  final VirusScanMainActivity activity;

  VirusScanMainActivity$25(VirusScanMainActivity paramVirusScanMainActivity)
  {
    activity = paramVirusScanMainActivity;
  }

  @Override
  public void onAnimationEnd(Animation paramAnimation)
  {
    activity.viewScanMain.clearAnimation();
    activity.viewScanning.startScanAnimation();
    activity.viewScanMain.setVisibility(8);
  }

  @Override
  public void onAnimationRepeat(Animation paramAnimation)
  {
  }

  @Override
  public void onAnimationStart(Animation paramAnimation)
  {
  }
}
