/*
 * Gson target; data.id keys the stored name and portrait in UserInfoListener.
 */
package com.zenrato.bean

//IM用户信息的回复: data.id 为用户code
class ZenraToUserInfoBean(var code: Int = 0, var msg: String? = null, var data: Data? = null) {
    class Data(var id: String? = null, var name: String? = null, var portrait: String? = null)
}
