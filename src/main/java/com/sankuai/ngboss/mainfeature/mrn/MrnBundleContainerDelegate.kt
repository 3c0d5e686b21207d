package com.sankuai.ngboss.mainfeature.mrn

import android.app.Activity
import com.meituan.android.mrn.container.MRNBaseView
import com.meituan.android.mrn.container.l

/** Loads the bundle of a MrnBundleContainerView inside the page's activity. */
class MrnBundleContainerDelegate(view: MRNBaseView, activity: Activity?) : l(view, activity)
