/*
 * Last guide page. It uses the same resolution-based text sizing as the first page and adds a
 * button one unit larger than the description. Tapping the button leaves the guide for the home
 * screen through GuideButtonListener.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;

/**
 * 引导页面3部件
 */
public final class Guide3Fragment extends BaseFragment {
    private int screenWidth;
    private int screenHeight;

    private TextView titleView;
    
    private TextView descriptionView;

    private Button button;

    /**  
     * {@inheritDoc}
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.screenHeight = DeviceInfo.getScreenWidth(getActivity());
        this.screenWidth = DeviceInfo.getScreenHeight(getActivity());
        
        View view = inflater.inflate(R.layout.layout_guide3, null);
        // 获取控件
        this.titleView = (TextView)view.findViewById(R.id.guide3_title);
        this.descriptionView = (TextView)view.findViewById(R.id.guide3_descpition);
        this.button = (Button)view.findViewById(R.id.guide_button);

        //根据分辨率设置字体
        float contentWidth = this.screenWidth - DeviceInfo.dip2px(getActivity(), 175);
        // The cast truncates. For example, screenWidth 720 minus 350 px (175dp at density 2)
        // leaves 370, and 370 / 14 = 26.4 becomes 26 px.
        int titleTextSize = (int)(contentWidth / 14);
        titleView.setTextSize(DeviceInfo.px2sp(getActivity(), titleTextSize));
        descriptionView.setTextSize(DeviceInfo.px2sp(getActivity(), this.screenHeight / 18));
        // The +1 is added after px2sp, so it raises the value passed to setTextSize, not the pixel
        // size.
        button.setTextSize(DeviceInfo.px2sp(getActivity(), this.screenHeight / 18) + 1);
        // The listener keeps this fragment so it can reach the hosting activity when clicked.
        button.setOnClickListener(new GuideButtonListener(this));

        return view;
    }
}
