package org.litepal;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for LitePal's query object (not served): holds a where clause with its values and an
 * order, and runs them on find.
 */
public class FluentQuery {
    private String selection;
    private String[] args;
    private String order;

    FluentQuery where(String... conditions) {
        selection = conditions[0];
        args = Arrays.copyOfRange(conditions, 1, conditions.length);
        return this;
    }

    public FluentQuery order(String column) {
        order = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePal.query(modelClass, selection, args, order);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = find(modelClass);
        return list.isEmpty() ? null : list.get(0);
    }
}
