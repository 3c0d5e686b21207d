/*
 * Shows a swipeable, full-screen preview of images and lets the user mark, send, replace or delete
 * a selection. It works in one of two setups. When the launching intent carries a TAG, a
 * SelectionSession from ImagePickerManager supplies the state and receives the result; otherwise a
 * JSON PreviewState from the intent seeds the fields and the result goes back as JSON in the
 * activity result. Once storage permission is granted, the pages come either from a MediaStore
 * cursor query or from the preselected list, and showImages wires the pager, checkbox and buttons.
 * selectedImages is the shared selection that the checkbox, the send label and every finish path
 * read or change.
 */
package com.meituan.sankuai.ImagePicker.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.meituan.sankuai.ImagePicker.ImagePickerManager;
import com.meituan.sankuai.ImagePicker.impls.GlideImageLoader;
import com.meituan.sankuai.ImagePicker.impls.rx1.RxImageSelector;
import com.meituan.sankuai.ImagePicker.interfaces.ModeSelectListener;
import com.meituan.sankuai.ImagePicker.interfaces.PermissionDeniedListener;
import com.meituan.sankuai.ImagePicker.interfaces.SelectionSession;
import com.meituan.sankuai.ImagePicker.model.ImageItem;
import com.meituan.sankuai.ImagePicker.model.ImageParams;
import com.meituan.sankuai.ImagePicker.model.SelectResult;
import com.meituan.sankuai.ImagePicker.model.SelectionState;
import com.meituan.sankuai.ImagePicker.model.parse.JsonHelper2;
import com.meituan.sankuai.ImagePicker.model.parse.PreviewState;
import com.meituan.sankuai.cep.component.nativephotokit.R;
import com.meituan.sankuai.cep.component.nativephotokit.config.ThemeConfig;
import com.meituan.sankuai.cep.component.nativephotokit.utils.CollectionUtils;
import com.meituan.sankuai.cep.component.nativephotokit.utils.ImageUtils;
import com.meituan.sankuai.cep.component.nativephotokit.widgets.HackyViewPager;
import com.meituan.sankuai.cep.component.nativephotokit.widgets.ScalePageTransformer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import subscaleview.ImageSource;
import subscaleview.SubsamplingScaleImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Acts as its own loader callbacks, page listener, click listener, checkbox listener and photo tap
 * listener, so events from every page view and control return to the same instance fields.
 */
public class ImagePreviewActivity extends PermissionCheckActivity implements LoaderManager.LoaderCallbacks<Cursor>,
        ViewPager.OnPageChangeListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        PhotoViewAttacher.OnPhotoTapListener {
    /**
     * Platform permission names passed as the last argument of requestPermission in onCreate,
     * alongside the "Storage.read" label.
     */
    final String[] permissions = { "android.permission.READ_EXTERNAL_STORAGE", "android.permission.INTERNET" };
    /**
     * Id given to every page view in PreviewAdapter.createPage; onClick checks for it so that a
     * click on any page toggles the bars.
     */
    final int fixedViewId = 1023;
    /**
     * Current selection, filled from the intent or the session and then grown or shrunk by
     * toggleSelection. toggleSelection and showImages compare items with equals, while isSelected
     * compares file URI strings.
     */
    protected ArrayList<ImageItem> selectedImages;
    private SelectionSession<SelectionState, SelectionState> selectionSession;
    private SelectionState selectionState;
    private ImageParams imageParams;
    private String sceneToken;
    private String bucketId;
    private String bucketName;
    private ImageView backButton;
    private TextView countText;
    private View menuView;
    private CompoundButton selectCheckBox;
    private TextView sendButton, cancelButton;
    private HackyViewPager viewPager;
    private View titleBar;
    private PreviewState previewState;
    /**
     * Index of the page on screen. It is seeded from the intent, the session or saved state,
     * updated by onPageSelected, and read by onCheckedChanged to find the item being toggled.
     */
    private int position = 0;
    /**
     * Controls whether the checkbox is shown; loadSession derives it from mode bits 2 or 4, and
     * readIntent copies it from PreviewState.
     */
    private boolean selectMode = false;
    /**
     * Cap enforced in toggleSelection; only the PreviewState path overwrites this default.
     */
    protected int maxCount = 3;
    /**
     * Together with selectMode, decides in onCreate whether the menu button is shown.
     */
    protected boolean singleChoice = true;
    /**
     * Byte bound that onCreateLoader applies to GIF rows only, and only when GIFs are included.
     */
    private long limitSize = Integer.MAX_VALUE;
    private boolean includeGif, includeWebp = true;//支持的格式
    /**
     * Set around programmatic setChecked calls so that onCheckedChanged returns early instead of
     * treating the change as a user toggle.
     */
    private boolean ignorePageCallback;
    /**
     * Bit flags from the session state. A value of 0 or bit 4 makes the permission callback run
     * the MediaStore query, and bits 2 or 4 turn on selectMode.
     */
    private int mode;
    private String tag;
    private ThemeConfig themeConfig;
    private View bottomBar;

    /**
     * Pages being shown, copied from the list given to showImages; selectedImages holds the chosen
     * subset.
     */
    private ArrayList<ImageItem> images;

    /**
     * Reads the intent before the session so that session values override intent values, then
     * applies saved state so that bucket, page and select mode survive recreation. Views are
     * looked up before requestPermission because the granted path ends in showImages, which uses
     * them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntent();
        loadSession();
        // Each getter falls back to the current field when its key is absent, so a partial bundle
        // keeps the earlier values.
        if (savedInstanceState != null) {
            bucketId = savedInstanceState.getString("bucket_id", bucketId);
            bucketName = savedInstanceState.getString("bucket_name", bucketName);
            position = savedInstanceState.getInt("pos", position);
            selectMode = savedInstanceState.getBoolean("selectMode", selectMode);
        }
        setContentLayout(R.layout.nativephoto_image_preview_fragment, false);
        themeConfig = ImagePickerManager.getInstance().getUiConfig().getThemeConfig();
        backButton = findViewById(R.id.preview_back);
        countText = findViewById(R.id.preview_count);
        selectCheckBox = findViewById(R.id.preview_select);
        menuView = findViewById(R.id.preview_menu);
        sendButton = findViewById(R.id.preview_send_btn);
        cancelButton = findViewById(R.id.preview_cancel_btn);
        viewPager = findViewById(R.id.preview_pager);
        titleBar = findViewById(R.id.preview_title);
        bottomBar = findViewById(R.id.preview_bottom_container);
        // Visibility is set only here: the checkbox shows only in select mode, and the menu shows
        // only for single-choice preview outside select mode.
        selectCheckBox.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        menuView.setVisibility(selectMode || !singleChoice ? View.GONE : View.VISIBLE);
        applyTheme();

        final int titleResId = R.string.np_pic_upload_needperssion_dialog_title;
        requestPermission(getString(titleResId), getSceneToken(),
                new String[]{"Storage.read"}, new PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        // For example, mode 6 has bit 4 set and runs the query with this activity
                        // as the callbacks, while mode 2 skips it and shows the preselected list.
                        if (mode == 0 || (mode & 4) > 0) {
                            getSupportLoaderManager().a(0, null, ImagePreviewActivity.this);
                        } else {
                            // With no query and nothing preselected, there is nothing to page
                            // through, so the screen closes.
                            if (CollectionUtils.isEmpty(selectedImages)) {
                                ImagePreviewActivity.this.finish();
                            } else {
                                showImages(selectedImages);
                            }
                        }
                    }

                    @Override
                    public void onPermissionDenied(final int resultCode) {
                        // Whichever dialog ends up shown, dismissing it closes the activity.
                        DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                finish();
                            }
                        };
                        // A listener registered on ImagePickerManager takes over the denial UI;
                        // without one, the built-in dialog is shown.
                        PermissionDeniedListener listener = ImagePickerManager.getInstance().getPermissionDeniedListener();
                        if (listener != null) {
                            listener.onPermissionDenied(ImagePreviewActivity.this, "Storage.read", resultCode, dismissListener);
                        } else {
                            showPermissionDialog(titleResId, R.string.np_pic_upload__dialog_msg, dismissListener);
                        }
                    }
                }, permissions);
    }

    /**
     * Only a non-null, non-default theme changes anything; otherwise the layout's own backgrounds,
     * icons and colours stay.
     */
    private void applyTheme() {
        if (themeConfig != null && !themeConfig.isDefault()) {
            titleBar.setBackgroundResource(themeConfig.getBackgroundRes());
            bottomBar.setBackgroundResource(themeConfig.getBackgroundRes());
            sendButton.setBackgroundResource(themeConfig.getButtonBgRes());
            sendButton.setTextColor(ContextCompat.c(this, themeConfig.getButtonTextColor()));
            selectCheckBox.setButtonDrawable(themeConfig.getCheckDrawable());
            backButton.setImageResource(themeConfig.getBackIconRes());
            countText.setTextColor(ContextCompat.c(this, themeConfig.getCountTextColor()));
        }

    }

    /**
     * Only parses the JSON extra when no TAG is present; with a TAG, the fields keep their
     * defaults until loadSession fills them.
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            tag = intent.getStringExtra("TAG");
            sceneToken = intent.getStringExtra("preview_scene_token");
            if (TextUtils.isEmpty(tag)) {
                String stateStr = intent.getStringExtra("preview_image");
                if (!TextUtils.isEmpty(stateStr)) {
                    previewState = JsonHelper2.getParser().fromJson(stateStr, PreviewState.class);
                    bucketId = previewState.bucketId;
                    bucketName = previewState.bucketName;
                    position = previewState.position;
                    selectMode = previewState.selectMode;
                    maxCount = previewState.maxCount;
                    includeGif = previewState.includeGif;
                    limitSize = previewState.limitSize;
                    includeWebp = previewState.includeWebp;
                    ArrayList<ImageItem> images = previewState.images;
                    // Building a separate list lets toggles edit selectedImages while
                    // previewState.images stays as the baseline for hasSelectionChanged.
                    this.selectedImages = new ArrayList<>();
                    if (images != null) {
                        for (ImageItem item : images) {
                            this.selectedImages.add(item);
                        }
                    }
                    // For example, maxCount 1 gives singleChoice true, which shows the menu
                    // outside select mode, while maxCount 3 hides it.
                    singleChoice = maxCount == 1;
                }
            }
        }
    }

    /**
     * With a TAG, the session stored under it supplies mode, position, selection and image params;
     * if no session is found, the activity is finished.
     */
    private void loadSession() {
        if (!TextUtils.isEmpty(tag)) {
            selectionSession = ImagePickerManager.getInstance().getSession(tag);
            if (selectionSession == null) {
                finish();
                return;
            }
            selectionState = selectionSession.getState();
            mode = selectionState.getMode();
            position = selectionState.getPosition();
            selectedImages = selectionState.getImages();
            imageParams = selectionSession.getImageParams();
            limitSize = imageParams.getLimitSize();
            // On this path singleChoice follows the size of the incoming selection, not a count
            // limit, and maxCount keeps its default of 3.
            singleChoice = selectedImages.size() == 1;
            includeGif = imageParams.isIncludeGif();
            includeWebp = imageParams.isIncludeWebp();
            // For example, modes 2, 4 and 6 turn select mode on, while modes 0 and 1 leave it off.
            selectMode = (mode & 2) > 0 ||
                    (mode & 4) > 0;
        }
    }

    /**
     * Writes the same four keys that onCreate reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("bucket_id", bucketId);
        outState.putString("bucket_name", bucketName);
        outState.putInt("pos", position);
        outState.putBoolean("selectMode", selectMode);
    }

    /**
     * Queries images whose path contains a dot, filtered by the GIF and WebP rules and optionally
     * by bucket, with the newest first.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {

        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE};

        String selection;
        //webp和gif分开过滤
        if (!includeGif) {
            // When GIFs are excluded, every gif row is dropped. When they are included, a gif
            // passes only if its SIZE is below limitSize, and other types pass this clause. With
            // limitSize 5000, a 4000-byte gif is kept and a 6000-byte gif is dropped.
            selection = MediaStore.Images.Media.DATA + " like '%.%' " + " AND " + MediaStore.Images.Media.MIME_TYPE + " <> 'image/gif' ";
        } else {
            selection = MediaStore.Images.Media.DATA + " like '%.%' " + " AND ((" + MediaStore.Images.Media.MIME_TYPE + " = 'image/gif' AND "
                    + MediaStore.Images.Media.SIZE + " < " + limitSize + ")"
                    + " OR " + MediaStore.Images.Media.MIME_TYPE + " <> 'image/gif' )";
        }
        if (!includeWebp) {
            selection += " AND " + MediaStore.Images.Media.MIME_TYPE + " <> 'image/webp' ";
        }

        String[] selectionArgs = null;
        // The bucket clause is prepended only when both id and name are set, and the id is bound
        // as a selection argument rather than concatenated.
        if (!TextUtils.isEmpty(bucketId) && !TextUtils.isEmpty(bucketName)) {
            selection = MediaStore.Images.Media.BUCKET_ID + "=? AND " + selection;
            selectionArgs = new String[]{bucketId};
        }

        // Sorts by modification date, then date added, then id, all descending, so rows with equal
        // dates still come out in a fixed order.
        return new CursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, selection, selectionArgs, MediaStore.Images.Media.DATE_MODIFIED
                + " DESC"
                + ", " + MediaStore.Images.Media.DATE_ADDED
                + " DESC, " + MediaStore.Images.Media._ID + " DESC");
    }

    /**
     * Turns each row into an ImageItem holding a file URI and MIME type, and skips rows whose DATA
     * path no longer exists. The row count is used only as the initial capacity.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        ArrayList<ImageItem> images = new ArrayList<ImageItem>(data.getCount());
        // Rewinds before the loop so a cursor delivered again after a reload is read from its
        // first row.
        data.moveToPosition(-1);
        while (data.moveToNext()) {
            String path = data.getString(data.getColumnIndex(MediaStore.Images.Media.DATA));
            File file = new File(path);
            if (file.exists()) {
                ImageItem image = new ImageItem();
                image.setFileUri(Uri.fromFile(file));
                String mimeType = data.getString(data.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
                image.setMimeType(mimeType);
                images.add(image);
            }
        }
        showImages(images);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    /**
     * Outside select mode with nothing selected, shows the plain label. Otherwise it appends the
     * count, so two selected items read as label(2), and select mode with none selected reads
     * label(0).
     */
    private void updateSendButton() {
        if (selectedImages.size() == 0 && !selectMode) {
            sendButton.setText(R.string.np_review_complete);
        } else {
            sendButton.setText(String.format(Locale.getDefault(), "%s(%d)", getString(R.string.np_review_complete), selectedImages.size()));
        }
    }

    /**
     * A null or empty list leaves the screen with no pages and no button listeners. On the first
     * call, the page listener is attached after setCurrentItem and the checkbox listener after
     * setChecked, so the initial state triggers neither onPageSelected nor a toggle.
     */
    private void showImages(List<ImageItem> data) {
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        images = new ArrayList<>(data);
        updateSendButton();
        backButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        menuView.setOnClickListener(this);
        // Keeps up to two pages on each side of the current one built, so createPage runs ahead of
        // swiping.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPageTransformer(true, new ScalePageTransformer(0.8f));
        viewPager.setAdapter(new PreviewAdapter(images));
        viewPager.setCurrentItem(position, false);
        viewPager.setOnPageChangeListener(this);
        // Guards against a passed or restored position beyond the loaded list; in that case the
        // checkbox keeps its previous state.
        if (position < data.size()) {
            boolean isSelected = selectedImages.contains(images.get(position));
            selectCheckBox.setChecked(isSelected);
        }
        selectCheckBox.setOnCheckedChangeListener(this);
        // Shows a 1-based index over the page count, so position 0 of 5 reads (1/5).
        countText.setText(String.format(Locale.getDefault(), "预览(%d/%d)", position + 1, viewPager.getAdapter().getCount()));
    }

    /**
     * Applies a user toggle to the item on the current page. If toggleSelection refuses, the box
     * is flipped back with ignorePageCallback set, so the revert does not re-enter this method.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (ignorePageCallback) {
            return;
        }
        if (buttonView.getId() == R.id.preview_select) {
            boolean success = toggleSelection(((PreviewAdapter) viewPager.getAdapter())
                    .getItem(position) ,
                    isChecked);
            if (!success) {
                ignorePageCallback = true;
                selectCheckBox.setChecked(!isChecked);
                ignorePageCallback = false;
            }
            updateSendButton();
        }
    }

    /**
     * Returns true whenever the selection ends up matching isChecked, including when nothing had
     * to change; only a refused add returns false. The lookup relies on ImageItem.equals through
     * indexOf.
     */
    protected boolean toggleSelection(ImageItem imageItem, boolean isChecked) {
        int selectedIdx = selectedImages.indexOf(imageItem);
        if (selectedIdx >= 0) {
            if (isChecked) {
                // nothing to do
            } else {
                selectedImages.remove(selectedIdx);
            }
        } else if (isChecked) {
            // The cap applies in every mode. With maxCount 3 and three items
            // selected, a fourth shows the dialog and returns false so the caller reverts the
            // checkbox.
            if (selectedImages.size() >= maxCount) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(getString(R.string.np_review_image_take_photo_toast, "" + maxCount))
                        .setPositiveButton(R.string.np_review_image_pick_count_prompt_ok, null)
                        .show();
                return false;
            } else {
                selectedImages.add(imageItem);
            }
        }
        return true;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * Updates position first, because onCheckedChanged reads it, then syncs the checkbox to the
     * new page without counting that as a toggle.
     */
    @Override
    public void onPageSelected(int pos) {
        position = pos;
        ignorePageCallback = true;
        boolean isSelected = isSelected(((PreviewAdapter) viewPager.getAdapter())
                .getItem(pos));
        selectCheckBox.setChecked(isSelected);
        ignorePageCallback = false;
        countText.setText(String.format(Locale.getDefault(), "预览(%d/%d)", pos + 1, viewPager.getAdapter().getCount()));
    }

    /**
     * Matches by file URI string, so an item with no file URI never counts as selected here. The
     * loop keeps scanning after a match, which does not change the result.
     */
    private boolean isSelected(ImageItem current) {
        boolean isSelected = false;
        if (!CollectionUtils.isEmpty(selectedImages)) {
            for (ImageItem item : selectedImages) {
                if (item.getFileUri() != null && current.getFileUri() != null
                        && TextUtils.equals(current.getFileUri().toString(), item.getFileUri().toString())) {
                    isSelected = true;
                }
            }
        }
        return isSelected;
    }

    /**
     * Shows or hides both bars together, based on the title bar's current visibility.
     */
    @Override
    public void onPhotoTap(View view, float x, float y) {
        if (titleBar.getVisibility() == View.VISIBLE) {
            titleBar.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
        } else {
            titleBar.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Without a session, back, send and cancel all return the JSON result through
     * finishWithStatus, and the menu does nothing. With a session, back and cancel cancel it, send
     * delivers selectedImages with result mode 0, and the menu opens showMenu. In both setups, a
     * click on a page view toggles the bars.
     */
    @Override
    public void onClick(View view) {
        final int vid = view.getId();
        if (selectionSession == null) {
            if (vid == R.id.preview_back || vid == R.id.preview_send_btn || vid == R.id.preview_cancel_btn) {
                finishWithStatus(RESULT_OK);
            }
        } else {
            if (vid == R.id.preview_back) {
                selectionSession.cancel();
                finish();
            } else if (vid == R.id.preview_send_btn) {
                finishWithImages(0, selectedImages);
            } else if (vid == R.id.preview_cancel_btn) {
                selectionSession.cancel();
                finish();
            } else if (vid == R.id.preview_menu) {
                showMenu();
            }
        }
        if (vid == fixedViewId) {
            onPhotoTap(view, 0, 0);
        }
    }

    /**
     * Menu choices 1 and 2 start a new pick and deliver its images, choice 4 delivers an empty
     * list with result mode 1, and any other value is ignored.
     */
    private void showMenu() {
        ImagePickerManager.getInstance().showSelectMenu(this, "删除", new ModeSelectListener() {

            @Override
            public void onModeSelected(int mode) {
                switch (mode) {
                    case 1://相册
                        pickFromAlbum();
                        break;
                    case 2://相机
                        takePhoto();
                        break;
                    case 4://删除
                        finishWithImages(1, new ArrayList<ImageItem>());
                        break;
                    default:
                        break;
                }
            }

        });
    }

    /**
     * Picks the clipping or plain selector call from imageParams, subscribes on the io scheduler
     * and delivers on the main thread with result mode 2. Errors are only logged, so the preview
     * stays open.
     */
    private void pickFromAlbum() {
        Observable<SelectResult> resultObservable;
        RxImageSelector rxImageSelector = ImagePickerManager.getInstance().getRxImageSelector();
        if (imageParams.isNeedClip()) {
            resultObservable = rxImageSelector.selectAndClipImage(imageParams);
        } else {
            resultObservable = rxImageSelector.selectImage(imageParams);
        }
        resultObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SelectResult>() {
                    @Override
                    public void call(SelectResult selectResult) {
                        handleResult(selectResult);
                    }

                    private void handleResult(SelectResult selectResult) {
                        finishWithImages(2, selectResult.getImages());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    private void handleError(Throwable throwable) {
                        Log.i("ImagePreviewActivity", "menuSelectImage.selectImageResult --> ", throwable);
                    }
                });
    }


    /**
     * Same flow as pickFromAlbum but using the camera calls, and it delivers with result mode 3.
     */
    private void takePhoto() {
        Observable<SelectResult> resultObservable;
        RxImageSelector rxImageSelector = ImagePickerManager.getInstance().getRxImageSelector();
        if (imageParams.isNeedClip()) {
            resultObservable = rxImageSelector.takeAndClipPhoto(imageParams);
        } else {
            resultObservable = rxImageSelector.takePhoto(imageParams);
        }
        resultObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SelectResult>() {
                    @Override
                    public void call(SelectResult selectResult) {
                        handleResult(selectResult);
                    }

                    private void handleResult(SelectResult selectResult) {
                        finishWithImages(3, selectResult.getImages());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    private void handleError(Throwable throwable) {
                        Log.i("ImagePreviewActivity", "menuTakePhoto.selectImageResult --> ", throwable);
                    }
                });
    }

    /**
     * The mode argument is a result code (0 send, 1 delete, 2 album, 3 camera), separate from the
     * mode field. It and the list are written into the shared session state before that state is
     * handed to the session; without a session state, the activity just finishes.
     */
    private void finishWithImages(int mode, ArrayList<ImageItem> imageItems) {
        if (selectionState != null) {
            selectionState.setMode(mode);
            selectionState.setImages(imageItems);
            selectionSession.deliverResult(selectionState);
        }
        finish();
    }

    /**
     * Prefers the session's ImageParams, then the intent extra, and gives an empty string when the
     * intent path has no token.
     */
    private String getSceneToken() {
        if (imageParams != null) {
            return imageParams.getSceneToken();
        }
        return sceneToken != null ? sceneToken : "";
    }

    /**
     * Behaves like the back button in onClick: with a session it cancels and closes, and without
     * one it returns the JSON result.
     */
    @Override
    public void onBackPressed() {
        if (selectionSession != null) {
            selectionSession.cancel();
            finish();
        } else {
            finishWithStatus(RESULT_OK);
        }
    }


    /**
     * For RESULT_OK, changed is computed before previewState.images is replaced, because the
     * comparison needs the original list; the whole state is then written as JSON under "results".
     * Any other status sets no data.
     */
    protected void finishWithStatus(int status) {
        if (status == RESULT_OK) {
            Intent data = new Intent();
            previewState.changed = hasSelectionChanged();
            previewState.images = selectedImages;
            data.putExtra("results", JsonHelper2.getWriter().toJson(previewState));
            setResult(status, data);
        } else {
            setResult(status);
        }
        finish();
    }

    /**
     * Compares the current selection with the images the intent supplied, in order. A different
     * size, or any non-null item unequal to the one at the same index, counts as a change, so
     * [a,b] against [b,a] is changed. A null original list counts as changed only if something is
     * now selected.
     */
    private boolean hasSelectionChanged() {
        if (previewState.images == null) {
            return !selectedImages.isEmpty();
        }
        if (previewState.images.size() != selectedImages.size()) {
            return true;
        } else {
            if (selectedImages.size() > 0) {
                for (int i = 0; i < selectedImages.size(); i++) {
                    if (selectedImages.get(i) != null) {
                        if (!(selectedImages.get(i).equals(previewState.images.get(i)))) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Builds one SubsamplingScaleImageView per page, taking the first source the item has from
     * bitmap, content URI, file URI and base64 data, and trying a remote URL when no bitmap
     * results.
     */
    private class PreviewAdapter extends PagerAdapter {

        private final ArrayList<ImageItem> images;

        public PreviewAdapter(ArrayList<ImageItem> images) {
            super();
            this.images = images;
        }

        public View createPage(final ViewGroup container, final int position) {
            final Context context = container.getContext();

            SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(context);
            // Every page shares this id, so onClick can tell a page tap from a button press.
            imageView.setId(fixedViewId);
            imageView.setOnPhotoTapListener(ImagePreviewActivity.this);
            imageView.setOnClickListener(ImagePreviewActivity.this);
            imageView.setSceneToken(getSceneToken());
            try {
                ImageItem item = images.get(position);
                Bitmap bitmap = null;
                if (item.getBitmap() != null) {
                    bitmap = item.getBitmap();
                } else if (item.getContentUri() != null) {
                    bitmap = ImageUtils.decodeBitmapWithFallback(container.getContext(), item.getContentUri(), getSceneToken());
                } else if (item.getFileUri() != null) {
                    // With inJustDecodeBounds, decodeFile fills only outWidth and outHeight and
                    // returns null, so bitmap stays null for file URIs and the bitmap branch below
                    // is skipped.
                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    bitmap = BitmapFactory.decodeFile(item.getFileUri().getPath(), options);
                    // GIF files go through GlideImageLoader, sized from the decoded bounds; other
                    // files are handed to the view as a URI to decode itself.
                    if (item.getMimeType() != null && item.getMimeType().contains("gif")) {
                        GlideImageLoader.create(context, imageView).loadUri(item.getFileUri(), R.drawable.nativephoto_album_pic_place_holder, ImageUtils.dpToPx(context, options.outWidth), ImageUtils.dpToPx(context, options.outHeight));
                        imageView.setMaxScale(2);
                        imageView.setMinScale(1);
                    } else {
                        imageView.setImage(ImageSource.uri((item.getFileUri())), getSceneToken());
                    }
                } else if (item.getEncodedData() != null) {
                    bitmap = ImageUtils.decodeBase64(item.getEncodedData());
                }

                if (bitmap != null) { // 本地图片,或 base64
                    float scale = ImageUtils.calculateScale(container, bitmap);
                    // For example, scale 6 allows zoom from 3 to 6, while a scale of 3 or less
                    // keeps the view's defaults.
                    if (scale > 3) { // 长图
                        imageView.setMaxScale(scale);
                        imageView.setMinScale(scale / 2);
                    }
                    imageView.setImage(ImageSource.bitmap(bitmap), getSceneToken());
                } else if (item.getUrl() != null) { // 远程url
                    if (item.getMimeType() != null && item.getMimeType().contains("gif")) {
                        // gif
                        Glide.with(context)
                                .load(item.getUrl())
                                .asGif()
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .into(imageView);
                    } else {
                        // 静态图
                        Glide.with(context)
                                .load(item.getUrl())
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>() {

                                    @Override
                                    public void onResourceReady(Bitmap resource,
                                                  GlideAnimation<? super Bitmap> glideAnimation) {
                                        // Same scale rule as the local branch, except that images
                                        // at scale 3 or below get quick scale enabled.
                                        float scale = ImageUtils.calculateScale(container, resource);
                                        if (scale > 3) { // 长图
                                            imageView.setMaxScale(scale);
                                            imageView.setMinScale(scale / 2);
                                        } else {
                                            imageView.setQuickScaleEnabled(true);
                                        }
                                        imageView.setImage(ImageSource.bitmap(resource), getSceneToken());
                                    }

                                });
                    }

                }
            } catch (Exception e) {
                // Any exception while reading or decoding the item shows the placeholder drawable
                // instead of propagating out of instantiateItem.
                imageView.setImage(ImageSource.resource(R.drawable.nativephoto_album_pic_place_holder), getSceneToken());
            }
            // The adapter adds the view to the container itself and returns it as the page key,
            // which isViewFromObject compares by identity and destroyItem removes.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPage(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View v = (View) object;
            container.removeView(v);
        }

        @Override
        public int getCount() {
            // A null list yields zero pages.
            return images == null ? 0 : images.size();
        }

        /**
         * Callers pass the pager's current index, which stays within getCount.
         */
        public ImageItem getItem(int position) {
            return images == null ? null : images.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * The grant handling used by this screen is the PermissionCallback passed in onCreate; this
     * override does nothing.
     */
    @Override
    public void onPermissionGranted() {

    }
}
