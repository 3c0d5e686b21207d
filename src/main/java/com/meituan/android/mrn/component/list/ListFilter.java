/*
 * Filters a SectionListData by a colon-separated query and writes the matching sections back into
 * that source. performFiltering parses a query such as "filterByParameter:type:1:true" into a list
 * of sections. publishResults then replaces the source's sections with that list and has the
 * adapter dispatch a data-set change. setSource must be called before filtering runs. An empty or
 * unrecognised query yields an empty list, which is still published and replaces the sections.
 */
package com.meituan.android.mrn.component.list;

import android.widget.Filter;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.meituan.android.mrn.component.list.common.Command;
import com.meituan.android.mrn.component.list.turbo.data.SectionData;
import com.meituan.android.mrn.component.list.turbo.data.SectionListData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ListFilter extends Filter {
    //数据源结构
    private SectionListData source;
    //过滤后的数据
    private List<SectionData> results = new ArrayList<>();
    /**
     * Notified through dispatchDataSetChanged after each publish.
     */
    private ListAdapter2 adapter;

    public ListFilter(ListAdapter2 adapter) {
        this.adapter = adapter;
    }

    public void setSource(SectionListData source) {
        this.source = source;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // The same list instance is cleared and reused on every run, so the values published are
        // always this field.
        results.clear();
        FilterResults filterResults = new FilterResults();
        if (constraint == null || constraint.length() == 0) {
            filterResults.values = results;
            return filterResults;
        }
        String query = constraint.toString().trim();
        //过滤条件,例如:filterByParameter:type:1:true
        String[] pond = query.split(":");

        // At least four parts are required, the first equal to the filterByParameter name; parts
        // after the fourth are ignored.
        if (pond.length <= 3 || !pond[0].equals(Command.filterByParameter.toString())) {
            filterResults.values = results;
            return filterResults;
        }
        //过滤的字段,例如type
        String field = pond[1];
        //过滤的值,例如1
        String value = pond[2];
        // Only "true" (any case) selects exact matching; any other text selects substring
        // matching.
        boolean equal = Boolean.parseBoolean(pond[3]);
        // With field "filterBySection" the value is a section index:
        // "filterByParameter:filterBySection:2:true" keeps only section 2. A non-numeric value
        // throws NumberFormatException.
        if (field.equals(Command.filterBySection.toString())) {
            results.add(source.getSection(Integer.valueOf(value)));
        } else {
            // Matches from all sections are gathered into this one new section.
            SectionData section = new SectionData("搜索结果", null, false, "", Arguments.createArray());
            Iterator<SectionData> iterator = source.getSections().iterator();
            while (iterator.hasNext()) {
                SectionData next = iterator.next();
                final ArrayList arrayList = next.getCells().toArrayList();
                int i = 0;
                while (i < arrayList.size()) {
                    Object cell = arrayList.get(i);
                    // Cells are cast to JavaOnlyMap and read through their "data" map; a cell
                    // without one never matches.
                    ReadableMap map = ((JavaOnlyMap) cell).getMap("data");
                    String mapValue = null;
                    if (map != null) {
                        ReadableType type = map.getType(field);
                        switch (type) {
                            case Number:
                                // Numbers are read with getInt, so a stored 1.0 becomes "1" and
                                // matches the query value "1".
                                mapValue = String.valueOf(map.getInt(field));
                                break;
                            case String:
                                mapValue = map.getString(field);
                                break;
                            case Boolean:
                                mapValue = String.valueOf(map.getBoolean(field));
                                break;
                            // Null, map and array values leave mapValue null, so such cells are
                            // skipped.
                            default:
                                break;
                        }

                        if (mapValue != null) {
                            boolean match;
                            if (equal) {
                                match = mapValue.equals(value);
                            } else {
                                // Substring matching: value "1" matches both "10" and "21".
                                match = mapValue.contains(value);
                            }
                            if (match) {
                                section.addCell(cell);
                            }
                        }
                    }
                    i++;
                }
            }
            results.add(section);
        }
        filterResults.values = results;
        filterResults.count = results.size();
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults filterResults) {
        if (filterResults.values != null) {
            // The cast holds because the values are always the ArrayList results field.
            source.setSections((ArrayList<SectionData>) filterResults.values);
            adapter.dispatchDataSetChanged();
        }
    }
}
