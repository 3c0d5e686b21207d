/* Stand-in for the IM SDK's query condition: a column compared with values, built as a where clause with its values as parameters. */
package com.sankuai.xm.im.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class QueryCondition {

    /** A built where clause and its parameters. */
    public static final class Clause {
        public final String selection;
        public final String[] args;

        Clause(String selection, String[] args) {
            this.selection = selection;
            this.args = args;
        }
    }

    private final String column;
    private final List<String> values;
    private final String op;
    private final boolean negate;

    private QueryCondition(String column, List<String> values, String op, boolean negate) {
        this.column = column;
        this.values = values;
        this.op = op;
        this.negate = negate;
    }

    /** column op (values), or not when negate; op "in" takes all the values, another op the first. */
    public static QueryCondition of(String column, Collection<String> values, String op, boolean negate) {
        return new QueryCondition(column, new ArrayList<>(values), op, negate);
    }

    public Clause build() {
        StringBuilder sql = new StringBuilder(negate ? "not " : "").append(column).append(' ').append(op).append(' ');
        if ("in".equalsIgnoreCase(op)) {
            sql.append('(');
            for (int i = 0; i < values.size(); i++) {
                sql.append(i == 0 ? "?" : ",?");
            }
            return new Clause(sql.append(')').toString(), values.toArray(new String[0]));
        }
        return new Clause(sql.append('?').toString(), new String[]{values.get(0)});
    }
}
