/*
 * Loads a table manager screen through three independent requests that loadTables starts together:
 * the business list, a function switch for the current merchant's POI, and the area tables. Each
 * request publishes into its own LiveData, so observers can see the results in any order. The
 * table response becomes a flat list in which each group without a table area is followed by its
 * tables, plus a count of those tables.
 */
package com.sankuai.ngboss.mainfeature.table.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.network.ResponseCallback;
import com.sankuai.ngboss.baselibrary.runtime.RuntimeEnv;
import com.sankuai.ngboss.baselibrary.runtime.merchant.MerchantTO;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.mainfeature.base.BusinessViewModel;
import com.sankuai.ngboss.mainfeature.dish.model.bean.OdSwitchTo;
import com.sankuai.ngboss.mainfeature.setting.model.Businesses;
import com.sankuai.ngboss.mainfeature.setting.model.SettingRepository;
import com.sankuai.ngboss.mainfeature.table.tables.model.TableRepository;
import com.sankuai.ngboss.mainfeature.table.tables.model.response.CombineAreaTableTO;

import java.util.ArrayList;
import java.util.List;

public class LBTableManagerViewModel extends BusinessViewModel {

    public MutableLiveData<Businesses> businessesLiveData = new MutableLiveData<>();

    public MutableLiveData<Integer> tableCountLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> functionSwitchLiveData = new MutableLiveData<>();

    public MutableLiveData<List<CombineAreaTableTO.AreaTablesTO.TableAreaTO>> tableAreaLiveData = new MutableLiveData<>();

    public MutableLiveData<List<Object>> tableListLiveData = new MutableLiveData<>();

    private TableRepository tableRepository = new TableRepository();
    private SettingRepository settingRepository = new SettingRepository();

    /**
     * Unlike the table query, this ResponseCallback is built with a null argument. A failure is
     * only logged, and businessesLiveData stays unchanged.
     */
    public void loadBusinesses() {
        settingRepository.getBusinesses(new ResponseCallback<Businesses>(null) {
            @Override
            public void onSuccess(Businesses data) {
                businessesLiveData.setValue(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                ELog.e("TableManagerViewModel", msg);
            }
        });
    }

    /**
     * Without a current merchant or POI id, no request is made and functionSwitchLiveData is never
     * set. Once a request is made, both a null body and a failure publish false.
     */
    private void loadFunctionSwitch() {
        final MerchantTO merchantTO = RuntimeEnv.ins().getCurrentMerchant();
        if (merchantTO == null || merchantTO.getPoiId() == null) {
            ELog.e("TableManagerViewModel", "merchantTO or poiId is null");
            return;
        }

        settingRepository.queryOdSwitch(merchantTO.getPoiId(), new ResponseCallback<OdSwitchTo>() {
            @Override
            public void onSuccess(OdSwitchTo data) {
                if (data == null) {
                    functionSwitchLiveData.setValue(false);
                    ELog.e("TableManagerViewModel", "onSuccess, data is null");
                    return;
                }

                functionSwitchLiveData.setValue(data.getFuncSwitchOn());
            }

            @Override
            public void onFailure(int code, String msg) {
                ELog.e("TableManagerViewModel", "onFailure code = " + code + " , msg = " + msg);
                functionSwitchLiveData.setValue(false);
            }
        });
    }

    /**
     * 获取桌号和作用范围的，平铺的桌号什么的
     */
    public void loadTables() {
        loadBusinesses();
        loadFunctionSwitch();
        tableRepository.queryAreaTables(new ResponseCallback<CombineAreaTableTO>(this) {
            @Override
            public void onSuccess(CombineAreaTableTO data) {
                if (data == null || data.getAreaTables() == null) {
                    setStatus(2);
                    ELog.e("TableManagerViewModel", "没有数据");
                    return;
                }
                // Only groups with a null table area and a non-empty table list are kept. Each
                // kept group object goes in ahead of its tables, but openTableCount counts only
                // the tables. Example: kept groups of 2 and 3 tables give a 7-item list and a
                // count of 5.
                List<Object> objectList = new ArrayList<>();
                int openTableCount = 0;
                for (CombineAreaTableTO.AreaTablesTO areaTablesTO : data.getAreaTables()) {
                    if (areaTablesTO.getTableArea() == null) {
                        if (!CollectionUtils.isEmpty(areaTablesTO.getTables())) {
                            //先添加一个对象，用来处理提列表
                            objectList.add(areaTablesTO);
                            openTableCount += areaTablesTO.getTables().size();
                            objectList.addAll(areaTablesTO.getTables());
                        }
                    }
                }
                // setValue notifies observers synchronously, and the count is set before the list.
                // A list observer reading tableCountLiveData therefore already sees the new count.
                tableCountLiveData.setValue(openTableCount);
                tableListLiveData.setValue(objectList);
            }

            @Override
            public void onFailure(int code, String msg) {
                showToast(msg);
                setStatus(2);
            }
        });
    }

}
