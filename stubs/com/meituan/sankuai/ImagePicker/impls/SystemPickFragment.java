/*
 * Stand-in for the image-picker SDK's picking page: a fragment without a view that asks the
 * system's picker (ACTION_GET_CONTENT for the album, ACTION_IMAGE_CAPTURE for the camera, which
 * writes through the app's file provider) and hands back what it returns, copied to a local file so
 * that the crop and the upload can read it.
 */
package com.meituan.sankuai.ImagePicker.impls;

import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;

import com.meituan.sankuai.ImagePicker.model.ImageItem;
import com.meituan.sankuai.ImagePicker.model.SelectResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.ObservableEmitter;

public class SystemPickFragment extends Fragment {

    private static final int REQUEST_PICK = 7101;
    private ObservableEmitter<SelectResult> emitter;
    private File photo;

    public static void pick(Activity activity, boolean camera, boolean multiple, ObservableEmitter<SelectResult> emitter) {
        if (!(activity instanceof FragmentActivity)) {
            emitter.onError(new IllegalStateException("no page to pick from"));
            return;
        }
        SystemPickFragment fragment = new SystemPickFragment();
        fragment.emitter = emitter;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "image_pick").commitNowAllowingStateLoss();
        Intent intent;
        if (camera) {
            // The camera writes the photo through the app's file provider: a file:// link can't leave the app.
            fragment.photo = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo_" + System.currentTimeMillis() + ".jpg");
            try {
                String authority = activity.getPackageManager().getProviderInfo(new ComponentName(activity, FileProvider.class), 0).authority;
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, authority, fragment.photo))
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (Exception e) {
                fragment.emitter = null;
                ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
                emitter.onError(e);
                return;
            }
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        }
        fragment.startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK || emitter == null) {
            return;
        }
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        SelectResult result = new SelectResult();
        try {
            if (resultCode == Activity.RESULT_OK && photo != null) {
                result.getImages().add(new ImageItem(Uri.fromFile(photo)));
            } else if (resultCode == Activity.RESULT_OK && data != null) {
                ClipData clips = data.getClipData();
                for (int i = 0; clips != null && i < clips.getItemCount(); i++) {
                    result.getImages().add(new ImageItem(localCopy(clips.getItemAt(i).getUri(), i)));
                }
                if (clips == null && data.getData() != null) {
                    result.getImages().add(new ImageItem(localCopy(data.getData(), 0)));
                }
            }
        } catch (IOException e) {
            emitter.onError(e);
            return;
        }
        if (result.getImages().isEmpty()) {
            emitter.onError(new IllegalStateException("nothing picked"));
        } else {
            emitter.onNext(result);
            emitter.onComplete();
        }
    }

    private Uri localCopy(Uri uri, int index) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri;
        }
        File file = new File(getContext().getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream in = getContext().getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return Uri.fromFile(file);
    }
}
