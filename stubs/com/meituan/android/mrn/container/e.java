/*
 * Stand-in for the React Native container's page fragment (com.meituan.android.mrn.container.e),
 * which runs the bundle its "mrn_arg" link names. No JS runs here: the page is a container view
 * (MRNBaseView) for that link, which shows its loading view and then its error view.
 */
package com.meituan.android.mrn.container;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class e extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Uri uri = getArguments() == null ? null : (Uri) getArguments().getParcelable("mrn_arg");
        return new MRNBaseView(inflater.getContext(), null, 0) {
            @Override
            public Uri getFragmentUri() {
                return uri;
            }
        };
    }
}
