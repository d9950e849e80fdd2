package com.http

/**
 * 请求回调(主线程): onSuccess 收到解析后的数据, onFailure 收到网络错误、非2xx状态或无法解析的原因
 */
interface HttpListener<T> {
    /**
     * Called on the main thread with a parsed, non-null bean.
     */
    fun onSuccess(bean: T)

    /**
     * Receives a short reason: an HTTP status, an exception text or the caller's message.
     */
    fun onFailure(msg: String)
}
