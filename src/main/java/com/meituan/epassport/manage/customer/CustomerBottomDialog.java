/*
 * A bottom-gravity dialog that lists the values of an id-to-title map. Each tapped row is handed
 * to the listener as the matching id/title pair. setData must run before showDialog, or the list
 * is empty.
 */
package com.meituan.epassport.manage.customer;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.meituan.epassport.manage.customer.model.CustomerBottomInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A bottom list of choices (id to title); tapping one hands it to the listener.
 */
public class CustomerBottomDialog extends Dialog {

    /**
     * Filled in step with the titles given to the adapter, so a row position indexes the matching
     * pair directly.
     */
    private final List<CustomerBottomInfo> items = new ArrayList<>();
    private final ListView listView;
    private BottomDialogListener listener;

    public CustomerBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
        listView = new ListView(context);
        listView.setBackgroundColor(0xFFFFFFFF);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                // With no listener a tap is ignored; a tap never dismisses the dialog here, so the
                // listener must call dismissDialog itself.
                listener.onItemSelected(items.get(position));
            }
        });
        setContentView(listView);
        // The window is checked for null before it is moved to the bottom.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public void setOnItemSelectedListener(BottomDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Each call replaces the previous choices. Rows follow the map's iteration order, so a
     * LinkedHashMap keeps insertion order, and a null map gives an empty list.
     */
    public void setData(Map<String, String> data) {
        items.clear();
        List<String> titles = new ArrayList<>();
        if (data != null) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                items.add(new CustomerBottomInfo(entry.getKey(), entry.getValue()));
                titles.add(entry.getValue());
            }
        }
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, titles));
    }

    public void showDialog() {
        show();
    }

    public void dismissDialog() {
        dismiss();
    }

    public interface BottomDialogListener {
        void onItemSelected(CustomerBottomInfo info);
    }
}
