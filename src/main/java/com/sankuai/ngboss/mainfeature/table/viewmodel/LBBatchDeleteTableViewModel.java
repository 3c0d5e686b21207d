/*
 * Backs a batch table-delete screen. loadAreaTables publishes one flat list of tables taken from
 * the groups that have no table area. deleteTables sends the chosen ids and publishes the server's
 * boolean result. In both calls a failure shows the server message as a toast.
 */
package com.sankuai.ngboss.mainfeature.table.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.mainfeature.base.BusinessViewModel;
import com.sankuai.ngboss.mainfeature.table.tables.model.TableRepository;
import com.sankuai.ngboss.mainfeature.table.tables.model.response.BooleanApiResponse;
import com.sankuai.ngboss.mainfeature.table.tables.model.response.CombineAreaTableTO;

import java.util.ArrayList;
import java.util.List;

public class LBBatchDeleteTableViewModel extends BusinessViewModel {

    private TableRepository tableRepository = new TableRepository();
    public MutableLiveData<Boolean> deleteResultLiveData = new MutableLiveData<>();
    public MutableLiveData<List<Object>> tableListLiveData = new MutableLiveData<>();

    public MutableLiveData<Integer> operationStateLiveData = new MutableLiveData<>();

    /**
     * On success the result is always published, false as well as true, and false adds a toast. On
     * failure only the message is shown, and deleteResultLiveData keeps its previous value.
     */
    public void deleteTables(ArrayList<Integer> tableIds) {
        tableRepository.batchDeleteTables(tableIds, new ResponseCallback<BooleanApiResponse>(this) {
            @Override
            public void onSuccess(BooleanApiResponse data) {
                deleteResultLiveData.setValue(data.isResult());
                if (!data.isResult()) {
                    showToast(ResourceUtils.getString(AppResources.StringRes.ng_table_delete_table_fail));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * 获取桌号和作用范围的，平铺的桌号什么的
     */
    public void loadAreaTables() {
        tableRepository.queryAreaTables(new ResponseCallback<CombineAreaTableTO>(this) {
            @Override
            public void onSuccess(CombineAreaTableTO data) {
                handleAreaTables(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                showToast(msg);
                setStatus(2);
            }
        });
    }

    /**
     * Status 2 is set for a null response or null group list, and status 1 after publishing. A
     * response with no qualifying groups still publishes an empty list with status 1. Example:
     * groups [no area, 2 tables], [area X, 4 tables], [no area, 3 tables] give a list of 5.
     */
    private void handleAreaTables(CombineAreaTableTO data) {
        //没有返回数据是提示没有数据
        if (data == null || data.getAreaTables() == null) {
            setStatus(2);
            return;
        }
        //获取平铺的数据，提示用
        List<Object> objectList = new ArrayList<>();
        for (CombineAreaTableTO.AreaTablesTO areaTablesTO : data.getAreaTables()) {
            if (areaTablesTO.getTableArea() == null) {
                if (!CollectionUtils.isEmpty(areaTablesTO.getTables())) {
                    objectList.addAll(areaTablesTO.getTables());
                }
            }
        }
        //发送消息
        tableListLiveData.setValue(objectList);
        setStatus(1);
    }

    public void setOperationState(int operationState) {
        operationStateLiveData.setValue(operationState);
    }

    /**
     * A list that has not been loaded yet counts as size 0, so hasTableCount(0) is true before the
     * first load. With a loaded list of 5 tables, only hasTableCount(5) is true.
     */
    public boolean hasTableCount(int tableCount) {
        return (tableListLiveData.getValue() == null ? 0 : tableListLiveData.getValue().size()) == tableCount;
    }
}
