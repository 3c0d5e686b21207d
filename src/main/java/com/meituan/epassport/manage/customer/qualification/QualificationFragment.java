/*
 * Drives the form where a customer submits verification material, switching between a personal
 * layout (customerType 1, hand-held ID photo) and an enterprise layout (customerType 2, license
 * photo plus name, legal person and license number). Each image slot opens a shared photo or
 * gallery sheet keyed by a request code, and the chosen file comes back through onActivityResult
 * and is handed to the presenter for upload. A finished license upload triggers recognition, which
 * fills in the enterprise fields. The next button collects the uploaded FileInfo of every slot and
 * calls the presenter's submitInfo. Results come back through the QualificationView callbacks, and
 * navigation goes through the host activity's CustomerCallback.
 */
package com.meituan.epassport.manage.customer.qualification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.epassport.base.BaseFragment2;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.theme.ThemeColors;
import com.meituan.epassport.base.utils.ToastUtils;
import com.meituan.epassport.manage.FileProviderHelper;
import com.meituan.epassport.manage.R;
import com.meituan.epassport.manage.customer.CustomerCallback;
import com.meituan.epassport.manage.customer.CustomerScene;
import com.meituan.epassport.manage.customer.model.CustomerTo;
import com.meituan.epassport.manage.customer.model.RecognizeLicenseInfo;
import com.meituan.epassport.manage.customer.model.UploadFileInfo.FileInfo;
import com.meituan.epassport.manage.customer.view.CustomerFormEditText;
import com.meituan.epassport.manage.customer.view.ImageUploadView;
import com.meituan.epassport.manage.customer.viewModel.CustomerViewModel2;
import com.meituan.epassport.manage.utils.FileUtils;
import com.meituan.epassport.manage.utils.PermissionDialog;
import com.meituan.epassport.manage.utils.PermissionManager;
import com.meituan.epassport.manage.utils.download.DownloadTask;
import okhttp3.HttpUrl;

import java.io.File;

/**
 * 提交认证材料填写页面
 */

public class QualificationFragment extends BaseFragment2 implements QualificationView {


    /**
     * Request codes 10 to 14 each name one image slot, and imageViewForType maps them back to
     * their views; code 15 is used only for the camera intent, with the real slot kept in
     * pendingRequestCode.
     */
    private static final int REQUEST_CODE_HAND_IDCARD = 12;
    private static final int REQUEST_CODE_LICENSE = 13;
    private static final int REQUEST_IDCARD_FRONT = 10;
    private static final int REQUEST_IDCARD_BACK = 11;
    private static final int REQUEST_CODE_APPLY = 14;

    //返回和上一步
    private TextView preButton;
    //下一步
    private TextView nextButton;
    //相关参数
    private String accountId;
    /**
     * The account, request/response codes and customer data are copied from CustomerViewModel2 in
     * bindCustomerInfo and later passed unchanged to submitInfo.
     */
    private String requestCode;
    private String responseCode;
    private int customerType;
    private String customerName;
    private String managerAccount;
    private String phoneNumber;
    private CustomerFormEditText managerAccountEdit;
    private CustomerFormEditText customerNameEdit;
    private CustomerFormEditText changePhoneEdit;
    private CustomerFormEditText licenseNumEdit;
    //下载申请书
    private TextView downloadApplyButton;
    private CustomerFormEditText enterpriseNameEdit;
    //法人姓名
    private CustomerFormEditText enterprisePersonNameEdit;
    //第一张图片title
    private TextView firstImageTitle;
    //手持身份证照片
    private ImageUploadView handIdcardImage;
    //营业执照照片
    private ImageUploadView licenseImage;
    //身份证正面
    private ImageUploadView idcardFrontImage;
    //身份证反面
    private ImageUploadView idcardBackImage;
    //提交申请书
    private ImageUploadView applyImage;
    private LinearLayout enterpriseLayout;
    private QualificationPresenter presenter;
    private PermissionDialog permissionRequester;
    private BottomSheetDialog imageTypeDialog;
    /**
     * Absolute path of the file the camera app is told to write to; onActivityResult reads it back
     * when the result code is 15.
     */
    private String cameraImagePath;
    /**
     * Slot whose camera capture is in flight, because the camera result itself always arrives
     * under code 15.
     */
    private int pendingRequestCode;
    private CustomerCallback callback;
    /**
     * Receives the DownloadTask completion message, reads the file Uri stored under "uri" and asks
     * the system to open it as a PDF with read permission granted; if no app can handle it, the
     * exception is swallowed.
     */
    private final Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any message other than the download-finished one is ignored.
            if (msg.what != DownloadTask.MSG_DOWNLOADED) {
                return;
            }
            Bundle data = msg.getData();
            if (data == null) {
                return;
            }
            try {
                Uri fileUri = (Uri) data.get("uri");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory("android.intent.category.DEFAULT");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(fileUri, "application/" + "pdf");
                startActivity(intent);
            } catch (Exception e) {
                // Intent is not available for this service
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new QualificationPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.customer_submit_qualification_layout, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rewrites the read-only fields from the cached values on every resume; this works because
        // onViewCreated has already run bindCustomerInfo, which sets both the views and these
        // fields.
        fillFields();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getActivity().setTitle("提交认证材料");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("提交认证材料");
        initViews(view);
        bindCustomerInfo();
        bindListeners();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement CustomerCallback; any other host makes this cast throw
        // when the fragment is attached.
        callback= (CustomerCallback) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any queued download-finished message so no PDF viewer is launched after the
        // fragment is gone, and the presenter clears its pending requests.
        downloadHandler.removeMessages(DownloadTask.MSG_DOWNLOADED);
        presenter.unsubscribe();
    }

    private void fillFields() {
        customerNameEdit.setText(customerName);
        managerAccountEdit.setText(managerAccount);
        changePhoneEdit.setText(phoneNumber);
    }

    private void initViews(View view) {


        preButton = view.findViewById(R.id.pre_btn);
        nextButton = view.findViewById(R.id.next_btn);

        preButton.setTextColor(ThemeColors.getPrimaryColor());
        // The next button's background is tinted with the theme primary color, while the previous
        // button only gets a text color.
        nextButton.getBackground().setColorFilter(ThemeColors.getPrimaryColor(), PorterDuff.Mode.SRC_IN);

        managerAccountEdit = view.findViewById(R.id.manager_account);
        customerNameEdit = view.findViewById(R.id.customer_name);
        changePhoneEdit = view.findViewById(R.id.change_phone_num);

        firstImageTitle = view.findViewById(R.id.first_image_title);
        handIdcardImage = view.findViewById(R.id.hand_idcard_image);
        licenseImage = view.findViewById(R.id.license_image);
        idcardFrontImage = view.findViewById(R.id.idcard_front_image);
        idcardBackImage = view.findViewById(R.id.idcard_back_image);
        applyImage = view.findViewById(R.id.apply_image);

        enterpriseLayout = view.findViewById(R.id.enterprise_layout);
        enterpriseNameEdit = view.findViewById(R.id.enterprise_name);
        enterprisePersonNameEdit = view.findViewById(R.id.enterprise_person_name);
        licenseNumEdit = view.findViewById(R.id.license_num);
        downloadApplyButton = view.findViewById(R.id.down_load_apply_paper);
        downloadApplyButton.setTextColor(ThemeColors.getPrimaryColor());
    }

    private void bindCustomerInfo() {
        accountId = CustomerViewModel2.getAccountId(getActivity());
        requestCode = CustomerViewModel2.getRequestCode(getActivity());
        responseCode = CustomerViewModel2.getResponseCode(getActivity());
        customerType = CustomerViewModel2.getCustomerType(getActivity());
        phoneNumber = CustomerViewModel2.getPhoneNumber(getActivity());
        managerAccount = CustomerViewModel2.getManagerAccount(getActivity());
        customerName = CustomerViewModel2.getCustomerName(getActivity());
        customerNameEdit.setText(customerName);
        managerAccountEdit.setText(managerAccount);
        changePhoneEdit.setText(phoneNumber);
        // 1: 个人, 2: 企业
        if (customerType == 1) {
            firstImageTitle.setText("手持身份证照片");
            handIdcardImage.setVisibility(View.VISIBLE);
            licenseImage.setVisibility(View.GONE);
            enterpriseLayout.setVisibility(View.GONE);
            licenseNumEdit.setVisibility(View.GONE);
        } else if (customerType == 2) {
            firstImageTitle.setText("提交证明材料");
            handIdcardImage.setVisibility(View.GONE);
            licenseImage.setVisibility(View.VISIBLE);
            enterpriseLayout.setVisibility(View.VISIBLE);
            licenseNumEdit.setVisibility(View.VISIBLE);
        }
    }

    private void bindListeners() {
        // The three prefilled fields are made non-focusable so the user cannot edit values that
        // come from the view model.
        managerAccountEdit.getEditText().setFocusable(false);
        customerNameEdit.getEditText().setFocusable(false);
        changePhoneEdit.getEditText().setFocusable(false);

        handIdcardImage.setOnAddClickListener(() -> pickHandIdcard());
        licenseImage.setOnAddClickListener(() -> pickLicense());
        // When the license image finishes uploading, its URL is sent straight to license
        // recognition, and showRecognizeResult later fills the enterprise fields.
        licenseImage.setOnLoadSuccessListener(url -> recognizeLicense(url));

        idcardFrontImage.setOnAddClickListener(() -> pickIdcardFront());
        idcardBackImage.setOnAddClickListener(() -> pickIdcardBack());
        applyImage.setOnAddClickListener(() -> pickApplyImage());
        downloadApplyButton.setOnClickListener(v -> downloadApplyPaper(v));
        preButton.setOnClickListener(v -> onPreButtonClick(v));
        nextButton.setOnClickListener(v -> onNextButtonClick(v));
    }

    private void pickHandIdcard() {
        showPhotoDialog(REQUEST_CODE_HAND_IDCARD);
    }

    private void pickLicense() {
        showPhotoDialog(REQUEST_CODE_LICENSE);
    }


    private void recognizeLicense(String url) {
        presenter.recognizeLicense(accountId, url);
    }

    private void pickIdcardFront() {
        showPhotoDialog(REQUEST_IDCARD_FRONT);
    }

    private void pickIdcardBack() {
        showPhotoDialog(REQUEST_IDCARD_BACK);
    }

    private void pickApplyImage() {
        showPhotoDialog(REQUEST_CODE_APPLY);
    }

    private void downloadApplyPaper(View v) {
        String url = "https://files.example/default-bucket/apply-paper.pdf?AWSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=4738317552&Signature=YOUR_SIGNATURE&filename=%E8%B4%A6%E5%8F%B7%E7%BB%91%E5%AE%9A%E6%89%8B%E6%9C%BA%E5%8F%B7%E5%8F%98%E6%9B%B4%E7%94%B3%E8%AF%B7%E4%B9%A6.pdf";
        // The download starts only when the URL is non-empty and okhttp can parse it; completion
        // is reported through downloadHandler.
        if (!TextUtils.isEmpty(url) && HttpUrl.parse(url) != null) {
            ToastUtils.show(getContext(), "开始下载");
            DownloadTask downloadTask = new DownloadTask(getContext(), downloadHandler, "pdf");
            downloadTask.execute(new String[]{url});
        }
    }

    private void onPreButtonClick(View v) {
        if (callback != null) {
            callback.goBack();
        }
    }

    private void onNextButtonClick(View v) {
        submitInfo();
    }

    private void showPhotoDialog(int requestCode) {
        // The bottom sheet is inflated once and reused, but both click listeners are bound again
        // on every call so they capture the slot currently being filled.
        if (imageTypeDialog == null) {
            imageTypeDialog = new BottomSheetDialog(getContext());
            imageTypeDialog.setContentView(R.layout.dialog_take_phote_select_image);
        }
        View takePhoto = imageTypeDialog.findViewById(R.id.take_photo);
        if (takePhoto != null) {
            takePhoto.setOnClickListener(v -> onTakePhotoClick(requestCode, v));
        }
        View selectImage = imageTypeDialog.findViewById(R.id.select_image);
        if (selectImage != null) {
            selectImage.setOnClickListener(v -> onSelectImageClick(requestCode, v));
        }
        imageTypeDialog.show();
    }

    private void onTakePhotoClick(int requestCode, View v) {
        checkPermissionAndPick(0, requestCode);
    }

    private void onSelectImageClick(int requestCode, View v) {
        checkPermissionAndPick(1, requestCode);
    }

    // mediaType 0: 拍照, 1: 相册选择
    private void checkPermissionAndPick(int mediaType, int requestCode) {
        // The permission names and the token are passed as they are to PermissionManager, which
        // reports the combined outcome in onResult.
        String[] permission = {"Storage", "Camera"};
        PermissionManager.getInstance().request(getActivity(), "YOUR_PRIVACY_TOKEN", new PermissionManager.PermissionCallback() {
            @Override
            public void onResult(boolean granted) {
                if (granted) {
                    // The sheet is dismissed only after the intent has been started, and only when
                    // permission was granted; on denial the sheet stays open.
                    if (mediaType == 0) {
                        takePhoto(requestCode);
                        imageTypeDialog.dismiss();
                    } else if (mediaType == 1) {
                        pickFromGallery(requestCode);
                        imageTypeDialog.dismiss();
                    }
                } else {
                    // 用户拒绝了该权限，弹出弹窗提示用户前往设置
                    if (permissionRequester == null) {
                        permissionRequester = new PermissionDialog(getActivity(), true);
                    }

                    if (!permissionRequester.isShowing()) {
                        String message = "";
                        String settingTargets = "";
                        permissionRequester.show(message, settingTargets);
                    }
                }

            }

            @Override
            public void onPermissionResult(String name, boolean granted) {
            }
        }, permission);
    }

    private void pickFromGallery(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, requestCode);
    }

    private void takePhoto(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The capture goes ahead only if some activity can handle it; otherwise nothing is started
        // and pendingRequestCode is left as it was.
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            pendingRequestCode = requestCode;
            // The file name depends only on the slot, so capturing the same slot again (for
            // example code 12 gives 12.png) overwrites the earlier photo in the app's external
            // pictures directory.
            String imageName = requestCode + ".png";
            File photoFile = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), imageName);
            cameraImagePath = photoFile.getAbsolutePath();
            // The file is exposed through FileProviderHelper so the camera app can write to it
            // through EXTRA_OUTPUT.
            Uri photoURI = FileProviderHelper.getUriForFile(photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(intent, 15);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ActivityResultAop.before is paired with an after call on every exit path below; any new
        // early return must call after as well.
        com.meituan.android.privacy.aop.ActivityResultAop.before();
        super.onActivityResult(requestCode, resultCode, data);
        // 在相册选择中点了返回键
        if (resultCode != Activity.RESULT_OK) {
            com.meituan.android.privacy.aop.ActivityResultAop.after();
            return;
        }
        String filePath = null;
        Uri fileUri = null;
        // 来自拍照
        if (requestCode == 15) {
            filePath = cameraImagePath;
            requestCode = pendingRequestCode;
        } else if (data != null) { // 来自相册选择
            fileUri = data.getData();
            // A gallery result gives a content Uri that FileUtils resolves to a file path; if it
            // cannot be resolved, the result is dropped.
            filePath = FileUtils.getPath(getContext(), fileUri, "YOUR_PRIVACY_TOKEN");
            if (TextUtils.isEmpty(filePath)) {
                com.meituan.android.privacy.aop.ActivityResultAop.after();
                return;
            }
        } else {
            // With no data and no camera code there is nothing to upload, and filePath stays null,
            // so the check below returns.
            requestCode = 0;
        }

        if (filePath == null) {
            com.meituan.android.privacy.aop.ActivityResultAop.after();
            return;
        }

        File file = new File(filePath);
        // The limit is 10485760 bytes, that is 10 × 1024 × 1024; a file of exactly that size is
        // already rejected because the test is >=.
        if (file.length() >= 10485760L) {
            ToastUtils.show(getContext(), "上传图片大小不能超过10M");
            com.meituan.android.privacy.aop.ActivityResultAop.after();
            return;
        }
        // 查找哪一个imageView
        ImageUploadView imageUploadView = imageViewForType(requestCode);
        uploadImage(imageUploadView, file);
        com.meituan.android.privacy.aop.ActivityResultAop.after();
    }


    /**
     * Returns null for any code outside 10 to 14, and uploadImage then does nothing.
     */
    private ImageUploadView imageViewForType(int requestCode) {
        switch (requestCode) {
            case REQUEST_CODE_APPLY:
                return applyImage;
            case REQUEST_CODE_HAND_IDCARD:
                return handIdcardImage;
            case REQUEST_CODE_LICENSE:
                return licenseImage;
            case REQUEST_IDCARD_BACK:
                return idcardBackImage;
            case REQUEST_IDCARD_FRONT:
                return idcardFrontImage;
        }
        return null;
    }

    private void uploadImage(final ImageUploadView view, File file) {
        if (view == null) {
            return;
        }
        if (file == null) {
            return;
        }
        // The slot is marked as uploading right away, before the presenter's request has
        // subscribed.
        view.setState(ImageUploadView.UploadState.UPLOADING, null);
        presenter.uploadImage(view, file);
    }

    private void submitInfo() {
        // The enterprise fields are read even for personal customers; the presenter only sends
        // them when customerType is 2.
        CustomerTo customerTo = new CustomerTo(enterpriseNameEdit.getText(), enterprisePersonNameEdit.getText(), licenseNumEdit.getText());
        String password = CustomerViewModel2.getPassword(getActivity());
        FileInfo changeFile = applyImage.getUploadImage();
        FileInfo idCardFrontFile = idcardFrontImage.getUploadImage();
        FileInfo idCardReverseFile = idcardBackImage.getUploadImage();
        FileInfo handIdCardFile = handIdcardImage.getUploadImage();
        FileInfo licenseFile = licenseImage.getUploadImage();
        // resetPassword is true only when the flow was entered from the forgot-password scene.
        boolean resetPassword = (CustomerViewModel2.getScene(getActivity())==CustomerScene.FORGET_PASSWORD);
        presenter.submitInfo(accountId, requestCode, responseCode, customerTo, customerType, password,
                changeFile, idCardFrontFile, idCardReverseFile, handIdCardFile, licenseFile, resetPassword);
    }

    @Override
    public void showUploadError(ImageUploadView view, Throwable throwable) {
        // Only server errors show a toast; for every failure the presenter still sets the slot to
        // FAILED.
        if (throwable instanceof ServerException) {
            ToastUtils.show(getContext(), "图片上传失败，请重试");
        }
    }

    @Override
    public void showUploadSuccess(ImageUploadView view, FileInfo fileInfo) {

    }

    @Override
    public void showRecognizeResult(RecognizeLicenseInfo license) {
        // Recognition can return no data, and in that case the fields the user typed are left
        // untouched.
        if (license == null) {
            return;
        }
        enterpriseNameEdit.setText(license.getName());
        enterprisePersonNameEdit.setText(license.getLegalPerson());
        licenseNumEdit.setText(license.getNumber());
    }

    @Override
    public void showRecognizeError(Throwable error) {
        if (error instanceof ServerException) {
            ServerException serverException = ((ServerException) error);
            // Shows the server's own message when there is one, and otherwise a generic
            // recognition-failed text.
            if (TextUtils.isEmpty(serverException.getErrorMessage())) {
                ToastUtils.show(getContext(), "识别失败！");
            } else {
                ToastUtils.show(getContext(), serverException.getErrorMessage());
            }
        }
    }

    @Override
    public void showCheckingPage() {
        if(callback!=null){

            // Moves to the review-pending screen, selected by its name through the host callback.
            callback.showFragment("CheckingFragment");
        }
    }

    @Override
    public void showSubmitError(Throwable error) {
        // Only server errors reach the host's error handling; any other failure is dropped here
        // after loading has been hidden.
        if (error instanceof ServerException) {
            if(callback!=null){
                callback.handleError(error);
            }
        }

    }

    @Override
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    @Override
    public void showLoading() {
        setLoading(true);
    }

    @Override
    public void hideLoading() {
        setLoading(false);
    }
}
