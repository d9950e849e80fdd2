package com.base.bean

//LED滚动条目
class DataSourceBean(var string: String? = null)
