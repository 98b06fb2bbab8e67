package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the Play Billing library's logging and service-bundle reads; written from this
 * app's callers: a reads a response code (6, error, for no bundle), c its debug message, e and f
 * log warnings.
 */
public final class o_2 {
    public static int a(String tag, Bundle bundle) {
        if (bundle == null) {
            e(tag, "The billing service answered with no bundle.");
            return 6;
        }
        return bundle.getInt("RESPONSE_CODE");
    }

    public static String c(String tag, Bundle bundle) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }

    public static void f(String tag, String message, Throwable cause) {
        Log.w(tag, message, cause);
    }
}
