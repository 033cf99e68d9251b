/*
 * Converts the rows of an Android Cursor into instances of a given class by reflection.
 * cursorToList walks the cursor from the first row to the last, calling fillObject once per row,
 * and then closes the cursor, so the caller cannot read it afterwards. fillObject creates an
 * instance through the class's no-argument constructor. For each field that is not ignored and has
 * a supported type, it picks the Cursor getter that matches the field's Java type and reads the
 * column whose name comes from ModelUtils.getColumnName.
 */
package unnamed;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 封装多个实体集合
 */
public final class CursorMapper {

	/**
	 * 将数据库结果集转换为实体类
	 * 
	 * @param clazz
	 * @return
	 */
	public static <T> List<T> cursorToList(Class<T> clazz, Cursor cursor) {
		List<T> list = new ArrayList<T>();
		// When moveToFirst returns false the result set is empty and an empty list is returned.
		if (cursor.moveToFirst()) {// 判断结果集是否有数据
			do {
				T t = fillObject(clazz, cursor);
				list.add(t);
			} while (cursor.moveToNext());// 不停的移到下一个,直到结束
		}
		if (cursor != null && !cursor.isClosed())
			cursor.close();// 关闭游标
		return list;
	}

	/**
	 * 填充对象
	 * 
	 * @param cursor
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private static <T> T fillObject(Class<?> clazz, Cursor cursor) {
		List<Field> fields = new ArrayList<Field>();
		Field[] fs = ModelUtils.getFields(clazz);
		for (Field f : fs)
			fields.add(f);
		T t = null;
		try {
			// If the class cannot be instantiated, the exception is printed and null is returned,
			// so the list receives null for that row.
			t = (T) clazz.newInstance();
			for (Field field : fields) {
				field.setAccessible(true);
				// 判断字段是否忽略和符合要求
				if(ModelUtils.isIgnored(field) ||!ModelUtils.isSupportedType(field) )
					continue;
				String name = ModelUtils.getColumnName(field);// 列名
				field.setAccessible(true);
				try {
					// Falls back to the Java field name when no column name is resolved.
					if (name == null || name.equals(""))
						name = field.getName();
					// A missing column throws IllegalArgumentException, which is caught below;
					// that field keeps its default and the remaining fields are still filled.
					int index = cursor.getColumnIndexOrThrow(name);
					Class<?> type = field.getType();// 获取字段类型
					if (type.equals(String.class)) {
						field.set(t, cursor.getString(index));
					} else if (type.equals(Integer.class)
							|| type.equals(int.class)) {
						field.set(t, cursor.getInt(index));
					} else if (type.equals(Float.class)
							|| type.equals(float.class)) {
						field.set(t, cursor.getFloat(index));
					} else if (type.equals(Double.class)
							|| type.equals(double.class)) {
						field.set(t, cursor.getDouble(index));
					} else if (type.equals(Short.class)
							|| type.equals(short.class)) {
						field.set(t, cursor.getShort(index));
					} else if (type.equals(Long.class)
							|| type.equals(long.class)) {
						field.set(t, cursor.getLong(index));
					} else if (type.equals(Byte.class)
							|| type.equals(byte.class)) {
						// The int is narrowed, so a stored 300 becomes (byte) 44.
						field.set(t, (byte) cursor.getInt(index));
					} else if (type.equals(Boolean.class)) {
						// Parsed from text: "true" in any letter case gives true, anything else
						// gives false; a primitive boolean field matches none of these branches
						// and keeps its default.
						field.set(t, new Boolean(cursor.getString(index)));
					} else if (type.equals(Date.class)) {
						field.set(t, new Date(cursor.getString(index)));
					} else if ((type.equals(Character.class)
							|| type.equals(char.class)) && !cursor.isNull(index)) {
						field.set(
								t,
								cursor.getString(index).trim()
										.toCharArray()[0]);
					}
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return t;
	}
}
