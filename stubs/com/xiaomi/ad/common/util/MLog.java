/* Stand-in for the store's ad SDK (can't be had here): its log helper. */
package com.xiaomi.ad.common.util;

import android.util.Log;

public class MLog {

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
