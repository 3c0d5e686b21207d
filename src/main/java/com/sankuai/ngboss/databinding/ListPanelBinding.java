/*
 * Base type for a list panel that has a note line, a ListView and a bottom bar with two buttons,
 * each held in a public final field. It offers no inflate or bind helpers, so instances come only
 * from subclass constructors.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public abstract class ListPanelBinding extends ViewDataBinding {

    // views
    public final LinearLayout bottomButtonLayout;
    public final Button funcButton;
    public final ListView listView;
    public final Button nextButton;
    public final TextView noteView;

    /**
     * The parameter order, not the view ids, decides which field gets which view, so subclasses
     * must pass views in this exact order.
     */
    protected ListPanelBinding(Object bindingComponent, View root, int localFieldCount,
                               LinearLayout bottomButtonLayout, Button funcButton, ListView listView, Button nextButton,
                               TextView noteView) {
        super(bindingComponent, root, localFieldCount);
        this.bottomButtonLayout = bottomButtonLayout;
        this.funcButton = funcButton;
        this.listView = listView;
        this.nextButton = nextButton;
        this.noteView = noteView;
    }

}
