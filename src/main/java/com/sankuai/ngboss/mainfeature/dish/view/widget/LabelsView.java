/*
 * Lays out TextView labels in rows that wrap when the next label no longer fits, and tracks which
 * labels are selected under a SelectType mode. setLabels rebuilds every child from a list of
 * LabelItem data and tags each view with its item and its position. Clicks, setSelects and
 * setCompulsorys all change selection through setItemSelected. That method keeps each view's
 * selected flag, the selectedIndexes list and the SelectChangeListener in step. Both index lists
 * hold child positions, so they only make sense for the current set of labels. Styling setters
 * update existing children as well as later ones.
 */
package com.sankuai.ngboss.mainfeature.dish.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签列表控件
 */
public class LabelsView<T extends LabelItem> extends ViewGroup implements View.OnClickListener {
    private static final int DEFAULT_BG_RES = AppResources.DrawableRes.ng_dish_tag_common_bg;
    /**
     * Styling applied to each label in addLabelView. The padding fields are the text padding
     * inside every label, not this view's own padding.
     */
    private int labelTextSize;
    private ColorStateList labelTextColor;

    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    /**
     * When nonzero, any label whose padded text is no wider than this value is widened to it, with
     * the text centered.
     */
    private int minWidth;

    private Drawable labelBackground;

    private int wordMargin;
    private int lineMargin;

    private SelectType selectType;
    /**
     * Cap on the number of selections in MULTI mode. A value of 0 or less means unlimited.
     */
    private int maxSelect;

    private ClickListener clickListener;
    private SelectChangeListener selectChangeListener;

    private ArrayList<T> labels = new ArrayList<>();
    /**
     * Child positions in the order they were selected. getSelectLabelDatas returns items in this
     * same order.
     */
    private ArrayList<Integer> selectedIndexes = new ArrayList<>();
    /**
     * Positions that a click cannot deselect in MULTI mode and that clearSelection keeps.
     */
    private ArrayList<Integer> compulsoryIndexes = new ArrayList<>();

    private Context context;

    /**
     * View tag keys under which each label stores its data item and its Integer position.
     */
    private static final int TAG_DATA_KEY = AppResources.ViewIds.ng_tag_key_data;
    private static final int TAG_POSITION_KEY = AppResources.ViewIds.ng_tag_key_position;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LabelsView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);

        this.context = context;

        readAttributes(context, attributeSet);
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        // Without attributes, only the background is set. Every other field keeps its Java
        // default: selectType stays null rather than NONE, and sizes, paddings, margins and
        // maxSelect are 0.
        if (attributeSet == null) {
            labelBackground = getResources().getDrawable(DEFAULT_BG_RES);
            return;
        }

        TypedArray ta = context.obtainStyledAttributes(attributeSet, AppResources.StyleableRes.NgLabelsView);

        selectType = SelectType.fromValue(ta.getInt(AppResources.StyleableRes.NgLabelsView_ng_selectType, SelectType.NONE.getValue()));

        maxSelect = ta.getInteger(AppResources.StyleableRes.NgLabelsView_ng_maxSelect, 0);

        // This is null when the attribute is absent, in which case addLabelView falls back to
        // black.
        labelTextColor = ta.getColorStateList(AppResources.StyleableRes.NgLabelsView_ng_labelTextColor);

        labelTextSize = ta.getDimensionPixelSize(AppResources.StyleableRes.NgLabelsView_ng_labelTextSize, DensityUtils.sp2px(14.0F));

        paddingLeft = ta.getDimensionPixelSize(AppResources.StyleableRes.NgLabelsView_ng_labelTextPaddingLeft, 0);
        paddingTop = ta.getDimensionPixelSize(AppResources.StyleableRes.NgLabelsView_ng_labelTextPaddingTop, 0);
        paddingRight = ta.getDimensionPixelSize(AppResources.StyleableRes.NgLabelsView_ng_labelTextPaddingRight, 0);
        paddingBottom = ta.getDimensionPixelSize(AppResources.StyleableRes.NgLabelsView_ng_labelTextPaddingBottom, 0);

        lineMargin = ta.getDimensionPixelSize(AppResources.StyleableRes.NgLabelsView_ng_lineMargin, 0);
        wordMargin = ta.getDimensionPixelSize(AppResources.StyleableRes.NgLabelsView_ng_itemMargin, 0);

        int labelBg = ta.getResourceId(AppResources.StyleableRes.NgLabelsView_ng_labelBackground, DEFAULT_BG_RES);
        labelBackground = getResources().getDrawable(labelBg);

        minWidth = ta.getDimensionPixelSize(AppResources.StyleableRes.NgLabelsView_ng_labelMinWidth, 0);

        ta.recycle();
    }

    /**
     * Supplies each label's text from its view, its position and its data item. The String
     * overload of setLabels simply uses the item's own text.
     */
    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    /**
     * data is the label's tagged LabelItem. The listener fires on every click, whether or not
     * selection changed.
     */
    public interface ClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    /**
     * Fired only when a label's selected state actually flips, never for a repeated select or
     * deselect.
     */
    public interface SelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        // width is the space inside this view's padding. totalW tracks the current row's running
        // width, lineH its tallest child, and totalH the height of all finished rows plus their
        // line margins.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int totalW = 0;
        int maxW = 0;
        int totalH = 0;
        int lineH = 0;
        boolean isLineBreak = true;

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);

            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            // A word margin is added before every child except the first. When that child then
            // wraps, the reset below discards the margin.
            if (!isLineBreak) {
                totalW += wordMargin;
            } else {
                isLineBreak = false;
            }

            // A row breaks when the child would reach or pass the available width. Example: width
            // 100, wordMargin 10, three children each 40 wide. The second child makes totalW 50,
            // and 90 < 100 fits. The third makes totalW 100, and 140 >= 100, so it starts a new
            // row. totalH then grows by the first row's height plus lineMargin.
            if (width <= totalW + child.getMeasuredWidth()) {
                maxW = Math.max(maxW, totalW);
                totalW = 0;
                totalH += lineMargin + lineH;
                isLineBreak = false;

                // The new row's height restarts from the child that wrapped.
                lineH = child.getMeasuredHeight();
            }

            lineH = Math.max(lineH, child.getMeasuredHeight());

            totalW += child.getMeasuredWidth();
        }

        // The last row never reaches maxW or totalH inside the loop, so its width and height are
        // added here.
        setMeasuredDimension(resolveWidth(widthMeasureSpec, Math.max(maxW, totalW)), resolveHeight(heightMeasureSpec, totalH + lineH));
    }

    private int resolveWidth(int widthMeasureSpec, int desiredWidth) {
        // EXACTLY keeps the spec size. Other modes use desired width plus padding, capped only
        // under AT_MOST, and UNSPECIFIED stays uncapped. Example: AT_MOST 300 with desired 350 and
        // padding 10 on each side gives 370, capped to 300. The result never drops below the
        // suggested minimum width.
        final int mode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);

        if (mode != MeasureSpec.EXACTLY) {
            width = desiredWidth + getPaddingLeft() + getPaddingRight();

            if (mode == MeasureSpec.AT_MOST) {
                width = Math.min(width, MeasureSpec.getSize(widthMeasureSpec));
            }
        }

        return Math.max(width, getSuggestedMinimumWidth());
    }

    private int resolveHeight(int heightMeasureSpec, int desiredHeight) {
        // Same rules as resolveWidth, applied to height and vertical padding.
        final int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        if (mode != MeasureSpec.EXACTLY) {
            height = desiredHeight + getPaddingTop() + getPaddingBottom();

            if (mode == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
        }

        return Math.max(height, getSuggestedMinimumHeight());
    }

    @Override
    protected void onLayout(boolean isChanged, int l, int t, int r, int b) {
        // These locals shadow the text padding fields and act as cursors. paddingLeft is the next
        // label's x and paddingTop the current row's y, both starting inside this view's padding.
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int totalW = r - l;
        int maxH = 0;

        int count = getChildCount();

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);

            // Wraps when the child's right edge plus the right padding would exceed the view
            // width. The cursor returns to the left padding and moves down by the previous row's
            // tallest child plus lineMargin.
            if (totalW < paddingLeft + child.getMeasuredWidth() + getPaddingRight()) {
                paddingLeft = getPaddingLeft();
                paddingTop += lineMargin + maxH;

                maxH = 0;
            }

            child.layout(paddingLeft, paddingTop, paddingLeft + child.getMeasuredWidth(), paddingTop + child.getMeasuredHeight());

            // Advances past this child and the gap before the next one. maxH then tracks the
            // tallest child of the current row for the next wrap.
            paddingLeft += child.getMeasuredWidth() + wordMargin;

            maxH = Math.max(maxH, child.getMeasuredHeight());
        }
    }

    /**
     * Each string becomes a LabelItem with no background and no text color, so addLabelView falls
     * back to this view's defaults.
     */
    public void setLabels(List<String> datas) {
        final ArrayList<T> list = new ArrayList<>();
        if (datas != null) {
            for (String data : datas) {
                list.add((T) new LabelItem() {
                    @Override
                    public String getText() {
                        return data;
                    }

                    @Override
                    public Drawable getBackground() {
                        return null;
                    }

                    @Override
                    public ColorStateList getTextColor() {
                        return null;
                    }
                });
            }
        }
        setLabels(list, LabelsView::defaultLabelText);
    }

    private static CharSequence defaultLabelText(TextView label, int position, LabelItem data) {
        return data.getText();
    }

    public void setLabels(List<T> datas, LabelTextProvider<T> provider) {
        // Deselecting while the old children still exist lets SelectChangeListener hear about each
        // previously selected label. It also empties selectedIndexes, whose positions would not
        // match the new children.
        deselectAll();
        removeAllViews();

        labels.clear();

        if (datas != null) {
            labels.addAll(datas);
            int count = datas.size();
            for (int i = 0; i < count; i++) {
                addLabelView(datas.get(i), i, provider);
            }
        }

        // The irrevocable single mode must keep one label selected, so the first is chosen. With
        // no labels, setSelects finds no child at position 0 and selects nothing.
        if (selectType == SelectType.SINGLE_IRREVOCABLY) {
            setSelects(0);
        }
    }

    /**
     * Returns the backing list itself. Editing it does not add or remove child views.
     */
    public List<T> getLabels() {
        return labels;
    }

    private void addLabelView(T data, int i, LabelTextProvider<T> provider) {
        final TextView label = new TextView(context);
        label.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
        // Text color priority is the item's own color, then the view's labelTextColor, then black.
        label.setTextColor(data.getTextColor() != null ? data.getTextColor() :
                labelTextColor != null ? labelTextColor : ColorStateList.valueOf(Color.BLACK));
        Drawable.ConstantState state;
        // The chosen drawable is cloned through its ConstantState, so each label gets its own
        // Drawable instance. A drawable without a constant state leaves the label with no
        // background.
        if (data.getBackground() != null) {
            state = data.getBackground().getConstantState();
        } else {
            state = labelBackground.getConstantState();
        }
        label.setBackgroundDrawable(null == state ? null : state.newDrawable());

        // These tags are how clicks and setItemSelected recover the item and the position from a
        // view.
        label.setTag(TAG_DATA_KEY, data);
        label.setTag(TAG_POSITION_KEY, i);

        // In NONE mode, labels get no click listener, so ClickListener is not called for them.
        if (selectType != SelectType.NONE) {
            label.setOnClickListener(this);
        }

        label.setText(provider.getLabelText(label, i, data));

        addView(label);

        // addView has already given the label layout params, so its width can be fixed here.
        // Example: minWidth 120, text 60 wide, padding 10 on each side. 80 <= 120, so the width
        // becomes 120 and each side gets (120 - 60) / 2 = 30.
        if (minWidth != 0) {
            Paint paint = new Paint();
            paint.setTextSize(label.getTextSize());
            String text = label.getText().toString();
            int textWidth = (int) paint.measureText(text);
            int sumWidth = paddingLeft + textWidth + paddingRight;
            if (sumWidth <= minWidth) {
                label.getLayoutParams().width = minWidth;
                int padding = (minWidth - textWidth) / 2;
                label.setPadding(padding, paddingTop, padding, paddingBottom);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v instanceof TextView) {
            final TextView label = (TextView) v;

            if (selectType != SelectType.NONE) {
                // A selected label is deselected on click unless the mode is SINGLE_IRREVOCABLY or
                // its position is compulsory.
                if (label.isSelected()) {
                    if (selectType != SelectType.SINGLE_IRREVOCABLY
                            && !compulsoryIndexes.contains(label.getTag(TAG_POSITION_KEY))) {
                        setItemSelected(label, false);
                    }
                } else {
                    // Single modes clear everything first, so exactly one label ends up selected.
                    if (selectType == SelectType.SINGLE || selectType == SelectType.SINGLE_IRREVOCABLY) {
                        deselectAll();
                        setItemSelected(label, true);
                    } else if (selectType == SelectType.MULTI) {
                        // MULTI adds a label only while under the cap. Example: with maxSelect 3
                        // and three labels already selected, the click selects nothing.
                        if (maxSelect <= 0 || maxSelect > selectedIndexes.size()) {
                            setItemSelected(label, true);
                        }
                    }
                }
            }

            if (clickListener != null) {
                clickListener.onLabelClick(label, label.getTag(TAG_DATA_KEY), (int) label.getTag(TAG_POSITION_KEY));
            }
        }
    }

    private void setItemSelected(TextView label, boolean isSelect) {
        // Skipping labels already in the requested state avoids duplicate positions and redundant
        // callbacks.
        if (label.isSelected() != isSelect) {
            label.setSelected(isSelect);
            if (isSelect) {
                selectedIndexes.add((int) label.getTag(TAG_POSITION_KEY));
            } else {
                // getTag returns Object, so remove(Object) drops the matching Integer value rather
                // than the element at that index.
                selectedIndexes.remove(label.getTag(TAG_POSITION_KEY));
            }

            if (selectChangeListener != null) {
                selectChangeListener.onLabelSelectChange(label, label.getTag(TAG_DATA_KEY), isSelect, (int) label.getTag(TAG_POSITION_KEY));
            }
        }
    }

    public void clearSelection() {
        // SINGLE_IRREVOCABLY keeps its one selection. MULTI with compulsory positions keeps those
        // selected, and every other case clears everything.
        if (selectType != SelectType.SINGLE_IRREVOCABLY) {
            if (selectType == SelectType.MULTI && !compulsoryIndexes.isEmpty()) {
                deselectExceptCompulsory();
            } else {
                deselectAll();
            }
        }
    }

    private void deselectAll() {
        int count = getChildCount();

        for (int i = 0; i < count; i++) {
            setItemSelected((TextView) getChildAt(i), false);
        }

        // Guarantees an empty list even if some entry had no selected child to clear it.
        selectedIndexes.clear();
    }

    private void deselectExceptCompulsory() {
        int count = getChildCount();
        List<Integer> removedIndexes = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            // Compulsory labels keep their state. Every other position is deselected and removed
            // from selectedIndexes.
            if (!compulsoryIndexes.contains(i)) {
                setItemSelected((TextView) getChildAt(i), false);
                removedIndexes.add(i);
            }
        }
        selectedIndexes.removeAll(removedIndexes);
    }

    public void setSelects(List<Integer> ids) {
        // A null list is ignored. A null element throws NullPointerException when unboxed.
        if (ids != null) {
            int[] iids = new int[ids.size()];
            int count = ids.size();
            for (int i = 0; i < count; i++) {
                iids[i] = ids.get(i);
            }
            setSelects(iids);
        }
    }

    public void setSelects(int... ids) {
        if (selectType == SelectType.NONE) {
            return;
        }

        TextView ITargetView;
        ArrayList<TextView> pSelectedViews = new ArrayList<>();

        int TargetViewIndex;
        int count = getChildCount();
        int nLimit;

        // Single modes allow one label. MULTI uses maxSelect, where 0 or less removes the limit.
        if (selectType != SelectType.SINGLE && selectType != SelectType.SINGLE_IRREVOCABLY) {
            nLimit = maxSelect;
        } else {
            nLimit = 1;
        }
        for (int id : ids) {
            TargetViewIndex = id;
            // Positions at or beyond the child count are skipped.
            if (TargetViewIndex < count) {
                ITargetView = (TextView) getChildAt(TargetViewIndex);
                // A repeated position is selected once and counted once toward the limit.
                if (!pSelectedViews.contains(ITargetView)) {
                    setItemSelected(ITargetView, true);
                    pSelectedViews.add(ITargetView);
                }

                // Once the limit is reached, the remaining ids are ignored. Example: MULTI,
                // maxSelect 2, five children, ids (4, 1, 3). Positions 4 and 1 are selected, and 3
                // is not.
                if (nLimit > 0 && pSelectedViews.size() == nLimit) {
                    break;
                }
            }
        }

        // Every label not chosen above is deselected, compulsory ones included. Select callbacks
        // therefore fire before deselect callbacks, and in single modes two positions are briefly
        // selected together.
        for (int i = 0; i < count; i++) {
            ITargetView = (TextView) getChildAt(i);
            if (!pSelectedViews.contains(ITargetView)) {
                setItemSelected(ITargetView, false);
            }
        }
    }

    public void setCompulsorys(List<Integer> cids) {
        // Only MULTI accepts compulsory positions. The call replaces the previous set, clears all
        // selection, and then selects the new positions, still subject to maxSelect.
        if (selectType == SelectType.MULTI && cids != null) {
            compulsoryIndexes.clear();
            compulsoryIndexes.addAll(cids);

            deselectAll();

            setSelects(cids);
        }
    }

    public void setCompulsorys(int... cids) {
        if (selectType == SelectType.MULTI && cids != null) {
            List<Integer> indexs = new ArrayList<>(cids.length);
            for (int id : cids) {
                indexs.add(id);
            }
            setCompulsorys(indexs);
        }
    }

    /**
     * This getter and getSelectLabels return the backing lists, not copies.
     */
    public List<Integer> getCompulsorys() {
        return compulsoryIndexes;
    }

    public List<Integer> getSelectLabels() {
        return selectedIndexes;
    }

    public boolean isAllSelected() {
        // An empty view never counts as all selected.
        return getChildCount() > 0 && selectedIndexes.size() == getChildCount();
    }

    /**
     * Items come back in selection order, looked up by child position. Labels with a null data tag
     * are skipped.
     */
    public <T> List<T> getSelectLabelDatas() {
        List<T> datas = new ArrayList<>();
        int count = selectedIndexes.size();
        Object data;

        for (int i = 0; i < count; i++) {
            data = getChildAt(selectedIndexes.get(i)).getTag(TAG_DATA_KEY);
            if (data != null) {
                datas.add((T) data);
            }
        }

        return datas;
    }

    public void setLabelBackgroundResource(int resId) {
        setLabelBackgroundDrawable(getResources().getDrawable(resId));
    }

    public void setLabelBackgroundColor(int color) {
        setLabelBackgroundDrawable(new ColorDrawable(color));
    }

    /**
     * Every existing label gets a fresh copy, which replaces any per-item background set by
     * addLabelView. If the drawable has no constant state, existing labels keep their old
     * backgrounds.
     */
    public void setLabelBackgroundDrawable(Drawable labelBg) {
        this.labelBackground = labelBg;

        int count = getChildCount();

        for (int i = 0; i < count; i++) {
            final TextView label = (TextView) getChildAt(i);

            Drawable.ConstantState state = labelBackground.getConstantState();
            if (state != null) {
                label.setBackgroundDrawable(state.newDrawable());
            }
        }
    }

    public void setLabelTextPadding(int l, int t, int r, int b) {
        // Only applies on a change. It resets every label's padding, including the centering
        // padding that minWidth gave.
        if (paddingLeft != l || paddingTop != t || paddingRight != r || paddingBottom != b) {
            this.paddingLeft = l;
            this.paddingTop = t;
            this.paddingRight = r;
            this.paddingBottom = b;

            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                TextView label = (TextView) getChildAt(i);
                label.setPadding(l, t, r, b);
            }
        }
    }

    public int getTextPaddingLeft() {
        return paddingLeft;
    }

    public int getTextPaddingTop() {
        return paddingTop;
    }

    public int getTextPaddingRight() {
        return paddingRight;
    }

    public int getTextPaddingBottom() {
        return paddingBottom;
    }

    public void setLabelTextSize(int size) {
        // The size is in pixels and is applied to every existing label on change.
        if (labelTextSize != size) {
            labelTextSize = size;

            int count = getChildCount();

            for (int i = 0; i < count; i++) {
                TextView label = (TextView) getChildAt(i);
                label.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        }
    }

    public float getLabelTextSize() {
        return labelTextSize;
    }

    /**
     * The value goes straight to ColorStateList.valueOf, so it is used as a packed color value,
     * not looked up as a resource.
     */
    public void setLabelTextColor(int resId) {
        setLabelTextColor(ColorStateList.valueOf(resId));
    }

    public void setLabelTextColor(ColorStateList stateList) {
        // This overrides per-item colors on every existing label. null falls back to black.
        labelTextColor = stateList;

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            TextView label = (TextView) getChildAt(i);
            label.setTextColor(labelTextColor != null ? labelTextColor : ColorStateList.valueOf(Color.BLACK));
        }
    }

    public ColorStateList getLabelTextColor() {
        return labelTextColor;
    }

    public void setLineMargin(int lineMargin) {
        if (this.lineMargin != lineMargin) {
            this.lineMargin = lineMargin;
            // The margins are read only in onMeasure and onLayout, so a new layout pass is
            // requested.
            requestLayout();
        }
    }

    public int getLineMargin() {
        return lineMargin;
    }

    public void setWordMargin(int wordMargin) {
        if (this.wordMargin != wordMargin) {
            this.wordMargin = wordMargin;
            requestLayout();
        }
    }

    public int getWordMargin() {
        return wordMargin;
    }

    public void setSelectType(SelectType type) {
        if (selectType != type) {
            // Selection is always cleared on a mode change. Click listeners are then re-attached
            // or removed for the new mode.
            selectType = type;
            deselectAll();

            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                getChildAt(i).setOnClickListener(selectType != SelectType.NONE ? this : null);
            }

            // The irrevocable mode selects the first label immediately. Leaving MULTI drops the
            // compulsory positions.
            if (selectType == SelectType.SINGLE_IRREVOCABLY) {
                setSelects(0);
            }

            if (selectType != SelectType.MULTI) {
                compulsoryIndexes.clear();
            }
        }
    }

    public SelectType getSelectType() {
        return selectType;
    }

    public void setMaxSelect(int max) {
        if (maxSelect != max) {
            maxSelect = max;

            // In MULTI mode a new cap clears all selection, compulsory labels included.
            if (selectType == SelectType.MULTI) {
                deselectAll();
            }
        }
    }

    public int getMaxSelect() {
        return maxSelect;
    }

    public void setOnLabelClickListener(ClickListener l) {
        clickListener = l;
    }

    public void setOnLabelSelectChangeListener(SelectChangeListener l) {
        selectChangeListener = l;
    }

    /**
     * Reflects selectedIndexes, so it counts selections made by clicks, setSelects and
     * setCompulsorys alike.
     */
    public boolean isSelectionEmpty() {
        if (CollectionUtils.isEmpty(selectedIndexes)) {
            return true;
        } else {
            return false;
        }
    }
}
