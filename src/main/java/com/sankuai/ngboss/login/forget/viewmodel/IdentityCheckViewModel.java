package com.sankuai.ngboss.login.forget.viewmodel;

import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;

/**
 * The forgotten-password pages' view model: their state is the page state of the base; the
 * checks themselves run through the passport presenters.
 */
public class IdentityCheckViewModel extends BaseViewModel {
}
