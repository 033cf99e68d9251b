/*
 * Two-page introduction. A ViewPager shows Guide1Fragment and then Guide3Fragment through
 * MainPagerAdapter. A GuidePageChangeListener, given this activity, can reach the two page
 * indicator images through the static getters.
 */
package com.torrovik.mobileguard.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.torrovik.mobileguard.js.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.Guide1Fragment;
import unnamed.Guide3Fragment;
import unnamed.GuidePageChangeListener;
import unnamed.MainPagerAdapter;

/**
 * 新手指导
 *
 */
public class GuideActivity extends FragmentActivity {

    private ViewPager guidePager;
    private ImageView pointOneView;
    private ImageView pointThreeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        guidePager = (ViewPager) findViewById(R.id.vp_giude_pager);
        pointOneView = (ImageView) findViewById(R.id.guide_point1_seleted);
        pointThreeView = (ImageView) findViewById(R.id.guide_point3_seleted);

        // The order of this list sets the page order: index 0 shows Guide1Fragment and index 1
        // shows Guide3Fragment.
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        Guide1Fragment guide1Fragment = new Guide1Fragment();
        Guide3Fragment guide3Fragment = new Guide3Fragment();
        fragments.add(guide1Fragment);
        fragments.add(guide3Fragment);

        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(
                getSupportFragmentManager(), fragments);
        guidePager.setAdapter(mainPagerAdapter);
        guidePager.setOnPageChangeListener(new GuidePageChangeListener(this));
    }


    /**
     * Static getters let outside classes that hold this activity reach its private indicator
     * views.
     */
    public static ImageView getPointOneView(GuideActivity activity) {
        return activity.pointOneView;
    }

    public static ImageView getPointThreeView(GuideActivity activity) {
        return activity.pointThreeView;
    }
}
