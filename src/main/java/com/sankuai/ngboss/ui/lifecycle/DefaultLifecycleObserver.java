/*
 * Splits the single onStateChanged callback into one method per lifecycle event through a switch,
 * so an implementer overrides only the events it needs, each receiving the owner that sent the
 * event.
 */
package com.sankuai.ngboss.ui.lifecycle;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

/**
 * A lifecycle observer with one method per event; each does nothing unless overridden.
 */
public interface DefaultLifecycleObserver extends GenericLifecycleObserver {

    @Override
    default void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                // Every case breaks after its call, so an event reaches only its own method.
                onCreate(source);
                break;
            case ON_START:
                onStart(source);
                break;
            case ON_RESUME:
                onResume(source);
                break;
            case ON_PAUSE:
                onPause(source);
                break;
            case ON_STOP:
                onStop(source);
                break;
            case ON_DESTROY:
                onDestroy(source);
                break;
            // ON_ANY, the one event with no method of its own, lands here and is ignored.
            default:
                break;
        }
    }

    default void onCreate(LifecycleOwner owner) {
    }

    default void onStart(LifecycleOwner owner) {
    }

    default void onResume(LifecycleOwner owner) {
    }

    default void onPause(LifecycleOwner owner) {
    }

    default void onStop(LifecycleOwner owner) {
    }

    default void onDestroy(LifecycleOwner owner) {
    }
}
