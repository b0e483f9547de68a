/*
 * Fragment base with a TAG prefixed FRG_ and an overridable log switch that defaults to on.
 */
package cn.nb.base.core;

import androidx.fragment.app.Fragment;

/**
 * 应用Fragment基类
 */

public abstract class BaseFragment extends Fragment {
    public final String TAG = "FRG_" + this.getClass().getSimpleName();


    /**
     * log的开关
     */
    protected boolean logEnable() {
        return true;
    }

}
