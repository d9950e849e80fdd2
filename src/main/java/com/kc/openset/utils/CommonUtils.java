/*
 * Static helpers for feed display: date reformatting and an installed-package check through
 * PackageManager.
 */
package com.kc.openset.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class CommonUtils {

    /**
     * 信息流日期 "yyyy-MM-dd HH:mm:ss" 显示为 "MM-dd HH:mm"; 无法解析的原样返回
     */
    public static String formatDate(String date) {
        if (date == null) {
            return null;
        }
        try {
            // New formatters are made on each call, so concurrent calls share no SimpleDateFormat
            // state; non-lenient parsing rejects values such as month 13 instead of rolling them
            // over.
            SimpleDateFormat feedFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            feedFormat.setLenient(false);
            // Example: 2024-05-12 10:30:00 gives 05-12 10:30; text after a valid date prefix is
            // ignored by parse.
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(feedFormat.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * 应用是否已安装; 包名为空视为未安装
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            // Flags 0 request no extra package details; only the not-found exception decides the
            // result.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
