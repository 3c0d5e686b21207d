/*
 * Declares a binding with a WorkBenchViewPager and an NGTabLayout, both supplied by a subclass
 * from its binding array.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.sankuai.ngboss.mainfeature.main.workbench.view.WorkBenchViewPager;
import com.sankuai.ngboss.ui.tablayout.NGTabLayout;

public abstract class WorkBenchPagerBinding extends ViewDataBinding {
    public final WorkBenchViewPager viewPager;
    public final NGTabLayout tabLayout;

    protected WorkBenchPagerBinding(Object bindingComponent, View root, int localFieldCount
            , WorkBenchViewPager viewPager
            , NGTabLayout tabLayout) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

}
