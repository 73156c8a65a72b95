// Stand-in for LitePal's FluentQuery (org.litepal): the chain LitePal.where(...).limit(n).find(Class)
// builds; find runs one SELECT with the bound conditions.
package org.litepal;

import java.util.List;

import org.litepal.crud.Crud;

public class FluentQuery {
    String[] conditions;
    private String limit;

    FluentQuery() {
    }

    public FluentQuery limit(int value) {
        limit = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return find(modelClass, false);
    }

    /** isEager also fills the model's one-to-many lists from their tables. */
    public <T> List<T> find(Class<T> modelClass, boolean isEager) {
        return Crud.find(modelClass, conditions, null, limit, isEager);
    }
}
