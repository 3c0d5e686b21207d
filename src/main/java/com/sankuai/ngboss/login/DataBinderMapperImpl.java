/*
 * Data binding's mapper for the login module. Given a layout id and the inflated root view, it
 * finds the binding class generated for that layout and constructs it. A static table turns each
 * of the module's seven layout resource ids into a local number from 1 to 7. getDataBinder looks
 * the id up, checks the root's layout tag and builds the matching BindingImpl. A layout missing
 * from the table gets null, while a known layout with a missing or wrong tag throws.
 */
package com.sankuai.ngboss.login;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.sankuai.ngboss.login.databinding.FragmentAccountLoginBindingImpl;
import com.sankuai.ngboss.login.databinding.FragmentIdentityCheckBindingImpl;
import com.sankuai.ngboss.login.databinding.FragmentLoginBindingImpl;
import com.sankuai.ngboss.login.databinding.FragmentMobileLoginBindingImpl;
import com.sankuai.ngboss.login.databinding.ListItemBindingImpl;
import com.sankuai.ngboss.login.databinding.ModifyPasswordBindingImpl;
import com.sankuai.ngboss.login.databinding.PopupListBindingImpl;

/**
 * Maps each layout of the login module to the binding class generated for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
     * only mean a layout outside this table.
     */
    private static final int LAYOUT_NGFRAGMENTACCOUNTLOGIN = 1;

    private static final int LAYOUT_NGFRAGMENTLOGIN = 2;

    private static final int LAYOUT_NGFRAGMENTMOBILELOGIN = 3;

    private static final int LAYOUT_NGLISTPOPUPBG = 4;

    private static final int LAYOUT_NGLISTPOPUPITEM = 5;

    private static final int LAYOUT_NGFRAGMENTIDENTITYCHECK = 6;

    private static final int LAYOUT_NGFRAGMENTMODIFYPASSWORD = 7;

    private static final SparseIntArray layoutIds = new SparseIntArray(7);

    static {
        // The first three keys are read through AppResources, the rest straight from R.
        layoutIds.put(AppResources.layout.ng_fragment_account_login, LAYOUT_NGFRAGMENTACCOUNTLOGIN);
        layoutIds.put(AppResources.layout.ng_fragment_login, LAYOUT_NGFRAGMENTLOGIN);
        layoutIds.put(AppResources.layout.ng_fragment_mobile_login, LAYOUT_NGFRAGMENTMOBILELOGIN);
        layoutIds.put(R.layout.ng_list_popup_bg, LAYOUT_NGLISTPOPUPBG);
        layoutIds.put(R.layout.ng_list_popup_item, LAYOUT_NGLISTPOPUPITEM);
        layoutIds.put(R.layout.ng_fragment_identity_check, LAYOUT_NGFRAGMENTIDENTITYCHECK);
        layoutIds.put(R.layout.ng_fragment_modify_password, LAYOUT_NGFRAGMENTMODIFYPASSWORD);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: the id of ng_fragment_login maps to 2, which selects the LAYOUT_NGFRAGMENTLOGIN
        // case. An id not in the table maps to 0, and the check below returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The root of each data-bound layout carries a tag of the form layout/<name>_0, and that
        // tag confirms the view came from the expected layout file. Without a tag, no binding
        // class can be chosen, so the method throws.
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (localizedLayoutId) {
            case LAYOUT_NGFRAGMENTACCOUNTLOGIN:
                // A tag naming any other layout or variant falls through to the
                // IllegalArgumentException, which reports the tag it received.
                if ("layout/ng_fragment_account_login_0".equals(tag)) {
                    return new FragmentAccountLoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for ng_fragment_account_login is invalid. Received: " + tag);
            case LAYOUT_NGFRAGMENTLOGIN:
                if ("layout/ng_fragment_login_0".equals(tag)) {
                    return new FragmentLoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for ng_fragment_login is invalid. Received: " + tag);
            case LAYOUT_NGFRAGMENTMOBILELOGIN:
                if ("layout/ng_fragment_mobile_login_0".equals(tag)) {
                    return new FragmentMobileLoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for ng_fragment_mobile_login is invalid. Received: " + tag);
            // Layout names and class names differ here: ng_list_popup_bg builds
            // PopupListBindingImpl, and ng_list_popup_item builds ListItemBindingImpl.
            case LAYOUT_NGLISTPOPUPBG:
                if ("layout/ng_list_popup_bg_0".equals(tag)) {
                    return new PopupListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for ng_list_popup_bg is invalid. Received: " + tag);
            case LAYOUT_NGLISTPOPUPITEM:
                if ("layout/ng_list_popup_item_0".equals(tag)) {
                    return new ListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for ng_list_popup_item is invalid. Received: " + tag);
            case LAYOUT_NGFRAGMENTIDENTITYCHECK:
                if ("layout/ng_fragment_identity_check_0".equals(tag)) {
                    return new FragmentIdentityCheckBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for ng_fragment_identity_check is invalid. Received: " + tag);
            case LAYOUT_NGFRAGMENTMODIFYPASSWORD:
                if ("layout/ng_fragment_modify_password_0".equals(tag)) {
                    return new ModifyPasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for ng_fragment_modify_password is invalid. Received: " + tag);
            // The table holds only the numbers 1 to 7, and each has a case, so this branch is
            // reached only if the table gains a number with no case.
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // none of the module's layouts has a merge root
        return null;
    }
}
