/*
 * Robolectric tests for YdNewsAdapter, fed items parsed from lenient JSON. They cover which view
 * type each ctype, dtype and template gets, how rows bind texts, dates and images, where taps go,
 * and what the download label shows. Each listener call is appended to calls, so one assertion
 * checks both the order and the target of the taps.
 */
package com.kc.openset.ydnewsadapter

import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.kc.openset.R
import com.kc.openset.news.RecycleItemListener
import com.kc.openset.ydnews.OSETYDAdClick
import com.kc.openset.ydnews.YDNewsData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class YdNewsAdapterTest {
    private val context = RuntimeEnvironment.getApplication()
    private val calls = ArrayList<String>()
    private val itemListener = RecycleItemListener { calls.add("item:$it") }
    private val adListener = object : OSETYDAdClick {
        override fun click(data: YDNewsData, position: Int) { calls.add("ad:$position") }
        override fun downApk(data: YDNewsData, position: Int) { calls.add("down:$position") }
    }

    /**
     * Gson accepts the single-quoted, unquoted-key JSON used below.
     */
    private fun item(json: String) = Gson().fromJson(json, YDNewsData::class.java)

    /** The rows as a RecyclerView lays them out. */
    private fun rows(vararg json: String): List<View> {
        val recycler = RecyclerView(context)
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = YdNewsAdapter(context, json.map { item(it) }, itemListener, adListener)
        // An exact 1080 by 20000 size leaves room for every row, so each position has a bound view
        // holder.
        recycler.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 20000)
        return json.indices.map { recycler.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Registers com.shop.app with the shadow package manager so a lookup of that name succeeds.
     */
    private fun installApp() = shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.shop.app" })

    @Test
    fun eachCtypeDtypeAndTemplateGetsItsViewType() {
        val pairs = listOf(
            "news" to "bigpic", "news" to "singlepic", "news" to "threepic", "news" to "nopic", "news" to "gif",
            "picture_gallery" to "singlepic", "picture_gallery" to "other", "video" to "any", "weather" to "bigpic")
        val templates = listOf("3", "4", "40", "21", "25", "31", "99")
        val data = pairs.map { item("{ctype:'${it.first}',dtype:'${it.second}'}") } +
            templates.map { item("{ctype:'advertisement',template:'$it'}") }
        val adapter = YdNewsAdapter(context, data, itemListener, adListener)
        // news bigpic and gif, picture_gallery other and weather share 0; both singlepic rows
        // share 1; threepic is 2, nopic 3, video 4; templates 3, 4, 40, 21, 25 and 31 give 5
        // through 10, and unknown 99 gives 5.
        assertEquals(listOf(0, 1, 2, 3, 0, 1, 0, 4, 0, 5, 6, 7, 8, 9, 10, 5), data.indices.map { adapter.getItemViewType(it) })
    }

    @Test
    fun newsRowsShowTextsFormattedDateAndTheirImages() {
        val (big, three) = rows(
            "{ctype:'news',dtype:'bigpic',title:'标题',source:'来源',date:'2024-05-12 10:30:00',image:'a.png'}",
            "{ctype:'news',dtype:'threepic',title:'三图',date:'昨天',image_urls:['a.png','b.png']}")
        // The parseable date is shortened to MM-dd HH:mm, while 昨天, which does not parse, appears
        // unchanged.
        assertEquals(listOf("标题", "来源", "05-12 10:30"), listOf(R.id.tv_content, R.id.tv_auther, R.id.tv_date).map { big.text(it) })
        assertEquals("昨天", three.text(R.id.tv_date))
        // With two image_urls, the first two image views show and the third is gone.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), listOf(R.id.iv_one, R.id.iv_two, R.id.iv_three).map {
            three.findViewById<View>(it).visibility
        })
    }

    @Test
    fun tapsReachTheListenersOrOpenTheDeepLink() {
        // Installed before the rows are built, so the linked ad whose pn is installed opens its
        // deep link.
        installApp()
        val (news, linked, plain, down) = rows(
            "{ctype:'news',dtype:'nopic'}",
            "{ctype:'advertisement',template:'3',deepLinkUrl:'shop://goods/1',pn:'com.shop.app'}",
            "{ctype:'advertisement',template:'4',deepLinkUrl:'shop://goods/1',pn:'com.other.app'}",
            "{ctype:'advertisement',template:'31'}")
        news.performClick()
        linked.performClick()
        // The linked ad's tap starts ACTION_VIEW for its deepLinkUrl and reaches no listener, so
        // calls has no entry for position 1.
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("shop://goods/1", opened.dataString)
        // com.other.app is not installed, so this tap reaches the item listener and then the ad
        // click, both at position 2.
        plain.performClick()
        // Only the download view of the template 31 row is tapped, which reaches downApk at
        // position 3.
        down.findViewById<View>(R.id.tv_down).performClick()
        assertEquals(listOf("item:0", "item:2", "ad:2", "down:3"), calls)
    }

    @Test
    fun bigDownloadLabelFollowsInstallStateAndDownType() {
        val rows = rows(
            "{ctype:'advertisement',template:'21',downType:0}",
            "{ctype:'advertisement',template:'21',downType:1,downPro:45}",
            "{ctype:'advertisement',template:'21',downType:2}")
        // downType 0, 1 and 2 give 下载, the downPro percentage and 打开; the in-progress button is
        // disabled.
        assertEquals(listOf("下载", "45%", "打开"), rows.map { it.text(R.id.tv_down) })
        assertFalse(rows[1].findViewById<View>(R.id.tv_down).isEnabled)

        // With the package installed, a row still at downType 1 reads 打开, so install state
        // outranks downType.
        installApp()
        assertEquals("打开", rows("{ctype:'advertisement',template:'21',downType:1,downPro:45,pn:'com.shop.app'}")[0].text(R.id.tv_down))
    }
}
