/*
 * Puts a Window into sticky immersive full screen and keeps it there. hideSystemUI sets the flags
 * on the decor view, adds a visibility listener that sets them again on every system UI change,
 * and wraps the window's Callback in a dynamic proxy. The proxy forwards every call to the
 * original callback, reports focus changes to an optional FocusCallback and, below API 24, sets
 * the flags again 50 ms after focus returns. defaultReturnValue gives the result of any forwarded
 * call that returns null or fails.
 */
package com.sankuai.ng.common.utils;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import com.sankuai.ng.common.log.LogHelper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ImmersiveUtils {
    /**
     * Bound to the main looper, so the delayed flag reset runs on the UI thread whichever thread
     * posted it.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 全屏显示
     * @param window
     */
    public static void hideSystemUI(final Window window) {
        LogHelper.debug("IMMERSIVE", "hideSystemUI window " + (window != null ? window.toString() : "null"));
        if (window == null) return;
        // Hides both status and navigation bars in sticky immersive mode; setSystemUiFlags adds
        // the layout flags on top.
        setSystemUiFlags(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN, window);
        // Sets the same flags again whenever visibility changes, such as after the user swipes the
        // bars in.
        setVisibilityListener(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN, window);
        // Each call wraps the window's current callback, so calling hideSystemUI twice on one
        // window stacks a proxy that forwards to the previous proxy.
        installFocusCallback(window, null);
    }

    /**
     * 代理 Window.Callback，低于24版本在获得焦点时重新设置全屏标志
     * @param window
     * @param focusCallback
     */
    protected static void installFocusCallback(final Window window, final FocusCallback focusCallback) {
        final Window.Callback callback = window.getCallback();
        // With no existing callback there is nothing to forward to, so no proxy is installed.
        if (callback == null || !(callback instanceof Window.Callback)) return;
        try {
            // The proxy implements only Window.Callback and uses the original callback's class
            // loader.
            window.setCallback((Window.Callback) Proxy.newProxyInstance(callback.getClass().getClassLoader(),
                    new Class[]{Window.Callback.class},
                    new InvocationHandler() {

                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                            // Only onWindowFocusChanged is inspected, with args[0] as its boolean
                            // focus flag; every method, this one included, still reaches the
                            // original callback below.
                            if (method.getName().equals("onWindowFocusChanged") && args != null) {
                                boolean hasFocus = (boolean) args[0];
                                if (focusCallback != null)
                                    focusCallback.onFocusChanged(hasFocus);
                                LogHelper.debug("IMMERSIVE", "compatImmersiveBelowN window " + window.toString() + "focus changed " + hasFocus);
                                // At API 24 and above the flags are set again only by the
                                // visibility listener, not on focus gain.
                                if (hasFocus && Build.VERSION.SDK_INT < Build.VERSION_CODES.N && window != null && window.getCallback() != null) {
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            setSystemUiFlags(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN, window);
                                        }
                                    }, 50);
                                }
                            }
                            Object ret = null;
                            try {
                                // Reflection wraps an exception thrown by the original callback,
                                // so the logged cause is that callback's own exception, and the
                                // call then yields the default value.
                                ret = method.invoke(callback, args);
                            } catch (Exception e) {
                                LogHelper.error("IMMERSIVE", e.getCause() == null ? "cause is null" : e.getCause().toString());
                            }
                            // A null result, from a void method or a failed call, becomes a
                            // type-matched default, so methods returning a primitive, such as
                            // dispatchKeyEvent, never get null to unbox.
                            return ret == null ? defaultReturnValue(method) : ret;
                        }
                    }));
        } catch (Exception e) {
            LogHelper.error("IMMERSIVE", e.getMessage());
        }
    }

    public static void setSystemUiFlags(int flags, Window window) {
        // The three layout flags are always added, so passing 0 still keeps the layout full
        // screen.
        if (window != null && window.getDecorView() != null)
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | flags);
    }


    public static void setVisibilityListener(final int flags, final Window window) {
        if (window != null && window.getDecorView() != null)
            window.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    LogHelper.debug("IMMERSIVE", "onSystemUiVisibilityChange window --> " + window.toString() + " visibility -->" + visibility);
                    setSystemUiFlags(flags, window);
                }
            });
    }

    /**
     * 代理方法调用无返回值时使用的默认返回值
     *
     * @param method
     * @return
     */
    protected static Object defaultReturnValue(Method method) {
        // A primitive boolean gets false, void gets null and any other primitive gets Integer 0;
        // wrapper types get a zero of their own type, and all other reference types get null.
        String returnType = method.getReturnType().getName();
        if (method.getReturnType().isPrimitive()) {
            if ("boolean".equals(returnType)) return false;
            else if ("void".equals(returnType)) return null;
            return 0;
        } else {
            if ("java.lang.Boolean".equals(returnType)) return false;
            else if ("java.lang.Float".equals(returnType)) return (float) 0;
            else if ("java.lang.Double".equals(returnType)) return (double) 0;
            else if ("java.lang.Integer".equals(returnType)) return 0;
            else if ("java.lang.Long".equals(returnType)) return (long) 0;
            else if ("java.lang.Short".equals(returnType)) return (short) 0;
            else if ("java.lang.Byte".equals(returnType)) return (byte) 0;
        }
        return null;
    }

    public interface FocusCallback {
        void onFocusChanged(boolean hasFocus);
    }
}
