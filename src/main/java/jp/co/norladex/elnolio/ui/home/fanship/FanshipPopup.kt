/*
 * Popup activity built on the Popinfo SDK's base popup that displays one received message.
 * onInitialized fills ponpara_notification with the app's label, the icon set through PopinfoUtils
 * and the message text. The close button only finishes the popup, and the message button hands the
 * message id to FanshipPopupClickListener.
 */
package jp.co.norladex.elnolio.ui.home.fanship

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.messages.FanshipPopupClickListener
import jp.co.norladex.elnolio.R
import jp.quavalor.popinfo.sdk.PopinfoUtils
import jp.quavalor.popinfo.sdk.baseui.PopinfoBasePopup

class FanshipPopup : PopinfoBasePopup() {

    override fun onInitialized(id: Long, message: String, icon: String) {
        setContentView(R.layout.ponpara_notification)

        // アプリ名設定
        val appName: TextView = findViewById(R.id.tv_app_name)
        //アプリ名取得
        val applicationInfo = applicationInfo
        val packageManager = packageManager
        // The label comes from the package manager, so it follows the app's installed name rather
        // than text in the layout.
        appName.text = packageManager.getApplicationLabel(applicationInfo)

        val iconImageView: ImageView = findViewById(R.id.iv_app_icon)
        PopinfoUtils.setIcon(this, iconImageView, icon)

        // メッセージ設定
        val messageText: TextView = findViewById(R.id.tv_fanship_message)
        messageText.text = message

        val btnClose: Button = findViewById(R.id.btn_close)
        btnClose.setOnClickListener {
            finish()
        }

        val btnLook: Button = findViewById(R.id.btn_message)
        btnLook.setOnClickListener(FanshipPopupClickListener(this, id))
    }

    companion object {

        const val defaultState = 0
    }
}
