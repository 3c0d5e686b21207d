/*
 * Concrete binding for the channel composition item that turns one ViewState into the visibility
 * of four containers. setState stores the value, raises bit 0x1 in mDirtyFlags, notifies property
 * listeners and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings later takes
 * and clears the flags under the object's lock. When either bit is set, it compares state with
 * EMPTY, SERVICE_ERROR, NORMAL and LOADING and applies the results. The other views are only
 * located and handed to the parent constructor.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.main.home.view.adapter.HomeViewStates;
import com.sankuai.ngboss.mainfeature.main.home.view.widget.FixRadioGroup;

public class ChannelCompositionItemBindingImpl extends ChannelCompositionItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views found by id rather than by binding tag, each mapped to a fixed slot from 5 to 17 in
    // the array mapBindings fills; slots 0 to 4 hold the tagged views cleared in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.tv_classify, 6);
    sViewsWithIds.put(R.id.radio_group, 7);
    sViewsWithIds.put(R.id.iv_fullscreen, 8);
    sViewsWithIds.put(R.id.iv_empty, 9);
    sViewsWithIds.put(R.id.card_error, 10);
    sViewsWithIds.put(R.id.pie_chart, 11);
    sViewsWithIds.put(R.id.recycler_legend, 12);
    sViewsWithIds.put(R.id.tv_classify_name, 13);
    sViewsWithIds.put(R.id.tv_proportion, 14);
    sViewsWithIds.put(R.id.tv_description, 15);
    sViewsWithIds.put(R.id.recycler_view, 16);
    sViewsWithIds.put(R.id.tv_detail, 17);
  }

  // views
  private final LinearLayout containerTop;

  private final FrameLayout cardErrorFrame;

  private final LinearLayout containerClassify;

  private final LinearLayout containerDescription;

  public ChannelCompositionItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 18 is the array size, one slot for each index from 0 to 17.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private ChannelCompositionItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each argument is cast from a fixed slot of the bindings array, so a layout change that moves
    // a view to another slot or type fails here with a ClassCastException.
    super(bindingComponent, root, 0, (AppCompatTextView)bindings[10], (LinearLayout)bindings[2], (AppCompatImageView)bindings[9], (AppCompatImageView)bindings[8], (PieChart)bindings[11], (FixRadioGroup)bindings[7], (RecyclerView)bindings[12], (RecyclerView)bindings[16], (TextView)bindings[6], (AppCompatTextView)bindings[13], (AppCompatTextView)bindings[15], (TextView)bindings[17], (AppCompatTextView)bindings[14], (TextView)bindings[5]);
    // Slots 0 to 4 were found through binding tags; clearing each tag here leaves the view's tag
    // free once the lookup is done.
    this.legendContainer.setTag(null);
    this.containerTop = (LinearLayout)bindings[0];
    this.containerTop.setTag(null);
    this.cardErrorFrame = (FrameLayout)bindings[1];
    this.cardErrorFrame.setTag(null);
    this.containerClassify = (LinearLayout)bindings[3];
    this.containerClassify.setTag(null);
    this.containerDescription = (LinearLayout)bindings[4];
    this.containerDescription.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings applies visibility for the initial null
    // state.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Replaces rather than ORs the flags: 0x2 alone already passes the 0x3 test in
          // executeBindings, so every view is rewritten on the next pass.
          mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction until executeBindings clears the flags, and again after any later
    // setState or invalidateAll.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setState(HomeViewStates.ViewState State) {
    // The field is written before the flag, so a pass triggered by the flag reads the new value.
    this.state = State;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Unlike invalidateAll, this also tells property-change listeners that state changed.
    notifyPropertyChanged(BR.state);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a setState that lands during this pass sets its
      // bit again for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HomeViewStates.ViewState state = this.state;
    int stateIsEmptyViewVISIBLEViewGONE = View.VISIBLE;
    int stateIsServiceErrorViewGONEViewVISIBLE = View.VISIBLE;
    int stateIsNormalViewVISIBLEViewGONE = View.VISIBLE;
    int stateIsLoadingViewVISIBLEViewGONE = View.VISIBLE;

    // Bits 0x1 (state set) and 0x2 (invalidate all) both lead here. Example: state NORMAL gives
    // legendContainer GONE, cardErrorFrame VISIBLE, containerClassify GONE and
    // containerDescription VISIBLE; a null state matches nothing, so only cardErrorFrame stays
    // VISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {
      // read state == ViewState.EMPTY
      boolean stateIsEmpty = (state) == (HomeViewStates.ViewState.EMPTY);
      // read state == ViewState.SERVICE_ERROR
      boolean stateIsServiceError = (state) == (HomeViewStates.ViewState.SERVICE_ERROR);
      // read state == ViewState.NORMAL
      boolean stateIsNormal = (state) == (HomeViewStates.ViewState.NORMAL);
      // read state == ViewState.LOADING
      boolean stateIsLoading = (state) == (HomeViewStates.ViewState.LOADING);

      if ((dirtyFlags & 0x3L) != 0) {
        if (stateIsEmpty) {
            dirtyFlags |= 0x80L;
        } else {
            dirtyFlags |= 0x40L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (stateIsServiceError) {
            dirtyFlags |= 0x8L;
        } else {
            dirtyFlags |= 0x4L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (stateIsNormal) {
            dirtyFlags |= 0x200L;
        } else {
            dirtyFlags |= 0x100L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (stateIsLoading) {
            dirtyFlags |= 0x20L;
        } else {
            dirtyFlags |= 0x10L;
        }
      }
      // read state == ViewState.EMPTY ? View.VISIBLE : View.GONE
      stateIsEmptyViewVISIBLEViewGONE = ((stateIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      // read state == ViewState.SERVICE_ERROR ? View.GONE : View.VISIBLE
      stateIsServiceErrorViewGONEViewVISIBLE = ((stateIsServiceError) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      // read state == ViewState.NORMAL ? View.VISIBLE : View.GONE
      stateIsNormalViewVISIBLEViewGONE = ((stateIsNormal) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      // read state == ViewState.LOADING ? View.VISIBLE : View.GONE
      stateIsLoadingViewVISIBLEViewGONE = ((stateIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Skipped when neither bit is set, leaving the previous visibilities in place.
    if ((dirtyFlags & 0x3L) != 0) {
      this.legendContainer.setVisibility(stateIsLoadingViewVISIBLEViewGONE);
      this.cardErrorFrame.setVisibility(stateIsServiceErrorViewGONEViewVISIBLE);
      this.containerClassify.setVisibility(stateIsEmptyViewVISIBLEViewGONE);
      this.containerDescription.setVisibility(stateIsNormalViewVISIBLEViewGONE);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed here, matching the local field count of 0 passed to the parent.
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
