/*
 * Concrete SendEmailFragmentBinding that wires the clear and send views to the bound
 * EmailBindFragment through two ClickCallback listeners with source ids 1 and 2. The presenter can
 * be set directly or through setVariable with BR.presenter. executeBindings attaches both
 * listeners only on a full rebind, because the listeners read mPresenter at click time and need no
 * rebinding when the presenter changes. onClick then calls clearEmailInput or submitEmail when a
 * presenter is set.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.generated.callback.ClickCallback;
import com.sankuai.ngboss.mainfeature.codepay.view.EmailBindFragment;

public class SendEmailFragmentImplBinding extends SendEmailFragmentBinding implements ClickCallback.ClickCallbackListener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The email input is found by id and lands in slot 3; slots 0 to 2 come from binding tags.
    sViewsWithIds.put(AppResources.ViewIds.et_email_address, 3);
  }

  private final LinearLayout rootLayout;
  private final View.OnClickListener clearClickListener;
  private final View.OnClickListener sendClickListener;

  private long mDirtyFlags = -1L;

  public SendEmailFragmentImplBinding(
      DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SendEmailFragmentImplBinding(
      DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {
    // Slot 2 is the send button and slot 1 the clear icon. Only these tagged views and the root
    // get their tags cleared.
    super(
        bindingComponent,
        root,
        0,
        (android.widget.Button) bindings[2],
        (android.widget.EditText) bindings[3],
        (android.widget.ImageView) bindings[1]);
    this.sendButton.setTag(null);
    this.clearButton.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    clearClickListener = new ClickCallback(this, 1);
    sendClickListener = new ClickCallback(this, 2);
    // rebind dirty notifications
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 is the full-rebind bit, the one that attaches the click listeners.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other variable id returns false, which tells the caller the variable does not belong to
    // this layout.
    boolean variableSet = true;
    if (BR.presenter == variableId) {
      setPresenter((EmailBindFragment) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(EmailBindFragment Presenter) {
    this.mPresenter = Presenter;
    synchronized (this) {
      // Bit 0x1 fails the 0x2 test, so setting a presenter changes no view; the existing listeners
      // pick it up on the next click.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.sankuai.ngboss.mainfeature.codepay.view.EmailBindFragment presenter = this.mPresenter;
    // The listeners are attached once per full rebind, and later presenter changes need no new
    // listeners.
    if ((dirtyFlags & 0x2L) != 0) {
      this.sendButton.setOnClickListener(this.sendClickListener);
      this.clearButton.setOnClickListener(this.clearClickListener);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // presenter != null
    boolean presenterJavaLangObjectNull = false;
    // presenter
    com.sankuai.ngboss.mainfeature.codepay.view.EmailBindFragment presenter = this.mPresenter;
    // sourceId is the id given to each ClickCallback, 1 for clear and 2 for send; any other id
    // does nothing.
    switch(sourceId) {
      case 1: {
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

          presenter.clearEmailInput();
        }
        break;
      }
      case 2: {
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


          presenter.submitEmail();
        }
        break;
      }
    }
  }
}
