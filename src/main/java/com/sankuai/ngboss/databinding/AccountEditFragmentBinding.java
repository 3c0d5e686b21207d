/*
 * Holds typed references to the views of the account edit layout, plus two bindable variables that
 * concrete subclasses push into those views: the fragment callback and the book detail. A caller
 * gets an instance through inflate, which passes the layout id to the data binding library and
 * returns the inflated hierarchy cast to this type. The caller then sets both variables. Every
 * view field is final and assigned once in the constructor, so the set of views is fixed for the
 * life of the binding. Several fields are second names for views already held under a generic
 * name, so both names refer to one object.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.accountbook.model.BookDetailTO;
import com.sankuai.ngboss.mainfeature.accountbook.view.AccountEditFragment;
import com.sankuai.ngboss.mainfeature.accountbook.view.DisableLinearLayout;
import com.sankuai.ngboss.mainfeature.accountbook.view.widget.AccountClassifyView;
import com.sankuai.ngboss.mainfeature.accountbook.view.widget.ExpenseMeterView;
import com.sankuai.ngboss.mainfeature.dish.association.DishAssocitionView;
import com.sankuai.ngboss.ui.calculator.CalculatorView;
import com.sankuai.ngboss.ui.line.NGLineView;
import com.sankuai.ngboss.ui.tablayout.NGTabLayout;

public abstract class AccountEditFragmentBinding extends ViewDataBinding {

    @Bindable
    protected AccountEditFragment callback;

    /**
     * Model whose values the subclass writes into the views. It is null until setBookDetail is
     * called.
     */
    @Bindable
    protected BookDetailTO bookDetail;

    /**
     * The view fields below are filled from the constructor arguments in the same order. They are
     * public so the owning fragment can reach each view directly.
     */
    public final CalculatorView calculator;
    public final AccountClassifyView classifyView;
    public final NGTabLayout tabLayout;
    public final TextView titleView;
    public final RecyclerView recyclerView;
    public final TextView subtitleView;
    public final TextView amountView;
    public final TextView nameView;
    public final ImageView iconView;
    public final Button saveButton;
    public final Button cancelButton;
    public final Button deleteButton;
    public final EditText remarkEdit;
    public final ImageView arrowView;
    public final ImageView closeView;
    public final View separatorOne;
    public final View separatorTwo;
    public final View separatorThree;
    public final View separatorFour;
    public final View separatorFive;
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final LinearLayout rowThree;
    public final NGLineView lineView;
    public final NGLineView lineViewTwo;
    public final NGLineView lineViewThree;
    public final NGLineView lineViewFour;
    public final LinearLayout extraLayout;
    public final ExpenseMeterView expenseMeter;
    public final EditText amountEdit;
    public final LinearLayout categoryLayout;
    public final DisableLinearLayout lockLayout;
    public final DishAssocitionView dishAssociationView;
    public final LinearLayout footerLayout;
    public final LinearLayout headerLayout;
    public final TextView noteView;
    public final RelativeLayout contentLayout;
    public final LinearLayout bottomLayout;

    /** The rows by what they show: settlement account, business operator, date, share months. */
    public final NGLineView accountLine;
    /**
     * This field and the three around it hold the same objects as the generic lineView fields; the
     * constructor shows which is which.
     */
    public final NGLineView businessOperatorLine;
    public final NGLineView dateLine;
    public final NGLineView monthLine;

    /** The amount input. */
    public final EditText tradeAmountEdit;

    /**
     * Receives every view already cast to its type and stores each one once. The root and
     * localFieldCount go to ViewDataBinding, which sizes its table of observed local fields from
     * the count.
     */
    protected AccountEditFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , CalculatorView calculator
            , AccountClassifyView classifyView
            , NGTabLayout tabLayout
            , TextView titleView
            , RecyclerView recyclerView
            , TextView subtitleView
            , TextView amountView
            , TextView nameView
            , ImageView iconView
            , Button saveButton
            , Button cancelButton
            , Button deleteButton
            , EditText remarkEdit
            , ImageView arrowView
            , ImageView closeView
            , View separatorOne
            , View separatorTwo
            , View separatorThree
            , View separatorFour
            , View separatorFive
            , LinearLayout rowOne
            , LinearLayout rowTwo
            , LinearLayout rowThree
            , NGLineView lineView
            , NGLineView lineViewTwo
            , NGLineView lineViewThree
            , NGLineView lineViewFour
            , LinearLayout extraLayout
            , ExpenseMeterView expenseMeter
            , EditText amountEdit
            , LinearLayout categoryLayout
            , DisableLinearLayout lockLayout
            , DishAssocitionView dishAssociationView
            , LinearLayout footerLayout
            , LinearLayout headerLayout
            , TextView noteView
            , RelativeLayout contentLayout
            , LinearLayout bottomLayout) {
        // ViewDataBinding keeps the root view and the binding component. Later rebinds and tag
        // lookups rely on both.
        super(bindingComponent, root, localFieldCount);
        this.calculator = calculator;
        this.classifyView = classifyView;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.subtitleView = subtitleView;
        this.amountView = amountView;
        this.nameView = nameView;
        this.iconView = iconView;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.remarkEdit = remarkEdit;
        this.arrowView = arrowView;
        this.closeView = closeView;
        this.separatorOne = separatorOne;
        this.separatorTwo = separatorTwo;
        this.separatorThree = separatorThree;
        this.separatorFour = separatorFour;
        this.separatorFive = separatorFive;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.lineView = lineView;
        this.lineViewTwo = lineViewTwo;
        this.lineViewThree = lineViewThree;
        this.lineViewFour = lineViewFour;
        this.extraLayout = extraLayout;
        this.expenseMeter = expenseMeter;
        this.amountEdit = amountEdit;
        this.categoryLayout = categoryLayout;
        this.lockLayout = lockLayout;
        this.dishAssociationView = dishAssociationView;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.noteView = noteView;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        // Aliases share the view objects: accountLine is lineView, dateLine is lineViewTwo,
        // businessOperatorLine is lineViewThree and monthLine is lineViewFour. Changing a row
        // through either name changes the same view.
        this.accountLine = lineView;
        this.dateLine = lineViewTwo;
        this.businessOperatorLine = lineViewThree;
        this.monthLine = lineViewFour;
        // tradeAmountEdit and amountEdit are one EditText, so text read or set through either name
        // is the same.
        this.tradeAmountEdit = amountEdit;
    }

    /**
     * Both setters are left to the concrete subclass, which decides how a new callback or book
     * detail reaches the views.
     */
    public abstract void setCallback(AccountEditFragment callback);
    public abstract void setBookDetail(BookDetailTO bookDetail);

    /**
     * Uses the default component registered with DataBindingUtil. With attachToRoot false, the
     * returned root is not added to root, but root still supplies layout parameters during
     * inflation.
     */
    public static AccountEditFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the binding component explicitly. inflateInternal inflates the account edit layout and
     * builds its binding. The cast holds only while that layout is bound to a subclass of this
     * type.
     */
    @Deprecated
    public static AccountEditFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (AccountEditFragmentBinding) ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_account_edit_fragment, root, attachToRoot, bindingComponent);
    }
}
