/*
 * Hosts an MRN bundle in a view that is a lifecycle owner itself and also observes two lifecycles:
 * its own registry and that of the nearest ancestor that is a LifecycleOwner. Each callback checks
 * the owner. An ancestor event is replayed into the own registry, which then calls back with owner
 * == this to run the base-class hooks and manage the EventBus subscription. Window attach and
 * detach push ON_RESUME and ON_PAUSE into the same registry. EventBus events either resize the
 * parent view or forward a POI change to JS, and a POI change is held until the view is attached.
 */
package com.sankuai.ngboss.mainfeature.mrn

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.LifecycleRegistry
import android.arch.lifecycle.LifecycleRegistryOwner
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.meituan.android.mrn.container.MRNBaseView
import com.meituan.android.mrn.container.l
import com.sankuai.ngboss.R
import com.sankuai.ngboss.baselibrary.utils.DensityUtils
import com.sankuai.ngboss.ui.lifecycle.DefaultLifecycleObserver
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class MrnBundleContainerView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : MRNBaseView(context, attrs, defStyleAttr), LifecycleRegistryOwner, DefaultLifecycleObserver {

    /**
     * Lifecycle for components that might be added to this view's hierarchy.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * Set after the first attach so the view is added to the ancestor owner only once; a later
     * attach under another parent keeps the owner found the first time.
     */
    private var lifecycleAttached = false

    /**
     * Holds only the latest POI change. The emit carries no data, so several events received while
     * detached collapse into one emit on the next attach.
     */
    private var pendingPoiEvent: PoiSelectorChangedEvent? = null

    init {
        // Added before any event is handled, so the registry's catch-up dispatch (ON_CREATE,
        // ON_START before the first ON_RESUME) reaches this view and runs the EventBus
        // registration.
        lifecycleRegistry.addObserver(this)
        background = ColorDrawable(0xFFFFFFFF.toInt())
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)


    /**
     * Starts from the view's parent, not the view, so this view (itself an owner) is skipped.
     * Climbs through View parents and returns null once a parent is neither an owner nor a View.
     */
    private fun findLifecycleOwner(view: View?): LifecycleOwner? {
        if (view == null) {
            return null
        }

        val parent = view.parent

        if (parent is LifecycleOwner) {
            return parent
        } else if (parent is View) {
            return findLifecycleOwner(parent)
        }

        return null
    }

    private fun registerLifecycleObserver(view: View) {
        if (view !is LifecycleObserver) {
            return
        }

        val lifecycleOwner = findLifecycleOwner(view)
        lifecycleOwner?.lifecycle?.addObserver(view)
        // The owner that was found, even a null one, is stored weakly under this tag, so the tag
        // does not keep the owner alive.
        view.setTag(R.id.ng_key_mrn_container_associated_lifecycle_owner, WeakReference(lifecycleOwner))
    }

    override fun getLifecycle(): LifecycleRegistry {
        return lifecycleRegistry
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Dispatch top-level lifecycle to its child
        if (!lifecycleAttached) {
            registerLifecycleObserver(this)
            lifecycleAttached = true
        }

        // Attach and detach only move the own registry between RESUMED and STARTED; it reaches
        // DESTROYED only through the ancestor's ON_DESTROY.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        // Flushes any POI change that arrived while detached.
        notifyPoiSelectorChanged()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    override fun onCreate(owner: LifecycleOwner) {
        if (owner != this) {
            // Dispatch to this registry
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        } else {
            // Registers only when the own registry reaches CREATED, and the matching unregister is
            // in onDestroy, so detaching alone leaves the subscriber registered.
            EventBus.getDefault().register(this)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        // Unlike the other callbacks, the own ON_START triggers nothing here.
        if (owner != this) {
            // Dispatch to this registry
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        if (owner == this) {
            x_()
        } else {
            // Dispatch to this registry
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        if (owner == this) {
            i()
        } else {
            // Dispatch to this registry
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        if (owner == this) {
            j()
        } else {
            // Dispatch to this registry
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
    }

    override fun onDestroy(owner: LifecycleOwner?) {
        if (owner == this) {
            // Removed before k() and the EventBus unregister run, so no further own events reach
            // this view.
            lifecycleRegistry.removeObserver(this)
            k()

            EventBus.getDefault().unregister(this)
        } else {
            // Dispatch to this registry
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        }
    }

    /**
     * Every call builds a new MrnBundleContainerDelegate from this view and the activity returned
     * by getActivity().
     */
    override fun n(): l {
        val context = getActivity()
        return MrnBundleContainerDelegate(this, context)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MrnContainerEvent) {
        // Pass event which is created from same RT
        val sourceKey = getMRNInstance()?.m()?.currentReactContext?.toString()

        // The key is the current React context's toString(), so events from other contexts are
        // dropped, as are events arriving while the view has no parent.
        if (sourceKey != event.reactContextKey || parent == null) {
            return
        }

        if ("HomeMrnContainerSetLayout" == event.eventName) {
            // Height is in dp, defaults to 48 when params lack it, and is converted with
            // DensityUtils.dp2px. The parent's width is pinned to its current pixel width.
            val height = ReadableMapUtils.getInt(event.params, "height", 48)
            val view = parent as View
            val layoutParams = view.layoutParams
            if (layoutParams != null) {
                layoutParams.width = view.width
            }
            if (layoutParams != null) {
                layoutParams.height = DensityUtils.dp2px(height)
            }
            // Reassigning layoutParams, even the same object, makes the parent request a new
            // layout.
            view.layoutParams = layoutParams
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PoiSelectorChangedEvent) {
        pendingPoiEvent = event
        notifyPoiSelectorChanged()
    }

    private fun notifyPoiSelectorChanged() {
        // While detached, the event stays in pendingPoiEvent, and onAttachedToWindow calls back
        // here.
        if (!isAttachedToWindow) {
            return
        }

        // Runs on every attached call, even when there is no pending event.
        refreshErrorView()

        pendingPoiEvent?.let {
            getMRNInstance()
                ?.m()
                ?.currentReactContext
                ?.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                ?.emit("onPoiSelectorAndTimeChange", null)
            pendingPoiEvent = null
        }
    }

    private fun refreshErrorView() {
        try {
            if (errorView != null && errorView!!.visibility == View.VISIBLE) {
                // The base view keeps its delegate in a private field
                val declaredField = MRNBaseView::class.java.getDeclaredField("g")
                // Reads field g reflectively and calls G() on it when it is non-null. A missing
                // field or a value of another type throws out of this method, because the catch
                // rethrows.
                declaredField.isAccessible = true

                val delegate = declaredField.get(this) as l?
                delegate?.G()
            }
        } catch (e: Throwable) {
            throw e
        }
    }

    companion object {
    }
}
