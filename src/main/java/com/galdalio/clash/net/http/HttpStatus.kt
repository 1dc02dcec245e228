/*
 * The states of a request on statusData; each result is tagged with the request type that produced
 * it.
 */
package com.galdalio.clash.net.http

sealed class HttpStatus {
    object Loading : HttpStatus()
    class Success(val rsp: Any?, val reqType: HttpReqType) : HttpStatus()
    class Failure(val msg: String?, val reqType: HttpReqType) : HttpStatus()
}

enum class HttpReqType {
    AppStartupStatus, AppStopStatus, SelectNode, LogOutDel, UploadParameters, Share
}
