// Stand-in for the app's API server, which can't be had: a small HTTP server on this machine that
// computes each answer from the request and its own state. Its accounts carry no paid period.
// Start by hand: mvn -q exec:java -Dexec.mainClass=server.ApiServer -Dexec.args="PORT FOLDER USER:PASSWORD..."
package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class ApiServer(
    port: Int,
    private val subscriptions: File,
    accounts: Map<String, String>,
    private val countryFlag: Boolean = true,
    private val screenshotFlag: Boolean = false,
) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val gson = Gson()
    val accounts = ConcurrentHashMap(accounts)
    private val openConnections: MutableSet<Int> = ConcurrentHashMap.newKeySet()
    private val lastId = AtomicInteger()
    val url get() = "http://localhost:${server.address.port}/"

    init {
        server.createContext("/") { handle(it) }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun answer(code: Int, message: String, data: Any? = null) =
        gson.toJson(mapOf("code" to code, "message" to message, "data" to data))

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val request = gson.fromJson(exchange.requestBody.reader().readText(), JsonObject::class.java) ?: JsonObject()
        fun arg(name: String) = request.get(name)?.asString
        val user = arg("userName")
        val text = when (path) {
            "/api/ping" -> answer(200, "pong")
            "/api/heartbeat" -> answer(200, "alive", mapOf("time" to System.currentTimeMillis()))
            "/api/showNode" -> answer(200, "ok", mapOf("countryFlag" to countryFlag, "screenshotFlag" to screenshotFlag))
            "/api/appStartupStatus" -> answer(200, "ok", mapOf("id" to lastId.incrementAndGet().also { openConnections.add(it) }))
            "/api/appStopStatus" ->
                if (openConnections.remove(arg("id")?.toIntOrNull())) answer(200, "closed") else answer(404, "no such connection")
            "/api/share" ->
                if (user != null && accounts.containsKey(user)) {
                    answer(1000, "ok", mapOf(
                        "shareInfo" to "$user 邀请您一起加速，注册即得时长",
                        "shareUrl" to "您的专属链接为:${url}invite?user=$user",
                    ))
                } else answer(1001, "用户不存在")
            "/api/logoutDel" ->
                if (user != null && accounts[user] == arg("password") && accounts.remove(user) != null) answer(200, "deleted")
                else answer(403, "用户名或密码错误")
            else -> File(subscriptions, path.removePrefix("/sub/")).takeIf {
                path.startsWith("/sub/") && it.isFile && it.parentFile == subscriptions
            }?.readText()
        }
        val bytes = (text ?: answer(404, "not found")).toByteArray()
        exchange.sendResponseHeaders(if (text == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val accounts = args.drop(2).associate { it.substringBefore(':') to it.substringAfter(':') }
            val server = ApiServer(args[0].toInt(), File(args[1]).absoluteFile, accounts).start()
            println("API stand-in at ${server.url} with accounts ${accounts.keys}")
        }
    }
}
