/*
 * Shows the "我的" screen under a transparent action bar with a black title over a header
 * background, and records an analytics event when back is pressed; callers get its launch intent
 * from createIntent.
 */
package cn.elnelix.jfyd.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import cn.elnelix.jfyd.R
import cn.elnelix.jfyd.core.SuperActivityByDefaultActionBar
import cn.elnelix.jfyd.databinding.ActMineBinding
import cn.elnelix.jfyd.stat.UU

class MineActivity : SuperActivityByDefaultActionBar<ActMineBinding>() {
    companion object {

        private const val EVENT_ID = "auto_person"

        fun createIntent(ctx: Context): Intent = Intent(ctx, MineActivity::class.java)
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // The event is recorded after the default back handling, under EVENT_ID with a
        // "_back_click" suffix.
        UU.add(EVENT_ID, "${EVENT_ID}_back_click")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTopBgResource(R.drawable.bg_mine_header, 0.4f)

        // ActionBar
        abSetBgColor(Color.TRANSPARENT)
        // The title text is set here, after the background is made transparent, so it sits
        // directly over the header image.
        abSetTitleTextStr("我的")
        abSetTitleTextColor(Color.BLACK)
    }

    override fun inflateBodyViewBinding(): ActMineBinding = ActMineBinding.inflate(layoutInflater)
}
