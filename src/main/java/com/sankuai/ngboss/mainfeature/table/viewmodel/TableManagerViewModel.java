/*
 * Declares observable state for a table manager screen: business list, config items, table count,
 * function switch, table areas and a flat table list. It also holds two seat-count maps plus the
 * table and setting repositories, and defines no methods that fill any of them.
 */
package com.sankuai.ngboss.mainfeature.table.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.sankuai.ngboss.mainfeature.base.BusinessViewModel;
import com.sankuai.ngboss.mainfeature.setting.model.Businesses;
import com.sankuai.ngboss.mainfeature.setting.model.ConfigResponse;
import com.sankuai.ngboss.mainfeature.setting.model.SettingRepository;
import com.sankuai.ngboss.mainfeature.table.tables.model.TableRepository;
import com.sankuai.ngboss.mainfeature.table.tables.model.response.CombineAreaTableTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TableManagerViewModel extends BusinessViewModel {

    public MutableLiveData<Businesses> businessesLiveData = new MutableLiveData<>();

    public MutableLiveData<List<ConfigResponse.ConfigItem>> configItemsLiveData = new MutableLiveData<>();

    public MutableLiveData<Integer> tableCountLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> functionSwitchLiveData = new MutableLiveData<>();

    public MutableLiveData<List<CombineAreaTableTO.AreaTablesTO.TableAreaTO>> tableAreaLiveData = new MutableLiveData<>();

    public MutableLiveData<List<Object>> tableListLiveData = new MutableLiveData<>();

    /**
     * final fixes only the map references, so entries can still be added and cleared. HashMap
     * gives no iteration order and no thread safety.
     */
    public final Map<Integer, Integer> seatCountByArea = new HashMap<>();
    public final Map<Integer, Integer> seatCountByStatus = new HashMap<>();

    private TableRepository tableRepository = new TableRepository();
    private SettingRepository settingRepository = new SettingRepository();

}
