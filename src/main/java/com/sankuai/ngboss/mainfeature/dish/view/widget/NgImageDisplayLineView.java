/*
 * Shows a settings row with an image and its audit state (none, auditing, success, fail). The
 * state is derived from three inputs: the saved original URL, the URL currently shown, and an
 * ImageVerifyData record. Setters, many of them static with the view as the first argument, feed
 * those inputs. loadImage chooses which URL to show and which state follows from it.
 * applyAuditState then stores the state in the verify data, sets the overlay, error row, second
 * text, divider and line text to match, and notifies the listener. Call setOriginalUrl before
 * setImage or setImageVerifyData, because both compare against the original URL.
 */
package com.sankuai.ngboss.mainfeature.dish.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.utils.DensityUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.mainfeature.dish.model.AuditStatus;
import com.sankuai.ngboss.mainfeature.dish.model.ImageVerifyData;
import com.sankuai.ngboss.mainfeature.dish.model.OnImageVerifyDataChangedListener;
import com.sankuai.ngboss.mainfeature.dish.view.TextImageDialog;
import com.sankuai.ngboss.mainfeature.main.erestaurant.view.RoundedCornersTransformation;
import com.sankuai.ngboss.ui.line.NGSingleLineView;
import com.sankuai.ngboss.widgets.WidgetResources;

public class NgImageDisplayLineView extends NGSingleLineView {

    private final ImageView imageView;
    private final TextView tag2;
    private final TextView lineText;
    private final TextView lineDesc;
    private final View leftContent;
    private final View secondTextContent;
    private final TextView secondText;
    private final ImageView secondTextQuestion;
    private final View imgContent;
    private final View imgFg;
    private final ImageView imgError;
    private final View errorContent;
    private final TextView errorDesc;
    private final ImageView errorQuestion;
    private final ImageView lineArrow;
    private final View line;

    /**
     * Divider visibility requested through setLineVisible. applyAuditState still shows the divider
     * on a failed audit.
     */
    private boolean lineVisible = true;
    /**
     * Gates the private setTitleCenterVertical. It becomes true through setDescription with empty
     * text or through the static setTitleCenterVertical, and nothing here sets it back to false.
     */
    private boolean centerTitleEnabled = false;
    /**
     * The image already saved. Having one makes the base state SUCCESS, selects the fail texts
     * with the old suffix, and makes loadImage restore it when an empty URL arrives during an
     * active audit.
     */
    private String originalUrl;
    /**
     * The URL on screen. It is set to an empty string when resetImage shows the text hint or the
     * default image.
     */
    private String currentImageUrl;
    private int defaultImageRes;
    private ImageVerifyData imageVerifyData;
    private OnImageVerifyDataChangedListener imageVerifyListener;
    /**
     * Starts at NONE. Every visibility decision in applyAuditState reads it through isFail and
     * isAuditing.
     */
    private AuditStatus auditState = AuditStatus.NONE;

    public NgImageDisplayLineView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        imageView = findViewById(AppResources.ViewIds.ng_iv_img);
        tag2 = findViewById(AppResources.ViewIds.ng_tag2);
        lineText = findViewById(AppResources.ViewIds.ng_line_text);
        lineDesc = findViewById(AppResources.ViewIds.ng_line_desc);
        leftContent = findViewById(WidgetResources.ViewIds.ng_left_content);
        secondTextContent = findViewById(AppResources.ViewIds.ng_second_text_content);
        secondText = findViewById(AppResources.ViewIds.ng_ng_second_text);
        secondTextQuestion = findViewById(AppResources.ViewIds.ng_second_text_question);
        imgContent = findViewById(AppResources.ViewIds.ng_img_content);
        imgFg = findViewById(AppResources.ViewIds.ng_img_fg);
        imgError = findViewById(AppResources.ViewIds.ng_img_error);
        errorContent = findViewById(AppResources.ViewIds.ng_error_content);
        errorDesc = findViewById(AppResources.ViewIds.ng_error_desc);
        errorQuestion = findViewById(AppResources.ViewIds.ng_error_question);
        lineArrow = findViewById(AppResources.ViewIds.ng_line_arrow);
        line = findViewById(AppResources.ViewIds.ng_line);
        initListeners();
    }

    public NgImageDisplayLineView(final Context context) {
        this(context, null);
    }

    @Override
    public int getLayoutId() {
        return AppResources.LayoutIds.ng_image_display_line_view;
    }

    private void initListeners() {
        // Both question icons open the same dialog. showStatusDialog decides from the state
        // whether anything appears.
        secondTextQuestion.setOnClickListener(v -> onSecondTextQuestionClick(v));
        errorQuestion.setOnClickListener(v -> onErrorQuestionClick(v));
    }

    private void onSecondTextQuestionClick(final View v) {
        showStatusDialog();
    }

    private void onErrorQuestionClick(final View v) {
        showStatusDialog();
    }

    public void setOnImageVerifyDataChanged(final OnImageVerifyDataChangedListener listener) {
        imageVerifyListener = listener;
    }

    private void showStatusDialog() {
        // Only auditing and fail have explanatory content, so in any other state a tap on the
        // question icons does nothing. For example, FAIL with an original URL picks the fail_old
        // text, and FAIL without one picks the plain fail text.
        if (auditState != AuditStatus.AUDITING && auditState != AuditStatus.FAIL) {
            return;
        }

        TextImageDialog.obtainBuilder()
                .setTitle(ResourceUtils.getString(AppResources.Strings.ng_image_display_dialog_title))
                .setContent(auditState == AuditStatus.AUDITING ? ResourceUtils.getString(AppResources.Strings.ng_image_display_dialog_auditing) :
                        hasOriginalUrl() ? ResourceUtils.getString(AppResources.Strings.ng_image_display_dialog_fail_old) :
                                ResourceUtils.getString(AppResources.Strings.ng_image_display_dialog_fail))
                .setImageUrl(originalUrl)
                .setButtonText(ResourceUtils.getString(AppResources.Strings.ng_i_know))
                .build(getContext()).show();
    }

    public String getCurrentImageUrl() {
        return currentImageUrl;
    }

    public boolean hasImage() {
        return !TextUtils.isEmpty(currentImageUrl);
    }

    public ImageVerifyData getCurrentImageVerifyData() {
        return imageVerifyData;
    }

    public void setAuditStatus(AuditStatus status) {
        // Passes an empty message, so the error row falls back to the default fail texts and the
        // stored message is cleared.
        applyAuditState(status, "");
    }

    /**
     * The image may not be changed here.
     */
    public boolean isReadOnly() {
        return !isEnabled();
    }

    /**
     * The image shown passed the audit.
     */
    public boolean isApproved() {
        return auditState == AuditStatus.SUCCESS;
    }

    public boolean isAuditing() {
        return auditState == AuditStatus.AUDITING;
    }

    public boolean isFail() {
        return auditState == AuditStatus.FAIL;
    }

    public boolean isUploadSuccess() {
        // True only while the shown URL equals the saved one and the state is SUCCESS, as after
        // loadImage restored the original for an empty URL.
        return TextUtils.equals(originalUrl, currentImageUrl) && auditState == AuditStatus.SUCCESS;
    }

    private boolean hasOriginalUrl() {
        return !TextUtils.isEmpty(originalUrl);
    }

    /**
     * The verify data and auditState are updated first because every visibility check below reads
     * auditState. The data object is created on the first call and mutated in place on later
     * calls, so anyone holding it sees the changes.
     */
    private void applyAuditState(final AuditStatus state, final String msg) {
        if (imageVerifyData == null) {
            imageVerifyData = ImageVerifyData.CREATOR.create(state, currentImageUrl);
        } else {
            imageVerifyData.setAuditStatus(state.getCode());
            imageVerifyData.setMsg(msg);
            imageVerifyData.setFileUrl(currentImageUrl);
        }
        auditState = state;

        imgContent.setVisibility(View.VISIBLE);
        imgFg.setVisibility(isAuditActive() ? View.VISIBLE : View.GONE);
        // The second text row appears only while a replacement for a saved image is being audited.
        // With an original URL and AUDITING it is visible; with no original URL it is hidden.
        secondTextContent.setVisibility(hasOriginalUrl() && isAuditing() ? View.VISIBLE : View.GONE);
        imgError.setVisibility(isFail() ? View.VISIBLE : View.GONE);
        errorContent.setVisibility(isFail() ? View.VISIBLE : View.GONE);
        // A failure forces the divider visible even when setLineVisible hid it, so the caution
        // color set below can show.
        line.setVisibility(lineVisible || isFail() ? View.VISIBLE : View.GONE);

        // With a hint configured and text present, the text is cleared so the hint shows.
        // Otherwise the line text serves as the auditing label and is visible only while auditing.
        if (hasTextHint() && !TextUtils.isEmpty(lineText.getText())) {
            lineText.setText("");
        } else {
            lineText.setVisibility(isAuditing() ? View.VISIBLE : View.GONE);
            // Skips resetting the size and text when the auditing label is already shown.
            if (isAuditing() && !isAuditingTextShown()) {
                lineText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimenPixelOffset(AppResources.Dimens.ng_px24));
                lineText.setText(AppResources.Strings.ng_image_display_auditing);
            }
        }

        // Relies on the visibility set above, so this runs only on FAIL. A non-empty message from
        // the verify data takes priority over the default texts.
        if (errorContent.getVisibility() == View.VISIBLE) {
            errorDesc.setText(TextUtils.isEmpty(msg)
                    ? (hasOriginalUrl() ? ResourceUtils.getString(AppResources.Strings.ng_image_display_fail_old)
                    : ResourceUtils.getString(AppResources.Strings.ng_image_display_fail))
                    : msg);
        }
        if (line.getVisibility() == View.VISIBLE) {
            line.setBackgroundResource(isFail() ? AppResources.Colors.NGImageCautionColor : AppResources.Colors.NGDivideLineColor);
        }

        // Fires on every state application, including setAuditStatus called from outside and the
        // calls triggered by setImage.
        if (imageVerifyListener != null) {
            imageVerifyListener.onChanged(currentImageUrl, imageVerifyData);
        }
    }

    private boolean isAuditingTextShown() {
        return TextUtils.equals(lineText.getText(), ResourceUtils.getString(AppResources.Strings.ng_image_display_auditing));
    }

    @Override
    public void setImage(final String url) {
        loadImage(url, true);
    }

    /**
     * A non-empty url is loaded with state AUDITING. An empty url while auditing or failed, with
     * an original URL present, reloads the original with state SUCCESS. Any other empty url goes
     * to resetImage. With updateState false, only the picture and currentImageUrl change.
     */
    private void loadImage(final String url, final boolean updateState) {
        AuditStatus state = AuditStatus.AUDITING;
        String loadUrl = url;
        if (TextUtils.isEmpty(url) && hasOriginalUrl() && isAuditActive()) {
            state = AuditStatus.SUCCESS;
            loadUrl = originalUrl;
            currentImageUrl = originalUrl;
        } else if (TextUtils.isEmpty(url)) {
            resetImage(updateState);
            return;
        }

        imageView.setVisibility(View.VISIBLE);
        // Glide loads asynchronously, with corners rounded by 4dp. currentImageUrl is updated as
        // soon as the request starts, not when it finishes.
        Glide.with(imageView.getContext()).load(loadUrl)
                .transform(new BitmapTransformation[]{new RoundedCornersTransformation(getContext(), DensityUtils.dpToPx(4.0F))})
                .into(imageView);
        currentImageUrl = loadUrl;
        if (updateState) {
            setAuditStatus(state);
        }
    }

    private boolean isAuditActive() {
        return isFail() || isAuditing();
    }

    private void resetImage(final boolean updateState) {
        // With a hint, the image is hidden and the hint shows; otherwise the default image is used
        // when one was set. If neither exists, the previous picture and currentImageUrl stay as
        // they are.
        if (hasTextHint()) {
            lineText.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            currentImageUrl = "";
        } else if (defaultImageRes > 0) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(imageView.getContext()).load(Integer.valueOf(defaultImageRes)).into(imageView);
            currentImageUrl = "";
        }
        if (updateState) {
            setAuditStatus(AuditStatus.NONE);
        }
    }

    private boolean hasTextHint() {
        return !TextUtils.isEmpty(lineText.getHint());
    }

    /**
     * Hides the row for null or empty text. applyAuditState later sets this row's visibility again
     * from the audit state.
     */
    public static void setSecondText(final NgImageDisplayLineView view, String s) {
        if (TextUtils.isEmpty(s)) {
            view.secondTextContent.setVisibility(View.GONE);
        } else {
            view.secondTextContent.setVisibility(View.VISIBLE);
            view.secondText.setText(s);
        }
    }

    public static void setImg(final NgImageDisplayLineView view, final String url) {
        view.loadImage(url, false);
    }

    public static void setOriginalImgUrl(final NgImageDisplayLineView view, final String url) {
        view.setOriginalUrl(url);
    }

    /**
     * Sets the state directly, without applyAuditState, so views and the listener change only on
     * the next apply.
     */
    public void setOriginalUrl(final String url) {
        originalUrl = url;
        auditState = hasOriginalUrl() ? AuditStatus.SUCCESS : AuditStatus.NONE;
    }

    public static void setImageVerifyData(final NgImageDisplayLineView view, final ImageVerifyData data) {
        // The state is first reset from the original URL, then replaced by the data's code.
        // Example: with original "a" and data URL "b", image b is loaded without a state update,
        // then one apply uses the data's state and message. Null data gives SUCCESS or NONE and an
        // empty message.
        view.imageVerifyData = data;
        view.auditState = view.hasOriginalUrl() ? AuditStatus.SUCCESS : AuditStatus.NONE;
        if (data != null) {
            if (!TextUtils.equals(data.getFileUrl(), view.originalUrl)) {
                view.loadImage(data.getFileUrl(), false);
            }
            view.auditState = AuditStatus.fromCode(data.getAuditStatus());
        }
        view.applyAuditState(view.auditState, data == null ? "" : data.getMsg());
    }

    public static void setDefaultImg(final NgImageDisplayLineView view, final int resourceId) {
        // Ids of zero or below are ignored. A stored id is reused by resetImage when the URL is
        // cleared.
        if (resourceId > 0) {
            view.defaultImageRes = resourceId;
            view.imageView.setVisibility(View.VISIBLE);
            view.imageView.setImageResource(resourceId);
        }
    }

    public static void setDescription(final NgImageDisplayLineView view, final String description) {
        // An empty description hides it and enables centering. A non-empty one removes centering
        // only if centering was enabled earlier.
        if (TextUtils.isEmpty(description)) {
            view.centerTitleEnabled = true;
            view.lineDesc.setVisibility(View.GONE);
            view.setTitleCenterVertical(true);
        } else {
            view.setTitleCenterVertical(false);
            view.lineDesc.setVisibility(View.VISIBLE);
            view.lineDesc.setText(description);
        }
    }

    public static void setTitleCenterVertical(final NgImageDisplayLineView view, final boolean center) {
        view.centerTitleEnabled = true;
        view.setTitleCenterVertical(center);
    }

    private void setTitleCenterVertical(final boolean center) {
        if (leftContent != null && centerTitleEnabled) {
            // Assumes leftContent sits in a RelativeLayout; the cast fails otherwise.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) leftContent.getLayoutParams();
            if (center) {
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            } else {
                layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
            }
        }
    }

    public static void setHint(final NgImageDisplayLineView view, final String hint) {
        view.setTextHint(hint);
    }

    public void setTextHint(final String hint) {
        // The text is hidden only when both the hint and the current text are empty. Otherwise it
        // uses the px32 size, while the auditing label uses px24.
        if (TextUtils.isEmpty(hint) && TextUtils.isEmpty(lineText.getText())) {
            lineText.setVisibility(View.GONE);
        } else {
            lineText.setVisibility(View.VISIBLE);
            lineText.setHint(hint);
            lineText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimenPixelOffset(AppResources.Dimens.ng_px32));
        }
    }

    public static void setOnClickListener(final NgImageDisplayLineView view, final View.OnClickListener listener) {
        // A null listener is ignored, so any earlier listener stays.
        if (listener == null) {
            return;
        }
        view.setOnClickListener(listener);
    }

    public static void setTag2(final NgImageDisplayLineView view, final String text) {
        if (TextUtils.isEmpty(text)) {
            view.tag2.setVisibility(View.GONE);
        } else {
            view.tag2.setVisibility(View.VISIBLE);
            view.tag2.setText(text);
        }
    }

    /**
     * Controls only the arrow and row clicks. Changing the image is governed by setImgEditable.
     */
    public static void setEditable(final NgImageDisplayLineView view, final boolean editable) {
        view.lineArrow.setVisibility(editable ? View.VISIBLE : View.GONE);
        view.setClickable(editable);
    }

    /**
     * visible is unboxed, so it must be non-null. A background of zero or below keeps the current
     * one. applyAuditState later recolors a visible divider.
     */
    public static void setLineVisible(final NgImageDisplayLineView view, final Boolean visible, final int background) {
        view.lineVisible = visible;
        view.line.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (background > 0) {
            view.line.setBackgroundResource(background);
        }
    }

    public static void setImgEditable(final NgImageDisplayLineView view, final boolean editable) {
        view.setImgEditable(editable);
    }

    @Override
    public void setImgEditable(final boolean editable) {
        setEnabled(editable);
        setClickable(editable);
        if (!editable && TextUtils.isEmpty(currentImageUrl)) {
            setTextHint("无权限上传");
        }
    }
}
