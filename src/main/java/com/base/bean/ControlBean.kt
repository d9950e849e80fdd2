/*
 * Button configuration that nests: TypeArg holds a group's line and line_btn strings plus a
 * control list of further ControlBean buttons.
 */
package com.base.bean

/**
 * 导航按钮配置: type_arg 描述按钮组(行数、每行按钮数、按钮列表), 其余字段描述单个按钮
 */
class ControlBean(
    var title: String? = null,
    var icon: String? = null,
    var item_id: String? = null,
    var url: String? = null,
    var type_arg: TypeArg? = null
) {
    class TypeArg(
        var line: String? = null,
        var line_btn: String? = null,
        var control: List<ControlBean>? = null
    )
}
