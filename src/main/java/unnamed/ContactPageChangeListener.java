/*
 * Keeps the three-tab header of the privacy contact screen in step with the pager. On each page
 * change it shows the matching tab's indicator, hides the other two and marks only that tab as
 * selected, then records the page in the activity.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.torrovik.mobileguard.ui.privacy.contact.PrivacyContactMainActivity;

public final class ContactPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final PrivacyContactMainActivity activity;

  public ContactPageChangeListener(PrivacyContactMainActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Scroll state and scroll offsets are not used; only the final page selection matters.
   */
  @Override
  public final void onPageScrollStateChanged(int state)
  {
  }

  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  @Override
  public final void onPageSelected(int position)
  {
    switch (position)
    {
    case 0:
      // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the hidden indicators keep their layout
      // space.
      this.activity.firstIndicator.setVisibility(0);
      this.activity.secondIndicator.setVisibility(4);
      this.activity.thirdIndicator.setVisibility(4);
      this.activity.firstTab.setSelected(true);
      this.activity.secondTab.setSelected(false);
      this.activity.thirdTab.setSelected(false);
      break;
    case 1:
      this.activity.firstIndicator.setVisibility(4);
      this.activity.secondIndicator.setVisibility(0);
      this.activity.thirdIndicator.setVisibility(4);
      this.activity.firstTab.setSelected(false);
      this.activity.secondTab.setSelected(true);
      this.activity.thirdTab.setSelected(false);
      break;
    case 2:
      this.activity.firstIndicator.setVisibility(4);
      this.activity.secondIndicator.setVisibility(4);
      this.activity.thirdIndicator.setVisibility(0);
      this.activity.firstTab.setSelected(false);
      this.activity.secondTab.setSelected(false);
      this.activity.thirdTab.setSelected(true);
      break;
    // Positions other than 0, 1 and 2 leave the header unchanged.
    default:
      break;
    }
    // currentPage is updated for every position, including those the switch ignores.
    this.activity.currentPage = position;
  }
}
