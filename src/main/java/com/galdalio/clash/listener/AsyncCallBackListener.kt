/*
 * fetchNodes calls one method: suc with the nodes, err on a failed call, faild on an HTTP error.
 */
package com.galdalio.clash.listener

import okhttp3.Response

/** Callback of the subscription fetch: [suc] gets the list of its nodes. */
interface AsyncCallBackListener {
    fun suc(obj: Any?)
    fun err(msg: String, exception: Exception?)
    fun faild(response: Response)
}
