/*
 * Stand-in for the IM SDK's small ORM: an entity's public fields are the columns of the table its
 * TABLE constant names; a row is written over the one with the same key, and read back by column
 * name.
 */
package com.sankuai.xm.base.tinyorm;

import android.content.ContentValues;
import android.database.Cursor;

import com.sankuai.xm.base.db.DbConnection;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public final class TinyOrmManager {

    private static final TinyOrmManager INSTANCE = new TinyOrmManager();

    private TinyOrmManager() {
    }

    public static TinyOrmManager getInstance() {
        return INSTANCE;
    }

    public void insertOrUpdate(DbConnection connection, Object entity) {
        try {
            ContentValues values = new ContentValues();
            for (Field field : entity.getClass().getFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                Object value = field.get(entity);
                if (value instanceof Long || value instanceof Integer) {
                    values.put(field.getName(), ((Number) value).longValue());
                } else {
                    values.put(field.getName(), value == null ? null : value.toString());
                }
            }
            connection.replace((String) entity.getClass().getField("TABLE").get(null), values);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("not an entity: " + entity.getClass(), e);
        }
    }

    public <T> T fromCursor(Class<T> type, Cursor cursor) {
        try {
            T entity = type.newInstance();
            for (Field field : type.getFields()) {
                int column = cursor.getColumnIndex(field.getName());
                if (Modifier.isStatic(field.getModifiers()) || column < 0) {
                    continue;
                }
                if (field.getType() == long.class) {
                    field.setLong(entity, cursor.getLong(column));
                } else if (field.getType() == int.class) {
                    field.setInt(entity, cursor.getInt(column));
                } else {
                    field.set(entity, cursor.getString(column));
                }
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("not an entity: " + type, e);
        }
    }
}
