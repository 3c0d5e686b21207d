/*
 * Collects the data for a proxy verification: optional legal-person name and card, the applicant's
 * name and card, a phone number with country code, an SMS code, and two uploaded images (business
 * license and authorization certificate). The presenter built in onCreate receives all of it. Each
 * image slot has its own request code (2 or 3). Choosing a slot opens a bottom-sheet source picker
 * and asks for permissions, then launches the camera (always under code 4) or the gallery.
 * onActivityResult maps the returned file back to its slot and starts the upload. A download link
 * fetches a PDF, and the handler opens it once it arrives. The view-interface methods at the end
 * react to sent codes, errors and loading, and the host activity supplies back navigation and
 * restart. bindViews must run before bindClickListeners, because the countdown button that the
 * binder needs is created during bindViews.
 */
package com.meituan.epassport.manage.customerv2.verification.proxy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.epassport.base.BaseFragment2;
import com.meituan.epassport.base.constants.CountryCodes;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.staterx.ButtonStateBinder;
import com.meituan.epassport.base.ui.CountdownButton;
import com.meituan.epassport.base.ui.DropDownFactory;
import com.meituan.epassport.base.utils.ToastUtils;
import com.meituan.epassport.base.widgets.dropdown.DropDownItem;
import com.meituan.epassport.base.widgets.dropdown.EPassportDropDown;
import com.meituan.epassport.manage.EPassportDialog;
import com.meituan.epassport.manage.FileProviderHelper;
import com.meituan.epassport.manage.ManageResources;
import com.meituan.epassport.manage.customer.model.UploadFileInfo;
import com.meituan.epassport.manage.customer.view.CustomerFormEditText;
import com.meituan.epassport.manage.customer.view.ImageUploadView;
import com.meituan.epassport.manage.customerv2.CustomerHostListener;
import com.meituan.epassport.manage.customerv2.CustomerTracker;
import com.meituan.epassport.manage.customerv2.viewModel.ChangePhoneViewModel;
import com.meituan.epassport.manage.utils.FileUtils;
import com.meituan.epassport.manage.utils.PermissionDialog;
import com.meituan.epassport.manage.utils.PermissionManager;
import com.meituan.epassport.manage.utils.download.DownloadTask;
import okhttp3.HttpUrl;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * 代理人认证页面
 */
public class ProxyVerificationFragment extends BaseFragment2 implements ProxyVerificationView {
    /**
     * Created in onCreate, before any view exists, and released in onDestroy. Every send, submit
     * and upload action goes through it.
     */
    private ProxyVerificationPresenter presenter;
    /**
     * Set in onAttach from the attaching context. It stays null only if the fragment was never
     * attached, so the uses below guard against null.
     */
    private CustomerHostListener host;

    private LinearLayout legalInfoLayout;
    private CustomerFormEditText legalPersonName;
    private CustomerFormEditText legalPersonCard;

    private ImageUploadView businessLicenseImage;
    private ImageUploadView authorizationImage;

    private CustomerFormEditText informationName;
    private CustomerFormEditText informationCard;

    private CustomerFormEditText phoneInput;
    private CustomerFormEditText authCodeInput;

    private TextView downloadLink;
    private TextView exampleLink;

    private TextView preButton;
    private TextView nextButton;
    private CountdownButton countdownButton;
    /**
     * Country calling code sent with the phone number. It starts at 86 and changes when a
     * drop-down item is picked.
     */
    private int interCode;
    private EPassportDropDown interCodeDropDown;

    /**
     * Slot code (2 or 3) saved when the camera is launched. The camera result always arrives under
     * code 4 and needs to be mapped back to a slot.
     */
    private int photoRequestCode;
    /**
     * Absolute path of the file the camera writes into. onActivityResult reads it for code 4,
     * because the camera result carries no data URI for it.
     */
    private String photoPath;
    /**
     * Created on first use and reused for both image slots. Its click listeners are rebound on
     * every show.
     */
    private android.support.design.widget.BottomSheetDialog imageSourceDialog;
    /**
     * Created lazily the first time a permission is denied, then reused so that only one instance
     * is ever shown.
     */
    private PermissionDialog permissionHelper;
    // Opens the downloaded PDF once the download task reports completion
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The Uri comes in the message bundle under the key "uri". The read-permission flag
            // lets the external viewer open a content Uri. If no activity can handle a PDF, the
            // exception is caught and nothing is shown.
            if (msg.what == DownloadTask.MSG_DOWNLOADED) {
                Bundle b = msg.getData();
                if (b == null) {
                    return;
                }
                try {
                    Uri uri = (Uri) b.get("uri");
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(uri, "application/pdf");
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new VerificationProxy(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ManageResources.LayoutIds.customer_find_account_verification_proxy_layout, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The attaching activity must implement CustomerHostListener, otherwise this cast throws
        // ClassCastException.
        host = (CustomerHostListener) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        bindClickListeners();
    }

    private void bindViews(View view) {
        legalInfoLayout = view.findViewById(ManageResources.ViewIds.proxy_legal_information);
        legalPersonName = view.findViewById(ManageResources.ViewIds.proxy_legal_person_name);
        legalPersonCard = view.findViewById(ManageResources.ViewIds.proxy_legal_person_crad);

        businessLicenseImage = view.findViewById(ManageResources.ViewIds.proxy_business_license_image);
        authorizationImage = view.findViewById(ManageResources.ViewIds.proxy_authorization_certificate_image);

        informationName = view.findViewById(ManageResources.ViewIds.proxy_information_name);
        informationCard = view.findViewById(ManageResources.ViewIds.proxy_information_card);

        phoneInput = view.findViewById(ManageResources.ViewIds.proxy_information_phone);
        authCodeInput = view.findViewById(ManageResources.ViewIds.proxy_information_auth_code);

        downloadLink = view.findViewById(ManageResources.ViewIds.authorization_down_load);
        exampleLink = view.findViewById(ManageResources.ViewIds.authorization_example);

        preButton = view.findViewById(ManageResources.ViewIds.pre_btn);
        nextButton = view.findViewById(ManageResources.ViewIds.next_btn);

        // The same check in submit skips validating the legal fields. Hidden fields therefore
        // never block submission and are sent as empty strings.
        if (ChangePhoneViewModel.isLegalInfoSkipped(getHostActivity())) {
            legalInfoLayout.setVisibility(View.GONE);
        }

        initInterCodeDropDown();
        initCountdownButton();
    }

    private void initInterCodeDropDown() {
        if (phoneInput == null) {
            return;
        }
        // The default code is set here, while the drop-down's initial label comes from a string
        // resource. The two are expected to match until the user picks another item.
        interCode = 86;
        interCodeDropDown = DropDownFactory
                .createDropDown(getActivity(), CountryCodes.INTER_CODE_LIST, getString(ManageResources.StringIds.epassport_phone_inter_code_default), item -> onInterCodeSelected(item));
        if (interCodeDropDown != null) {
            phoneInput.addLeftView(interCodeDropDown);
        }
    }

    private void onInterCodeSelected(Object item) {
        // Both the visible label and the stored code are updated together, so the code sent always
        // matches what the drop-down shows.
        if (item instanceof DropDownItem) {
            DropDownItem dropDownItem = (DropDownItem) item;
            interCodeDropDown.setText(dropDownItem.getDisplayText());
            interCode = dropDownItem.getCode();
        }
    }

    private void initCountdownButton() {
        // Without the auth-code field no countdown button is created, and countdownButton stays
        // null.
        if (authCodeInput == null) {
            return;
        }
        countdownButton = new CountdownButton(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        countdownButton.setLayoutParams(layoutParams);
        countdownButton.setTextSize(14);
        countdownButton.setBackgroundColor(ContextCompat.getColor(getContext(), ManageResources.ColorIds.color_FFFFFF));
        countdownButton.setText(getString(ManageResources.StringIds.epassport_retrieve_code));
        countdownButton.setNeedThemeColor(true);
        countdownButton.setTextEnableColor(ContextCompat.getColorStateList(getContext(), ManageResources.ColorIds.epassport_sign_up_color_get_captcha));
        countdownButton.setOnClickListener(view -> onSendCodeClick(view));
        // When the countdown finishes, the button is re-enabled so that a new code can be
        // requested.
        countdownButton.setCompletionListener(() -> resetCountdownButton());
        authCodeInput.addRightView(countdownButton);
    }

    private void onSendCodeClick(View view) {
        // Spaces are stripped before the empty check. An input such as "123 4567" is sent as
        // "1234567", and one made only of spaces counts as empty.
        String mobilePhone = phoneInput.getText().replace(" ", "");
        if (TextUtils.isEmpty(mobilePhone)) {
            showToast(ManageResources.StringIds.epassport_mobile_can_not_be_null);
            return;
        }
        presenter.sendSmsCode(ChangePhoneViewModel.getAccountId(getHostActivity()), ChangePhoneViewModel.getToken(getHostActivity()), interCode, mobilePhone);
    }

    private void resetCountdownButton() {
        countdownButton.setButtonEnabled();
    }

    private void bindClickListeners() {
        com.jakewharton.rxbinding.view.RxView.clicks(downloadLink)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unused -> onDownloadClick(unused));
        com.jakewharton.rxbinding.view.RxView.clicks(exampleLink)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unused -> onExampleClick(unused));
        com.jakewharton.rxbinding.view.RxView.clicks(exampleLink)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unused -> onAuthorizationTipClick(unused));
        com.jakewharton.rxbinding.view.RxView.clicks(preButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unused -> onBackClick(unused));
        com.jakewharton.rxbinding.view.RxView.clicks(nextButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unused -> onNextClick(unused));
        businessLicenseImage.setOnAddClickListener(() -> onBusinessLicenseAddClick());
        authorizationImage.setOnAddClickListener(() -> onAuthorizationAddClick());
        // Links the phone field's EditText to the countdown button. This relies on
        // initCountdownButton having already run inside bindViews.
        ButtonStateBinder.newBinder()
                .addEditText(phoneInput.getEditText())
                .bind(countdownButton);
    }

    private void onDownloadClick(Void unused) {
        // The URL must be non-empty and parseable by OkHttp's HttpUrl before the download starts.
        // Completion is reported back to the handler field as DownloadTask.MSG_DOWNLOADED.
        String url = "https://files.example/epassport-account-default-bucket/%E8%B4%A6%E5%8F%B7%E7%BB%91%E5%AE%9A%E6%89%8B%E6%9C%BA%E5%8F%98%E6%9B%B4%E7%94%B3%E8%AF%B7%E4%B9%A6-20220609-20220610.pdf?AWSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=2285665180&Signature=YOUR_SIGNATURE";
        if (!TextUtils.isEmpty(url) && HttpUrl.parse(url) != null) {
            ToastUtils.show(getContext(), "开始下载");
            new DownloadTask(getContext(), handler, "pdf").execute(url);
        }
    }

    private void onExampleClick(Void unused) {
        EPassportDialog
                .builder(getHostActivity())
                .setTitle(ManageResources.StringIds.find_account_authorization_title)
                .setMessage(ManageResources.StringIds.find_account_authorization_content)
                .setImage(ManageResources.DrawableIds.customer_find_account_authorization_example)
                .setPositiveButton(ManageResources.StringIds.epassport_i_know, Dialog::dismiss)
                .show();
    }

    private void onAuthorizationTipClick(Void unused) {
        EPassportDialog
                .builder(getHostActivity())
                .setTitle(ManageResources.StringIds.find_account_authorization_title)
                .setMessage(ManageResources.StringIds.find_account_authorization_content)
                .setImage(ManageResources.DrawableIds.customer_find_account_authorization_example)
                .setPositiveButton(ManageResources.StringIds.epassport_i_know, Dialog::dismiss)
                .show();
    }

    private void onBackClick(Void unused) {
        if (host != null) {
            host.goBack();
        }
    }

    private void onNextClick(Void unused) {
        submit();
    }

    private void onBusinessLicenseAddClick() {
        // Request code 2 marks the business-license slot. getUploadView maps it back to this view
        // when the image returns.
        showImageSourceDialog(2);
    }

    private void onAuthorizationAddClick() {
        // Request code 3 marks the authorization-certificate slot.
        showImageSourceDialog(3);
    }

    private void submit() {
        String name = informationName.getText();
        String idcard = informationCard.getText();
        // Only the phone number has its spaces stripped. The other fields are passed exactly as
        // typed.
        String phone = phoneInput.getText().replace(" ", "");
        String authcode = authCodeInput.getText();

        String legalName = "";
        String legalCard = "";

        // The legal fields are checked first and give the same toast as the general check. Either
        // failure stops the submission before the presenter is called.
        if (!ChangePhoneViewModel.isLegalInfoSkipped(getHostActivity())) {
            legalName = legalPersonName.getText();
            legalCard = legalPersonCard.getText();
            if (TextUtils.isEmpty(legalName) || TextUtils.isEmpty(legalCard)) {
                ToastUtils.show(getContext(), "请完善用户信息");
                return;
            }
        }

        // Both images must have a finished upload result (getUploadImage not null), not just a
        // selected file.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idcard) || TextUtils.isEmpty(phone)
                || TextUtils.isEmpty(authcode) || businessLicenseImage.getUploadImage() == null || authorizationImage.getUploadImage() == null) {
            ToastUtils.show(getContext(), "请完善用户信息");
            return;
        }

        presenter.submit(
                ChangePhoneViewModel.getAccountId(getHostActivity()),
                ChangePhoneViewModel.getToken(getHostActivity()),
                legalName,
                legalCard,
                name,
                idcard,
                interCode,
                phone,
                authcode,
                businessLicenseImage.getUploadImage(),
                authorizationImage.getUploadImage());
    }

    // selectType: 0 = take a photo, 1 = pick from gallery
    private void checkPermissionAndPick(int selectType, int requestCode) {
        final String[] permissionNames = {"Storage", "Camera"};
        PermissionManager.getInstance().requestPermissions(getActivity(), "YOUR_PRIVACY_TOKEN", new PermissionManager.PermissionCallback() {
            @Override
            public void onResult(boolean isPermissionGranted) {
                // The picker sheet is dismissed only once permission is granted. On denial it
                // stays open, and the permission dialog is shown on top of it, unless that dialog
                // is already showing.
                if (isPermissionGranted) {
                    if (selectType == 0) {
                        takePhoto(requestCode);
                        imageSourceDialog.dismiss();
                    } else if (selectType == 1) {
                        pickImageFromGallery(requestCode);
                        imageSourceDialog.dismiss();
                    }
                } else {
                    if (permissionHelper == null) {
                        permissionHelper = new PermissionDialog(getActivity(), true);
                    }
                    if (!permissionHelper.isShowing()) {
                        permissionHelper.show("", "");
                    }
                }
            }

            @Override
            public void onPermissionResult(String permission, boolean granted) {
            }
        }, permissionNames);
    }

    private void showImageSourceDialog(int requestCode) {
        if (imageSourceDialog == null) {
            imageSourceDialog = new android.support.design.widget.BottomSheetDialog(getContext());
            imageSourceDialog.setContentView(ManageResources.LayoutIds.dialog_take_phote_select_image);
        }
        // Listeners are reattached on every call because the dialog is shared. The captured
        // requestCode must be the slot just tapped, not the one from the first show.
        View takePhotoView = imageSourceDialog.findViewById(ManageResources.ViewIds.take_photo);
        if (takePhotoView != null) {
            takePhotoView.setOnClickListener(v -> onTakePhotoClick(requestCode, v));
        }
        View selectImageView = imageSourceDialog.findViewById(ManageResources.ViewIds.select_image);
        if (selectImageView != null) {
            selectImageView.setOnClickListener(v -> onSelectImageClick(requestCode, v));
        }
        imageSourceDialog.show();
    }

    private void onTakePhotoClick(int requestCode, View view) {
        checkPermissionAndPick(0, requestCode);
    }

    private void onSelectImageClick(int requestCode, View view) {
        checkPermissionAndPick(1, requestCode);
    }

    private void pickImageFromGallery(int requestCode) {
        startActivityForResult(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                requestCode);
    }

    private void takePhoto(int requestCode) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Nothing happens when no camera app can handle the intent. In that case photoPath and
        // photoRequestCode keep their previous values.
        if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
            photoRequestCode = requestCode;
            // The file name comes from the slot code, so the business license is written to
            // "2.png" and the certificate to "3.png". Taking a new photo for the same slot
            // overwrites the old file.
            String photoName = requestCode + ".png";
            File image = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), photoName);
            photoPath = image.getAbsolutePath();
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderHelper.getUriForFile(image));
            // All camera captures use code 4, which onActivityResult treats specially. The real
            // slot code travels in photoRequestCode.
            startActivityForResult(takePictureIntent, 4);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every exit from this method, including each early return below, must call
        // ActivityResultAop.exit to pair with this enter.
        com.meituan.android.privacy.aop.ActivityResultAop.enter();
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) {
            com.meituan.android.privacy.aop.ActivityResultAop.exit();
            return;
        }

        String filePath = null;
        // Example: the user taps the business license and takes a photo. takePhoto stored
        // photoRequestCode = 2 and started code 4. Here filePath becomes photoPath and requestCode
        // becomes 2, so the business-license view is updated.
        if (requestCode == 4) {
            filePath = photoPath;
            requestCode = photoRequestCode;
        } else if (data != null) {
            Uri uri = data.getData();
            filePath = FileUtils.getPathFromUri(getContext(), uri, "YOUR_PRIVACY_TOKEN");
            if (TextUtils.isEmpty(filePath)) {
                com.meituan.android.privacy.aop.ActivityResultAop.exit();
                return;
            }
        } else {
            // A non-camera result with no data leaves filePath null, so the check below returns
            // and no upload starts.
            requestCode = 0;
        }
        if (filePath == null) {
            com.meituan.android.privacy.aop.ActivityResultAop.exit();
            return;
        }
        File file = new File(filePath);
        // The limit is 10 × 1024 × 1024 = 10,485,760 bytes. A file of exactly that size is
        // rejected with the size toast.
        if (file.length() < 10 * 1024 * 1024) {
            uploadImage(getUploadView(requestCode), file);
        } else {
            ToastUtils.show(getContext(), "上传图片大小不能超过10M");
            com.meituan.android.privacy.aop.ActivityResultAop.exit();
            return;
        }
        com.meituan.android.privacy.aop.ActivityResultAop.exit();
    }

    private void uploadImage(ImageUploadView componentView, File file) {
        if (componentView != null && file != null) {
            // The view is set to UPLOADING before the presenter call, so the slot shows progress
            // while the upload runs.
            componentView.setState(ImageUploadView.UploadState.UPLOADING, null);
            presenter.uploadImage(componentView, file);
        }
    }

    private ImageUploadView getUploadView(int requestCode) {
        ImageUploadView imageUploadView = null;
        // Any code other than 2 or 3 gives null, and uploadImage then does nothing.
        switch (requestCode) {
            case 2:
                imageUploadView = businessLicenseImage;
                break;
            case 3:
                imageUploadView = authorizationImage;
                break;
        }
        return imageUploadView;
    }

    @Override
    public void onUploadSuccess(ImageUploadView componentView, UploadFileInfo.FileInfo fileInfo) {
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

    @Override
    public void onError(Throwable throwable) {
        if (throwable instanceof ServerException) {
            ServerException error = (ServerException) throwable;
            // For code 2002 (the verification taken) the host goes on instead of showing the message. Every
            // ServerException, including 2002, is tracked below, while other throwables are
            // ignored.
            if (error.getCode() == 2002) {
                // With a null host, code 2002 shows no toast and does not pop the back stack. The
                // tracking call below still runs.
                if (host != null) {
                    host.restartVerification();
                    getFragmentManager().popBackStack();
                }
            } else {
                ToastUtils.show(getContext(), error.getErrorMessage());
            }

            CustomerTracker.trackClick(getHostActivity(), "42252051", "c_merchant_040rjogi", "b_merchant_3pv5vg29_mc", error.code);
        }
    }

    @Override
    public void onCodeSent() {
        // getContext returns null once the fragment is detached, and a result can arrive after
        // that. The check avoids a toast with no context.
        if (getContext() != null) {
            ToastUtils.show(getContext(), getString(ManageResources.StringIds.epassport_sms_send_success));
        }
        if (countdownButton != null) {
            countdownButton.reset();
        }
    }

    @Override
    public void onSendCodeError(Throwable error) {
        // Only a ServerException produces a message here. Any other failure to send the code is
        // silent.
        if (error instanceof ServerException) {
            ToastUtils.show(getContext(), ((ServerException) error).getErrorMessage());
        }
    }

    @Override
    public void onUploadError(ImageUploadView componentView, Throwable error) {
        // A fixed retry message is shown in place of the server's text.
        if (error instanceof ServerException) {
            ToastUtils.show(getContext(), "图片上传失败，请重试");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again when returning from the camera, the gallery or the PDF viewer, so the
        // page view is tracked on each return.
        CustomerTracker.trackView(getHostActivity(), "c_merchant_040rjogi", "c_merchant_040rjogi", "b_merchant_4qgksszk_mv");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interCodeDropDown != null) {
            interCodeDropDown.dismiss();
        }
        // Removing any pending download message stops the handler from starting the PDF viewer
        // after the fragment has been destroyed.
        handler.removeMessages(DownloadTask.MSG_DOWNLOADED);
        presenter.destroy();
    }

}
