// Stand-in for LitePal's LitePalSupport (org.litepal.crud): the base class of the app's stored
// models. Each subclass is a table named after the class, one column per stored field (see Crud);
// the row id is kept in baseObjId.
package org.litepal.crud;

import org.litepal.crud.async.SaveExecutor;

public class LitePalSupport {
    /** Row id of this object; 0 until it is saved. */
    long baseObjId;

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /** Inserts the object, or updates its row when it was saved before. False when SQLite refuses it. */
    public boolean save() {
        return Crud.save(this);
    }

    public SaveExecutor saveAsync() {
        return new SaveExecutor(this::save);
    }

    /**
     * Updates every row matching conditions ("column = ?", values...) with this object's fields, or
     * inserts the object when none matches (or when no conditions are given).
     */
    public boolean saveOrUpdate(String... conditions) {
        return Crud.saveOrUpdate(this, conditions);
    }

    public SaveExecutor saveOrUpdateAsync(String... conditions) {
        return new SaveExecutor(() -> saveOrUpdate(conditions));
    }

    /** Deletes this object's row (and the rows of its one-to-many lists); returns the rows deleted. */
    public int delete() {
        return Crud.delete(this);
    }
}
