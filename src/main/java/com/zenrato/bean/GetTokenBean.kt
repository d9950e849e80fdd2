/*
 * Gson target for the IM token reply; data.token holds the token.
 */
package com.zenrato.bean

//获取IM token的回复
class GetTokenBean(var code: Int = 0, var msg: String? = null, var data: Data? = null) {
    class Data(var token: String? = null)
}
