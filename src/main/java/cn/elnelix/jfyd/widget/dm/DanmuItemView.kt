/*
 * Shows one DanmuItem as an icon beside its text, inflated from R.layout.danmu_item;
 * setDanmuEntity fills both views and measures at once, so DanmuLayout can read the size before
 * the view is attached.
 */
package cn.elnelix.jfyd.widget.dm

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import cn.elnelix.jfyd.R

//弹幕条目
class DanmuItemView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    private var tv: TextView ? = null
    private var iv: ImageView? = null
    var item: DanmuItem? = null
    init {
        val t: View = LayoutInflater.from(context).inflate(R.layout.danmu_item,null)
        addView(t)
        tv=t.findViewById(R.id.tv_danmu_item)
        iv=t.findViewById(R.id.iv_danmu_item)
    }
    /**
     * 设置展示内容
     */
    fun setDanmuEntity(item: DanmuItem) {
        this.item = item
        tv?.text = item.text
        iv?.setImageResource(item.icon)
        //测量自己以及子View的大小
        measure(0, 0)
    }
}
