/*
 * Binds an account-book entry edit screen to a BookDetailTO and an AccountEditFragment. Setters
 * store the value, set a bit in mDirtyFlags and request a rebind. executeBindings later takes a
 * snapshot of those bits and clears them. On a full rebind it wires listeners, hints and icons;
 * whenever the detail changes it pushes the BookDetailTO fields into four line views and two edit
 * fields. Edits to the remark and trade amount fields flow back into the same BookDetailTO through
 * two inverse listeners, and taps on seven views reach onClick with a numeric id and are forwarded
 * to the fragment.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.generated.callback.ClickCallback;
import com.sankuai.ngboss.mainfeature.accountbook.model.BookDetailTO;
import com.sankuai.ngboss.mainfeature.accountbook.view.AccountEditFragment;
import com.sankuai.ngboss.mainfeature.accountbook.view.DisableLinearLayout;
import com.sankuai.ngboss.mainfeature.accountbook.view.widget.AccountClassifyView;
import com.sankuai.ngboss.mainfeature.accountbook.view.widget.ExpenseMeterView;
import com.sankuai.ngboss.mainfeature.dish.association.DishAssocitionView;
import com.sankuai.ngboss.ui.bindingadapter.NGLineBindingAdapter;
import com.sankuai.ngboss.ui.calculator.CalculatorView;
import com.sankuai.ngboss.ui.line.NGLineView;
import com.sankuai.ngboss.ui.tablayout.NGTabLayout;

public class AccountBookDetailBinding extends AccountEditFragmentBinding implements ClickCallback.ClickCallbackListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that carry no binding expression to fixed slots 16 through 37 of
     * the array that mapBindings fills. The lower slots hold the views whose tags the constructor
     * clears. The constructor casts by slot number, so a slot here and its cast in the constructor
     * must change together.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ng_title, 16);
        sparseIntArray.put(R.id.ng_back, 17);
        sparseIntArray.put(R.id.ng_tab, 18);
        sparseIntArray.put(R.id.ng_account_tab_layout, 19);
        sparseIntArray.put(R.id.ng_ll_note_tip, 20);
        sparseIntArray.put(R.id.ng_tv_dish_print_note, 21);
        sparseIntArray.put(R.id.ng_price_container, 22);
        sparseIntArray.put(R.id.ng_meter_price, 23);
        sparseIntArray.put(R.id.ng_account_category, 24);
        sparseIntArray.put(R.id.ng_lv_remark, 25);
        sparseIntArray.put(R.id.ng_icon_remark, 26);
        sparseIntArray.put(R.id.ng_line_remark, 27);
        sparseIntArray.put(R.id.ng_line_business_operator, 28);
        sparseIntArray.put(R.id.ng_rc_img, 29);
        sparseIntArray.put(R.id.ng_icon_img, 30);
        sparseIntArray.put(R.id.ng_add_img, 31);
        sparseIntArray.put(R.id.ng_line_img, 32);
        sparseIntArray.put(R.id.ng_line_month, 33);
        sparseIntArray.put(R.id.ng_ll_dish_operation, 34);
        sparseIntArray.put(R.id.save_add, 35);
        sparseIntArray.put(R.id.cv, 36);
        sparseIntArray.put(R.id.ng_remark_association, 37);
    }

    /**
     * Each click listener is a ClickCallback that reports back to this binding's onClick with the
     * id given in the constructor. One instance is kept per view, so every full rebind reattaches
     * the same object.
     */
    private final View.OnClickListener subtitleClickListener;
    private final View.OnClickListener nameClickListener;
    private final View.OnClickListener cancelClickListener;
    private final View.OnClickListener deleteClickListener;
    private final View.OnClickListener saveClickListener;
    private final View.OnClickListener amountClickListener;
    private final View.OnClickListener titleClickListener;
    /**
     * The two inverse listeners copy user edits from an EditText back into the current
     * BookDetailTO. They take effect only after a full rebind attaches them through
     * setTextWatcher.
     */
    private final InverseBindingListener tradeAmountTextListener;
    private final InverseBindingListener remarkTextListener;
    /**
     * Bits: 0x1 means the callback changed, 0x2 means bookDetail changed and 0x4 means a full
     * rebind. The field is read and written only under synchronized(this), so a setter racing
     * executeBindings either lands in the snapshot or stays set for the next pass.
     */
    private long mDirtyFlags;
    public AccountBookDetailBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree once and fills a 38-element array. Tagged views go in by
        // their tag index and untagged ones by the slots in sViewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 38, sIncludes, sViewsWithIds));
    }

    private AccountBookDetailBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // The base constructor receives each view cast from its slot. localFieldCount is 0 because
        // no observable fields are tracked.
        super(dataBindingComponent, view, 0, (CalculatorView) objects[36], (AccountClassifyView) objects[24], (NGTabLayout) objects[19], (TextView) objects[10], (RecyclerView) objects[31], (TextView) objects[12], (TextView) objects[9], (TextView) objects[11], (ImageView) objects[17], (Button) objects[14], (Button) objects[15], (Button) objects[13], (EditText) objects[6], (ImageView) objects[30], (ImageView) objects[26], (View) objects[1], (View) objects[28], (View) objects[32], (View) objects[33], (View) objects[27], (LinearLayout) objects[34], (LinearLayout) objects[2], (LinearLayout) objects[20], (NGLineView) objects[5], (NGLineView) objects[7], (NGLineView) objects[4], (NGLineView) objects[8], (LinearLayout) objects[25], (ExpenseMeterView) objects[23], (EditText) objects[3], (LinearLayout) objects[22], (DisableLinearLayout) objects[29], (DishAssocitionView) objects[37], (LinearLayout) objects[18], (LinearLayout) objects[16], (TextView) objects[21], (RelativeLayout) objects[0], (LinearLayout) objects[35]);
        this.remarkTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Stores the current remark text in bookDetail. While no detail is set, nothing is
                // recorded in the model and the text stays only in the view.
                String bindText = TextViewBindingAdapter.getTextString(AccountBookDetailBinding.this.remarkEdit);
                BookDetailTO bookDetailTO = AccountBookDetailBinding.this.bookDetail;
                if ((null != bookDetailTO)) {
                    bookDetailTO.setRemark(bindText);
                }
            }
        };
        this.tradeAmountTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Follows the same pattern for the amount field: the raw text goes to
                // setTradeOrderAmountStr unparsed, as a string.
                String bindText = TextViewBindingAdapter.getTextString(AccountBookDetailBinding.this.tradeAmountEdit);
                BookDetailTO bookDetailTO = AccountBookDetailBinding.this.bookDetail;
                if ((null != bookDetailTO)) {
                    bookDetailTO.setTradeOrderAmountStr(bindText);
                }
            }
        };
        // -1 marks every bit dirty while the constructor runs. invalidateAll below then replaces
        // it with 0x4, which both the 0x6 and the 0x4 masks in executeBindings match.
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.amountView.setTag(null);
        this.nameView.setTag(null);
        this.saveButton.setTag(null);
        this.cancelButton.setTag(null);
        this.deleteButton.setTag(null);
        this.remarkEdit.setTag(null);
        this.separatorOne.setTag(null);
        this.rowTwo.setTag(null);
        this.accountLine.setTag(null);
        this.businessOperatorLine.setTag(null);
        this.dateLine.setTag(null);
        this.monthLine.setTag(null);
        this.tradeAmountEdit.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(view);
        // The ids 1 to 7 given here are the sourceId values that onClick switches on, so changing
        // one means changing its case too.
        this.subtitleClickListener = new ClickCallback(this, 4);
        this.nameClickListener = new ClickCallback(this, 3);
        this.cancelClickListener = new ClickCallback(this, 7);
        this.deleteClickListener = new ClickCallback(this, 5);
        this.saveClickListener = new ClickCallback(this, 6);
        this.amountClickListener = new ClickCallback(this, 1);
        this.titleClickListener = new ClickCallback(this, 2);
        // Queues the first binding pass, which applies the listeners, hints, icons and any detail
        // already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setCallback(AccountEditFragment callback) {
        this.callback = callback;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    public void setBookDetail(BookDetailTO bookDetail) {
        this.bookDetail = bookDetail;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bookDetail);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock. Any setter call after this point sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String businessOperatorName = null;
        // These defaults stay in place when neither bit 0x2 nor 0x4 is set; in that case the
        // blocks that use them are skipped.
        int lineThreeVisibility = View.VISIBLE;
        Integer bookkeepingType = null;
        String remarkString = null;
        String lineOneString = null;
        String lineFourString = null;
        String lineTwoString = null;
        String lineThreeString = null;
        AccountEditFragment callback = this.callback;
        BookDetailTO bookDetail = this.bookDetail;

        if (((0x6L & dirtyFlags) != 0)) {
            if (((0x6L & dirtyFlags) != 0)) {
                // A null bookDetail leaves all strings and bookkeepingType null, so the line views
                // and edit fields are cleared.
                if ((bookDetail) != null) {
                    businessOperatorName = bookDetail.getBusinessOperatorName();
                    remarkString = bookDetail.getRemark();
                    lineTwoString = bookDetail.getBusinessOptTimeStr();
                    lineThreeString = bookDetail.getTradeOrderAmountStr();
                    lineFourString = bookDetail.getShareIntervalMonth();
                    bookkeepingType = bookDetail.getBookkeepingType();
                    lineOneString = bookDetail.getBookRuleName();
                }
            }
            // safeUnbox turns a null Integer into 0, so a missing detail or type counts as type 0.
            // For example, type 0 or null gives VISIBLE and type 1 gives GONE.
            boolean isBookkeepingTypeZero = ViewDataBinding.safeUnbox(bookkeepingType) == 0;
            if ((dirtyFlags & 0x6L) != 0) {
                if (isBookkeepingTypeZero) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            lineThreeVisibility = isBookkeepingTypeZero ? View.VISIBLE : View.GONE;
        }
        // This block runs on the first pass and after invalidateAll, but not on ordinary detail
        // changes, because listeners, hints and icons do not depend on the model.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleView.setOnClickListener(this.titleClickListener);
            this.subtitleView.setOnClickListener(this.subtitleClickListener);
            this.amountView.setOnClickListener(this.amountClickListener);
            this.nameView.setOnClickListener(this.nameClickListener);
            this.saveButton.setOnClickListener(this.saveClickListener);
            this.cancelButton.setOnClickListener(this.cancelClickListener);
            this.deleteButton.setOnClickListener(this.deleteClickListener);
            {
                // Installs remarkTextListener as the after-change hook, so each edit in remarkEdit
                // is copied into the model.
                TextViewBindingAdapter.setTextWatcher(this.remarkEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.remarkTextListener);
            }
            {
                NGLineBindingAdapter.bindHint(this.accountLine, this.accountLine.getResources().getString(R.string.ng_account_book_account_hint));
                // businessOperatorLine and monthLine use the same icon resource. dateLine gets an
                // icon but no hint.
                NGLineBindingAdapter.bindIcon(this.accountLine, AppCompatResources.getDrawable(this.accountLine.getContext(), R.drawable.ng_account_book_account));
            }
            {
                NGLineBindingAdapter.bindHint(this.businessOperatorLine, this.businessOperatorLine.getResources().getString(R.string.ng_account_book_business_operator_hint));
                NGLineBindingAdapter.bindIcon(this.businessOperatorLine, AppCompatResources.getDrawable(this.businessOperatorLine.getContext(), R.drawable.ng_delete_item));
            }
            {
                NGLineBindingAdapter.bindIcon(this.dateLine, AppCompatResources.getDrawable(this.dateLine.getContext(), R.drawable.ng_account_book_date));
            }
            {
                NGLineBindingAdapter.bindHint(this.monthLine, this.monthLine.getResources().getString(R.string.ng_account_book_month_hint));
                NGLineBindingAdapter.bindIcon(this.monthLine, AppCompatResources.getDrawable(this.monthLine.getContext(), R.drawable.ng_delete_item));
            }
            {
                TextViewBindingAdapter.setTextWatcher(this.tradeAmountEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.tradeAmountTextListener);
            }
        }
        // Runs on a detail change or a full rebind. TextViewBindingAdapter.setText leaves a field
        // alone when its text already matches, so writing back a value the inverse listener just
        // stored does not reset the cursor.
        if ((dirtyFlags & 0x6L) != 0) {
            {
                TextViewBindingAdapter.setText(this.remarkEdit, remarkString);
            }
            {
                // Both views share one visibility, so the row and its separator appear and
                // disappear together according to the bookkeeping type.
                this.separatorOne.setVisibility(lineThreeVisibility);
                this.rowTwo.setVisibility(lineThreeVisibility);
            }
            {
                NGLineBindingAdapter.bindText(this.accountLine, lineOneString);
            }
            {
                NGLineBindingAdapter.bindText(this.businessOperatorLine, businessOperatorName);
            }
            {
                NGLineBindingAdapter.bindText(this.dateLine, lineTwoString);
            }
            {
                NGLineBindingAdapter.bindText(this.monthLine, lineFourString);
            }
            {
                TextViewBindingAdapter.setText(this.tradeAmountEdit, lineThreeString);
            }
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                final AccountEditFragment callback = this.callback;
                boolean accountBookEditFragmentJavaNull1 = (callback) != null;
                if ((accountBookEditFragmentJavaNull1)) {
                    // For ids 1 to 4, the row view comes from the fragment's own binding, not from
                    // this object, and updateRowVisibility is called with true. A null binding
                    // skips the call.
                    AccountEditFragmentBinding binding = callback.getBinding();
                    boolean bindingNull = (null != binding);
                    if(bindingNull){
                        callback.updateRowVisibility(binding.amountView, true);
                    }
                }
                break;
            }
            case 2: {
                final AccountEditFragment callback = this.callback;
                boolean accountBookEditFragmentJavaNull1 = (callback) != null;
                if ((accountBookEditFragmentJavaNull1)) {
                    AccountEditFragmentBinding binding = callback.getBinding();
                    boolean bindingNull = (null != binding);
                    if(bindingNull){
                        callback.updateRowVisibility(binding.titleView, true);
                    }
                }
                break;
            }
            case 3: {
                final AccountEditFragment callback = this.callback;
                boolean accountBookEditFragmentJavaNull1 = (callback) != null;
                if ((accountBookEditFragmentJavaNull1)) {
                    AccountEditFragmentBinding binding = callback.getBinding();
                    boolean bindingNull = (null != binding);
                    if(bindingNull){
                        callback.updateRowVisibility(binding.nameView, true);
                    }
                }
                break;
            }
            case 4: {
                final AccountEditFragment callback = this.callback;
                boolean accountBookEditFragmentJavaNull1 = (callback) != null;
                if ((accountBookEditFragmentJavaNull1)) {
                    AccountEditFragmentBinding binding = callback.getBinding();
                    boolean bindingNull = (null != binding);
                    if(bindingNull){
                        callback.updateRowVisibility(binding.subtitleView, true);
                    }
                }
                break;
            }
            // Ids 5, 6 and 7 call saveAndNew, deleteBook and saveBook on the fragment, in that
            // order.
            case 5: {
                final AccountEditFragment callback = this.callback;
                boolean accountBookEditFragmentJavaNull1 = (callback) != null;
                if ((accountBookEditFragmentJavaNull1)) {
                    callback.saveAndNew();
                }
                break;
            }
            case 6: {
                final AccountEditFragment callback = this.callback;
                boolean accountBookEditFragmentJavaNull1 = (callback) != null;
                if ((accountBookEditFragmentJavaNull1)) {
                    callback.deleteBook();
                }
                break;
            }
            case 7: {
                final AccountEditFragment callback = this.callback;
                boolean accountBookEditFragmentJavaNull1 = (callback) != null;
                if ((accountBookEditFragmentJavaNull1)) {
                    callback.saveBook();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
