/*
 * The shapes of the API's JSON answers. Every field is nullable because Gson fills only the keys
 * that are present and leaves the rest null.
 */
package com.galdalio.clash.net.http.entity

class AppShareInfoRsp(val code: Int?, val message: String?, val data: Data?) {
    class Data(val shareInfo: String?, val shareUrl: String?)
}

class AppVersionCheckRsp(val code: Int?, val message: String?)

class UploadParamData(val code: Int?, val data: ParamData?)

class ParamData(val credentials: Credentials?) {
    class Credentials(val accessKeyId: String?, val accessKeySecret: String?, val securityToken: String?)
}

class AppStartupStatus(val code: Int?, val data: Data?) {
    class Data(val id: Int?)
}

class ShowNode(val code: Int?, val data: Data?) {
    class Data(val countryFlag: Boolean?, val screenshotFlag: Boolean?)
}
