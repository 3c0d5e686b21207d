/*
 * Abstract binding for the tax-rate editing screen. It keeps the description edit, two buttons,
 * the free-tax switch and the rate edit, plus two bindable variables: a TaxRateTO and the
 * TaxRateFragment that receives clicks. Subclasses implement both setters, and the getters return
 * the stored fields. The inflate overloads inflate the update-rate layout through
 * ViewDataBinding.inflateInternal.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.sankuai.ngboss.mainfeature.rate.model.TaxRateTO;
import com.sankuai.ngboss.mainfeature.rate.view.TaxRateFragment;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;
import com.sankuai.ngboss.ui.line.NGSwitchLineView;

public abstract class UpdateRateFragmentBinding extends ViewDataBinding {
  // views
  public final EditText descriptionEdit;
  public final Button saveButton;
  public final Button saveAndAddButton;
  public final NGSwitchLineView freeTaxSwitch;
  public final NGSingleLineEditView taxRateEdit;
      
  /**
   * UpdateRateFragmentBindingImpl reads this both when copying values to the views and when its
   * watchers write user input back.
   */
  @Bindable protected TaxRateTO taxRate;
  /**
   * UpdateRateFragmentBindingImpl reads this only at click time, to call openTemplateList.
   */
  @Bindable protected TaxRateFragment presenter;
  protected UpdateRateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
    , EditText descriptionEdit
    , Button saveButton
    , Button saveAndAddButton
    , NGSwitchLineView freeTaxSwitch
    , NGSingleLineEditView taxRateEdit
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionEdit = descriptionEdit;
    this.saveButton = saveButton;
    this.saveAndAddButton = saveAndAddButton;
    this.freeTaxSwitch = freeTaxSwitch;
    this.taxRateEdit = taxRateEdit;
  }

  public abstract void setTaxRate(TaxRateTO taxRate);
  public abstract void setPresenter(TaxRateFragment presenter);

  public TaxRateTO getTaxRate() {
    return taxRate;
  }

  public TaxRateFragment getPresenter() {
    return presenter;
  }
    public static UpdateRateFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
          // Uses DataBindingUtil's default component and delegates to the deprecated overload.
          return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
      
      @Deprecated
      public static UpdateRateFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The result is cast to this type, which relies on inflateInternal producing this layout's
        // binding.
        return (UpdateRateFragmentBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.sankuai.ngboss.AppResources.LayoutIds.ng_update_rate_fragment, root, attachToRoot, bindingComponent);
    }
}
