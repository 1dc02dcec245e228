/*
 * A base for view models that post requests with HttpApi on viewModelScope and report each one on
 * statusData.
 */
package com.galdalio.clash.vm

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galdalio.clash.net.http.HttpApi
import com.galdalio.clash.net.http.HttpReqType
import com.galdalio.clash.net.http.HttpStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {
    val statusData = MutableLiveData<HttpStatus>()

    /** Shows Loading, then posts the answer as Success, or Failure when there is none. */
    fun <T> request(reqType: HttpReqType, path: String, params: Map<String, Any?>, type: Class<T>) {
        // On the main thread Loading is set at once; on any other thread it is posted, because
        // setValue throws off the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) statusData.value = HttpStatus.Loading else statusData.postValue(HttpStatus.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // postValue keeps only the latest value until the main thread delivers it, so
                // close results of parallel requests can replace each other.
                statusData.postValue(HttpStatus.Success(HttpApi.post(path, params, type), reqType))
            } catch (e: Exception) {
                // Every error, whether network, HTTP status or parsing, ends as Failure with its
                // message, which may be null.
                statusData.postValue(HttpStatus.Failure(e.message, reqType))
            }
        }
    }
}
