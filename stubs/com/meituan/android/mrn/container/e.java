/*
 * Stand-in for the React Native container's fragment (its obfuscated name kept, as the app
 * creates it): a page that hosts the bundle whose link it gets under "mrn_arg". React Native can't
 * be had here, so it shows an MRNBaseView for that link, which loads and fails to its error view.
 */
package com.meituan.android.mrn.container;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class e extends Fragment {

    private static final String ARG_URI = "mrn_arg";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Uri uri = getArguments() == null ? null : (Uri) getArguments().getParcelable(ARG_URI);
        return new MRNBaseView(inflater.getContext(), null, 0) {
            @Override
            public Uri getFragmentUri() {
                return uri;
            }
        };
    }
}
