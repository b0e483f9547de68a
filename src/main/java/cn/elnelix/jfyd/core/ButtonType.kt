/*
 * Names the buttons a dialog reports through OnDialogStateChangeListener.onBtnClick.
 */
package cn.elnelix.jfyd.core

enum class ButtonType {
    CANCEL,
    OK,
    REMOVE,
    EDIT,
    BTN_1,
    BTN_2,
}
