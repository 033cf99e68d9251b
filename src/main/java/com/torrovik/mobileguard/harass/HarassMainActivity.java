package com.torrovik.mobileguard.harass;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrovik.mobileguard.TAFragmentActivity;
import com.torrovik.mobileguard.harass.dal.CallHistoryDal;
import com.torrovik.mobileguard.harass.dal.SmsHistoryDal;
import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.service.GuardService;
import com.torrovik.mobileguard.support.TitleBar;

import java.util.ArrayList;

import unnamed.NotificationControl;
import unnamed.TabPagerAdapter;

public class HarassMainActivity extends TAFragmentActivity {

    private TitleBar harass_tb;
    static ViewPager mPager;
    private ArrayList<Fragment> fragmentsList;
    private Fragment harasssmsfragment;
    private Fragment harasscallfragment;
    private Fragment harassnumberfragment;
    ImageView ivBottomLine;
    TextView tv_rubbish_sms, tv_harass_call, tv_number_marker;
    private Animation animation;
    int position_one;
    int position_two;
    private int bottomLineWidth;
    SmsHistoryDal mHistoryDal;
    CallHistoryDal mCallHistoryDal;
    public static boolean CanQuit = false;
    static int mGetViewId = R.id.tv_rubbish_sms;// 记录当前选中的标签
    public static int currIndex = 0;
    public static int index = 0;

    View.OnClickListener backOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!CanQuit) {
                currIndex = 0;
                HarassMainActivity.this.finish();
            }
        }
    };
    View.OnClickListener settingOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (!CanQuit) {
                Intent settingIntent = new Intent(HarassMainActivity.this, HarassNewSettingActivity.class);
                startActivity(settingIntent);
            }
        }
    };

    /**
     * 初始化标题栏文字
     */
    private void InitTextView() {
        tv_rubbish_sms = (TextView) findViewById(R.id.tv_rubbish_sms);
        tv_harass_call = (TextView) findViewById(R.id.tv_harass_call);
        tv_number_marker = (TextView) findViewById(R.id.tv_number_marker);
        tv_rubbish_sms.setOnClickListener(new MyOnClickListener(this, 0));
        tv_harass_call.setOnClickListener(new MyOnClickListener(this, 1));
        tv_number_marker.setOnClickListener(new MyOnClickListener(this, 2));

    }

    private void InitView() {
        harass_tb = (TitleBar) findViewById(R.id.harass_tb);
        harass_tb.setRightButton(null, settingOnClickListener);
        harass_tb.setBackListener(backOnClickListener);
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            harass_tb.setNotice("短信拦截暂不支持该系统版本");
        }

        mPager = (ViewPager) findViewById(R.id.harass_vPager);
        fragmentsList = new ArrayList<Fragment>();
        harasssmsfragment = new HarassSmsFragment();
        harasscallfragment = new HarassCallFragment();
        harassnumberfragment = new HarassNumberFragment();
        fragmentsList.add(harasssmsfragment);
        fragmentsList.add(harasscallfragment);
        fragmentsList.add(harassnumberfragment);

        mPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragmentsList));
        mPager.setOnPageChangeListener(new MyOnPageChangeListener(this));
    }

    private void InitWidth() {
        ivBottomLine = (ImageView) findViewById(R.id.iv_bottom_line);
        bottomLineWidth = ivBottomLine.getLayoutParams().width;
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        position_one = (int) (screenW / 3.0);
        position_two = position_one * 2;
    }

    public static void setViewId(int viewId) {
        mGetViewId = viewId;
    }

    /**
     * 自定义ViewPager切换函数
     */
    public static class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        final HarassMainActivity activity;

        public MyOnPageChangeListener(final HarassMainActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            Animation animation = new TranslateAnimation(0, activity.position_one, 0, 0);

            switch (position) {
                case 0:
                    if (GuardService.unreadSmsCount != 0) {
                        GuardService.unreadSmsCount = 0;
                        NotificationControl.sendNotificationControl(activity, "update_notification", "", "");
                    }
                    if (currIndex == 1) {
                        animation = new TranslateAnimation(activity.position_one, 0, 0, 0);
                        activity.tv_rubbish_sms.setTextColor(Color.parseColor("#9dc816"));
                        activity.tv_harass_call.setTextColor(Color.parseColor("#65a0c0"));
                        activity.tv_number_marker.setTextColor(Color.parseColor("#65a0c0"));
                    }
                    else if (currIndex == 2) {
                        animation = new TranslateAnimation(activity.position_two, 0, 0, 0);
                        activity.tv_rubbish_sms.setTextColor(Color.parseColor("#9dc816"));
                        activity.tv_harass_call.setTextColor(Color.parseColor("#65a0c0"));
                        activity.tv_number_marker.setTextColor(Color.parseColor("#65a0c0"));
                    }

                    mGetViewId = R.id.tv_rubbish_sms;
                    break;
                case 1:
                    if (GuardService.unreadCallCount != 0) {
                        GuardService.unreadCallCount = 0;
                        NotificationControl.sendNotificationControl(activity, "update_notification", "", "");
                    }
                    if (currIndex == 0) {
                        animation = new TranslateAnimation(0, activity.position_one, 0, 0);
                        activity.tv_rubbish_sms.setTextColor(Color.parseColor("#65a0c0"));
                        activity.tv_harass_call.setTextColor(Color.parseColor("#9dc816"));
                        activity.tv_number_marker.setTextColor(Color.parseColor("#65a0c0"));
                    }
                    else if (currIndex == 2) {
                        animation = new TranslateAnimation(activity.position_two, activity.position_one, 0, 0);
                        activity.tv_rubbish_sms.setTextColor(Color.parseColor("#65a0c0"));
                        activity.tv_harass_call.setTextColor(Color.parseColor("#9dc816"));
                        activity.tv_number_marker.setTextColor(Color.parseColor("#65a0c0"));
                    }

                    mGetViewId = R.id.tv_harass_call;
                    break;
                case 2:
                    if (currIndex == 1) {
                        animation = new TranslateAnimation(activity.position_one, activity.position_two, 0, 0);
                        activity.tv_rubbish_sms.setTextColor(Color.parseColor("#65a0c0"));
                        activity.tv_harass_call.setTextColor(Color.parseColor("#65a0c0"));
                        activity.tv_number_marker.setTextColor(Color.parseColor("#9dc816"));
                    }
                    else if (currIndex == 0) {
                        animation = new TranslateAnimation(0, activity.position_two, 0, 0);
                        activity.tv_rubbish_sms.setTextColor(Color.parseColor("#65a0c0"));
                        activity.tv_harass_call.setTextColor(Color.parseColor("#65a0c0"));
                        activity.tv_number_marker.setTextColor(Color.parseColor("#9dc816"));
                    }
                    break;
            }
            currIndex = position;
            animation.setFillAfter(true);
            animation.setInterpolator(activity.getApplicationContext(), android.R.anim.accelerate_interpolator);
            animation.setDuration(300);
            activity.ivBottomLine.startAnimation(animation);

        }
    }

    /**
     * 头标点击的监听器
     */
    public static class MyOnClickListener implements View.OnClickListener {

        private int index = 0;

        final HarassMainActivity activity;

        public MyOnClickListener(HarassMainActivity activity, int i) {
            this.activity = activity;
            index = i;
        }

        @Override
        public void onClick(View v) {
            if (!CanQuit) {
                mPager.setCurrentItem(index);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_harass_main);

        mHistoryDal = SmsHistoryDal.getInstance(this);
        mCallHistoryDal = CallHistoryDal.getInstance(this);

        InitView();
        InitWidth();
        InitTextView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHistoryDal.updateReadState();
        mCallHistoryDal.updateReadState();
        currIndex = 0;
        CanQuit = false;
        if (mPager == findViewById(R.id.harass_vPager)) {
            mPager = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!CanQuit) {
                CanQuit = false;
                finish();
                flag = super.onKeyDown(keyCode, event);
            }

        }
        else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mHistoryDal.updateReadState();
        mGetViewId = currIndex == 1 ? R.id.tv_harass_call : currIndex == 2 ? R.id.tv_number_marker : R.id.tv_rubbish_sms;
    }

    @Override
    protected void onResume() {
        switch (mGetViewId) {
            case R.id.tv_rubbish_sms:
                mPager.setCurrentItem(0);
                currIndex = 0;
                if (GuardService.unreadSmsCount != 0) {
                    GuardService.unreadSmsCount = 0;
                    NotificationControl.sendNotificationControl(this, "update_notification", "", "");
                }
                break;
            case R.id.tv_harass_call:
                mPager.setCurrentItem(1);
                currIndex = 1;
                if (GuardService.unreadCallCount != 0) {
                    GuardService.unreadCallCount = 0;
                    NotificationControl.sendNotificationControl(this, "update_notification", "", "");
                }
                break;
        }
        super.onResume();
    }
}
