/*
 * Base activity that removes the title bar feature and sets the content from getLayoutId. It calls
 * initView each time content is set through setContentView(View), which the int overload also
 * reaches. Runtime permission requests go only for permissions not yet granted. The results come
 * back through permissionGranted, permissionNever or permissionDenied, which subclasses override.
 */
package com.sankuai.ng.common.base;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.LinkedList;
import java.util.List;

/**
 * Activity's base class.
 */
public abstract class BaseActivity extends AppCompatActivity {

	/**
	 * Request code that onRequestPermissionsResult uses to pick out results of requestPermission.
	 */
	protected static final int REQUEST_CODE_PERMISSION = 2456;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before any content is set, so this precedes
		// setContentView.
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

		// A layout id of 0 means the subclass sets its content itself; initView is then not called
		// from here.
		if (this.getLayoutId() != 0) {
			this.setContentView(this.getLayoutId());
		}
	}

	@Override
	public void setContentView(final int layoutResID) {
		// Inflates and routes through setContentView(View) so initView runs and overrides such as
		// the title bar wrapper see the view. With a null parent, the root element's layout
		// attributes from the XML are not applied.
		this.setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
	}

	/**
	 * To init the views, use DI framwork, or do binding here.
	 */
	public abstract void initView();

	/**
	 * Please output layout id, and return here. no need to call setContentView() once more.
	 */
	public abstract int getLayoutId();

	@Override
	public void onBackPressed() {
		try {
			// Any exception thrown by the default back handling is swallowed.
			super.onBackPressed();
		} catch (final Exception e) {
		}
	}


	protected ViewGroup getDecorView() {
		try {
			// Returns the content frame, or null if the window or view lookup throws.
			return (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
		} catch (final Throwable e) {
			return null;
		}
	}

	@Override
	public void setContentView(final View view) {
		super.setContentView(view);
		// initView runs after every call, so setting content twice initializes twice.
		this.initView();
	}



	/**
	 * Only missing permissions are requested; if all are already granted, no request is made and
	 * permissionGranted is not called.
	 */
	protected void requestPermission(final String... permissions) {
		if (null == permissions || permissions.length < 1) {
			return;
		}
		final String[] noPermission = this.checkPermission(permissions);

		if (null != noPermission && noPermission.length >= 1) {

			ActivityCompat.requestPermissions(BaseActivity.this, noPermission, BaseActivity.REQUEST_CODE_PERMISSION);
		}
	}

	/**
	 * Returns null when every permission is granted or a RuntimeException occurs; otherwise it
	 * returns the denied names in input order.
	 */
	private String[] checkPermission(final String[] permission) {
		String[] str = null;
		try {
			List<String> noPermission = null;
			for (final String perm : permission) {
				if (!this.checkPermission(perm)) {
					if (null == noPermission) {
						noPermission = new LinkedList<String>();
					}
					noPermission.add(perm);
				}
			}

			if (null != noPermission) {
				str = new String[noPermission.size()];
				noPermission.toArray(str);
			}
		} catch (RuntimeException re) {

		}
		return str;
	}

	private boolean checkPermission(final String permission) {
		if (PermissionChecker.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
			return true;
		}

		return false;

	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Results for other request codes are left to the superclass.
		if (requestCode == REQUEST_CODE_PERMISSION && grantResults != null) {
			boolean hasGranted = grantResults.length > 0;
			for (int i = 0; i < grantResults.length; ++i) {
				if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
					hasGranted = false;
					// The first denied permission decides the outcome. No rationale to show means
					// "never ask again", giving permissionNever; otherwise permissionDenied is
					// called. The loop then stops, so later denials go unreported.
					if (!ActivityCompat.shouldShowRequestPermissionRationale(
							this, permissions[i])) {
						this.permissionNever(permissions[i]);
					} else {
						this.permissionDenied(permissions[i]);
					}
					break;
				}
				else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
                    //低于M的系统上再次校验权限是否真正授予
                    if(!checkPermission(permissions[i])){
                        hasGranted = false;
						this.permissionDenied(permissions[i]);
						break;
                    }
				}
			}
			// False for an empty result array, which means the request was cancelled.
			if (hasGranted) {
				this.permissionGranted();
			}
		}
	}

	/**
	 * 当所有请求需要的权限都已经被允许时调用
	 */
	protected void permissionGranted() {

	}

	/**
	 * 当权限被拒绝且不再提示时调用
	 */
	protected void permissionNever(final String deniedPermission) {

	}

	/**
	 * 当拒绝权限之后调用
	 */
	protected void permissionDenied(final String deniedPermission) {

	}


}
