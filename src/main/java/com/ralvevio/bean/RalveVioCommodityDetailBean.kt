/*
 * Gson target for the detail reply; code 200 with non-null data counts as success.
 */
package com.ralvevio.bean

//商品详情的回复
class RalveVioCommodityDetailBean(var code: Int = 0, var msg: String? = null, var data: Data? = null) {
    class Data(var item_id: String? = null, var name: String? = null, var price: String? = null, var pic: String? = null)
}
