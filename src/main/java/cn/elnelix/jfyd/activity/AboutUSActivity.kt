/*
 * Shows the about-us screen and turns taps into actions: it opens the privacy and user agreement
 * web pages, starts a QQ chat, joins a QQ group, or copies the displayed QQ numbers. onCreate
 * registers this activity as the click listener for six views, and onClick picks the action by
 * comparing the tapped view against the binding's views. Both QQ actions first check that QQ is
 * installed and show a toast when it is not. A long press on the icon opens AboutActivity.
 */
package cn.elnelix.jfyd.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.core.SuperActivityByDefaultActionBar
import cn.elnelix.jfyd.databinding.ActAboutUsBinding
import cn.elnelix.jfyd.utils.MyToastUtils
import cn.elnelix.jfyd.v1.share.QqShareManager

import com.blankj.utilcode.util.ClipboardUtils

class AboutUSActivity : SuperActivityByDefaultActionBar<ActAboutUsBinding>(), View.OnClickListener {


    /**
     * 打开与指定QQ号的聊天界面，未安装QQ时提示安装。
     *
     * @param qq QQ号
     */
    private fun sendMsgToQQ(qq: String) {
        // The chat intent is built only when QQ is installed; otherwise just the toast is shown.
        if (QqShareManager.getInstance().isQqInstalled(this@AboutUSActivity)) {
            // The QQ number goes into the uin parameter exactly as passed in.
            val url = "mqqwpa://im/chat?chat_type=wpa&uin=$qq&version=1"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } else {
            MyToastUtils.showInfoToast("请先安装QQ~")
        }
    }


    /**
     * 发起添加群流程。
     *
     * @param key 群的key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     */
    fun joinQQGroup(key: String, act: Activity): Boolean {
        // The install check uses this activity, while the launch below uses the act parameter.
        if (!QqShareManager.getInstance().isQqInstalled(this@AboutUSActivity)) {
            MyToastUtils.showInfoToast("请先安装QQ~")
            return false
        }

        val intent = Intent()
        // The key is appended raw to the end of an already-encoded URI string.
        intent.data = Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D$key")
        // Any exception thrown by startActivity, such as one raised when no app handles the URI,
        // is caught and turned into false.
        return try {
            act.startActivity(intent)
            true
        } catch (e: Exception) {
            // 呼起手Q失败
            false
        }
    }


    override fun onClick(v: View?) {
        // A null view is ignored. A view matching none of the branches below also does nothing.
        if (v == null) return
        if (v == mBinding.actContactUsLayoutByPrivacy) {
            // 隐私政策
            startActivity(
                WebViewActivity.createIntent(
                    this@AboutUSActivity,
                    AppConstants.URL_PRIVACY(),
                    "《隐私政策》"
                )
            )
        } else if (v == mBinding.actContactUsLayoutByUserProtocol) {
            // 用户协议
            startActivity(
                WebViewActivity.createIntent(
                    this@AboutUSActivity,
                    AppConstants.URL_POLICY(),
                    "《用户协议》"
                )
            )
        } else if (v == mBinding.actContactUsLayoutByQq) {
            // 跟我聊天
            val qq = mBinding.actContactUsQqNumTv.text

            // The number is trimmed of surrounding whitespace before it is used as the chat
            // target.
            sendMsgToQQ(qq.trim().toString())
        } else if (v == mBinding.actContactUsLayoutByQqQun) {
            // 交流群
            joinQQGroup("YOUR_QQ_GROUP_KEY", this@AboutUSActivity)
        } else if (v == mBinding.actContactUsCopyQqTv) {
            val qq = mBinding.actContactUsQqNumTv.text
            val qqStr = qq.trim()
            // The trimmed text is what gets copied and shown in the toast; for example, " 123 "
            // becomes "123".
            ClipboardUtils.copyText(qqStr)
            MyToastUtils.showSucToast("『$qqStr』已复制到剪贴板~")
        } else if (v == mBinding.actContactUsCopyQqQunTv) {
            // 复制Q群
            val qq = mBinding.actContactUsQqQunNumTv.text
            val qqQunStr = qq.trim()
            ClipboardUtils.copyText(qqQunStr)
            MyToastUtils.showSucToast("『$qqQunStr』已复制到剪贴板~")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        abSetTitleTextStr("关于我们")
        // 隐私政策
        mBinding.actContactUsLayoutByPrivacy.setOnClickListener(this)
        // 用户协议
        mBinding.actContactUsLayoutByUserProtocol.setOnClickListener(this)
        // 跟我聊天
        mBinding.actContactUsLayoutByQq.setOnClickListener(this)
        // 加入群聊
        mBinding.actContactUsLayoutByQqQun.setOnClickListener(this)

        mBinding.actContactUsCopyQqTv.setOnClickListener(this)
        mBinding.actContactUsCopyQqQunTv.setOnClickListener(this)

        // The long press on the icon opens AboutActivity, and returning true consumes the press.
        mBinding.actContactUsIconIv.setOnLongClickListener(View.OnLongClickListener {
            startActivity(AboutActivity.createIntent(this@AboutUSActivity))
            true
        })

        // The version label is a fixed literal set in code.
        mBinding.actContactUsVersionTv.text = "V1.0.2.1"
    }

    override fun inflateBodyViewBinding(): ActAboutUsBinding {
        return ActAboutUsBinding.inflate(layoutInflater)
    }

    companion object {

        fun createIntent(ctx: Context): Intent {
            return Intent(ctx, AboutUSActivity::class.java).apply {
                // Flags from MainActivity.addSingleTaskFlags are applied to the intent before it
                // is returned.
                MainActivity.addSingleTaskFlags(this)
            }
        }
    }
}
