/*
 * Contract for notch helpers: init binds the window the other calls use.
 */
package cn.nb.base.notch;

import android.view.Window;

public interface OpNotch {
    void init(Window window);
    boolean isNotchScreen();
    void enableNotchScreen(boolean enable);
    NotchSize getNotchSize();
}
