// Stand-in for LitePal's entry point (org.litepal.LitePal): static queries and bulk operations over
// the SQLite database "litepal.db" of the context given to initialize(). Tables come from the model
// classes (org.litepal.crud.Crud); conditions are ("column = ?", values...) and are always bound.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.Collection;
import java.util.List;

import org.litepal.crud.Crud;
import org.litepal.crud.LitePalSupport;
import org.litepal.crud.async.SaveExecutor;
import org.litepal.crud.async.UpdateOrDeleteExecutor;

public class LitePal {
    /**
     * The database name is fixed here, whereas LitePal reads the name, the version and the mapped
     * classes from assets/litepal.xml.
     */
    private static final String DATABASE = "litepal.db";
    private static Context context;
    private static SQLiteDatabase database;

    public static void initialize(Context c) {
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(context) has not been called");
            }
            database = context.openOrCreateDatabase(DATABASE, Context.MODE_PRIVATE, null);
        }
        return database;
    }

    public static FluentQuery where(String... conditions) {
        FluentQuery query = new FluentQuery();
        query.conditions = conditions;
        return query;
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return Crud.find(modelClass, null, null, null, false);
    }

    public static boolean isExist(Class<?> modelClass, String... conditions) {
        return Crud.isExist(modelClass, conditions);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return Crud.deleteAll(modelClass, conditions);
    }

    public static UpdateOrDeleteExecutor deleteAllAsync(Class<?> modelClass, String... conditions) {
        return new UpdateOrDeleteExecutor(() -> deleteAll(modelClass, conditions));
    }

    public static <T extends LitePalSupport> boolean saveAll(Collection<T> models) {
        return Crud.saveAll(models);
    }

    public static <T extends LitePalSupport> SaveExecutor saveAllAsync(Collection<T> models) {
        return new SaveExecutor(() -> saveAll(models));
    }
}
