/*
 * Callbacks for an ad row's tap and its download action, each with position.
 */
package com.kc.openset.ydnews;

/**
 * 信息流广告点击与下载
 */
public interface OSETYDAdClick {
    void click(YDNewsData data, int position);

    void downApk(YDNewsData data, int position);
}
