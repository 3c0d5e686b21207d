/*
 * Shape of the area-and-table list that TableSelectViewModel loads. Every class here has getters
 * only, and each outer entry pairs one area with its list of tables.
 */
package com.sankuai.ngboss.mainfeature.table.tables.model.response;

import java.util.List;

/**
 * The store's table areas, each with its tables, as the table screens load them.
 */
public class CombineAreaTableTO {

    /**
     * May come back null or empty; TableSelectViewModel shows its empty state in both cases.
     */
    private List<AreaTablesTO> areaTables;

    public List<AreaTablesTO> getAreaTables() {
        return areaTables;
    }

    /**
     * One area and its tables; tables outside every area come with no area.
     */
    public static class AreaTablesTO {

        /**
         * Can be null for the group of tables in no area, so check it before calling getName.
         */
        private TableAreaTO tableArea;
        private List<TableTO> tables;

        public TableAreaTO getTableArea() {
            return tableArea;
        }

        public List<TableTO> getTables() {
            return tables;
        }

        /**
         * Carries only the area's display name; a table row carries the area id itself.
         */
        public static class TableAreaTO {

            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * Not the request TableTO used for sorting, which shares the simple name, so check
         * imports. The fields mirror UpdateTableTO.
         */
        public static class TableTO {

            private Integer tableId;
            private String no;
            private String name;
            private Integer seats;
            private Integer areaId;
            private String areaName;
            private Integer tableType;

            public Integer getTableId() {
                return tableId;
            }

            public String getNo() {
                return no;
            }

            public String getName() {
                return name;
            }

            public Integer getSeats() {
                return seats;
            }

            public Integer getAreaId() {
                return areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public Integer getTableType() {
                return tableType;
            }
        }
    }
}
