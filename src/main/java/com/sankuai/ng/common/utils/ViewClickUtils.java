/*
 * Turns a View's clicks into an RxJava Observable so repeat clicks that come too fast are dropped
 * before they reach a listener. setClickListener creates a ClickObservable which, once subscribed,
 * installs an OnClickListener on the view. That listener emits the clicked view only when enough
 * time has passed since the last accepted click. The returned Observer just hands each emitted
 * view to the caller's OnClickListener.
 */
package com.sankuai.ng.common.utils;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class ViewClickUtils {

    /**
     * View OnClickListener
     *
     * @param view     需要设置点击事件的控件
     * @param listener 点击事件对象
     * @return Observer对象
     */
    public static Observer<View> setClickListener(final View view, final View.OnClickListener listener) {
        // subscribeWith subscribes at once, so the view's click listener is replaced during this
        // call; the Disposable passed to onSubscribe is not kept.
        return Observable.create(new ClickObservable(view))
                .subscribeWith(new Observer<View>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(View view) {
                        // Runs on whichever thread delivers the click, since no scheduler is
                        // applied.
                        notifyClick(view);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void notifyClick(View view) {
                        if (listener != null) {
                            listener.onClick(view);
                        }
                    }
                });
    }

    /**
     * View OnClickListener
     *
     * @param view     需要设置点击事件的控件
     * @param interval 点击事件的间隔时间(ms)
     * @param listener 点击事件对象
     * @return Observer对象
     */
    public static Observer<View> setClickListener(final View view, final long interval, final View.OnClickListener listener) {
        // Same as the overload above, but with the given minimum gap in milliseconds between
        // accepted clicks.
        return Observable.create(new ClickObservable(view, interval))
                .subscribeWith(new Observer<View>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(View view) {
                        notifyClick(view);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void notifyClick(View view) {
                        if (listener != null) {
                            listener.onClick(view);
                        }
                    }
                });
    }

    /**
     * Holds the view weakly, so if the view is gone when subscribing, no listener is installed and
     * nothing is ever emitted.
     */
    private static class ClickObservable implements ObservableOnSubscribe<View> {

        private WeakReference<View> viewRef;
        /**
         * Static, so every ClickObservable shares this time: an accepted click on one view also
         * blocks clicks on any other throttled view within that view's interval.
         */
        private static long lastClickTime;
        private long interval = 400;  // 点击事件的间隔时间 默认为400ms

        public ClickObservable(View view) {
            this.viewRef = new WeakReference<>(view);
        }

        public ClickObservable(View view, long interval) {
            this.viewRef = new WeakReference<>(view);
            this.interval = interval;
        }

        @Override
        public void subscribe(final ObservableEmitter<View> emitter) throws Exception {
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // After the subscriber disposes, clicks are ignored, but the listener stays on
                    // the view.
                    if (!emitter.isDisposed()) {
                        long currentTimeMills = System.currentTimeMillis();
                        // With interval 400 and the last accepted click at 1000 ms, a click at
                        // 1300 is dropped (gap 300) and one at 1400 is emitted (gap 400). A
                        // negative gap, from the clock moving backwards, is also accepted, so
                        // clicks are not blocked until the clock catches up.
                        if ((currentTimeMills - lastClickTime) >= interval || currentTimeMills - lastClickTime < 0) {
                            lastClickTime = currentTimeMills;
                            emitter.onNext(v);
                        }
                    }
                }

            };
            View view = viewRef.get();
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }
}
