/*
 * Dialog callbacks with empty default bodies, so implementers override only the events they need.
 */
package cn.elnelix.jfyd.core

import android.os.Bundle

interface OnDialogStateChangeListener {
    fun onDisplayed() {
    }

    fun onDismissed(result: Bundle) {
    }

    fun onBtnClick(btnType: ButtonType, result: Bundle) {
    }
}
