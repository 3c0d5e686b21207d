/*
 * Shows the network records held by NetworkMonitor in a newest-first list. The list is narrowed by
 * a search query and by GET/POST check boxes. The fields records, query, getChecked and
 * postChecked are shared by every listener. Each trigger rebuilds the list through filterRecords
 * into the same records object and then calls notifyDataSetChanged: a query edit, a check box
 * toggle, the clear button, or a local broadcast. Tapping a row or its URL opens an edit screen, a
 * detail screen or a bottom popup, depending on the record. While the popup is up, the next touch
 * or back press only dismisses it. The broadcast receiver registered in onCreate is released in
 * onDestroy.
 */
package com.sankuai.meituan.dev.horn;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.android.common.horn.devtools.R;
import com.sankuai.meituan.dev.horn.networkmonitor.NetworkMonitor;
import com.sankuai.meituan.dev.horn.networkmonitor.NetworkRecord;
import com.sankuai.meituan.dev.horn.view.ConfigPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One onCheckedChanged serves both check boxes and tells them apart by view id.
 */
public class RecentConfigActivity extends Activity implements CompoundButton.OnCheckedChangeListener {

    private RecyclerView recyclerView;
    private SearchView searchView;
    private ImageView clearButton;
    private RelativeLayout headerLayout;
    private ImageView backButton;
    private ImageView listButton;
    private CheckBox getCheckBox;
    private CheckBox postCheckBox;

    private ConfigPopup popup;
    /**
     * Set by showPopup and cleared by dispatchTouchEvent and onBackPressed. Together with popup,
     * it decides whether an input event is used up by dismissing the popup.
     */
    private boolean popupShowing = false;

    /**
     * The filtered view the adapter reads. filterRecords clears and refills this same list object,
     * so the adapter never holds a stale reference.
     */
    private List<NetworkRecord> records;
    private String query = "";
    /**
     * Both method flags start true, so at first every GET or POST record passes the filter.
     * Records with any other method never pass.
     */
    private boolean postChecked = true;
    private boolean getChecked = true;
    private final ConfigAdapter adapter = new ConfigAdapter();

    private BroadcastReceiver localReceiver;

    {
        records = new ArrayList<NetworkRecord>();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rencent_config);
        ActivityInitializer.init(this);

        // Fills the list before the adapter is attached, so the first layout already shows the
        // records.
        records = filterRecords(NetworkMonitor.getRecords(), records, query);

        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        searchView = (SearchView) findViewById(R.id.sv_search);
        // Submit and text change do the same refilter, so results update on every keystroke.
        // Returning false from onQueryTextSubmit leaves the SearchView free to do its default
        // submit handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                query = s;
                records = filterRecords(NetworkMonitor.getRecords(), records, query);
                adapter.notifyDataSetChanged();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                query = s;
                records = filterRecords(NetworkMonitor.getRecords(), records, query);
                adapter.notifyDataSetChanged();
                return false;
            }
        });

        clearButton = (ImageView) findViewById(R.id.iv_clear);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The refilter after clearing shows whatever NetworkMonitor still returns, still
                // narrowed by the current query and check boxes.
                NetworkMonitor.clearRecords();
                if (adapter != null) {
                    records = filterRecords(NetworkMonitor.getRecords(), records, query);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // Must stay paired with the unregisterReceiver call in onDestroy, which releases the same
        // localReceiver.
        registerReceiver(this);

        postCheckBox = (CheckBox) findViewById(R.id.cb_post);
        getCheckBox = (CheckBox) findViewById(R.id.cb_get);
        // Both boxes share one listener. Toggling either one refilters immediately.
        postCheckBox.setOnCheckedChangeListener(this);
        getCheckBox.setOnCheckedChangeListener(this);


        headerLayout = (RelativeLayout) findViewById(R.id.rl_header);
        // Position 0 holds the newest record, so tapping the header jumps to the latest traffic.
        headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                }
            }
        });
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        listButton = (ImageView) findViewById(R.id.iv_list);
        listButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("imeituan://www.meituan.com/dev/hornconfiglist"));
                // setPackage limits the implicit VIEW intent to an activity in this app.
                intent.setPackage(getPackageName());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver stored by registerReceiver, so broadcasts stop refiltering once
        // the activity is gone.
        android.support.v4.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(localReceiver);
        super.onDestroy();
    }

    class ConfigAdapter extends RecyclerView.Adapter<ConfigViewHolder> {
        @Override
        public ConfigViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            // Inflating with a null parent means the item root's XML layout params are not applied
            // against the RecyclerView.
            return new ConfigViewHolder(LayoutInflater.from(RecentConfigActivity.this).inflate(R.layout.item_recent_config_list, null));
        }

        @Override
        public void onBindViewHolder(ConfigViewHolder configViewHolder, int i) {
            // Guards against a position past the list end. The lookup below reverses indices: with
            // 5 records, position 0 binds records[4] and position 4 binds records[0].
            if (records.size() <= i) {
                return;
            }

            // newest records are shown first
            final NetworkRecord record = records.get(records.size()  - 1 - i);
            // A null record or holder leaves the recycled row showing its previous content.
            if (record == null || configViewHolder == null) {
                return;
            }

            configViewHolder.setMethod(record.getMethod());
            configViewHolder.setName(record.getName());
            configViewHolder.setTime(record.getReceiveTime());
            // Only records that passed matchesMethod are in the list, so getMethod is always
            // "POST" or "GET" here and never null.
            if (record.getMethod().equals("POST")) {
                // The count is shown for POST and hidden otherwise. Hiding it explicitly matters
                // because a recycled holder may still show a POST row's count.
                configViewHolder.showRequestConfigCount(record.getRequestConfigCount());
            } else {
                configViewHolder.hideRequestConfigCount();
            }
            configViewHolder.setOs(record.getOs());
            configViewHolder.setHornSource(record.getHornSource());
            configViewHolder.setSourceName(record.getSourceName());

            // The row click chooses a target in this order. A non-empty name opens the edit screen
            // read-only, with the name as "type". Otherwise, a non-empty response map opens the
            // post detail screen with the request and response data. Otherwise it shows a long
            // toast.
            configViewHolder.setContainerClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(record.getName())) {
                        Intent intent = new Intent("com.sankuai.meituan.dev.horn.EDIT");
                        Uri uri = Uri.parse("imeituan://www.meituan.com/dev/hornedit");
                        intent.setData(uri);
                        intent.putExtra("isEditable", false);
                        intent.putExtra("type", record.getName());
                        intent.putExtra("isDebug", false);
                        intent.putExtra("isAuto", true);
                        intent.setPackage(getPackageName());
                        startActivity(intent);
                    } else {
                        if (record.getResponseMap() != null && record.getResponseMap().size() > 0) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            Uri uri = Uri.parse("imeituan://www.meituan.com/dev/postdetail");
                            intent.putExtra("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER_RESPONSE_MAP", record.getResponseMap());
                            intent.putExtra("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER_REQUEST_MAP", record.getRequestMap());
                            intent.putExtra("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER_RECEIVE_TIME", record.getReceiveTime());
                            intent.putExtra("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER_SOURCE", record.getSourceName());
                            intent.putExtra("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER_OS", record.getOs());
                            intent.setData(uri);
                            intent.setPackage(getPackageName());
                            startActivity(intent);
                        } else {
                            Toast.makeText(RecentConfigActivity.this, "未返回有效配置", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });

            // Copies the name to the clipboard and returns true to use up the long press. With no
            // name it returns false, so the press is not handled here.
            configViewHolder.setContainerLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (!TextUtils.isEmpty(record.getName())) {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(record.getName());
                        cmb.getText();
                        Toast.makeText(RecentConfigActivity.this, "配置名已复制:" + record.getName(), Toast.LENGTH_LONG).show();
                        return true;
                    }
                    return false;
                }
            });

            // INVISIBLE, unlike GONE, keeps the URL's space in the row, so rows with and without a
            // URL lay out alike.
            if (TextUtils.isEmpty(record.getUrl())) {
                configViewHolder.hideUrl();
            } else {
                configViewHolder.showUrl();
                configViewHolder.setUrl(record.getUrl());
                configViewHolder.setUrlClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A POST record with responses opens the post detail screen, and a GET
                        // record opens the popup. A POST record without responses falls through to
                        // the toast.
                        if (record.getMethod().equals("POST") && record.getResponseMap() != null && record.getResponseMap().size() > 0) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            Uri uri = Uri.parse("imeituan://www.meituan.com/dev/postdetail");
                            intent.putExtra("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER_RESPONSE_MAP", record.getResponseMap());
                            intent.putExtra("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER_REQUEST_MAP", record.getRequestMap());
                            intent.putExtra("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER_RECEIVE_TIME", record.getReceiveTime());
                            intent.putExtra("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER_SOURCE", record.getSourceName());
                            intent.putExtra("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER_OS", record.getOs());
                            intent.setData(uri);
                            intent.setPackage(getPackageName());
                            startActivity(intent);
                        } else if (record.getMethod().equals("GET")) {
                            // recyclerView serves only as the anchor view for the popup window.
                            showPopup(RecentConfigActivity.this, record.getName(), record.getUrl(), recyclerView);
                        } else {
                            Toast.makeText(RecentConfigActivity.this, "未返回有效配置", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                configViewHolder.setUrlLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // Copies the URL and returns true to use up the long press. An empty URL
                        // returns false.
                        if (!TextUtils.isEmpty(record.getUrl())) {
                            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setText(record.getUrl());
                            cmb.getText();
                            Toast.makeText(RecentConfigActivity.this, "URL已复制:" + record.getUrl(), Toast.LENGTH_LONG).show();
                            return true;
                        }
                        return false;
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 while records is null, so the list shows no rows.
            if (records == null) {
                return 0;
            }
            return records.size();
        }
    }

    /**
     * Caches the row's views once. Each setter below does nothing if its view was not found in the
     * inflated layout.
     */
    private class ConfigViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout container;
        private TextView nameText;
        private TextView name;
        private TextView method;
        private TextView time;
        private TextView requestConfigCountText;
        private TextView requestConfigCount;
        private TextView hornSource;
        private TextView sourceName;
        private TextView os;
        private TextView url;

        public ConfigViewHolder(View itemView) {
            super(itemView);
            container = (RelativeLayout) itemView.findViewById(R.id.ll_container);
            nameText = (TextView) itemView.findViewById(R.id.tv_name_text);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            method = (TextView) itemView.findViewById(R.id.tv_method);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            hornSource = (TextView) itemView.findViewById(R.id.tv_horn_source);
            sourceName = (TextView) itemView.findViewById(R.id.tv_source_name);
            os = (TextView) itemView.findViewById(R.id.tv_os);
            requestConfigCountText = (TextView) itemView.findViewById(R.id.tv_request_config_count_text);
            requestConfigCount = (TextView) itemView.findViewById(R.id.tv_request_config_count);
            url = (TextView) itemView.findViewById(R.id.tv_url);
        }

        /**
         * The label and the value are shown or hidden together, so a row without a name shows
         * neither.
         */
        public void setName(String nameString) {
            if (name == null || nameText == null) {
                return;
            }
            if (!TextUtils.isEmpty(nameString)) {
                name.setText(nameString);
                nameText.setVisibility(View.VISIBLE);
                name.setVisibility(View.VISIBLE);
            } else {
                nameText.setVisibility(View.GONE);
                name.setVisibility(View.GONE);
            }
        }

        /**
         * An empty method leaves the view's previous text unchanged, unlike setHornSource, which
         * blanks the view.
         */
        public void setMethod(String methodString) {
            if (method == null || TextUtils.isEmpty(methodString)) {
                return;
            }
            method.setText(methodString);
        }

        /**
         * Like setMethod, an empty time keeps whatever text the view already had.
         */
        public void setTime(String timeString) {
            if (time == null || TextUtils.isEmpty(timeString)) {
                return;
            }
            time.setText(timeString);
        }

        public void setContainerClickListener(View.OnClickListener onClickListener) {
            if (container != null) {
                container.setOnClickListener(onClickListener);
            }
        }

        public void setContainerLongClickListener(View.OnLongClickListener onLongClickListener) {
            if (container != null) {
                container.setOnLongClickListener(onLongClickListener);
            }
        }

        /**
         * An empty value sets "" so a recycled row does not keep another record's source.
         */
        public void setHornSource(String sourceNameString) {
            if (hornSource == null) {
                return;
            }
            if (!TextUtils.isEmpty(sourceNameString)) {
                hornSource.setText(sourceNameString);
            } else {
                hornSource.setText("");
            }
        }

        public void setSourceName(String sourceString) {
            if (sourceName == null) {
                return;
            }
            if (!TextUtils.isEmpty(sourceString)) {
                sourceName.setText(sourceString);
            } else {
                sourceName.setText("");
            }
        }

        public void setOs(String osString) {
            if (os == null) {
                return;
            }
            if (!TextUtils.isEmpty(osString)) {
                os.setText(osString);
            } else {
                os.setText("");
            }
        }

        /**
         * The count and its label are shown together. The int is turned into text so setText does
         * not treat it as a resource id.
         */
        public void showRequestConfigCount(int count) {
            if (requestConfigCount == null || requestConfigCountText == null) {
                return;
            }
            requestConfigCount.setVisibility(View.VISIBLE);
            requestConfigCountText.setVisibility(View.VISIBLE);
            requestConfigCount.setText(String.valueOf(count));
        }

        public void hideRequestConfigCount() {
            if (requestConfigCount == null || requestConfigCountText == null) {
                return;
            }
            requestConfigCount.setVisibility(View.GONE);
            requestConfigCountText.setVisibility(View.GONE);
        }

        public void setUrl(String urlString) {
            if (url != null) {
                // setFlags replaces all paint flags with underline alone, which also turns
                // antialiasing off. The next line turns antialiasing back on.
                url.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                url.getPaint().setAntiAlias(true);
                url.setText(urlString);
            }
        }

        public void setUrlClickListener(View.OnClickListener onClickListener) {
            if (url != null) {
                url.setOnClickListener(onClickListener);
            }
        }

        public void setUrlLongClickListener(View.OnLongClickListener onLongClickListener) {
            if (url != null) {
                url.setOnLongClickListener(onLongClickListener);
            }
        }

        public void showUrl() {
            if (url != null) {
                url.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Uses INVISIBLE rather than GONE to keep the row layout stable.
         */
        public void hideUrl() {
            if (url != null) {
                url.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Clears newRecords in place, or creates it if null, then adds each record from oldRecords
     * that matches both the query and the current method flags, keeping their order. For example,
     * with query "pay" and GET unchecked, a POST named "payment" is kept and a GET named "payment"
     * is dropped. A null or empty oldRecords gives an empty list.
     */
    private List<NetworkRecord> filterRecords(List<NetworkRecord> oldRecords, List<NetworkRecord> newRecords, String query) {
        if (newRecords == null) {
            newRecords = new ArrayList<NetworkRecord>();
        } else {
            newRecords.clear();
        }

        if (oldRecords != null && oldRecords.size() > 0) {
            for (NetworkRecord record: oldRecords) {
                if (matchesQuery(record, query) && matchesMethod(record, getChecked, postChecked)) {
                    newRecords.add(record);
                }
            }
        }
        return newRecords;
    }

    /**
     * An empty query matches everything. Otherwise a record matches if its name contains the query
     * as a case-sensitive substring, or if any key of its response map does. For example, query
     * "cfg" matches a record with no name but a response key "cfg_list".
     */
    private boolean matchesQuery(NetworkRecord record, String query) {
        if (TextUtils.isEmpty(query)) {
            return true;
        }
        if (record != null && !TextUtils.isEmpty(record.getName()) && record.getName().contains(query)) {
            return true;
        }

        if (record != null && record.getResponseMap() != null) {
            Map<String, ?> map = record.getResponseMap();
            Set<String> keys = map.keySet();
            for (String key: keys) {
                if (key.contains(query)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Compares the method exactly and case-sensitively. "post" or "PUT" never match, and neither
     * does a null record or empty method, even with both boxes checked.
     */
    private boolean matchesMethod(NetworkRecord record, boolean getChecked, boolean postChecked) {
        if (record != null && !TextUtils.isEmpty(record.getMethod())) {
            if (record.getMethod().equals("POST") && postChecked) {
                return true;
            }

            if (record.getMethod().equals("GET") && getChecked) {
                return true;
            }
        }
        return false;
    }

    /**
     * Registers through LocalBroadcastManager, so only broadcasts sent inside this process reach
     * it. Each matching broadcast rebuilds the list from NetworkMonitor under the current filters.
     */
    private void registerReceiver(Context context) {

        localReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                records = filterRecords(NetworkMonitor.getRecords(), records, query);
                adapter.notifyDataSetChanged();
            }
        };

        IntentFilter localFilter = new IntentFilter();
        localFilter.addAction("ACTION_BROADCAST_HORN_DEVELOPER_TOOL_NETWORK_LISTENER");
        android.support.v4.content.LocalBroadcastManager.getInstance(context).registerReceiver(localReceiver, localFilter);
    }

    /**
     * Stores the new state of whichever box changed. Ids other than the two boxes leave both flags
     * as they were but still trigger a refilter.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        int id = compoundButton.getId();
        if (id == R.id.cb_get) {
            if (b) {
                getChecked = true;
            } else {
                getChecked = false;
            }
        } else if (id == R.id.cb_post) {
            if (b) {
                postChecked = true;
            } else {
                postChecked = false;
            }
        }
        // The refilter reuses the current query, so toggling a box keeps the search applied.
        records = filterRecords(NetworkMonitor.getRecords(), records, query);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds a new ConfigPopup on each call and anchors it at the bottom of the given view's
     * window. Setting popupShowing is what lets the next touch or back press close it.
     */
    private void showPopup(Context context, String name, String url, View view) {
        popup = new ConfigPopup(context);
        popup.setUrl(url);
        popup.setConfigName(name);
        popup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        popupShowing = true;
    }

    /**
     * While the popup is showing, the first touch reaching the activity is used up: it only
     * dismisses the popup and is not passed to any view. Later touches are dispatched normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (popup != null && popupShowing) {
            popup.dismiss();
            popup = null;
            popupShowing = false;
            return true;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }
    /**
     * The first back press closes an open popup. Only a back press with no popup showing reaches
     * the default handling, which finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (popup != null && popupShowing) {
            popup.dismiss();
            popup = null;
            popupShowing = false;
        } else {
            super.onBackPressed();
        }
    }
}
