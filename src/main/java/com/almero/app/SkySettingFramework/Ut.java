/*
 * Logs an error message under the tag "SSF".
 */
package com.almero.app.SkySettingFramework;

import android.util.Log;

public class Ut {
    public static void loe(String msg) {
        Log.e("SSF", msg);
    }
}
