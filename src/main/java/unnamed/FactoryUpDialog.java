/*
 * Update-check dialog with a title, a size line, a version line, a list of change items and three
 * buttons. The constructor inflates the layout and looks up every view, so the setters work right
 * after construction. Callers pick a button by its layout id when setting its text or listener.
 * Touches outside the dialog do not close it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.torrovik.mobileguard.js.R;

/**
 * 检查更新dialog
 */
public final class FactoryUpDialog extends Dialog {
    private Context context;
    /**
     * 版本标题
     */
    private TextView titleView;
    
    /**
     * 版本大小
     */
    private TextView sizeView;
    
    /**
     * 版本号
     */
    private TextView versionView;
    
    /**
     * 更新内容列表
     */
    private ListView listView;
    /**
     * 左侧按钮
     */
    public Button leftButton;

    /**
     * 中间按钮
     */
    public Button middleButton;
    
    /**
     * 右侧按钮
     */
    public Button rightButton;

    public FactoryUpDialog(final Context context) {
        super(context, R.style.dialog);
        
        // setContentView must come before the findViewById calls, which find nothing until the
        // layout is inflated.
        this.setContentView(R.layout.dialog_factory_up);
        this.context = context;
        
        this.titleView = (TextView)this.findViewById(R.id.dialog_factory_title);
        this.sizeView = (TextView)this.findViewById(R.id.dialog_factory_size);
        this.versionView = (TextView)this.findViewById(R.id.dialog_factory_version);
        this.listView = (ListView)this.findViewById(R.id.lv);
        
        this.leftButton = (Button)this.findViewById(R.id.btn_left);
        this.middleButton = (Button)this.findViewById(R.id.btn_middle);
        this.rightButton =  (Button)this.findViewById(R.id.btn_right);
        
        this.setCanceledOnTouchOutside(false);
    }
    
    /**
     * 返回更新列表内容
     * @return
     */
    public final ListView getListView() {
        // Falls back to a fresh lookup when the field is null, and caches the view it finds.
        if(listView != null) {
            return listView;
        } else {
            return listView = (ListView)findViewById(R.id.lv);
        }
    }
    
    /**
     * 
     * 给按钮设置事件监听
     * @param button
     * @param listener 监听
     */
    public final void setButtonListener(int button, View.OnClickListener listener) {
        // Only the three button ids are handled, and any other id is ignored. For example,
        // R.id.btn_middle attaches the listener to the middle button.
        switch(button) {
            case R.id.btn_left:
                leftButton.setOnClickListener(listener);
                break;
            case R.id.btn_middle:
                middleButton.setOnClickListener(listener);
                break;
            case R.id.btn_right:
                rightButton.setOnClickListener(listener);
                break;
        }
    }
    
    /**
     * 给按钮设置文本
     * @param button
     * @param text 
     */
    public final void setButtonText(int button, CharSequence text) {
        // Uses the same id-to-button mapping as setButtonListener; an unknown id changes nothing.
        switch(button) {
            case R.id.btn_left:
                leftButton.setText(text);
                break;
            case R.id.btn_middle:
                middleButton.setText(text);
                break;
            case R.id.btn_right:
                rightButton.setText(text);
                break;
        }
    }
    
    /**
     * 
     * 设置版本大小
     * @param text
     */
    public final void setSizeText(CharSequence text) {
        sizeView.setText(text);
    }

    /**
     * 显示版本号
     * @param version
     */
    public final void setVersionText(CharSequence version) {
        versionView.setText(version);
    }

    /**
     * 设置置标题
     */
    @Override
    public final void setTitle(int title) {
        // The argument is a string resource id that TextView.setText(int) resolves. Because super
        // is not called, only the custom title view changes, not the window title.
        titleView.setText(title);
    }

    /**
     * 设置标题
     */
    @Override
    public final void setTitle(CharSequence title) {
        // As with the resource-id form, the text goes only to the title view.
        titleView.setText(title);
    }
    
    /**
     * 显示dialog
     */
    @Override
    public final void show()  {
        super.show();
    }
}
