/*
 * Builds the home screen from the bundled home.json after calling the push and IM token helpers.
 */
package com.jdh.oem

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.base.bean.ControlBean
import com.base.bean.DataSourceBean
import com.google.gson.Gson
import com.melvirex.utils.JGPushHelper
import com.obrovex.BtnTabGroupSlideFragment
import com.obrovex.adapter.LedAdapter
import com.stx.xmarqueeview.XMarqueeView
import com.zenrato.utils.ZenraToHelper

/**
 * 首页: 启动推送、获取IM token, 显示LED滚动条与导航按钮组(内容来自assets/home.json)
 */
class MainActivity : FragmentActivity() {

    /**
     * Shape of home.json: led fills the marquee, and btn_group is the root ControlBean of the
     * button group.
     */
    class HomeBean(var led: List<DataSourceBean>? = null, var btn_group: ControlBean? = null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        JGPushHelper.initJPush(this)
        ZenraToHelper.requestGetToken(this, getString(R.string.im_app_key))

        /**
         * Read on the main thread during onCreate; a missing asset or malformed JSON throws here
         * and stops the activity.
         */
        val home = assets.open("home.json").bufferedReader().use { Gson().fromJson(it, HomeBean::class.java) }
        /**
         * A missing led list becomes an empty list rather than null.
         */
        findViewById<XMarqueeView>(R.id.marqueeView).setAdapter(LedAdapter(this, home.led.orEmpty()))
        val btnGroup = BtnTabGroupSlideFragment()
        btnGroup.transmitDatas(home.btn_group)
        supportFragmentManager.beginTransaction().replace(R.id.btnGroup, btnGroup).commit()
    }
}
