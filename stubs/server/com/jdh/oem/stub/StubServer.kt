/*
 * Stand-in for the app's server (StringHelper.getHomeUrl), which is not available here: a small HTTP
 * server (JDK only) on loopback that serves the endpoints the app calls, computing its answers from the
 * request and the data file (users and goods, tab separated) beside it:
 *   POST api/im/gettoken    issues a new token each call
 *   POST api/im/userinfo    code -> that user's id, name and portrait address; unknown code: failure reply
 *   POST api/goods/detail   item_id -> the commodity's name, price and picture address; unknown: failure reply
 *   GET  img/NAME           the pictures those addresses name, from img/ beside the data file
 * Run alone: StubServerKt [port] [data file]; tests start it in-process with port 0 (any free port).
 */
package com.jdh.oem.stub

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID

class StubServer(port: Int = 0, private val dataFile: File = File("stubs/server/data.tsv")) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val records = dataFile.readLines()
        .filter { it.isNotBlank() && !it.startsWith("#") }
        .map { it.split("\t") }
        .groupBy({ it[0] + ":" + it[1] }, { it.drop(2) })
        .mapValues { it.value.first() }

    val baseUrl: String get() = "http://localhost:${server.address.port}/"

    init {
        server.createContext("/api/im/gettoken") { reply(it, 200, "ok", mapOf("token" to UUID.randomUUID().toString())) }
        server.createContext("/api/im/userinfo") { exchange ->
            val code = form(exchange)["code"].orEmpty()
            val user = records["user:$code"]
            if (user == null) reply(exchange, 404, "user $code not found", null)
            else reply(exchange, 200, "ok", mapOf("id" to code, "name" to user[0], "portrait" to baseUrl + user[1]))
        }
        server.createContext("/api/goods/detail") { exchange ->
            val itemId = form(exchange)["item_id"].orEmpty()
            val goods = records["goods:$itemId"]
            if (goods == null) reply(exchange, 404, "商品 $itemId 不存在", null)
            else reply(exchange, 200, "ok", mapOf("item_id" to itemId, "name" to goods[0], "price" to goods[1], "pic" to baseUrl + goods[2]))
        }
        server.createContext("/img/") { exchange ->
            val file = File(dataFile.absoluteFile.parentFile, "img/" + File(exchange.requestURI.path).name)
            if (file.isFile) send(exchange, 200, "image/png", file.readBytes()) else send(exchange, 404, "text/plain", ByteArray(0))
        }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun form(exchange: HttpExchange): Map<String, String> =
        exchange.requestBody.bufferedReader().readText().split("&").filter { it.contains("=") }.associate {
            val (key, value) = it.split("=", limit = 2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }

    private fun reply(exchange: HttpExchange, code: Int, msg: String, data: Map<String, String>?) {
        val fields = data?.entries?.joinToString(",", "{", "}") { "${quote(it.key)}:${quote(it.value)}" } ?: "null"
        val json = "{\"code\":$code,\"msg\":${quote(msg)},\"data\":$fields}"
        send(exchange, 200, "application/json; charset=utf-8", json.toByteArray())
    }

    private fun quote(text: String) = "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\""

    private fun send(exchange: HttpExchange, status: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }
}

fun main(args: Array<String>) {
    val server = StubServer(args.getOrNull(0)?.toInt() ?: 8080, File(args.getOrNull(1) ?: "stubs/server/data.tsv"))
    println("stub server at ${server.baseUrl}")
}
