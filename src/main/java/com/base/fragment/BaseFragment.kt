/*
 * Subclasses supply a layout id and three setup hooks. The hooks run from onViewCreated, so view
 * is already set inside them, and transmitDatas is an empty hook through which a host passes data
 * in.
 */
package com.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * 基础Fragment: 加载getLayout()的布局, 视图创建后依次调用initView、initData、setListener
 */
abstract class BaseFragment : Fragment() {

    abstract fun getLayout(): Int

    abstract fun initView()

    abstract fun initData()

    abstract fun setListener()

    /**
     * 宿主向页面传递数据
     */
    open fun transmitDatas(data: Any?) {
    }

    fun mBaseActivity(): Context? = activity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(getLayout(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        setListener()
    }
}
