/*
 * Adds optional state switching to the MVP activity by wrapping the content view. When
 * isStateViewEnabled returns true, setContentView builds a StateView around the given view and
 * installs that wrapper instead.
 */
package com.sankuai.ng.common.mvp;

import android.os.Bundle;
import android.view.View;

import com.sankuai.ng.common.base.R;
import com.sankuai.ng.common.widget.StateView;

public abstract class BaseMvpStateActivity<P extends MvpPresenter> extends BaseMvpActivity<P> implements StateMvpView<P> {

    protected StateView stateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(View view) {
        // Off by default; subclasses opt in by overriding isStateViewEnabled to return true.
        if (isStateViewEnabled()) {
            stateView = createStateView(view, new StateView.Builder());
            view = stateView;
        }
        super.setContentView(view);
    }

    public StateView createStateView(View contentView, StateView.Builder builder) {
        // The content view is registered under state 4097, which is also the default, so the
        // content shows first. The other two states both use base_state_view.
        return builder.putView(4097, contentView)
                .putLayout(4099, R.layout.base_state_view)
                .putLayout(4098, R.layout.base_state_view)
                .setDefaultState(4097)
                .build(this);
    }

    public boolean isStateViewEnabled() {
        return false;
    }
}
