/*
 * Stand-in for the React Native container's view (MRNBaseView), a frame that hosts one bundle,
 * named by getFragmentUri(), inside a page. React Native can't be had here: when attached the view
 * shows its loading view, then its error view (no JS runs, so the bundle never loads); the
 * delegate's retry does the same again. There is no MRN instance.
 */
package com.meituan.android.mrn.container;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meituan.android.mrn.engine.MRNInstance;

public class MRNBaseView extends FrameLayout {

    /** The delegate (its name is read by reflection). */
    private l g;
    private View loadingView;
    private View errorView;

    public MRNBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Creates the delegate that loads the bundle. */
    protected l n() {
        return new l(this, getActivity());
    }

    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The bundle's link (mrn_biz, mrn_entry, mrn_component). */
    public Uri getFragmentUri() {
        return null;
    }

    public View createLoadingView(Context context) {
        return new ProgressBar(context);
    }

    public View createErrorView(Context context) {
        TextView text = new TextView(context);
        Uri uri = getFragmentUri();
        text.setText(uri == null ? "加载失败" : "加载失败 " + uri.getQueryParameter("mrn_component"));
        return text;
    }

    public View getErrorView() {
        return errorView;
    }

    /** The running MRN instance; none runs here. */
    public MRNInstance getMRNInstance() {
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (g == null) {
            g = n();
            g.G();
        }
    }

    /** Shows the loading view while the bundle loads, then the error view when it fails. */
    void showLoading() {
        if (loadingView == null) {
            loadingView = createLoadingView(getContext());
            addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        }
        loadingView.setVisibility(VISIBLE);
        if (errorView != null) {
            errorView.setVisibility(GONE);
        }
    }

    void showError() {
        if (errorView == null) {
            errorView = createErrorView(getContext());
            addView(errorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        }
        errorView.setVisibility(VISIBLE);
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
        }
    }

    /** The host resumed. */
    public void x_() {
    }

    /** The host paused. */
    public void i() {
    }

    /** The host stopped. */
    public void j() {
    }

    /** The host is destroyed: the delegate is dropped. */
    public void k() {
        g = null;
    }
}
