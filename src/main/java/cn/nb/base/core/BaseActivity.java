/*
 * Base activity that, in onCreate, turns on notch-screen support, applies window and system-bar
 * flags chosen by three overridable hooks, then attaches the view tree returned by the subclass's
 * buildContentView. applyConfig turns needFullScreen, needShowStatusBar and needShowNavigationBar
 * into flags and writes them to both the decor view and the window attributes. The final helpers
 * wrap BarUtils and ScreenUtils so a subclass can show or hide the bars or switch full screen
 * later at runtime.
 */
package cn.nb.base.core;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import cn.nb.base.notch.NotchUtil;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;

/**
 * 应用Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Prefixed with the runtime subclass name, so a subclass MainActivity logs as
     * ACT_MainActivity.
     */
    public String TAG = "ACT_" + this.getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // needNotchScreen is final and returns true, so notch support is enabled for every
        // subclass.
        if (needNotchScreen()) {
            NotchUtil.enableNotchScreen(this);
        }
        applyConfig();
        ViewGroup rootView = buildContentView();
        setContentView(rootView);

    }

    protected abstract ViewGroup buildContentView();

    protected final boolean needNotchScreen() {
        return true;
    }

    protected void applyConfig() {
        Window window = getWindow();
        if (null == window) {
            // cannot found window!!!
            return;
        }
        // enable full-screen mode
        if (needFullScreen()) {
            // The status-bar block below runs afterwards and overrides this choice, so
            // FLAG_FULLSCREEN finally depends only on needShowStatusBar; with all defaults true
            // the flag is added here and cleared again there.
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }


        // 根据配置是否显示状态栏
        if (needShowStatusBar()) {
            // set the activity in the non full screen mode
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        //根据配置是否显示导航栏
        int immersiveMode = 0;
        View decorView = window.getDecorView();
        if (needFullScreen()) {
            // 全画面模式
            immersiveMode = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            if (!needShowStatusBar()) {
                // Assignment, not OR: hiding the status bar replaces LAYOUT_FULLSCREEN with
                // FULLSCREEN alone. With the defaults the value stays LAYOUT_FULLSCREEN and no
                // navigation bits are added.
                immersiveMode = View.SYSTEM_UI_FLAG_FULLSCREEN;
            }
        }

        if (!needShowNavigationBar()) {
            // Sticky immersive hiding of the navigation bar, with a stable layout so content does
            // not shift when the bar reappears.
            immersiveMode |= (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        // 应用界面显示模式
        decorView.setSystemUiVisibility(immersiveMode);
        window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.systemUiVisibility = immersiveMode;
        window.setAttributes(params);
    }

    protected boolean needFullScreen() {
        return true;
    }

    protected boolean needShowStatusBar() {
        return true;
    }

    protected boolean needShowNavigationBar() {
        return true;
    }

    public final boolean hasNavBar() {
        return (BarUtils.getNavBarHeight() > 0);
    }

    protected final void showStatusBar() {
        BarUtils.setStatusBarVisibility(this, true);
    }

    protected final void hideStatusBar() {
        BarUtils.setStatusBarVisibility(this, false);
    }

    public final void showNavigationBar() {
        // Returns without change when the device has no navigation bar or the bar is already
        // visible.
        if (!hasNavBar()) {
            return;
        }
        if (BarUtils.isNavBarVisible(this)) {
            return;
        }
        BarUtils.setNavBarVisibility(this, true);
    }

    public final void hideNavigationBar() {
        if (!hasNavBar()) {
            return;
        }
        if (BarUtils.isNavBarVisible(this)) {
            BarUtils.setNavBarVisibility(this, false);

        }
    }

    /**
     * 单纯的只是设置全屏
     */
    protected final void enableFullScreen() {
        ScreenUtils.setFullScreen(this);
    }

    /**
     * 设置非全屏
     */
    protected final void disableFullScreen() {
        ScreenUtils.setNonFullScreen(this);
    }

    /**
     * 获取当前是否全屏
     */
    protected final boolean isFullscreen() {

        boolean full = ScreenUtils.isFullScreen(this);
        return full;
    }

    /**
     * 获取类的简单名字，返回类名而不包括包名。
     */
    public final String getSimpleClzName() {
        String className = getClass().getSimpleName();
        try {
            // A simple name normally has no dot, so -1 becomes 0 and the whole name is kept; for a
            // name like a.B the index 1 becomes 2 and B is returned.
            int index = className.lastIndexOf(".");
            index = index < 0 ? 0 : (index + 1);
            className = className.substring(index);
        } catch (Exception e) {
        }
        return className;
    }

}
