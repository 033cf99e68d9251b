/*
 * Listener for the scanning view's animation. When the animation ends, it stops the scan
 * animation, hides the scanning view and picks the result state. Any virus gives state 3 with the
 * danger view. Otherwise, any dangerous or pseudo entry gives state 4 with the orange view. With
 * none of these, the state is 1 and resetView runs.
 */
package com.torrovik.mobileguard.security;

import android.view.animation.Animation;

class VirusScanMainActivity$26
  implements Animation.AnimationListener
{
  final VirusScanMainActivity activity;

  VirusScanMainActivity$26(VirusScanMainActivity paramVirusScanMainActivity)
  {
    activity = paramVirusScanMainActivity;
  }

  @Override
  public void onAnimationEnd(Animation paramAnimation)
  {
    activity.viewScanning.clearAnimation();
    activity.viewScanning.stopScanAnimation();
    activity.viewScanning.setVisibility(8);
    if (activity.virus_list.size() > 0)
    {
      activity.viewScanResult.setResultState(3);
      activity.setDangerousView();
    }
    else if (activity.dangerous_list.size() + activity.pseudo_list.size() > 0)
    {
      activity.viewScanResult.setResultState(4);
      activity.setDangerousOrangeView();
    }
    else
    {
      activity.viewScanResult.setResultState(1);
      activity.resetView();
    }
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
