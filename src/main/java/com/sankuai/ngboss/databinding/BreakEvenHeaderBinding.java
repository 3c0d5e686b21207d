/*
 * Holds the views of the break-even list head, found once by id when inflate creates the holder.
 * It is a plain holder with no data binding, so callers set text, listeners and visibility
 * themselves. Only inflate can build it, because the constructor is private.
 */
package com.sankuai.ngboss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sankuai.ngboss.R;

/**
 * Views of the break-even list head (layout ng_break_even_header): the two margin modes, the
 * recommended and typed rates, the account-book categories and the hand-added costs entry.
 */
public class BreakEvenHeaderBinding {

    /**
     * This is the view inflate returned; with attachToParent true and a parent given, it is the
     * parent, not the header's own root.
     */
    private final View root;
    public final View layoutNgBreakEvenRecommendTitle;
    public final TextView textNgBreakEvenRecommendTitle;
    public final TextView textNgBreakEvenRecommendDesc;
    public final View layoutNgBreakEvenManualTitle;
    public final TextView textNgBreakEvenManualDesc;
    public final TextView textNgBreakEvenProfitRecommend;
    public final EditText editNgBreakEvenProfitRateManual;
    public final TextView btnNgBreakEvenProfitSync;
    public final TextView textNgBreakEvenProfitDesc;
    public final View layoutNgBreakEvenRecommendRoot;
    public final View layoutNgBreakEvenExpense;
    public final TextView btnNgBreakEvenExpenseRuleSync;
    public final TextView textNgBreakEvenExpenseItemDesc;
    public final TextView textNgBreakEvenExpenseItemModify;
    public final View layoutNgBreakEvenCustomExpense;
    public final TextView btnNgBreakEvenCustomExpenseItemAdd;

    /**
     * Each lookup searches the whole subtree of root. findViewById returns null when no view
     * carries the id, and a view whose class does not match its field type fails at the
     * assignment.
     */
    private BreakEvenHeaderBinding(View root) {
        this.root = root;
        layoutNgBreakEvenRecommendTitle = root.findViewById(R.id.layout_ng_break_even_recommend_title);
        textNgBreakEvenRecommendTitle = root.findViewById(R.id.text_ng_break_even_recommend_title);
        textNgBreakEvenRecommendDesc = root.findViewById(R.id.text_ng_break_even_recommend_desc);
        layoutNgBreakEvenManualTitle = root.findViewById(R.id.layout_ng_break_even_manual_title);
        textNgBreakEvenManualDesc = root.findViewById(R.id.text_ng_break_even_manual_desc);
        textNgBreakEvenProfitRecommend = root.findViewById(R.id.text_ng_break_even_profit_recommend);
        editNgBreakEvenProfitRateManual = root.findViewById(R.id.edit_ng_break_even_profit_rate_manual);
        btnNgBreakEvenProfitSync = root.findViewById(R.id.btn_ng_break_even_profit_sync);
        textNgBreakEvenProfitDesc = root.findViewById(R.id.text_ng_break_even_profit_desc);
        layoutNgBreakEvenRecommendRoot = root.findViewById(R.id.layout_ng_break_even_recommend_root);
        layoutNgBreakEvenExpense = root.findViewById(R.id.layout_ng_break_even_expense);
        btnNgBreakEvenExpenseRuleSync = root.findViewById(R.id.btn_ng_break_even_expense_rule_sync);
        textNgBreakEvenExpenseItemDesc = root.findViewById(R.id.text_ng_break_even_expense_item_desc);
        // Unlike the fields above, this one and the next are found under ids that do not follow
        // their field names, so search the layout by these ids.
        textNgBreakEvenExpenseItemModify = root.findViewById(R.id.tv_book_expense_name);
        layoutNgBreakEvenCustomExpense = root.findViewById(R.id.tv_add_manual_fee);
        btnNgBreakEvenCustomExpenseItemAdd = root.findViewById(R.id.btn_ng_break_even_custom_expense_item_add);
    }

    public View getRoot() {
        return root;
    }

    /**
     * LayoutInflater.inflate returns the parent itself when attachToParent is true and parent is
     * non-null. The lookups then search the whole parent, and a view with the same id elsewhere in
     * it could be picked first.
     */
    public static BreakEvenHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new BreakEvenHeaderBinding(inflater.inflate(R.layout.ng_break_even_header, parent, attachToParent));
    }
}
