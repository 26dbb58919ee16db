/*
 * Builds an account settings screen as four tappable rows, each followed by a divider. Tapping a
 * row opens a confirmation dialog whose message is assembled from that row's title. The dialog's
 * cancel button uses the shared CancelDialogListener, and its confirm button opens the phone
 * dialer with a fixed number.
 */
package com.garrezo.insurance.mine.web

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.garrezo.insurance.common.base.BaseActivity
import com.garrezo.insurance.common.utils.setSingleClickListener
import com.garrezo.insurance.mine.R

class AccountManagerActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_protocol)
        setupToolbar("账号管理")
        // Must run after setContentView, because the rows are appended to the llContent container
        // from that layout.
        updateSystemInfo()
    }

    data class CommonTitle(val title: String, val url: String?)

    private fun updateSystemInfo() {

        val titles = arrayOf(
            CommonTitle("更换手机号", ""),
            CommonTitle("更换微信号", ""),
            CommonTitle("解绑微信号", ""),
            CommonTitle("注销账号", "")
        )
        titles.forEach { title ->
           LayoutInflater.from(this).inflate(R.layout.layout_setting_item, findViewById<LinearLayout>(R.id.llContent), false).also { view->
               view.findViewById<TextView>(R.id.tvText).apply {
                   text = title.title
               }
               view.setSingleClickListener {
                   AlertDialog.Builder(view.context)
                       .setTitle("提示")
                       .setMessage("${title.title}后，您将无法继续${
                           if (title.title == "注销账号"){
                               "使用"
                           }else{
                               "用它登录"
                       }}示例APP。如需更换，请联系客服4000123456，我们的服务时间为工作日9:00-18:00。")
                       .setNegativeButton("取消", CancelDialogListener)
                       .setPositiveButton("联系客服，点击拨打客服电话"){ _: DialogInterface?, _: Int ->
                          val intent = Intent(Intent.ACTION_DIAL)
                           intent.data = Uri.parse("tel:4000123456")
                           startActivity(intent);
                       }
                       .create().show()
               }
               findViewById<LinearLayout>(R.id.llContent).addView(view)
               // A divider follows every row, including the last one.
               findViewById<LinearLayout>(R.id.llContent).addView(
                   LayoutInflater.from(this).inflate(R.layout.view_line, findViewById<LinearLayout>(R.id.llContent), false)
               )
           }
        }
    }
}
