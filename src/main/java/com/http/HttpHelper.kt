/*
 * Sends a form-encoded POST on a cached thread pool and hands the outcome to the main thread. The
 * body is built on the caller's thread. The worker connects, writes, checks the status and parses
 * the reply with one shared Gson, then chooses onSuccess or onFailure and posts that choice
 * through a main-looper Handler, so listeners may touch views.
 */
package com.http

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

/**
 * POST 表单请求: 在后台线程发送, 回复的JSON用Gson解析为beanClass, 在主线程交给listener
 */
object HttpHelper {
    private val executor = Executors.newCachedThreadPool()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val gson = Gson()

    fun <T> post(context: Context?, url: String, params: Map<*, *>?, beanClass: Class<T>, listener: HttpListener<T>) {
        // Keys and values are URL-encoded as UTF-8; a null map gives an empty body and a null
        // value an empty string, e.g. {a=1, b=null} becomes a=1&b=.
        val body = params.orEmpty().entries.joinToString("&") {
            URLEncoder.encode(it.key.toString(), "UTF-8") + "=" + URLEncoder.encode(it.value?.toString().orEmpty(), "UTF-8")
        }
        executor.execute {
            val result: () -> Unit = try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.connectTimeout = 10000
                connection.readTimeout = 10000
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                connection.outputStream.use { it.write(body.toByteArray()) }
                val status = connection.responseCode
                // Any status outside 2xx, e.g. 404, becomes onFailure("HTTP 404") without reading
                // the body.
                if (status !in 200..299) {
                    { listener.onFailure("HTTP $status") }
                } else {
                    val text = connection.inputStream.bufferedReader().use { it.readText() }
                    // A reply that Gson maps to null, such as an empty body, throws here and
                    // reaches the listener through the catch as onFailure.
                    val bean = gson.fromJson(text, beanClass) ?: throw IllegalStateException("empty reply")
                    ({ listener.onSuccess(bean) })
                }
            } catch (e: Exception) {
                { listener.onFailure(e.toString()) }
            }
            mainHandler.post(result)
        }
    }
}
