/*
 * Stand-in for the wallet SDK's entrance helper (not served by any registry): creates the
 * entrance fragment for a session and hands it new extras.
 */
package com.meituan.android.mwallet.hybridentrance.utils;

import android.app.Activity;
import android.os.Bundle;

import com.meituan.android.mwallet.hybridentrance.fragment.a;

public final class b {
    private b() {
    }

    public static a a(Activity activity, String token, int source, String ext) {
        a fragment = new a();
        Bundle args = new Bundle();
        args.putString(a.ARG_TOKEN, token);
        args.putInt(a.ARG_SOURCE, source);
        args.putString(a.ARG_EXT, ext);
        fragment.setArguments(args);
        return fragment;
    }

    /** Hands new extras to an existing entrance; nothing happens without one. */
    public static void a(Activity activity, a fragment, String ext) {
        if (fragment != null) {
            fragment.setExt(ext);
        }
    }
}
