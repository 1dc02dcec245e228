/*
 * Shows a per-user share message and link fetched through ShareAtyVM, and hands that link to the
 * system share sheet. onCreate inflates the layout, wires the back and share buttons, then
 * loadShareInfo requests data for the remembered username and observes the view model's status
 * LiveData. A Loading status opens a dialog. A Success with code 1000 fills both text views,
 * stores the link in shareUrl and reveals the share button, while other codes or a Failure show a
 * warning toast. shareText reads shareUrl, so it only carries a link after a successful response.
 */
package com.galdalio.clash.act

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.tencent.mmkv.MMKV
import com.galdalio.clash.R
import com.galdalio.clash.base.BaseActivity
import com.galdalio.clash.net.http.HttpStatus
import com.galdalio.clash.net.http.entity.AppShareInfoRsp
import com.galdalio.clash.view.RxToast
import com.galdalio.clash.view.dialog.RxDialogShapeLoading

class ShareActivity : BaseActivity() {

    private lateinit var loadingDialog: RxDialogShapeLoading
    private lateinit var backButton: AppCompatImageView
    private lateinit var shareContentView: TextView
    private lateinit var shareUrlView :TextView
    /**
     * 分享按钮
     */
    private lateinit var shareButton: View
    /**
     * Stays empty until a code 1000 response arrives, and shareText appends it to the resource
     * text.
     */
    private var shareUrl = ""
    private fun initViews(){
        shareContentView = findViewById(R.id.tv_share_conetent)
        shareUrlView = findViewById(R.id.tv_share_url)
        shareButton = findViewById(R.id.tv_share_btn)
        backButton = findViewById(R.id.aiBack)

        backButton.setOnClickListener {
            onBackClick(this)
        }
        shareButton.setOnClickListener { onShareClick(this) }
    }

    private fun onBackClick(activity: ShareActivity){
        activity.finish()
    }

    private fun onShareClick(activity: ShareActivity){
        activity.shareText()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_activity_share)
        initViews()
        loadShareInfo()
    }

    fun shareText() {
        // The link is concatenated straight after the lead-in string with no separator.
        val shareTxt = resources.getString(R.string.ShareTxt) + shareUrl
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareTxt)
            type = "text/plain"
        }

        // Passing a null title to createChooser still forces the system picker rather than a
        // remembered default app.
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

    fun loadShareInfo(){
        val shareAtyVM = ViewModelProvider(this).get(ShareAtyVM::class.java)
        // With no remembered username no request is sent, but the observer below is still
        // registered.
        val userName = MMKV.defaultMMKV().decodeString("remember_username")
        if (userName != null){
            shareAtyVM.share(userName)
        }
        val statusData = shareAtyVM.statusData
        statusData.observe(this, Observer { it ->
            if (it is HttpStatus.Loading){
                // A new dialog is built on each Loading status; this field is what the Success and
                // Failure branches cancel.
                loadingDialog = RxDialogShapeLoading(this)
                loadingDialog.setMessage(resources.getString(R.string.GettingSharedInformation))
                loadingDialog.show()
            }else if (it is HttpStatus.Success){
                loadingDialog.cancel()
                val rsp = it.rsp as AppShareInfoRsp
                when (rsp.code) {
                    1000 -> {
                        shareContentView.text = rsp.data?.shareInfo
                        // This copy is only for display: the replace puts a line break after the
                        // label so the link sits on its own line.
                        val urlStr = rsp.data?.shareUrl.toString().replace("您的专属链接为:", "您的专属链接为:\n")
                        shareUrlView.text = urlStr
                        // The unmodified link, without the inserted break, is what shareText
                        // sends.
                        shareUrl = "${rsp.data?.shareUrl}"
                        shareButton.visibility = View.VISIBLE
                    }
                    else -> {
                        // The server's message is appended directly to the resource text.
                        RxToast.warning(resources.getString(R.string.FailedSharedInformation)+"${rsp.message}")
                    }
                }
            }else if (it is HttpStatus.Failure){
                RxToast.warning(resources.getString(R.string.FailedSharedInformationStr))
                loadingDialog.cancel()
            }
        })
    }
}
