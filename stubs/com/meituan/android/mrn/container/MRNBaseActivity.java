/*
 * Stand-in for the React Native container's base activity. React Native can't be had here: the
 * page shows which bundle (mrn_biz / mrn_entry / mrn_component of the intent's link) it would run,
 * and no JS runs; its instance manager makes the page's React context with the app's modules.
 */
package com.meituan.android.mrn.container;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.facebook.react.ReactInstanceManager;

public class MRNBaseActivity extends AppCompatActivity {

    private ReactSceneCompatDelegate delegate;
    private final ReactInstanceManager reactInstanceManager = new ReactInstanceManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate = createReactSceneCompatDelegate();
        reactInstanceManager.createReactContext(this);
        Uri uri = getIntent().getData();
        TextView text = new TextView(this);
        text.setText(uri == null ? "" : "MRN " + uri.getQueryParameter("mrn_biz") + "/"
                + uri.getQueryParameter("mrn_entry") + "/" + uri.getQueryParameter("mrn_component"));
        setContentView(text);
    }

    protected ReactSceneCompatDelegate createReactSceneCompatDelegate() {
        return new ReactSceneCompatDelegate(this);
    }

    /** The bundle that the page's link names: rn_<mrn_biz>_<mrn_entry>. */
    public String getJSBundleName() {
        Uri uri = getIntent().getData();
        return uri == null ? null : "rn_" + uri.getQueryParameter("mrn_biz") + "_" + uri.getQueryParameter("mrn_entry");
    }

    public ReactInstanceManager getReactInstanceManager() {
        return reactInstanceManager;
    }
}
