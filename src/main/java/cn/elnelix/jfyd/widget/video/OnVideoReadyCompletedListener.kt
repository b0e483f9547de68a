/*
 * Callback interface that a countdown view calls once its ready animation has finished.
 */
package cn.elnelix.jfyd.widget.video

/**
 * description: 播放准备完毕
 */
interface OnVideoReadyCompletedListener {

    fun onReadyComplete()

}
