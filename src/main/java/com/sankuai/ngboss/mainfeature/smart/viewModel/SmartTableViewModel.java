/*
 * Turns the table JSON into the widget's table object and keeps the last parsed title for
 * getTitle. parseTableData walks the columns array and turns each column's name and values into a
 * column object. Any parse error is logged and makes it return null.
 */
package com.sankuai.ngboss.mainfeature.smart.viewModel;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sankuai.ng.widget.form.data.column.b;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 表格放大: reads the table the caller hands over as JSON,
 * {"title": "...", "columns": [{"name": "...", "values": ["...", ...]}, ...]}.
 */
public class SmartTableViewModel extends BaseViewModel {

    private String title = "";

    /**
     * @return the table, or null when the JSON is missing or not a table
     */
    public com.sankuai.ng.widget.form.data.table.b parseTableData(String json) {
        try {
            JsonObject table = JsonParser.parseString(json).getAsJsonObject();
            // A missing or JSON-null title becomes an empty string. The title is stored before the
            // columns are read, so it stays set even when a later step throws and null is
            // returned.
            title = table.has("title") && !table.get("title").isJsonNull() ? table.get("title").getAsString() : "";
            List<b> columns = new ArrayList<>();
            // columns is required: when it is absent, getAsJsonArray yields null and the loop
            // throws, so the whole table comes back null.
            for (JsonElement element : table.getAsJsonArray("columns")) {
                JsonObject column = element.getAsJsonObject();
                List<String> values = new ArrayList<>();
                JsonArray cells = column.has("values") ? column.getAsJsonArray("values") : new JsonArray();
                for (JsonElement cell : cells) {
                    // A null cell becomes an empty string, e.g. values ["1", null] give "1" and
                    // "". An object cell makes getAsString throw and the whole parse fail.
                    values.add(cell.isJsonNull() ? "" : cell.getAsString());
                }
                // A missing name gives an empty header. A name that is JSON null throws, unlike
                // the title, and the parse returns null.
                columns.add(new b(column.has("name") ? column.get("name").getAsString() : "", values));
            }
            return new com.sankuai.ng.widget.form.data.table.b(title, columns);
        } catch (RuntimeException e) {
            ELog.error("SmartTableViewModel", "{method = parseTableData} " + e);
            return null;
        }
    }

    public String getTitle() {
        return title;
    }
}
