/*
 * Shows a bottom share sheet as a support DialogFragment. It holds a five-column grid from a
 * caller-supplied adapter, an optional HTML title and an optional preview bitmap, which can be
 * scaled to screen width and cut to its lowest 96dp. The sheet slides in as its view is created.
 * The backdrop, the cancel button, dialog cancellation, dismiss() and dismissAllowingStateLoss()
 * all start animateExit, whose end listener calls onAnimatedDismissed to remove the fragment and,
 * if flagged, finish the activity. Setters may run before or after the views exist: they store the
 * value, and onViewCreated applies whatever was stored.
 */
package com.sankuai.android.share.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dianping.util.ScreenUtils;
import com.sankuai.android.share.R.Ids;
import com.sankuai.android.share.R.Layouts;
import com.sankuai.android.share.R.Styles;
import com.sankuai.ngboss.baselibrary.utils.DensityUtils;
import com.sankuai.android.share.interfaces.ShareCallback;
import com.sankuai.android.share.interfaces.ShareError;
import com.sankuai.android.share.interfaces.ShareResult;
import com.sankuai.android.share.util.ShareState;

/**
 * Share sheet fragment whose closing always runs through animateExit; the superclass dismiss() is
 * reached only from onAnimatedDismissed, after the slide-out ends.
 */
public class ShareDialogFragment extends android.support.v4.app.DialogFragment {

    /**
     * rootView is set in onCreateView, and animateEnter and animateExit look up their target views
     * inside it.
     */
    View rootView;
    ImageView imageView;
    private Bitmap bitmap;
    private boolean cropImage;
    /**
     * dismissing picks which superclass removal onAnimatedDismissed runs: true gives dismiss(),
     * false gives dismissAllowingStateLoss().
     */
    protected boolean dismissing;
    private String title;
    private ShareCallback shareCallback;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private DismissCallback dismissCallback;
    /**
     * Nothing here resets this flag once it is true, so every later closing of this instance also
     * finishes the host activity.
     */
    protected boolean finishOnDismiss;
    private TextView titleView;
    private ImageListener imageListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return createDialog(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so that getTheme() already returns the share theme when
        // onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, Styles.share_ShareDialogTheme);
    }

    public ShareDialog createDialog(Bundle savedInstanceState) {
        // ShareDialog.cancel routes cancellation here, so it animates out like dismiss() and then
        // finishes the activity.
        DialogInterface.OnDismissListener listener = new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                dismissing = true;
                finishOnDismiss = true;
                animateExit();
            }
        };

        // shareCallback is captured now. A callback set after the dialog exists still reaches the
        // buttons, but not ShareDialog's back-key report.
        return new ShareDialog(getContext(), getTheme(), listener, shareCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(Layouts.share_dialog_fragment, container, false);
        // rootView must be assigned before animateEnter, which returns early without it.
        animateEnter();
        return rootView;
    }

    /**
     * A Dialog that hands cancel() to the fragment's listener instead of cancelling directly, and
     * reports CANCEL on the back key.
     */
    private static class ShareDialog extends Dialog {
        private OnDismissListener dismissListener;
        private ShareCallback callback;

        ShareDialog(Context context, int themeResId, OnDismissListener dismissListener, ShareCallback callback) {
            super(context, themeResId);
            this.dismissListener = dismissListener;
            this.callback = callback;
        }

        @Override
        public void cancel() {
            // When a listener exists, super.cancel() is skipped, so the dialog stays up until the
            // exit animation ends and the fragment removes it.
            if (dismissListener != null) {
                dismissListener.onDismiss(this);
            } else {
                super.cancel();
            }
        }

        @Override
        public void onBackPressed() {
            if (callback != null) {
                callback.onResult(ShareResult.ShareStatus.INVALID, ShareError.ErrorCode.CANCEL);
            }
            // super.onBackPressed() calls cancel() when the dialog is cancelable, which lands in
            // the override above.
            super.onBackPressed();
        }
    }

    public void setShareCallback(ShareCallback shareCallback) {
        // Null is ignored, so a callback, once set, cannot be cleared through this setter.
        if (shareCallback != null) {
            this.shareCallback = shareCallback;
        }
    }

    public void setBitmap(Bitmap bitmap, boolean cropImage) {
        this.bitmap = bitmap;
        this.cropImage = cropImage;

        // Before onViewCreated the bitmap is only stored, and onViewCreated applies it.
        if (imageView == null) {
            return;
        }
        updateImage(bitmap);
    }

    public void setTitle(String title) {
        this.title = title;
        updateTitle();
    }

    private void updateTitle() {
        if (titleView == null) {
            return;
        }
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(htmlToSpanned(title));
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    private void updateImage(Bitmap bitmap) {
        // Skips all work while the fragment is detached, since the sizing and cropping below need
        // a context.
        if (getActivity() == null || !isAdded()) {
            return;
        }

        if (bitmap == null) {
            imageView.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // The margins and gravity set below are FrameLayout fields, so with any other parent
            // type the image is left as it was.
            if (!(layoutParams instanceof FrameLayout.LayoutParams)) {
                return;
            }

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) layoutParams;

            // Cropped mode fills the width with a strip at most 96dp high. Otherwise the whole
            // bitmap is centred with 8dp margins and 10dp below.
            if (cropImage) {
                Bitmap croppedBitmap = cropBitmap(bitmap);
                if (croppedBitmap == null) {
                    return;
                }
                if (imageListener != null) {
                    imageListener.onBeforeCrop();
                }
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // The height is the cropped bitmap's pixel height, and FIT_XY stretches the bitmap
                // to the full width.
                lp.height = croppedBitmap.getHeight();
                lp.topMargin = 0;
                lp.bottomMargin = 0;
                lp.leftMargin = 0;
                lp.rightMargin = 0;
                imageView.setImageBitmap(croppedBitmap);
                imageView.setLayoutParams(lp);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (imageListener != null) {
                            imageListener.onImageClick();
                        }
                    }
                });
            } else {
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                lp.topMargin = DensityUtils.dip2px(getContext(), 8.f);
                lp.bottomMargin = DensityUtils.dip2px(getContext(), 10.f);
                lp.leftMargin = DensityUtils.dip2px(getContext(), 8.f);
                lp.rightMargin = DensityUtils.dip2px(getContext(), 8.f);
                imageView.setImageBitmap(bitmap);
                imageView.setLayoutParams(lp);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }

            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 截取Bitmap的下部分
     */
    private Bitmap cropBitmap(Bitmap source) {
        if (getContext() == null) {
            return null;
        }
        if (source == null) {
            return null;
        }
        if (source.getHeight() <= 0 || source.getWidth() <= 0) {
            return null;
        }

        // Example: a 1080px screen and a 540x800 source give ratio 2.0 and a 1080x1600 scaled
        // copy. At density 3, TARGET_HEIGHT is 288, so the strip taken starts at y=1312 and
        // measures 1080x288.
        final int TARGET_HEIGHT = DensityUtils.dip2px(getContext(), 96);
        float ratio = ((float) ScreenUtils.getScreenWidth(getContext())) / source.getWidth();
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        Bitmap cache = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, false);
        // A scaled image no taller than the target is returned whole.
        if (cache == null || cache.getHeight() <= TARGET_HEIGHT) {
            return cache;
        }
        Bitmap cropped = Bitmap.createBitmap(cache, 0, cache.getHeight() - TARGET_HEIGHT, cache.getWidth(), TARGET_HEIGHT, null, false);
        // createBitmap may return its input unchanged, so only an intermediate copy that is
        // neither the result nor the caller's bitmap is recycled.
        if (cache != cropped && cache != source) {
            cache.recycle();
        }
        return cropped;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(Ids.share_recycle);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));

        // An adapter set before the views existed is attached here; later ones go through
        // setAdapter.
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
        }
        imageView = (ImageView) view.findViewById(Ids.share_image);
        // A listener that does nothing makes the image clickable, so taps on it stop at the image
        // instead of reaching an ancestor's listener.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Applies a bitmap stored by setBitmap before this view existed.
        if (bitmap != null) {
            updateImage(bitmap);
        }

        View root = view.findViewById(Ids.share_bg);

        // Tapping the backdrop or the cancel button reports CANCEL, then dismiss() starts the animated
        // exit.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareCallback != null) {
                    shareCallback.onResult(ShareResult.ShareStatus.INVALID, ShareError.ErrorCode.CANCEL);
                }
                dismiss();
            }
        });
        view.findViewById(Ids.share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareCallback != null) {
                    shareCallback.onResult(ShareResult.ShareStatus.INVALID, ShareError.ErrorCode.CANCEL);
                }
                dismiss();
            }
        });

        titleView = (TextView) view.findViewById(Ids.share_title);
        // setOnClickListener(null) still marks the title clickable, so taps on it are consumed
        // there as well.
        titleView.setOnClickListener(null);
        updateTitle();
    }

    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    public void setImageListener(ImageListener imageListener) {
        this.imageListener = imageListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dismissCallback != null) {
            // flag is the dismissing field: true after dismiss() or cancellation, false after dismissAllowingStateLoss() or
            // showAndFinishOnDismiss.
            dismissCallback.onDialogDismissed(dialog, dismissing);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void dismiss() {
        // Setting the flag before animating means the later removal uses super.dismiss(), which
        // commits normally.
        dismissing = true;
        animateExit();
    }

    /**
     * This runs when the slide-out ends. dismissAllowingStateLoss covers the case where state may
     * already be saved, where a plain dismiss commit would throw.
     */
    public void onAnimatedDismissed() {
        if (dismissing) {
            super.dismiss();
        } else {
            super.dismissAllowingStateLoss();
        }
        // getActivity() is null once the fragment is detached, and finishing is then skipped.
        if (finishOnDismiss && getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        dismissing = false;
        animateExit();
    }

    /**
     * Starts the exit at once, allows state loss, and marks the activity to finish afterwards.
     */
    public void showAndFinishOnDismiss() {
        dismissing = false;
        finishOnDismiss = true;
        animateExit();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;

        // Until a RecyclerView exists, the adapter waits for onViewCreated.
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    public void animateEnter() {
        if (rootView == null || rootView.findViewById(Ids.share_image) == null || rootView.findViewById(Ids.share_bg) == null) {
            return;
        }
        // Slides the sheet up from one full own height below its place while the backdrop fades
        // in, both over 200 ms. Fill-after holds the end position.
        Animation inAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        inAnimation.setDuration(200);
        inAnimation.setFillAfter(true);
        inAnimation.setFillEnabled(true);
        inAnimation.setInterpolator(getContext(), android.R.anim.decelerate_interpolator);
        rootView.findViewById(Ids.share_layout).startAnimation(inAnimation);
        Animation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(200);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setFillEnabled(true);
        rootView.findViewById(Ids.share_bg).startAnimation(alphaAnimation);
        // shown becomes true as the entry starts, not when it ends.
        ShareState.shown = true;
    }

    public void animateExit() {
        if (rootView == null || rootView.findViewById(Ids.share_layout) == null || rootView.findViewById(Ids.share_bg) == null) {
            return;
        }
        // Reverse of the entry: the sheet slides down by its own height. Fill-after keeps it
        // off-screen so it does not jump back before removal.
        Animation outAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        outAnimation.setDuration(200);
        outAnimation.setFillAfter(true);
        outAnimation.setFillEnabled(true);
        rootView.findViewById(Ids.share_layout).startAnimation(outAnimation);
        // Only the slide's end triggers onAnimatedDismissed; the fade has no listener.
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                onAnimatedDismissed();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        Animation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(200);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setFillEnabled(true);
        rootView.findViewById(Ids.share_bg).startAnimation(alphaAnimation);
        // shown becomes false as soon as the exit starts, 200 ms before the fragment is removed.
        ShareState.shown = false;
    }

    public static void showShareDialog(Context context) {
        if (context instanceof FragmentActivity) {
            // A context that is not a FragmentActivity is ignored without any notice.
            ShareDialogHelper.show(((FragmentActivity) context).getSupportFragmentManager());
        }
    }

    public static void dismissShareDialog(Context context) {
        if (context instanceof FragmentActivity) {
            ShareDialogHelper.dismiss(((FragmentActivity) context).getSupportFragmentManager());
        }
    }

    public interface DismissCallback {
        void onDialogDismissed(DialogInterface dialog, boolean flag);
    }

    public interface ImageListener {
        void onBeforeCrop();
        void onImageClick();
    }

    private Spanned htmlToSpanned(String source) {
        // Returns null for empty input; updateTitle only calls this with a non-empty title.
        if (TextUtils.isEmpty(source)) {
            return null;
        } else {
            Spanned result;
            // FROM_HTML_MODE_LEGACY on API 24 and up matches the older single-argument fromHtml
            // used below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                result = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
            } else {
                result = Html.fromHtml(source);
            }

            // Strips every span except text colour, so bold, links or sizes in the title HTML are
            // dropped while colours stay. Example: <b>5</b><font color='red'>off</font> shows a
            // plain 5 and a red "off".
            if (result instanceof SpannableStringBuilder) {
                Object[] spans = result.getSpans(0, source.length(), Object.class);
                if (spans != null) {
                    for (Object span : spans) {
                        if (!(span instanceof ForegroundColorSpan)) {
                            SpannableStringBuilder ssb = (SpannableStringBuilder) result;
                            ssb.removeSpan(span);
                        }
                    }
                }
            }
            return result;
        }
    }
}
