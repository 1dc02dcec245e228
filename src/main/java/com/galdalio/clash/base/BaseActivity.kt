/*
 * Gives every screen the saved language, a MainScope for coroutines that ends with the activity,
 * and a reused loading dialog. The HttpView hooks route a view model's request states to
 * httpLoading, httpSuccess or httpFailure.
 */
package com.galdalio.clash.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.cncat.vpn.service.ServiceStore
import com.galdalio.clash.conf.Conf
import com.galdalio.clash.net.http.HttpStatus
import com.galdalio.clash.view.dialog.RxDialogShapeLoading
import com.galdalio.clash.vm.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/** Routes a view model's [BaseViewModel.statusData] to the screen's http hooks. */
interface HttpView {
    /**
     * Observation follows the owner's lifecycle, so states arrive only while it is started and
     * stop once it is destroyed.
     */
    fun observe(owner: LifecycleOwner, viewModel: BaseViewModel) {
        viewModel.statusData.observe(owner) {
            when (it) {
                is HttpStatus.Loading -> httpLoading(it)
                is HttpStatus.Success -> httpSuccess(it)
                is HttpStatus.Failure -> httpFailure(it)
            }
        }
    }

    fun httpLoading(httpStatus: HttpStatus.Loading) {}
    fun httpSuccess(httpStatus: HttpStatus.Success) {}
    fun httpFailure(httpStatus: HttpStatus.Failure) {}
}

open class BaseActivity : AppCompatActivity(), CoroutineScope by MainScope(), HttpView {
    val serStore by lazy { ServiceStore(this) }
    private var loadingDialog: RxDialogShapeLoading? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate, so the locale is in place before any layout or string is
        // loaded.
        Conf.applyLanguage(resources)
        super.onCreate(savedInstanceState)
    }

    fun showLoading(msg: String, context: Context) {
        // Built once, with the first context given, and reused; later calls only change the
        // message.
        if (loadingDialog == null) loadingDialog = RxDialogShapeLoading(context)
        loadingDialog!!.setMessage(msg)
        loadingDialog!!.show()
    }

    fun hideLoading() {
        loadingDialog?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every coroutine launched on this activity's scope.
        cancel()
    }
}
