/*
 * Requests the share info for a user name; the answer reaches statusData as Success or Failure,
 * tagged Share.
 */
package com.galdalio.clash.act

import com.galdalio.clash.net.http.HttpReqType
import com.galdalio.clash.net.http.entity.AppShareInfoRsp
import com.galdalio.clash.vm.BaseViewModel

class ShareAtyVM : BaseViewModel() {
    fun share(userName: String) {
        request(HttpReqType.Share, "api/share", mapOf("userName" to userName), AppShareInfoRsp::class.java)
    }
}
