package cn.jiguang.api.utils;

import android.content.Context;

/**
 * Stand-in for the push SDK's data-collection consent switch. With no push SDK nothing is
 * collected, so the consent is only accepted.
 */
public class JCollectionAuth {

    public static void setAuth(Context context, boolean auth) {
    }
}
