/*
 * Blocking JSON POSTs over one shared OkHttpClient; callers must run them off the main thread.
 */
package com.galdalio.clash.net.http

import com.galdalio.clash.conf.Conf
import com.google.gson.Gson
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * JSON requests to the chosen API host: each posts its parameters and reads the answer as [type].
 */
object HttpApi {
    /**
     * The 10-second limit covers the whole call, from connecting to reading the body.
     */
    val client = OkHttpClient.Builder().callTimeout(10, TimeUnit.SECONDS).build()
    val gson = Gson()

    /**
     * The default host is read at each call, so a host chosen later applies to the next request.
     */
    fun <T> post(path: String, params: Map<String, Any?>, type: Class<T>, host: String = Conf.host): T {
        val body = gson.toJson(params).toRequestBody("application/json".toMediaType())
        client.newCall(Request.Builder().url(host + path).post(body).build()).execute().use {
            // Any non-2xx status becomes an IOException such as "HTTP 500", which BaseViewModel
            // turns into Failure.
            if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
            return gson.fromJson(it.body!!.string(), type)
        }
    }
}
