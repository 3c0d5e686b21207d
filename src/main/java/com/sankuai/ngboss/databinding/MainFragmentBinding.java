/*
 * Gives callers typed handles to the thirteen views of the main screen layout. These are a
 * ConstraintLayout, an app bar with a store title and arrow, a content FrameLayout, a bottom tab
 * view, an assistant area with image, question, close view and two containers, an end container
 * and an introduction ViewPager. inflate passes the main layout id to the data binding library,
 * which builds the concrete binding. That binding's constructor assigns every final field once.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.main.view.LBMainTabView;

public abstract class MainFragmentBinding extends ViewDataBinding {
	public final LBMainTabView bottomTabs;
	public final FrameLayout content;
	public final ConstraintLayout mainRoot;
	public final ImageView assistantCloseView;
	public final LinearLayout assistantContainer;
	public final TextView assistantQuestion;
	public final ImageView assistantImage;
	public final LinearLayout assistantLayout;
	public final LinearLayout endLayout;
	public final ViewPager introductionPager;
	public final LinearLayout appBar;
	public final AppCompatImageView storeArrow;
	public final AppCompatTextView storeTitle;

	/**
	 * The thirteen views arrive in field order, which differs from their slot order in the
	 * concrete binding. The subclass does the pairing.
	 */
	protected MainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
								  LBMainTabView bottomTabs, FrameLayout content, ConstraintLayout mainRoot,
								  ImageView assistantCloseView, LinearLayout assistantContainer, TextView assistantQuestion,
								  ImageView assistantImage, LinearLayout assistantLayout, LinearLayout endLayout,
								  ViewPager introductionPager, LinearLayout appBar, AppCompatImageView storeArrow,
								  AppCompatTextView storeTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.bottomTabs = bottomTabs;
		this.content = content;
		this.mainRoot = mainRoot;
		this.assistantCloseView = assistantCloseView;
		this.assistantContainer = assistantContainer;
		this.assistantQuestion = assistantQuestion;
		this.assistantImage = assistantImage;
		this.assistantLayout = assistantLayout;
		this.endLayout = endLayout;
		this.introductionPager = introductionPager;
		this.appBar = appBar;
		this.storeArrow = storeArrow;
		this.storeTitle = storeTitle;
	}

	/**
	 * Uses the library's default binding component, so callers need not pass one.
	 */
	public static MainFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static MainFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		// This id decides which layout XML is inflated and so which concrete binding the library
		// returns.
		return ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_lb_main_fragment, root, attachToRoot, component);
	}
}
