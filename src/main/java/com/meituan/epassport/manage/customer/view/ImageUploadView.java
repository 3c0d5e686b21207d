package com.meituan.epassport.manage.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.meituan.epassport.manage.customer.model.UploadFileInfo;

/**
 * One photo slot of a form: tapping it asks for a photo, and it shows whether the photo is
 * uploading, uploaded or failed. The uploaded file is what the form submits.
 */
public class ImageUploadView extends TextView {

    public enum UploadState {
        UPLOADING, SUCCEED, FAILED
    }

    private UploadFileInfo.FileInfo uploadImage;
    private OnAddClickListener addClickListener;
    private OnLoadSuccessListener loadSuccessListener;

    public ImageUploadView(Context context) {
        this(context, null);
    }

    public ImageUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("+ 上传照片");
        setOnClickListener(v -> {
            if (addClickListener != null) {
                addClickListener.onAddClick();
            }
        });
    }

    public void setOnAddClickListener(OnAddClickListener listener) {
        this.addClickListener = listener;
    }

    public void setOnLoadSuccessListener(OnLoadSuccessListener listener) {
        this.loadSuccessListener = listener;
    }

    public UploadFileInfo.FileInfo getUploadImage() {
        return uploadImage;
    }

    /**
     * A failed or started upload forgets the earlier file; a finished one keeps the file and
     * tells the load listener its URL.
     */
    public void setUploadState(UploadState state, UploadFileInfo.FileInfo file) {
        switch (state) {
            case UPLOADING:
                uploadImage = null;
                setText("上传中…");
                break;
            case SUCCEED:
                uploadImage = file;
                setText("已上传");
                if (loadSuccessListener != null && file != null) {
                    loadSuccessListener.onLoadSuccess(file.getFileUrl());
                }
                break;
            default:
                uploadImage = null;
                setText("上传失败，点击重试");
                break;
        }
    }

    public void setState(UploadState state, UploadFileInfo.FileInfo file) {
        setUploadState(state, file);
    }

    public interface OnAddClickListener {
        void onAddClick();
    }

    public interface OnLoadSuccessListener {
        void onLoadSuccess(String url);
    }
}
