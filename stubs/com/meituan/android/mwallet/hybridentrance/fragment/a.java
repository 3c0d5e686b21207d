/*
 * Stand-in for the wallet SDK's entrance fragment (not served by any registry): shows the
 * registered default entrance image and keeps the session's token, source and extras; the real
 * wallet content is not rebuilt.
 */
package com.meituan.android.mwallet.hybridentrance.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.android.mwallet.hybridentrance.b;

public class a extends Fragment {
    public static final String ARG_TOKEN = "token";
    public static final String ARG_SOURCE = "source";
    public static final String ARG_EXT = "ext";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView view = new ImageView(inflater.getContext());
        view.setAdjustViewBounds(true);
        if (b.a() != null && b.a().b() != 0) {
            view.setImageResource(b.a().b());
        }
        return view;
    }

    /** The extras last handed in, as JSON. */
    public String getExt() {
        return getArguments() == null ? null : getArguments().getString(ARG_EXT);
    }

    public void setExt(String ext) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        args.putString(ARG_EXT, ext);
        if (!isStateSaved()) {
            setArguments(args);
        }
    }
}
