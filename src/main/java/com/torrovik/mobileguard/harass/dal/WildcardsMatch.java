/*
 * Tests a number against the wildcard patterns of the black, white or red list. The table is
 * chosen by the runtime type of the entity passed in, and only its class matters, not its
 * contents. A pattern is an entry that fails PhoneNumbers2.isValidPhoneNumber and contains '*' or
 * '#', and PhoneNumbers2.matchesPattern decides each match. Unlike the exits methods of the list
 * classes, no exact-number lookup follows.
 */
package com.torrovik.mobileguard.harass.dal;

import android.content.Context;

import com.torrovik.mobileguard.dal.DatabaseHelper;
import com.torrovik.mobileguard.harass.entity.BlackListEntity;
import com.torrovik.mobileguard.harass.entity.RedListEntity;
import com.torrovik.mobileguard.harass.entity.WhiteListEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.PhoneNumbers2;

/**
 * @描述: 通配符的匹配类
 */
public class WildcardsMatch {

	/**
	 * Returns false when no pattern matches, when the chosen table holds no patterns, or when
	 * entity is null or none of the three list types.
	 */
	public static boolean exits(Context context, Object entity,
			String phoneNumber) {
		// 启用通配符时,所有通配符规则进行匹配
		List<String> list = getWildcardNumbers(context.getApplicationContext(),
				entity);
		for (String item : list) {
			if (PhoneNumbers2.matchesPattern(item, phoneNumber)) {
				return true;
			}
		}
		return false;
	}

	private static List<String> getWildcardNumbers(Context context,
			Object Entity) {
		// The chosen table is read in full on every call and a new list is built, so the cost
		// grows with the size of that list.
		DatabaseHelper mDbHelper = DatabaseHelper.getInstance(context);
		List<String> list = new ArrayList<String>();

		// The branches are tested in order, so the first instanceof that holds picks the table.
		if (Entity instanceof BlackListEntity) {
			List<BlackListEntity> allList = mDbHelper.query(
					BlackListEntity.class, null, null);
			if (allList.size() > 0) {
				for (int i = 0; i < allList.size(); i++) {
					BlackListEntity entity = null;
					if (Entity instanceof BlackListEntity) {
						entity = allList.get(i);
						String number = entity.getPhoneNumber();
						if (!PhoneNumbers2.isValidPhoneNumber(number)) {
							if (number.indexOf("*") >= 0
									|| number.indexOf("#") >= 0) {
								list.add(number);
							}
						}
					}
				}
			}
		} else if (Entity instanceof WhiteListEntity) {
			List<WhiteListEntity> allList = mDbHelper.query(
					WhiteListEntity.class, null, null);
			if (allList.size() > 0) {
				for (int i = 0; i < allList.size(); i++) {
					WhiteListEntity entity = allList.get(i);
					String number = entity.getPhoneNumber();

					if (!PhoneNumbers2.isValidPhoneNumber(number)) {
						if (number.indexOf("*") >= 0
								|| number.indexOf("#") >= 0) {
							list.add(number);
						}
					}

				}
			}
		} else if (Entity instanceof RedListEntity) {
			List<RedListEntity> allList = mDbHelper.query(RedListEntity.class,
					null, null);
			if (allList.size() > 0) {
				for (int i = 0; i < allList.size(); i++) {
					RedListEntity entity = allList.get(i);
					String number = entity.getPhoneNumber();
					if (!PhoneNumbers2.isValidPhoneNumber(number)) {
						if (number.indexOf("*") >= 0
								|| number.indexOf("#") >= 0) {
							list.add(number);
						}
					}
				}
			}
		}
		// Empty when the entity's type matched none of the three branches, which makes exits
		// return false.
		return list;
	}

}
