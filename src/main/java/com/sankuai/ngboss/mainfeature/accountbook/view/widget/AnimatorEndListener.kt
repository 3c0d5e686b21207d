package com.sankuai.ngboss.mainfeature.accountbook.view.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** An animator listener that only needs the end. */
abstract class AnimatorEndListener : AnimatorListenerAdapter() {
    abstract override fun onAnimationEnd(animation: Animator?)
}
