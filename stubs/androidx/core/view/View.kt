/*
 * Stand-in for the one member of AndroidX core-ktx's View extensions that the app calls
 * (core-ktx is not served for the support libraries): isVisible, true when the view is VISIBLE;
 * setting false makes it GONE.
 */
package androidx.core.view

import android.view.View

inline var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }
