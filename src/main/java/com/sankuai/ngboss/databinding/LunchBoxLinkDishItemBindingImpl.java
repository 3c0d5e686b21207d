/*
 * Binds a ParamsLinkDishVO to the dish row. It shows the dish's display name, and shows either the
 * edit icon or the tag text depending on whether the dish's BOX_SPU control is editable. Two dirty
 * bits drive the pass: setDish sets 0x1 and invalidateAll sets 0x2, and executeBindings copies and
 * clears them under the lock before writing views. The counter limits are applied only on a full
 * invalidation, while the name and visibilities are refreshed when either bit is set.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.dish.parameters.enums.DishFieldType;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.ParamsLinkDishVO;
import com.sankuai.ngboss.ui.addsubcount.AddSubNumberLayout;

public class LunchBoxLinkDishItemBindingImpl extends LunchBoxLinkDishItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private long dirtyFlags = -1;

  public LunchBoxLinkDishItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots, one per view handed to the superclass, with the root RelativeLayout in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  @SuppressWarnings({"unchecked", "deprecation"})
  private LunchBoxLinkDishItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        , (com.sankuai.ngboss.ui.addsubcount.AddSubNumberLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    this.rootLayout.setTag(null);
    this.addSubNumber.setTag(null);
    this.editIcon.setTag(null);
    this.nameText.setTag(null);
    this.tagText.setTag(null);
    // setting root
    setRootTag(root);
    // initiate
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // 0x2 marks a full refresh. It falls inside the 0x3 mask, so the dish-dependent views
          // are redone too, and it is the only bit that applies the counter limits.
          dirtyFlags = 0x2L;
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
  public void setDish(@Nullable ParamsLinkDishVO Dish) {
    // The field is written before the lock is taken; only the flag update is synchronized.
    this.mDish = Dish;
    synchronized(this) {
      // Uses OR so that a pending 0x2 from invalidateAll survives. A setDish right after
      // construction therefore still gets the limits applied on the next pass.
      dirtyFlags |= 0x1L;
    }
    // Listeners hear about the dish property before the rebind is scheduled.
    notifyPropertyChanged(BR.dish);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }



  @Override
  protected void executeBindings() {
    // Copies and then clears the flags under the lock. A setDish that arrives during this pass
    // sets a fresh bit and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
          dirtyFlags = this.dirtyFlags;
          this.dirtyFlags = 0;
    }
    java.lang.String dishSPU = null;
    java.lang.String dishShowName = null;
    boolean isEditable = false;
    boolean dishSPUControlControlEditable = false;
    int editIconVisibility = View.VISIBLE;
    int tagTextVisibility = View.VISIBLE;

    ParamsLinkDishVO dish = mDish;


    // Runs for either bit. For example, if dish is null, isEditable stays false: the edit icon
    // becomes GONE, the tag text becomes VISIBLE and the name text is set to null.
    if ((dirtyFlags & 0x3L) != 0) {



          // read DishFieldType.BOX_SPU.getValue()
          dishSPU = DishFieldType.BOX_SPU.getValue();


          if (dish != null) {
            // read dish.showName
            dishShowName = dish.getShowName();
            // read dish.isControlEditable(DishFieldType.BOX_SPU.getValue())
            isEditable = dish.isControlEditable(dishSPU);
          }
          dishSPUControlControlEditable = isEditable;

        if((dirtyFlags & 0x3L) != 0) {
            if(dishSPUControlControlEditable) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
        }


          // read dish.isControlEditable(DishFieldType.BOX_SPU.getValue()) ? View.VISIBLE : View.GONE
          editIconVisibility = ((dishSPUControlControlEditable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
          // read dish.isControlEditable(DishFieldType.BOX_SPU.getValue()) ? View.GONE : View.VISIBLE
          tagTextVisibility = ((dishSPUControlControlEditable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // The limits of 1 to 99 are set only when 0x2 is present, as after the constructor's
    // invalidateAll. A later setDish on its own leaves them as they are.
    if ((dirtyFlags & 0x2L) != 0) {
        AddSubNumberLayout.setMaxValue(this.addSubNumber, 99);
        AddSubNumberLayout.setMinValue(this.addSubNumber, 1);
    }
    // All views are written after every value has been computed, from the locals captured above.
    if ((dirtyFlags & 0x3L) != 0) {
        this.editIcon.setVisibility(editIconVisibility);
        TextViewBindingAdapter.setText(this.nameText, dishShowName);
        this.tagText.setVisibility(tagTextVisibility);
    }
  }
}
