/*
 * Callback that receives the adapter position of a tapped feed row.
 */
package com.kc.openset.news;

/**
 * 信息流条目点击
 */
public interface RecycleItemListener {
    void onItemClick(int position);
}
