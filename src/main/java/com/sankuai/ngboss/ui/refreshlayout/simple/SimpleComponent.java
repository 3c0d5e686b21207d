/*
 * Adapts a view into a refresh header or footer by holding the view and, when it has one, a
 * RefreshComponent that receives the calls. Most callbacks are forwarded to that component unless
 * it is null or is this object itself, which keeps a self-wrapping view from calling back into
 * itself. The spinner style comes from the cache, then the component, then the view's
 * SmartRefreshLayout params or its height, and otherwise DEFAULT; every result except the
 * component's is cached. When a header wraps a footer or the reverse, states are translated and
 * MATCH_LAYOUT views are flipped, so one kind can serve as the other.
 */
package com.sankuai.ngboss.ui.refreshlayout.simple;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.sankuai.ngboss.ui.refreshlayout.SmartRefreshLayout;
import com.sankuai.ngboss.ui.refreshlayout.api.RefreshComponent;
import com.sankuai.ngboss.ui.refreshlayout.api.RefreshFooter;
import com.sankuai.ngboss.ui.refreshlayout.api.RefreshHeader;
import com.sankuai.ngboss.ui.refreshlayout.api.RefreshKernel;
import com.sankuai.ngboss.ui.refreshlayout.api.RefreshLayout;
import com.sankuai.ngboss.ui.refreshlayout.constant.RefreshState;
import com.sankuai.ngboss.ui.refreshlayout.constant.SpinnerStyle;
import com.sankuai.ngboss.ui.refreshlayout.listener.OnStateChangedListener;

/**
 * 实现控件
 */
public abstract class SimpleComponent extends RelativeLayout implements RefreshComponent {

    /**
     * The view that getView reports; when it is null, as with the attribute-based constructor,
     * getView returns this layout.
     */
    protected View wrappedView;
    /**
     * Receives the forwarded callbacks; each forwarding method skips it when it is null or equal
     * to this.
     */
    protected RefreshComponent parentComponent;
    /**
     * Filled on first resolution in getSpinnerStyle and not reset by this class, so later changes
     * to the view's layout params are not seen.
     */
    protected SpinnerStyle cachedSpinnerStyle;

    protected SimpleComponent(View wrappedView) {
        // A view that already implements RefreshComponent becomes its own receiver of callbacks;
        // any other view gets no receiver.
        this(wrappedView, wrappedView instanceof RefreshComponent ? (RefreshComponent) wrappedView : null);
    }

    protected SimpleComponent(View wrappedView, RefreshComponent component) {
        // The context comes from the wrapped view; no attributes or default style are applied.
        super(wrappedView.getContext(), null, 0);
        this.wrappedView = wrappedView;
        this.parentComponent = component;
        // A header used as a footer (or the reverse) is mirrored vertically
        if ((this instanceof RefreshFooter) && null != component
                && component instanceof RefreshHeader
                && component.getSpinnerStyle() == SpinnerStyle.MATCH_LAYOUT) {
            // Only MATCH_LAYOUT components are flipped; other styles keep their orientation.
            component.getView().setScaleY(-1);
        } else if (this instanceof RefreshHeader && null != parentComponent
                && parentComponent instanceof RefreshFooter
                && parentComponent.getSpinnerStyle() == SpinnerStyle.MATCH_LAYOUT) {
            component.getView().setScaleY(-1);
        }
    }

    /**
     * Used for XML inflation; wrappedView and parentComponent stay null, so getView returns this
     * and the forwarding methods do nothing.
     */
    protected SimpleComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean equals(Object obj) {
        if (super.equals(obj)) {
            return true;
        } else if (obj instanceof RefreshComponent) {
            RefreshComponent other = (RefreshComponent) obj;
            return getView() == other.getView();
        }
        return false;
    }

    @Override
    public View getView() {
        return null == wrappedView ? this : wrappedView;
    }

    @Override
    public boolean autoOpen(int offset, float percent, boolean boundary) {
        return false;
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Without a separate component, the finish delay is 0.
        return null == parentComponent || parentComponent == this ? 0 : parentComponent.onFinish(layout, success);
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (null != parentComponent && parentComponent != this)
            parentComponent.setPrimaryColors(colors);
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        if (null != cachedSpinnerStyle) {
            return cachedSpinnerStyle;
        }
        if (null != parentComponent && parentComponent != this) {
            return parentComponent.getSpinnerStyle();
        }
        if (null != wrappedView) {
            ViewGroup.LayoutParams lp = wrappedView.getLayoutParams();
            if (lp instanceof SmartRefreshLayout.LayoutParams) {
                // A null style in the params is stored here but then falls through to the height
                // check below.
                cachedSpinnerStyle = ((SmartRefreshLayout.LayoutParams) lp).spinnerStyle;
                if (null != cachedSpinnerStyle)
                    return cachedSpinnerStyle;
            }
            if (null != lp) {
                // A height of 0 or MATCH_PARENT marks a view that stretches with the spinner, so
                // the first style in VALUES with scale set is chosen.
                if (lp.height == 0 || lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    for (SpinnerStyle style : SpinnerStyle.VALUES) {
                        if (style.scale) {
                            cachedSpinnerStyle = style;
                            return cachedSpinnerStyle;
                        }
                    }
                }
            }
        }
        // Reached when nothing above matched, including when VALUES holds no scaling style.
        cachedSpinnerStyle = SpinnerStyle.DEFAULT;
        return cachedSpinnerStyle;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
        if (null != parentComponent && parentComponent != this) {
            parentComponent.onInitialized(kernel, height, extendHeight);
        } else if (null != wrappedView) {
            ViewGroup.LayoutParams lp = wrappedView.getLayoutParams();
            if (lp instanceof SmartRefreshLayout.LayoutParams) {
                kernel.requestBackgroundColor(this, ((SmartRefreshLayout.LayoutParams) lp).backgroundColor);
            }
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // False when nothing separate is wrapped.
        return null != parentComponent && parentComponent != this && parentComponent.isSupportHorizontalDrag();
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int boundaryOffset) {
        if (null != parentComponent && parentComponent != this) {
            parentComponent.onHorizontalDrag(percent, offset, boundaryOffset);
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int boundaryOffset, int spinnerHeight) {
        if (null != parentComponent && parentComponent != this) {
            parentComponent.onMoving(isDragging, percent, offset, boundaryOffset, spinnerHeight);
        }
    }

    @Override
    public void onReleased(RefreshLayout layout, int refreshHeight, int height) {
        if (null != parentComponent && parentComponent != this)
            parentComponent.onReleased(layout, refreshHeight, height);
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int footerHeight, int extendHeight) {
        if (null != parentComponent && parentComponent != this)
            parentComponent.onStartAnimator(layout, footerHeight, extendHeight);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (null != parentComponent && parentComponent != this) {
            // In mixed wrapping, header states are converted with toFooter when this is a header
            // over a footer. Footer states become header states in the opposite case. Other states
            // pass through unchanged.
            if (this instanceof RefreshHeader && parentComponent instanceof RefreshFooter) {
                if (oldState.isHeader) {
                    oldState = oldState.toFooter();
                }
                if (newState.isHeader) {
                    newState = newState.toFooter();
                }
            } else if (this instanceof RefreshFooter && parentComponent instanceof RefreshHeader) {
                if (oldState.isFooter) {
                    oldState = oldState.toHeader();
                }
                if (newState.isFooter) {
                    newState = newState.toHeader();
                }
            }
            OnStateChangedListener listener = parentComponent;
            if (null != listener) {
                listener.onStateChanged(refreshLayout, oldState, newState);
            }
        }
    }

    /**
     * Only a wrapped footer can take the enabled flag; in every other case nothing changes and
     * false is returned.
     */
    public boolean applyEnabled(boolean enabled) {
        if (parentComponent instanceof RefreshFooter) {
            return ((RefreshFooter) parentComponent).applyEnabled(enabled);
        }
        return false;
    }
}
