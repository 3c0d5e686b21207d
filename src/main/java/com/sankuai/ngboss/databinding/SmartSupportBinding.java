/*
 * Builds a binding by hand for the smart support layout. The constructor looks up twelve views by
 * id once, and each data binding hook is a no-op, so the binding never schedules or runs a pass.
 * inflate creates the view detached, attaches it itself when asked and wraps it in a new instance;
 * callers then use the public view fields directly.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.R;

/**
 * Binding of the floating smart-support entry (ng_smart_support_layout): the AI assistant icon
 * with its question bubble, and the customer-service button with its tip. It has no variables.
 */
public class SmartSupportBinding extends ViewDataBinding {

    public final LinearLayout doraLayout;
    public final ImageView doraIcon;
    public final LinearLayout entryBubble;
    public final LinearLayout questionArrowLayout;
    public final TextView questionText;
    public final ImageView questionArrow;
    public final LinearLayout kefuLayout;
    public final LinearLayout dragTipLayout;
    public final TextView recommendText;
    public final ImageView dragTipClose;
    public final TextView customServiceClick;
    public final ImageView kefuCloseButton;

    public SmartSupportBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields, so nothing is observed.
        super(bindingComponent, root, 0);
        // Each lookup runs once here, so a view swapped into the tree later does not show up in
        // these fields.
        doraLayout = root.findViewById(R.id.ng_smart_support_dora_layout);
        doraIcon = root.findViewById(R.id.ng_smart_support_dora_icon);
        entryBubble = root.findViewById(R.id.ng_smart_support_entry_bubble);
        questionArrowLayout = root.findViewById(R.id.ng_smart_support_question_arrow_layout);
        questionText = root.findViewById(R.id.ng_smart_support_question_text);
        questionArrow = root.findViewById(R.id.ng_smart_support_question_arrow);
        kefuLayout = root.findViewById(R.id.ng_smart_support_kefu_layout);
        dragTipLayout = root.findViewById(R.id.ng_smart_support_drag_tip_layout);
        recommendText = root.findViewById(R.id.ng_smart_support_recommend_text);
        dragTipClose = root.findViewById(R.id.ng_smart_support_drag_tip_close);
        customServiceClick = root.findViewById(R.id.ng_smart_support_custom_service_click);
        kefuCloseButton = root.findViewById(R.id.ng_smart_support_kefu_close);
    }

    public static SmartSupportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflated with attach set to false, so the call returns the layout's own root rather than
        // the parent; it is added by hand below.
        View view = inflater.inflate(R.layout.ng_smart_support_layout, root, false);
        // Attaches only when asked to and when a parent exists. A null root with attachToRoot true
        // just yields a detached view.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new SmartSupportBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    /**
     * Empty, because there is no dirty flag and no rebind to request.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings has nothing to run.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
