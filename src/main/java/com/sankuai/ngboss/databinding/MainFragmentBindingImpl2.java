/*
 * Concrete binding for the main fragment layout. It locates 26 views by id into a 27-slot array,
 * with the root FrameLayout in slot 0, passes them to MainFragmentBinding2, and keeps the root in
 * a private field. The layout binds no expressions, so the dirty flag is set by invalidateAll,
 * cleared by executeBindings and read by hasPendingBindings. setVariable keeps nothing.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.sankuai.ngboss.R;

public class MainFragmentBindingImpl2 extends MainFragmentBinding2 {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Slot numbers decide which field receives which view. For example, main_root is slot 1 and
   * becomes mainRoot, and bottom_tabs is slot 22 and becomes bottomTabs.
   */
  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.main_root, 1);
    sViewsWithIds.put(R.id.store_app_bar, 2);
    sViewsWithIds.put(R.id.store_tag, 3);
    sViewsWithIds.put(R.id.store_title, 4);
    sViewsWithIds.put(R.id.store_arrow, 5);
    sViewsWithIds.put(R.id.ng_layout_end, 6);
    sViewsWithIds.put(R.id.role_name, 7);
    sViewsWithIds.put(R.id.role_custom_layout, 8);
    sViewsWithIds.put(R.id.ng_layout_scan, 9);
    sViewsWithIds.put(R.id.ng_iv_scan_icon, 10);
    sViewsWithIds.put(R.id.ng_layout_assistant, 11);
    sViewsWithIds.put(R.id.ng_image_assistant, 12);
    sViewsWithIds.put(R.id.store_poi_title, 13);
    sViewsWithIds.put(R.id.space_poi, 14);
    sViewsWithIds.put(R.id.layout_time_filter, 15);
    sViewsWithIds.put(R.id.tv_previous, 16);
    sViewsWithIds.put(R.id.time_filter, 17);
    sViewsWithIds.put(R.id.tv_next, 18);
    sViewsWithIds.put(R.id.iv_compare_question, 19);
    sViewsWithIds.put(R.id.tv_compare_mode, 20);
    sViewsWithIds.put(R.id.content, 21);
    sViewsWithIds.put(R.id.bottom_tabs, 22);
    sViewsWithIds.put(R.id.ng_assistant_container, 23);
    sViewsWithIds.put(R.id.ng_assistant_close, 24);
    sViewsWithIds.put(R.id.ng_assistant_question, 25);
    sViewsWithIds.put(R.id.ng_main_fragment_introduction, 26);
  }
  /**
   * Filled from slot 0. Unlike mainRoot, it is not exposed to callers.
   */
  @NonNull
  private final FrameLayout rootFrame;

  private long dirtyFlags = -1;

  public MainFragmentBindingImpl2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 27 is the root plus the 26 ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  @SuppressWarnings({"unchecked", "deprecation"})
  private MainFragmentBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, so slot numbers jump about: contentFrame
    // takes slot 21 (content), and previousIcon, the last parameter, takes slot 16 (tv_previous).
    // Changing the map or this list without the other hands the wrong view to a field, and a
    // mismatched type throws ClassCastException here.
    super(bindingComponent, root, 0
        , (com.sankuai.ngboss.mainfeature.main.view.MainTabView) bindings[22]
        , (android.widget.FrameLayout) bindings[21]
        , (android.support.v7.widget.AppCompatImageView) bindings[19]
        , (android.widget.LinearLayout) bindings[15]
        , (android.support.constraint.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.TextView) bindings[25]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[9]
        , (android.support.v4.view.ViewPager) bindings[26]
        , (android.widget.LinearLayout) bindings[8]
        , (android.support.v7.widget.AppCompatTextView) bindings[7]
        , (android.support.v4.widget.Space) bindings[14]
        , (android.widget.LinearLayout) bindings[2]
        , (android.support.v7.widget.AppCompatImageView) bindings[5]
        , (com.sankuai.ngboss.mainfeature.main.poiselector.model.PoiSelectorDisplayView) bindings[13]
        , (android.support.v7.widget.AppCompatTextView) bindings[3]
        , (android.support.v7.widget.AppCompatTextView) bindings[4]
        , (android.support.v7.widget.AppCompatTextView) bindings[17]
        , (android.support.v7.widget.AppCompatTextView) bindings[20]
        , (android.support.v7.widget.AppCompatImageView) bindings[18]
        , (android.support.v7.widget.AppCompatImageView) bindings[16]
        );
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    // setting root
    setRootTag(root);
    // initiate
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Sets the single bit so hasPendingBindings reports true until the next executeBindings.
          // requestRebind schedules that pass.
          dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
          if (dirtyFlags != 0) {
              return true;
          }
    }
    return false;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // No observables are registered, so field changes never request a rebind.
    return false;
  }



  /**
   * No variable is stored; the method returns true whatever id and value are passed.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
          // With no expressions to evaluate, the pass only clears the flag.
          dirtyFlags = 0;
    }
  }
}
