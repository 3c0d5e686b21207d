/*
 * Full-screen scanner that shows a camera preview, decodes codes through a CaptureActivityHandler,
 * and can also decode a QR or bar code from a picked image with ZXing. Callers launch it with
 * startForResult, which turns a QRCodeBean into intent extras that onCreate, initViews and
 * setupTitle read back. The camera opens only once the preview surface exists: onResume opens it
 * directly or waits for surfaceCreated, and onPause stops the decode handler and closes the
 * driver. A successful scan reaches onScanSuccess, which passes the text to the static React
 * callback when one is set, returns it as the "result" extra with RESULT_OK, and finishes.
 */
package com.sankuai.ngboss.baselibrary.qrcode;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.HybridBinarizer;
import com.meituan.android.privacy.aop.ActivityResultAop;
import com.meituan.sankuai.ImagePicker.model.ImageItem;
import com.meituan.sankuai.ImagePicker.model.ImageParams;
import com.meituan.sankuai.ImagePicker.model.ImageParamsBuilder;
import com.meituan.sankuai.ImagePicker.model.SelectResult;
import com.sankuai.ngboss.baselibrary.R;
import com.sankuai.ngboss.baselibrary.imgpicker.ImagePickerHelper;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.qrcode.camera.CameraManager;
import com.sankuai.ngboss.baselibrary.qrcode.decoding.BitmapLuminanceSource;
import com.sankuai.ngboss.baselibrary.qrcode.decoding.CaptureActivityHandler;
import com.sankuai.ngboss.baselibrary.qrcode.decoding.InactivityTimer;
import com.sankuai.ngboss.baselibrary.qrcode.view.ViewfinderView;
import com.sankuai.ngboss.baselibrary.ui.activity.BaseActivity;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.NgPermissionUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.baselibrary.utils.ToastUtils;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback {

    /**
     * Static, so other code must assign it before launching, and onDestroy clears it. When set, it
     * receives a map whose "code" key holds the scanned text. It also changes the default title
     * and allows the manual-input text to show.
     */
    public static com.facebook.react.bridge.Callback resultCallback;
    /**
     * Any nonzero value shows the manual-input text, but only while resultCallback is also set.
     */
    public static int manualInputEnabled = 0;   // 是否开启手动填写单号能力
    boolean showAlbum;                          // 是否展示“从相册选取”
    boolean closeAfterRedirect;                 // 点击顶部按钮后是否关闭页面
    TextView titleView;
    TextView rightTitleView;
    View albumButton;
    ImageView lightStateIcon;                   // 灯光icon
    TextView lightStateText;                    // 灯光文字按钮
    TextView manualInputText;                // 手动输入框
    private ViewfinderView viewfinderView;      //扫描线
    View lightToggleView;                       // 手电筒按钮
    boolean layoutAdjusted;                     // 是否已调整手电筒按钮位置
    /**
     * IfOpenLight increments it modulo 2, so it alternates between 1 (light on) and 0 (light off).
     * It starts at 0 with the light off.
     */
    private int lightToggleCount = 0;           // 手电操作

    /**
     * True between surfaceCreated and surfaceDestroyed. It lets onResume open the camera at once
     * when the surface survived a pause.
     */
    private boolean hasSurface;
    private InactivityTimer inactivityTimer;
    private MediaPlayer beepPlayer;
    private boolean playSoundEnabled;
    private boolean vibrateEnabled;
    /**
     * Passed to the permission check, the camera driver and the image picker. readIntentExtras
     * replaces it with the capture_token extra when that extra is non-empty.
     */
    private String captureToken = "PRIVACY_TOKEN_PLACEHOLDER";

    /**
     * startCamera creates it after the driver opens, and onPause discards it after
     * quitSynchronously. getDecodeHandler can therefore return null.
     */
    private CaptureActivityHandler decodeHandler;


    /**
     * 扫码以及相关能力配置
     *
     * @param callback 发起扫码的页面
     * @param params   当前拿到的参数
     */
    public static void startForResult(final Fragment callback, final int requestCode, QRCodeBean params) {
        // Extras are added only when params is non-null. Without them both flags default to false,
        // the token keeps its default and the title falls back according to resultCallback. The
        // fragment receives the result in its onActivityResult under requestCode.
        final Intent intent = new Intent(callback.getActivity(), CaptureActivity.class);
        if (params != null) {
            intent.putExtra("capture_token", params.getSceneToken());
            intent.putExtra("capture_content", params.getTips());
            intent.putExtra("title", params.getTitle());
            intent.putExtra("topRightTitle", params.getTopRightTitle());
            intent.putExtra("topRightDirectUrl", params.getTopRightDirectUrl());
            intent.putExtra("close_after_redirect", params.isCloseAfterRedirect());
            intent.putExtra("show_album", params.isShowAlbum());
        }
        callback.startActivityForResult(intent, requestCode);
    }

    /**
     * 扫码以及相关能力配置
     *
     * @param callback 发起扫码的页面
     * @param params   当前拿到的参数
     */
    public static void startForResult(final Activity callback, final int requestCode, QRCodeBean params) {
        // Writes the same extras as the Fragment overload, but the calling activity receives the
        // result under requestCode.
        final Intent intent = new Intent(callback, CaptureActivity.class);
        if (params != null) {
            intent.putExtra("capture_token", params.getSceneToken());
            intent.putExtra("capture_content", params.getTips());
            intent.putExtra("title", params.getTitle());
            intent.putExtra("topRightTitle", params.getTopRightTitle());
            intent.putExtra("topRightDirectUrl", params.getTopRightDirectUrl());
            intent.putExtra("close_after_redirect", params.isCloseAfterRedirect());
            intent.putExtra("show_album", params.isShowAlbum());
        }
        callback.startActivityForResult(intent, requestCode);
    }

    /**
     * The window feature must be requested before super.onCreate and setContentView, so the window
     * setup comes first. On Lollipop and later the layout extends under transparent status and
     * navigation bars. Extras are read before initViews because initViews reads showAlbum and
     * setupClickListeners reads captureToken.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 沉浸式状态栏处理
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }

        super.onCreate(savedInstanceState);
        readIntentExtras();
        // Must run before onResume, because startCamera calls CameraManager.get().
        CameraManager.init(getApplication());
        initViews();
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        CaptureActivity activity = this;
        // The permission result arrives through a callback. Meanwhile onResume may already try to
        // open the camera, and startCamera logs and returns if the driver cannot open.
        NgPermissionUtils.Companion.checkAndRequestPermission(this, "Camera", captureToken, false, (granted, grantFrom, requestcode) -> {
            activity.handlePermissionResult(granted, grantFrom, requestcode);
        });
    }

    private void handlePermissionResult(boolean granted, String grantFrom, int requestcode) {
        // A grant does nothing here. A denial shows a dialog, and closing that dialog finishes the
        // screen.
        if (!granted) {
            CaptureActivity activity = this;
            NgPermissionUtils.Companion.showPermissionDialog(this, grantFrom, requestcode, (DialogInterface dialog) -> {
                activity.onPermissionDialogClosed(dialog);
            });
        }
    }

    private void onPermissionDialogClosed(DialogInterface dialog) {
        finish();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        closeAfterRedirect = intent.getBooleanExtra("close_after_redirect", false);
        showAlbum = intent.getBooleanExtra("show_album", false);
        String token = intent.getStringExtra("capture_token");
        // A missing or empty token falls back to the default, so captureToken is never null or
        // empty after this.
        this.captureToken = StringUtils.isEmpty(token) ? "PRIVACY_TOKEN_PLACEHOLDER" : token;
    }

    private void initViews() {
        setContentView(R.layout.ng_boss_qrcode_act_capture);
        viewfinderView = findViewById(R.id.ng_boss_qrcode_viewfinder_view);
        titleView = findViewById(R.id.ng_boss_qrcode_tv_title);
        manualInputText = findViewById(R.id.g_boss_qrcode_jump_manual_input_text);
        // Otherwise the manual-input text keeps the visibility set in the layout.
        if (resultCallback != null && manualInputEnabled != 0) {
            manualInputText.setVisibility(View.VISIBLE);
        }
        rightTitleView = findViewById(R.id.ng_boss_qrcode_tv_right_title);
        albumButton = findViewById(R.id.ng_boss_qrcode_choose_from_album);
        albumButton.setVisibility(showAlbum ? View.VISIBLE : View.GONE);
        lightStateText = findViewById(R.id.ng_boss_qrcode_light_state_text);
        lightStateIcon = findViewById(R.id.ng_boss_qrcode_light_state_icon);
        lightToggleView = findViewById(R.id.ng_boss_qrcode_open_or_close_light);
        setupTitle();
        showCaptureContent();
        setupClickListeners();
    }

    private void showCaptureContent() {
        Intent intent = getIntent();
        if (intent != null) {
            String content = intent.getStringExtra("capture_content");
            // Empty content leaves the viewfinder's own warning text in place.
            if (!TextUtils.isEmpty(content)) {
                viewfinderView.setScanWarningContent(content);
            }
        }
    }

    // 调整手电筒按钮位置，这里需要把扫描框底部Y确定之后再处理
    private void adjustLightToggleMargin() {
        // Runs only once, called by startCamera after the driver opens so the scan area's bottom
        // is known. Example: a bottom of 900 px at density 3 gives a topMargin of 900 − 180 = 720
        // px, which puts the button 60 dp above the frame's bottom edge.
        if (!layoutAdjusted) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lightToggleView.getLayoutParams();
            layoutParams.topMargin = (int) (viewfinderView.getScanAreaBottom() - getResources().getDisplayMetrics().density * 60);
            lightToggleView.setLayoutParams(layoutParams);
            layoutAdjusted = true;
        }
    }

    // 初始化标题
    public void setupTitle() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            // With no explicit title, the text depends on whether a React callback is waiting for
            // the result.
            if (resultCallback == null) {
                titleView.setText("扫描二维码");
            } else {
                titleView.setText("扫码绑定");
            }
        }

        String topRightTitle = intent.getStringExtra("topRightTitle");
        // The right title gets a click listener only when it has text.
        if (!TextUtils.isEmpty(topRightTitle)) {
            rightTitleView.setText(topRightTitle);
            String topRightDirectUrl = intent.getStringExtra("topRightDirectUrl");
            rightTitleView.setOnClickListener((v) -> {
                onRightTitleClicked(v);
            });
        }
    }

    // 顶部按钮事件点击
    private void onRightTitleClicked(View view) {
        // Without closeAfterRedirect, the click has no effect.
        if (closeAfterRedirect) {
            finish();
        }
    }

    // 左上返回事件点击
    private void onBackClicked(View view) {
        onBackPressed();
    }

    // 绑定事件
    private void setupClickListeners() {
        CaptureActivity activity = this;
        findViewById(R.id.ng_boss_qrcode_tv_left_title).setOnClickListener((v) -> {
            activity.onBackClicked(v);
        });

        // The picker params, which request a 480 by 480 clip, are built once with the current
        // token. onImagesPicked uses the same object to choose between the clipped path and the
        // original path.
        ImageParams params = ImageParamsBuilder.create().width(480).height(480).needClip(true).token(captureToken).build();
        albumButton.setOnClickListener((v) -> {
            activity.openAlbum(params, v);
        });
    }

    // 开启相册，并处理结果
    private void openAlbum(ImageParams params, View view) {
        CaptureActivity activity = this;
        ImagePickerHelper.pickImageAndCrop(params, (select) -> {
            activity.onImagesPicked(params, select);
        });
    }

    private void onImagesPicked(ImageParams params, SelectResult select) {
        // Only the first selected image is decoded. A null or empty selection is ignored and shows
        // no message.
        if (select != null && !CollectionUtils.isEmpty(select.getImages())) {
            ImageItem item = select.getImages().get(0);
            final Result result = decodeQrFromFile(params.isNeedClip() ? item.getClipped().getPath() : item.getOriginal().getPath());
            // The result is handled on the UI thread because handleScanResult shows toasts and may
            // finish the activity.
            runOnUiThread(() -> {
                handleScanResult(result);
            });
        }
    }

    private void handleScanResult(Result result) {
        Log.i("just4test", "result1 : " + result);
        // Null means the path was empty or decoding failed. A decoded result goes through
        // onScanSuccess just like a camera scan, with no barcode bitmap.
        if (result != null) {
            this.onScanSuccess(result, null);
        } else {
            ToastUtils.INSTANCE.showMessage(CaptureActivity.this, "解析错误，请选择正确的二维码／条形码图片");
        }
    }

    // Activity生命周期：onResume
    @Override
    protected void onResume() {
        super.onResume();
        SurfaceView scanPreview = (SurfaceView) findViewById(R.id.ng_boss_qrcode_preview_view);
        SurfaceHolder surfaceHolder = scanPreview.getHolder();
        // If the surface survived the pause, the camera opens now; otherwise surfaceCreated opens
        // it. The push-buffers type only matters on old platform versions.
        if (hasSurface) {
            startCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        // In the code shown these fields are only ever set to null, so CaptureActivityHandler
        // receives null formats and a null charset.
        decodeFormats = null;
        characterSet = null;
        playSoundEnabled = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The beep is muted in silent or vibrate ringer mode, but vibration stays enabled in every
        // mode.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playSoundEnabled = false;
        }
        vibrateEnabled = true;
    }

    // Activity生命周期：onPause
    @Override
    protected void onPause() {
        super.onPause();
        // Decoding is stopped before the driver closes. Nulling the handler lets the next
        // startCamera build a new one.
        if (decodeHandler != null) {
            decodeHandler.quitSynchronously();
            decodeHandler = null;
        }
        CameraManager.get().closeDriver();
    }

    // Activity生命周期：onDestroy
    @Override
    protected void onDestroy() {
        // Clearing the static callback here means each launch has to set it again.
        inactivityTimer.shutdown();
        resultCallback = null;
        super.onDestroy();
    }

    // 在经过一系列图像处理之后，开始根据结果种类作出反应
    public void onScanSuccess(Result rawResult, Bitmap barcode) {
        // Feedback (timer activity, beep, vibration) happens before the text is checked, so an
        // empty result still beeps and vibrates.
        inactivityTimer.onActivity();
        playBeepAndVibrate();
        String resultString = rawResult.getText();
        if (TextUtils.isEmpty(resultString)) {
            ToastUtils.INSTANCE.showMessage(this, "扫描失败!");
        } else {
            // With a callback set, the text goes to it and also back as the activity result.
            // Finishing then triggers onDestroy, which clears the callback.
            if (resultCallback != null) {
                WritableMap params = Arguments.createMap();
                params.putString("code", resultString);
                resultCallback.invoke(params);
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("result", resultString);
            intent.putExtras(bundle);
            this.setResult(RESULT_OK, intent);
            this.finish();
        }
    }

    // 从相册选取图片
    public void pickPictureFromAblum(View v) {
        // Uses request code 1, the only code onActivityResult decodes.
        Intent innerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        this.startActivityForResult(innerIntent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityResultAop.before();
        // A cancelled pick or any other request code goes straight to super.
        if (resultCode == RESULT_OK && requestCode == 1) {
            String photoPath;
            Uri photoUri = data.getData();
            String[] pojo = {MediaStore.Images.Media.DATA};

            // The file path is read from the DATA column of the first row of the media query.
            Cursor cursor = getContentResolver().query(photoUri, pojo, null, null, null);
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(pojo[0]);
            photoPath = cursor.getString(columnIndex);
            cursor.close();

            final Result result = decodeQrFromFile(photoPath);
            // A failed decode keeps the screen open and shows a toast. A decoded result always
            // finishes, but with empty text no result is set, so the caller sees the default
            // cancelled result.
            if (result == null) {
                Toast.makeText(getApplicationContext(), "解析错误，请选择正确的二维码／条形码图片", Toast.LENGTH_LONG).show();
            } else {
                String resultString = result.getText();
                if (TextUtils.isEmpty(resultString)) {
                    ToastUtils.INSTANCE.showMessage(this, "扫描失败");
                } else {
                    // This path returns the text only as the activity result and, unlike
                    // onScanSuccess, does not invoke resultCallback.
                    Intent resultIntent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("result", resultString);
                    resultIntent.putExtras(bundle);
                    this.setResult(RESULT_OK, resultIntent);
                }
                finish();
            }
        }
        // The super call and the after hook run for every request code, in that order.
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultAop.after();
    }

    /**
     * Decodes the whole image with every format MultiFormatReader supports, using UTF-8 as the
     * text charset. It returns null for an empty path, or when ZXing finds no code or reports a
     * checksum or format error.
     */
    private Result decodeQrFromFile(String photo_path) {
        if (TextUtils.isEmpty(photo_path)) return null;
        Map<DecodeHintType, Object> hints = new Hashtable();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        Bitmap bmp = BitmapFactory.decodeFile(photo_path);
        BitmapLuminanceSource source = new BitmapLuminanceSource(bmp);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        Reader reader = new MultiFormatReader();
        try {
            return reader.decode(bitmap, hints);
        } catch (NotFoundException | ChecksumException | FormatException e) {
            ELog.error("CaptureActivity", e);
            return null;
        }
    }

    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;

    public void IfOpenLight(View view) {
        // Pre-increment then modulo 2: from 0 the count becomes 1 and the light opens; from 1 it
        // becomes 0 and the light closes. The label always names the action the next tap will
        // take.
        lightToggleCount = (++lightToggleCount) % 2;
        switch (lightToggleCount) {
            case 0:
                CameraManager.get().closeLight();
                lightStateText.setText(getString(R.string.ng_knb_str_open_light));
                lightStateIcon.setImageResource(R.drawable.ng_boss_qrcode_close_light);
                break;
            case 1:
                CameraManager.get().openLight();
                lightStateText.setText(getString(R.string.ng_knb_str_close_light));
                lightStateIcon.setImageResource(R.drawable.ng_boss_qrcode_open_light);
                break;
        }
    }

    public void IfJumpPrint(View view) {
        // Sends the literal string "undefined" as the code and finishes. Without a callback the
        // tap does nothing.
        if (resultCallback != null) {
            WritableMap params = Arguments.createMap();
            params.putString("code", "undefined");
            resultCallback.invoke(params);
            finish();
        }
    }

    private void startCamera(SurfaceHolder surfaceHolder) {
        try {
            // When the driver cannot be opened, the error is logged and no decode handler is
            // created. Scanning then stays idle until a later resume or surface creation succeeds.
            CameraManager.get().openDriver(surfaceHolder, captureToken);
            adjustLightToggleMargin();
        } catch (IOException | RuntimeException ioe) {
            ELog.error("CaptureActivity", ioe);
            return;
        }
        // An existing handler is reused. onPause nulls it, so each resume after a pause builds a
        // new one.
        if (decodeHandler == null) {
            decodeHandler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard keeps a repeated surfaceCreated from opening the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            startCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // On the next onResume the activity registers as a callback again and waits for a new
        // surface instead of opening the camera.
        hasSurface = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Returns null before the camera opens, after onPause, or when opening failed.
     */
    public Handler getDecodeHandler() {
        return decodeHandler;
    }

    public void drawViewfinder() {
        viewfinderView.clearFrameBitmap();
    }

    /**
     * Rewinds the player after each play, so the next start plays the beep from the beginning.
     */
    private final MediaPlayer.OnCompletionListener beepCompletionListener =
            new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.seekTo(0);
                }
            };

    private void playBeepAndVibrate() {
        // The beep plays only if the ringer was normal at the last resume and a player exists. The
        // vibration lasts 200 ms.
        if (playSoundEnabled && beepPlayer != null) {
            beepPlayer.start();
        }
        if (vibrateEnabled) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(200L);
        }
    }
}
