package com.sankuai.ngboss.baselibrary.ui.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.baselibrary.R;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.StateViewModel;

/**
 * A titled page whose content can give way to a loading spinner or a notice: showStatus(1) shows
 * the content, 2 a failure notice with a reload button, 3 the empty notice with no button, 4 the
 * empty notice (getNoticeText, and getNoticeButtonText when there is one), 5 the spinner. A
 * StateViewModel's state drives it.
 */
public abstract class BaseStateFragment<T extends BaseViewModel> extends BaseFragment<T> {
    private View contentView;
    private View loadingView;
    private View noticeView;
    private TextView noticeTextView;
    private TextView noticeButton;
    private TextView topTipsView;
    private String noticeText;
    private View.OnClickListener noticeButtonListener;
    private int status;

    /**
     * The page content, shown in status 1.
     */
    protected abstract View onInitBusinessView(LayoutInflater inflater, ViewGroup container);

    @Override
    protected View onInitContentView(LayoutInflater inflater, ViewGroup container) {
        View stateView = inflater.inflate(R.layout.ng_base_state_view, container, false);
        ViewGroup content = stateView.findViewById(R.id.ng_base_state_content);
        contentView = content;
        loadingView = stateView.findViewById(R.id.ng_base_state_loading);
        noticeView = stateView.findViewById(R.id.ng_base_state_notice);
        noticeTextView = stateView.findViewById(R.id.ng_base_state_notice_text);
        noticeButton = stateView.findViewById(R.id.ng_base_state_notice_button);
        topTipsView = stateView.findViewById(R.id.ng_base_top_tips);
        noticeButton.setOnClickListener(v -> {
            if (noticeButtonListener != null) {
                noticeButtonListener.onClick(v);
            }
        });
        View business = onInitBusinessView(inflater, content);
        if (business != null) {
            content.addView(business);
        }
        if (getViewModel() instanceof StateViewModel) {
            ((StateViewModel) getViewModel()).state.observe(this, state -> {
                if (state != null) {
                    showStatus(state);
                }
            });
        }
        return stateView;
    }

    public void showStatus(int status) {
        this.status = status;
        if (contentView == null) {
            return;
        }
        contentView.setVisibility(status == StateViewModel.STATE_CONTENT ? View.VISIBLE : View.GONE);
        loadingView.setVisibility(status == StateViewModel.STATE_LOADING ? View.VISIBLE : View.GONE);
        noticeView.setVisibility(status >= StateViewModel.STATE_FAILED && status <= StateViewModel.STATE_EMPTY ? View.VISIBLE : View.GONE);
        if (status == StateViewModel.STATE_FAILED) {
            noticeTextView.setText(R.string.ng_base_load_failed);
            showNoticeButton(getString(R.string.ng_base_reload));
        } else if (status == 3 || status == StateViewModel.STATE_EMPTY) {
            noticeTextView.setText(noticeText != null ? noticeText : getNoticeText());
            showNoticeButton(status == StateViewModel.STATE_EMPTY ? getNoticeButtonText() : "");
        }
    }

    private void showNoticeButton(String text) {
        noticeButton.setText(text);
        noticeButton.setVisibility(TextUtils.isEmpty(text) || noticeButtonListener == null ? View.GONE : View.VISIBLE);
    }

    /**
     * The empty notice's text, unless setNoticeText gave one.
     */
    protected String getNoticeText() {
        return getString(R.string.ng_base_empty);
    }

    /**
     * The empty notice's button text; none by default.
     */
    protected String getNoticeButtonText() {
        return "";
    }

    protected void setNoticeText(String text) {
        noticeText = text;
        if (noticeTextView != null && noticeView.getVisibility() == View.VISIBLE) {
            noticeTextView.setText(text);
        }
    }

    protected void setNoticeButtonListener(View.OnClickListener listener) {
        noticeButtonListener = listener;
    }

    protected void setTopTips(String tips) {
        if (topTipsView != null) {
            topTipsView.setText(tips);
        }
    }

    /**
     * The status last shown (0 before any).
     */
    public int getStatus() {
        return status;
    }

    /**
     * A top tip of a level (2 a notice, 3 a warning); the text is what shows.
     */
    protected void setTopTips(int level, String tips) {
        setTopTips(tips);
    }

    protected void setTopTipsVisibility(boolean visible) {
        if (topTipsView != null) {
            topTipsView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows the field-control prompt of a dish page in the top tips bar when show is true; a tap
     * on the bar runs onTap (the pages hide the prompt with it).
     */
    public void setDishFieldPromptText(String text, boolean show, kotlin.jvm.functions.Function0<kotlin.Unit> onTap) {
        if (topTipsView == null) {
            return;
        }
        setTopTips(text);
        setDishFieldVisibility(show);
        topTipsView.setOnClickListener(v -> onTap.invoke());
    }

    public void setDishFieldVisibility(boolean visible) {
        setTopTipsVisibility(visible);
    }
}
