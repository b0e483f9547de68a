/*
 * Dialog fragment base whose TAG is each subclass's runtime simple name.
 */
package cn.nb.base.core;

import androidx.fragment.app.DialogFragment;

public abstract class BaseDialog extends DialogFragment {

    protected final String TAG = this.getClass().getSimpleName();

}
