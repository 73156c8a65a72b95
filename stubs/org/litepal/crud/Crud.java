// Stand-in for LitePal's table mapping and CRUD (org.litepal.crud): the part of the stand-in that
// turns LitePalSupport subclasses into SQLite tables through reflection and runs the queries.
// A model's table is its simple class name with an "id" INTEGER PRIMARY KEY column, plus one column
// per non-static, non-transient field of a storable type (numbers, boolean, char, String, Date,
// byte[]), unless @Column(ignore = true). A List field whose element type is a LitePalSupport
// subclass is a one-to-many association: the element table gets a "<table>_id" column. Missing
// tables and columns are created on first use. All values travel as bound parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.litepal.LitePal;
import org.litepal.annotation.Column;

public final class Crud {
    private static final Set<Class<?>> READY = new HashSet<>();
    private static final Map<Class<?>, List<Field>> COLUMNS = new HashMap<>();
    private static final Map<Class<?>, List<Field>> LISTS = new HashMap<>();

    private Crud() {
    }

    private static SQLiteDatabase db() {
        return LitePal.getDatabase();
    }

    public static String table(Class<?> type) {
        return type.getSimpleName();
    }

    private static String foreignKey(Class<?> owner) {
        return table(owner).toLowerCase(Locale.ROOT) + "_id";
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class
                || t == Boolean.class || t == Date.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        if (t == String.class || t == char.class || t == Character.class) {
            return "TEXT";
        }
        if (t == byte[].class) {
            return "BLOB";
        }
        return null;
    }

    private static boolean stored(Field f) {
        int m = f.getModifiers();
        if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) {
            return false;
        }
        Column c = f.getAnnotation(Column.class);
        return c == null || !c.ignore();
    }

    private static Class<?> listElement(Field f) {
        if (!Collection.class.isAssignableFrom(f.getType())) {
            return null;
        }
        Type g = f.getGenericType();
        if (g instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) g).getActualTypeArguments();
            if (args.length == 1 && args[0] instanceof Class && LitePalSupport.class.isAssignableFrom((Class<?>) args[0])) {
                return (Class<?>) args[0];
            }
        }
        return null;
    }

    private static synchronized void scan(Class<?> type) {
        if (COLUMNS.containsKey(type)) {
            return;
        }
        List<Field> columns = new ArrayList<>();
        List<Field> lists = new ArrayList<>();
        for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!stored(f)) {
                    continue;
                }
                // A field whose type is itself a model class is neither a column nor a list here,
                // so it is not stored, whereas LitePal maps such a field as a one-to-one or
                // many-to-one association, and lists held on both sides as a many-to-many join
                // table.
                if (sqlType(f.getType()) != null) {
                    f.setAccessible(true);
                    columns.add(f);
                } else if (listElement(f) != null) {
                    f.setAccessible(true);
                    lists.add(f);
                }
            }
        }
        COLUMNS.put(type, columns);
        LISTS.put(type, lists);
    }

    private static boolean isId(Field f) {
        return f.getName().equalsIgnoreCase("id") || f.getName().equalsIgnoreCase("_id");
    }

    private static List<Field> columns(Class<?> type) {
        scan(type);
        return COLUMNS.get(type);
    }

    private static List<Field> lists(Class<?> type) {
        scan(type);
        return LISTS.get(type);
    }

    /** Creates the table of type, its missing columns and the foreign keys of its lists. */
    public static synchronized void ensure(Class<?> type) {
        // Each class's table is created here on that class's first use, at most once per process
        // because of READY, whereas LitePal creates the tables of the classes listed in
        // litepal.xml when it opens or upgrades the database.
        if (READY.contains(type)) {
            return;
        }
        READY.add(type);
        SQLiteDatabase db = db();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(type))
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns(type)) {
            if (!isId(f)) {
                sql.append(", ").append(columnDefinition(f, true));
            }
        }
        db.execSQL(sql.append(")").toString());
        Set<String> present = existingColumns(table(type));
        for (Field f : columns(type)) {
            if (!isId(f) && !present.contains(f.getName().toLowerCase(Locale.ROOT))) {
                // Columns are only ever added here, with no database version involved, whereas
                // LitePal applies model changes, removed fields included, when the version in
                // litepal.xml is raised.
                db.execSQL("ALTER TABLE " + table(type) + " ADD COLUMN " + columnDefinition(f, false));
            }
        }
        for (Field f : lists(type)) {
            Class<?> element = listElement(f);
            ensure(element);
            if (!existingColumns(table(element)).contains(foreignKey(type))) {
                db.execSQL("ALTER TABLE " + table(element) + " ADD COLUMN " + foreignKey(type) + " INTEGER");
            }
        }
    }

    private static String columnDefinition(Field f, boolean withUnique) {
        StringBuilder d = new StringBuilder(f.getName()).append(' ').append(sqlType(f.getType()));
        Column c = f.getAnnotation(Column.class);
        if (c != null) {
            if (c.unique() && withUnique) {
                d.append(" UNIQUE");
            }
            if (!c.defaultValue().isEmpty()) {
                d.append(" DEFAULT '").append(c.defaultValue().replace("'", "''")).append('\'');
            }
        }
        return d.toString();
    }

    private static Set<String> existingColumns(String table) {
        Set<String> names = new HashSet<>();
        try (Cursor c = db().rawQuery("PRAGMA table_info(" + table + ")", null)) {
            int name = c.getColumnIndex("name");
            while (c.moveToNext()) {
                names.add(c.getString(name).toLowerCase(Locale.ROOT));
            }
        }
        return names;
    }

    private static ContentValues values(Object model) {
        ContentValues cv = new ContentValues();
        try {
            for (Field f : columns(model.getClass())) {
                if (isId(f)) {
                    continue;
                }
                Object v = f.get(model);
                String name = f.getName();
                if (v == null) {
                    cv.putNull(name);
                } else if (v instanceof Boolean) {
                    cv.put(name, (Boolean) v ? 1 : 0);
                } else if (v instanceof Date) {
                    cv.put(name, ((Date) v).getTime());
                } else if (v instanceof Character) {
                    cv.put(name, v.toString());
                } else if (v instanceof byte[]) {
                    cv.put(name, (byte[]) v);
                } else if (v instanceof Float || v instanceof Double) {
                    cv.put(name, ((Number) v).doubleValue());
                } else if (v instanceof Number) {
                    cv.put(name, ((Number) v).longValue());
                } else {
                    cv.put(name, v.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return cv;
    }

    private static void setId(LitePalSupport model, long id) {
        model.baseObjId = id;
        try {
            for (Field f : columns(model.getClass())) {
                if (isId(f)) {
                    if (f.getType() == int.class || f.getType() == Integer.class) {
                        f.set(model, (int) id);
                    } else if (f.getType() == long.class || f.getType() == Long.class) {
                        f.set(model, id);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Points the saved elements of model's lists at its row. */
    private static void linkLists(LitePalSupport model) throws IllegalAccessException {
        for (Field f : lists(model.getClass())) {
            Collection<?> items = (Collection<?>) f.get(model);
            if (items == null) {
                continue;
            }
            for (Object item : items) {
                if (item instanceof LitePalSupport && ((LitePalSupport) item).isSaved()) {
                    ContentValues cv = new ContentValues();
                    cv.put(foreignKey(model.getClass()), model.baseObjId);
                    db().update(table(item.getClass()), cv, "id = ?",
                            new String[]{String.valueOf(((LitePalSupport) item).baseObjId)});
                }
            }
        }
    }

    static boolean save(LitePalSupport model) {
        Class<?> type = model.getClass();
        ensure(type);
        try {
            if (model.isSaved() && db().update(table(type), values(model), "id = ?",
                    new String[]{String.valueOf(model.baseObjId)}) > 0) {
                linkLists(model);
                return true;
            }
            long id = db().insert(table(type), null, values(model));
            if (id == -1) {
                return false;
            }
            setId(model, id);
            linkLists(model);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    static boolean saveOrUpdate(LitePalSupport model, String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return save(model);
        }
        Class<?> type = model.getClass();
        ensure(type);
        List<Long> ids = new ArrayList<>();
        try (Cursor c = db().query(table(type), new String[]{"id"}, conditions[0], args(conditions), null, null, null)) {
            while (c.moveToNext()) {
                ids.add(c.getLong(0));
            }
        }
        if (ids.isEmpty()) {
            return save(model);
        }
        for (long id : ids) {
            model.baseObjId = id;
            if (!save(model)) {
                return false;
            }
        }
        return true;
    }

    static int delete(LitePalSupport model) {
        if (!model.isSaved()) {
            return 0;
        }
        int rows = deleteAll(model.getClass(), "id = ?", String.valueOf(model.baseObjId));
        model.baseObjId = 0;
        return rows;
    }

    private static String[] args(String[] conditions) {
        if (conditions == null || conditions.length <= 1) {
            return null;
        }
        return Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    /** Deletes the rows matching conditions, and the rows of their one-to-many lists. */
    public static int deleteAll(Class<?> type, String... conditions) {
        ensure(type);
        String where = where(conditions);
        String[] args = args(conditions);
        for (Field f : lists(type)) {
            String sub = "SELECT id FROM " + table(type) + (where == null ? "" : " WHERE " + where);
            db().delete(table(listElement(f)), foreignKey(type) + " IN (" + sub + ")", args);
        }
        return db().delete(table(type), where, args);
    }

    public static boolean saveAll(Collection<? extends LitePalSupport> models) {
        if (models == null || models.isEmpty()) {
            return true;
        }
        SQLiteDatabase db = db();
        for (LitePalSupport m : models) {
            ensure(m.getClass());
        }
        db.beginTransaction();
        try {
            for (LitePalSupport m : models) {
                if (!save(m)) {
                    return false;
                }
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }

    public static boolean isExist(Class<?> type, String... conditions) {
        ensure(type);
        try (Cursor c = db().query(table(type), new String[]{"id"}, where(conditions), args(conditions),
                null, null, null, "1")) {
            return c.moveToFirst();
        }
    }

    public static <T> List<T> find(Class<T> type, String[] conditions, String order, String limit, boolean eager) {
        ensure(type);
        List<T> result = new ArrayList<>();
        try (Cursor c = db().query(table(type), null, where(conditions), args(conditions), null, null, order, limit)) {
            while (c.moveToNext()) {
                result.add(read(type, c, eager));
            }
        }
        return result;
    }

    private static <T> T read(Class<T> type, Cursor c, boolean eager) {
        try {
            Constructor<T> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            T model = ctor.newInstance();
            for (Field f : columns(type)) {
                int i = c.getColumnIndex(f.getName());
                if (i < 0 || isId(f)) {
                    continue;
                }
                Class<?> t = f.getType();
                if (c.isNull(i)) {
                    if (!t.isPrimitive()) {
                        f.set(model, null);
                    }
                } else if (t == int.class || t == Integer.class) {
                    f.set(model, c.getInt(i));
                } else if (t == long.class || t == Long.class) {
                    f.set(model, c.getLong(i));
                } else if (t == short.class || t == Short.class) {
                    f.set(model, c.getShort(i));
                } else if (t == byte.class || t == Byte.class) {
                    f.set(model, (byte) c.getInt(i));
                } else if (t == boolean.class || t == Boolean.class) {
                    f.set(model, c.getInt(i) != 0);
                } else if (t == float.class || t == Float.class) {
                    f.set(model, c.getFloat(i));
                } else if (t == double.class || t == Double.class) {
                    f.set(model, c.getDouble(i));
                } else if (t == Date.class) {
                    f.set(model, new Date(c.getLong(i)));
                } else if (t == char.class || t == Character.class) {
                    String s = c.getString(i);
                    if (!s.isEmpty()) {
                        f.set(model, s.charAt(0));
                    }
                } else if (t == byte[].class) {
                    f.set(model, c.getBlob(i));
                } else {
                    f.set(model, c.getString(i));
                }
            }
            LitePalSupport support = (LitePalSupport) model;
            setId(support, c.getLong(c.getColumnIndexOrThrow("id")));
            if (eager) {
                for (Field f : lists(type)) {
                    f.set(model, find(listElement(f), new String[]{foreignKey(type) + " = ?",
                            String.valueOf(support.baseObjId)}, null, null, false));
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + type.getName() + " from the database", e);
        }
    }
}
