/*
 * Process-wide permission cache: one eagerly created instance holds a set of permission codes that
 * updatePermissions fills. hasPermission answers from that set only and may show a no-permission
 * toast. checkPermission first fetches the codes through MainRepository when the set is empty,
 * then reports the answer through a callback.
 */
package com.sankuai.ngboss.mainfeature.main.permission;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.baselibrary.utils.ToastUtils;
import com.sankuai.ngboss.mainfeature.main.model.MainRepository;
import com.sankuai.ngboss.mainfeature.main.model.PermissionCallback;

import java.util.HashSet;
import java.util.List;

public class PermissionManager {

    private static final PermissionManager instance = new PermissionManager();

    private PermissionManager() {

    }

    public static PermissionManager getInstance() {
        return instance;
    }

    private MainRepository model = new MainRepository();
    /**
     * Shared by every caller of the singleton. getPermissions hands out this same set, so changes
     * made through it affect later checks.
     */
    private HashSet<Integer> permissions = new HashSet<>();


    public boolean hasPermission(int permissionCode) {
        return hasPermission(permissionCode, true);
    }

    /**
     * Reads the cached set without loading, so it returns false for every code until
     * updatePermissions or a successful checkPermission has filled it. The toast appears only for
     * a denial when withToast is true.
     */
    public boolean hasPermission(int permissionCode, boolean withToast) {
        boolean hasPermission = permissions.contains(permissionCode);
        ELog.info("PermissionManager", "hasPermission-" + permissionCode + "-" + hasPermission);
        if (!hasPermission && withToast) {
            ToastUtils.INSTANCE.showLongToast(ResourceUtils.getString(AppResources.StringRes.ng_no_permission));
        }
        return hasPermission;
    }

    public void checkPermission(final int permissionCode, final PermissionCallback callback) {
        // Permissions not loaded yet: fetch them first, then answer
        if (com.sankuai.ng.commonutils.CollectionUtils.isEmpty(permissions)) {
            // The callback runs only when the fetch succeeds with non-null data; on a null list or
            // an error it is never called, and an error only shows the server message as a toast.
            // An empty list leaves the set empty, so the next call fetches again.
            model.loadOperations(new ResponseCallback<List<Integer>>(null) {

                @Override
                public void onSuccess(List<Integer> data) {
                    if (data != null) {
                        updatePermissions(data);
                        callback.invoke(permissions.contains(permissionCode));
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtils.INSTANCE.showLongToast(msg);
                }
            });
        } else {
            callback.invoke(permissions.contains(permissionCode));
        }
    }

    /**
     * Replaces rather than merges: the set is cleared first, so codes missing from the new list
     * are revoked.
     */
    public void updatePermissions(List<Integer> data) {
        permissions.clear();
        permissions.addAll(data);
    }

    public HashSet<Integer> getPermissions() {
        return permissions;
    }
}
