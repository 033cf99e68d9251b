/*
 * Reads phone rows from the Android contacts provider through ContentResolver queries on the Phone
 * data table. It turns them into number lists, name/number entries, number-to-name maps or a
 * single display name. List builders drop rows whose numbers appear in in-app lists from the list
 * managers or history DALs, and they compare numbers only after PhoneNumbers2 normalization, so
 * both sides must share one form to match. Name lookups choose either a suffix LIKE query for 11-
 * or 12-digit numbers starting with 0, or an exact match against the bare, +86, 086 and 0086
 * forms. Most methods catch query exceptions, print them and return whatever was gathered so far.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.PhoneNumberUtils;
import android.util.Log;

import com.torrovik.mobileguard.harass.dal.BlackHistoryDal;
import com.torrovik.mobileguard.harass.dal.RedHistoryDal;
import com.torrovik.mobileguard.harass.dal.WhiteHistoryDal;
import com.torrovik.mobileguard.harass.entity.ContactsEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only static helpers; the synchronized ones lock on the class object, so the list and map
 * builders never run at the same time on different threads.
 */
public final class ContactsHelper {
	
	/**
	 * 获得通讯录所有电话的集合
	 * 
	 * @param context 主context
	 * 
	 * @return 本地通讯录所有电话的集合
	 */
	public static List<String> getPhoneNumbers(Context context) {
		// Keeps the provider's row order and keeps duplicates, so a number saved on two contacts
		// appears twice.
		List<String> numbers = new ArrayList<String>();
		// Only the number column is projected, which is why getString(0) below reads the number.
		String[] contact_projection = new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER };
		try {
			ContentResolver resolver = context.getContentResolver();
			Cursor phoneCursor = resolver.query(
					ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
					contact_projection, null, null, null);
			if (phoneCursor != null) {
				while (phoneCursor.moveToNext()) {
					// 得到手机号码
					String phoneNumber = phoneCursor.getString(0);
					// Each raw number is stored as stripChinaPrefix output, so callers must
					// compare against that form rather than the provider's text.
					phoneNumber = PhoneNumbers2
							.stripChinaPrefix(phoneNumber);
					numbers.add(phoneNumber);
				}
				phoneCursor.close();
			}
		} catch (SQLiteException e) {
			// Only SQLiteException is caught here; the numbers read before it are still returned.
			e.printStackTrace();
		}
		// Empty when there are no phone rows or the cursor is null.
		return numbers;
	}
	
	  /**
     * 返回通讯录中符合条件的联系人
     * @param context
     *          主context
     * @param searchType
     *          查询结果的类型
     * @param userBlackList
     *          调用方传入的号码列表，按查询类型参与过滤
     * @return 通讯录联系人名字+电话
     */
    public static synchronized List<ContactsEntry> getFilteredContacts(Context context, int searchType, ArrayList<String> userBlackList) {
        // 需要获得的字段
        String[] projection = new String[] { CommonDataKinds.Phone.NUMBER, CommonDataKinds.Phone.DISPLAY_NAME,
                CommonDataKinds.Phone.TYPE, CommonDataKinds.Phone.LABEL, CommonDataKinds.Phone._ID, };
        // Keeps rows with a non-empty display name and number (data1 is the Phone.NUMBER column).
        // It drops numbers matching '%*_%', which is a '*' followed by at least one character
        // since '_' is a LIKE wildcard, and '%#%*', which is a '#' with the number ending in '*'.
        String selection = "((display_name NOTNULL) AND (display_name != '' ) AND (data1 NOTNULL) AND (data1 != '')"
                + " AND (" + CommonDataKinds.Phone.NUMBER + " NOT LIKE '%*_%') AND (" + CommonDataKinds.Phone.NUMBER + " NOT LIKE '%#%*'))";
        if (searchType == 1) {
            // Type 1 widens both patterns to any '*' or any '#': for example '123*' survives the
            // default filter, because nothing follows its '*' and it has no '#', but it is
            // excluded here.
            selection = selection.replace("%*_%", "%*%").replace("%#%*", "%#%");
        }
        // Rows come back in the provider's sort_key_alt order, so entries appear in that order.
        String sortOrder = "sort_key_alt";
        List<ContactsEntry> list = new ArrayList<ContactsEntry>();
        // Type 4 tests rows against the caller's list through this variable; type 1 replaces it
        // below.
        List<String> unintercepted = userBlackList;
        List<String> listWhite = null;
        List<String> listBlack = null;
        // Numbers from BlackListManager; types 1 to 4 exclude any row found in this list.
        BlackListManager blacklistmanager = BlackListManager.getInstance(context);
        // 建立集合存储
        List<String> all = blacklistmanager.getAllNumbers();

        // 按查询类型决定参与过滤的号码列表
        if (searchType == 2) {
            // Type 2 excludes numbers in the caller's list as well as the black-list numbers.
            listWhite = userBlackList;
        } else if (searchType == 3) {
            // Type 3 uses the caller's list the same way as type 2 but through listBlack.
            listBlack = userBlackList;
        } else if (searchType == 1) {
            // Type 1 ignores the black-list numbers: the caller's list becomes `all`, while the
            // white, red and net-contacts numbers fill the other three exclusion lists.
            listWhite = WhiteListManager.getInstance(context).getAllPhoneNums();
            listBlack = RedListManager.getInstance(context).getAllPhoneNums();
            unintercepted = NetContactsManager.getInstance(context).getAllPhoneNums();
            all = userBlackList;
        }
        Cursor cur = null;
        try {
            // If this throws, or the cursor is null and close below throws, the catch returns the
            // entries gathered so far.
            cur = context.getContentResolver().query(CommonDataKinds.Phone.CONTENT_URI, projection, selection, null, sortOrder);
            if (cur != null) {
                while (cur.moveToNext()) {
                    // getColumnIndex is resolved again for each row; the projection guarantees the
                    // column exists.
                    String number = cur.getString(cur.getColumnIndex(CommonDataKinds.Phone.NUMBER));
                    // ↓去符号，转换为纯净号码↓
                    number = PhoneNumbers2.removeSeparators(number);
                    // Every branch first requires isValidDialString on the separator-free number.
                    // Exclusion uses List.indexOf, a linear scan per list per row, so the cost
                    // grows with contacts times list sizes.
                    if (searchType == 2) {
                        if (PhoneNumbers2.isValidDialString(number)) {
                            if (all.indexOf(number) < 0) {
                                if (listWhite.indexOf(number) < 0) {
                                    ContactsEntry entry = new ContactsEntry();
                                    String name = cur.getString(cur.getColumnIndex(CommonDataKinds.Phone.DISPLAY_NAME));
                                    // Exclusion was tested on the separator-free number, but the
                                    // entry stores the stripChinaPrefix form of it.
                                    number = PhoneNumbers2.stripChinaPrefix(number);
                                    entry.setName(name);
                                    entry.setCode(number);
                                    list.add(entry);
                                }
                            }
                        }
                    } else if (searchType == 3) {
                        if (PhoneNumbers2.isValidDialString(number)) {
                            if (all.indexOf(number) < 0) {
                                if (listBlack.indexOf(number) < 0) {
                                    ContactsEntry entry = new ContactsEntry();
                                    String name = cur.getString(cur.getColumnIndex(CommonDataKinds.Phone.DISPLAY_NAME));
                                    number = PhoneNumbers2.stripChinaPrefix(number);
                                    entry.setName(name);
                                    entry.setCode(number);
                                    list.add(entry);
                                }
                            }
                        }
                    } else if (searchType == 4) {
                        if (PhoneNumbers2.isValidDialString(number)) {
                            if (all.indexOf(number) < 0) {
                                if (unintercepted.indexOf(number) < 0) {
                                    ContactsEntry entry = new ContactsEntry();
                                    String name = cur.getString(cur.getColumnIndex(CommonDataKinds.Phone.DISPLAY_NAME));
                                    number = PhoneNumbers2.stripChinaPrefix(number);
                                    entry.setName(name);
                                    entry.setCode(number);
                                    list.add(entry);
                                }
                            }
                        }
                    } else if (searchType == 1) {
                        // Type 1 keeps a row only if it is absent from all four lists.
                        if (PhoneNumbers2.isValidDialString(number)) {
                            if (all.indexOf(number) < 0) {
                                if (listWhite.indexOf(number) < 0) {
                                    if (listBlack.indexOf(number) < 0) {
                                        if (unintercepted.indexOf(number) < 0) {
                                            ContactsEntry entry = new ContactsEntry();
                                            String name = cur.getString(cur.getColumnIndex(CommonDataKinds.Phone.DISPLAY_NAME));
                                            number = PhoneNumbers2.stripChinaPrefix(number);
                                            entry.setName(name);
                                            entry.setCode(number);
                                            list.add(entry);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // 其他类型不做过滤
                        if (PhoneNumbers2.isValidDialString(number)) {
                            // Any other type value, such as 0, keeps every valid dial string
                            // without consulting any list.
                            ContactsEntry entry = new ContactsEntry();
                            String name = cur.getString(cur.getColumnIndex(CommonDataKinds.Phone.DISPLAY_NAME));
                            number = PhoneNumbers2.stripChinaPrefix(number);
                            entry.setName(name);
                            entry.setCode(number);
                            list.add(entry);
                        }
                    }

                }
            }
            cur.close();
        } catch (Exception e) {
            // Any exception while reading is printed, and the partially built list is still
            // returned.
            e.printStackTrace();
        }

        return list;
    }
    
    /**
	 * 判断外来电号码是否存在通讯录
	 * 
	 * @param context 主context
	 * 
	 * @param input
	 *            输入的要查询的号码
	 * @return 该号码是否存在于通讯录
	 */
	public static boolean hasContact(Context context, String input) {
		// A non-null name marks a hit; null input leaves it null, so the result is false.
		String name = null;
		String incomingNumber = null;
		if (input != null) {
			// API levels above 10 use the Alt stripper; the same choice is repeated for contact
			// numbers so both sides are normalized alike.
			if (Build.VERSION.SDK_INT > 10) {
				incomingNumber = PhoneNumbers2.stripChinaPrefixAlt(input);
			} else {
				incomingNumber = PhoneNumbers2.stripChinaPrefix(input);
			}
			Cursor personcur = null;
			ContentResolver cr = context.getContentResolver();

			String[] projection = new String[] {
					ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
					"data4", };
			// 以0开头的11位或12位号码，去掉前4位后做后缀模糊匹配
			if (incomingNumber.startsWith("0")
					&& (incomingNumber.length() == 11 || incomingNumber
							.length() == 12)) {
				// A fixed cut of 4 characters: 01012345678 (11 chars) gives the suffix 2345678 for
				// the LIKE search.
				int index = 4;
				CharSequence preNoName = incomingNumber.subSequence(index,
						incomingNumber.length());
				// Matches stored numbers ending in the suffix once ')', '(', spaces and '-' are
				// removed. This branch has no try, so a provider exception reaches the caller.
				personcur = cr
						.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
								projection, // Which columns to return
								"LTRIM(RTRIM(REPLACE(REPLACE(REPLACE(REPLACE(data1,')',''),'(',''),' ',''),'-','')))"
										+ " LIKE ?",
								new String[] { "%" + preNoName.toString() }, // WHERE
																				// clause
																				// value
								null); // Sort order
				if (personcur != null) {
					/** 只取第一个符合条件的联系人 **/
					while (personcur.moveToNext()) {
						// Column 1 is data4. When it is null, the incoming number is used instead,
						// so the row is tested against the number itself.
						String contactNumber = personcur.getString(1);
						if (contactNumber == null) {
							contactNumber = incomingNumber;
						}
						if (Build.VERSION.SDK_INT > 10) {
							contactNumber = PhoneNumbers2
									.stripChinaPrefixAlt(contactNumber);
						} else {
							contactNumber = PhoneNumbers2
									.stripChinaPrefix(contactNumber);
						}
						StringBuilder reverseValue = new StringBuilder(
								contactNumber);
						// Accepts a row when the incoming number contains the normalized data4
						// value or its reversed string; the first accepted row ends the loop.
						if (incomingNumber.contains(contactNumber)
								|| incomingNumber.contains(reverseValue
										.reverse().toString())) {
							name = personcur
									.getString(personcur
											.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
							break;
						}
					}
					personcur.close();
				}

			} else {// 否则，按照Equals(=,'+')查询
				try {
					// Four equality clauses compare the stored number, with spaces and '-'
					// removed, against the four forms in whereParams, so a stored +861234567
					// matches an incoming 1234567.
					String where = "LTRIM(RTRIM(REPLACE(REPLACE(data1,' ',''),'-','')))"
							+ " = ? "
							+ "or LTRIM(RTRIM(REPLACE(REPLACE(data1,' ',''),'-'"
							+ ",'')))" + " = ? "
							+ "or LTRIM(RTRIM(REPLACE(REPLACE(data1,' ',''),'-','')))"
							+ " = ? "
							+ "or LTRIM(RTRIM(REPLACE(REPLACE(data1,' ',''),'-',''))) = ?";
					String[] whereParams = new String[] { incomingNumber,
							"+86" + incomingNumber, "086" + incomingNumber,
							"0086" + incomingNumber, };

					personcur = cr
							.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
									projection, // Which columns to return
									where, // WHERE clause
									whereParams, // WHERE clause value
									null); // Sort order
					if (personcur != null) {
						while (personcur.moveToNext()) {
							// The value read is replaced by the incoming number's stripped form,
							// so the test compares the incoming number with that form or its
							// reverse.
							String contactNumber = personcur.getString(1);
							if (Build.VERSION.SDK_INT > 10) {
								contactNumber = PhoneNumbers2
										.stripChinaPrefixAlt(incomingNumber);
							} else {
								contactNumber = PhoneNumbers2
										.stripChinaPrefix(incomingNumber);
							}
							StringBuilder reverseValue = new StringBuilder(
									contactNumber);
							if (incomingNumber.equals(contactNumber)
									|| incomingNumber.equals(reverseValue
											.reverse().toString())) {
								name = personcur
										.getString(personcur
												.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
								break;
							}
						}
					}
				} catch (SQLiteException e) {
					e.printStackTrace();
				} finally {
					// Closes the cursor on every path through this branch, including after an
					// SQLiteException.
					if (personcur != null) {
						personcur.close();
					}
				}
			}
		}
		// True only when some row passed the test above and set a display name.
		return name != null;
	}
	
	/**
	 * Returns a fixed label when phoneNum passes isValidPhoneNumber or equals one of the listed
	 * service numbers. Otherwise it looks up a contact display name, returning null when no row
	 * passes. The listed numbers are compared to the raw input before any stripping.
	 */
	public static String getContactNameForNumber(Context context, String phoneNum) {
        if(PhoneNumbers2.isValidPhoneNumber(phoneNum)) {
            return "私人号码";
        } else if ("10086".equals(phoneNum) || "1008611".equals(phoneNum)) {
            return "移动服务号码";
        } else if ("10010".equals(phoneNum) || "1001011".equals(phoneNum)) {
            return "联通服务号码";
        } else if ("10000".equals(phoneNum) || "10001".equals(phoneNum)) {
            return "电信服务号码";
        }
        String name = null;
        String incomingNumber = null;
        if (Build.VERSION.SDK_INT > 10) {
            incomingNumber = PhoneNumbers2.stripChinaPrefixAlt(phoneNum);
        } else {
            incomingNumber = PhoneNumbers2.stripChinaPrefix(phoneNum);
        }
        Cursor personcur = null;
        ContentResolver cr = context.getContentResolver();

        String[] projection = new String[] { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, "data4", };
        // ↓以0开头的11位或12位号码，去掉区号前缀后做后缀模糊匹配↓
        if (incomingNumber.startsWith("0") && (incomingNumber.length() == 11 || incomingNumber.length() == 12)) {
            int index = 4;
            // The cut is 3 for length 11 and 4 for length 12: 010123456789 gives the suffix
            // 23456789, and 01012345678 gives 12345678.
            if (incomingNumber.length() == 11) {
                index = 3;
            } else if (incomingNumber.length() == 7) {
                index = 0;
            }
            CharSequence preNoName = incomingNumber.subSequence(index, incomingNumber.length());
            // No try surrounds this query, so a provider exception propagates to the caller.
            personcur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, // Which columns to return
                    "LTRIM(RTRIM(REPLACE(REPLACE(REPLACE(REPLACE(data1,')',''),'(',''),' ',''),'-','')))"
                            + " LIKE ?",
                    new String[] { "%" + preNoName.toString() }, // WHERE clause value
                    null); // Sort order
            if (personcur != null) {
                /** 只取第一个符合条件的联系人 **/
                while (personcur.moveToNext()) {
                    // A null data4 is replaced by the incoming number before stripping, as in
                    // hasContact.
                    String contactNumber = personcur.getString(1);
                    if (contactNumber == null) {
                        contactNumber = incomingNumber;
                    }
                    if (Build.VERSION.SDK_INT > 10) {
                        contactNumber = PhoneNumbers2.stripChinaPrefixAlt(contactNumber);
                    } else {
                        contactNumber = PhoneNumbers2.stripChinaPrefix(contactNumber);
                    }
                    StringBuilder reverseValue = new StringBuilder(contactNumber);
                    // The first row whose normalized data4, or its reverse, is contained in the
                    // incoming number supplies the name.
                    if (incomingNumber.contains(contactNumber) || incomingNumber.contains(reverseValue.reverse().toString())) {
                        name = personcur.getString(personcur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                        break;
                    }
                }
                personcur.close();
            }

        } else {// ↓否则，按照Equals(=,'+')查询↓
            try {
                String where = "LTRIM(RTRIM(REPLACE(REPLACE(data1,' ',''),'-',''))) = ? or LTRIM(RTRIM(REPLACE(REPLACE(data1,' ','')"
                        + ",'-',''))) = ?"
                        + " or LTRIM(RTRIM(REPLACE(REPLACE(data1,' ',''),'-',''))) = ?" + " or LTRIM(RTRIM(REPLACE(REPLACE(data1,' ',''),'-',''))) = ?";
                // Bare number plus its +86, 086 and 0086 forms, matched against the stored number
                // with spaces and '-' removed.
                String[] whereParams = new String[] { incomingNumber, "+86" + incomingNumber, "086" + incomingNumber, "0086" + incomingNumber, };

                personcur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, where, whereParams, null);
                if (personcur != null) {
                    while (personcur.moveToNext()) {
                        String contactNumber = personcur.getString(1);
                        if (Build.VERSION.SDK_INT > 10) {
                            // The incoming number, not the cursor value, is stripped here, so the
                            // comparison is between the incoming number and its own stripped form.
                            contactNumber = PhoneNumbers2.stripChinaPrefixAlt(incomingNumber);
                        } else {
                            contactNumber = PhoneNumbers2.stripChinaPrefix(incomingNumber);
                        }
                        StringBuilder reverseValue = new StringBuilder(contactNumber);
                        if (incomingNumber.equals(contactNumber) || incomingNumber.equals(reverseValue.reverse().toString())) {
                            name = personcur.getString(personcur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                // Unlike hasContact, this catches every Exception, and the finally still closes
                // the cursor.
                e.printStackTrace();
            } finally {
                if (personcur != null) {
                    personcur.close();
                }
            }
        }
        // Null when nothing matched or an exception was caught before a name was set.
        return name;
    }
	
	/**
	 * @param context 主context
	 * 
	 * @return 通讯录中不在拦截记录里的联系人名字+电话的列表
	 */
	public static synchronized List<ContactsEntry> getUnblockedContacts(Context context) {
		// The TYPE, LABEL and _ID columns are projected but never read; only the number and
		// display name feed the result.
		String[] projection = new String[] { Phone.NUMBER, Phone.DISPLAY_NAME,
				Phone.TYPE, Phone.LABEL, Phone._ID, };
		String selection = "((display_name NOTNULL) AND (display_name != '' ) AND (data1 NOTNULL) AND (data1 != ''))";
		String sortOrder = "sort_key_alt";
		// 黑名单拦截记录的号码
		BlackHistoryDal blackhis = BlackHistoryDal.getInstance(context);
		// Numbers recorded in the black-list history; together with the white and red histories
		// they decide which contacts are left out.
		List<String> blackLists = blackhis.getNumberMap();
		// 白名单记录的号码
		WhiteHistoryDal whitehis = WhiteHistoryDal.getInstance(context);
		List<String> whiteLists = whitehis.getNumberMap();
		// 红名单记录的号码
		RedHistoryDal redhis = RedHistoryDal.getInstance(context);
		List<String> redLists = redhis.getNumberMap();
		List<ContactsEntry> list = new ArrayList<ContactsEntry>();
		try {
			Cursor cur = context.getContentResolver().query(
					Phone.CONTENT_URI, projection, selection, null, sortOrder);
			if (cur != null) {
				// moveToFirst with do/while skips the loop for an empty cursor.
				if (cur.moveToFirst()) {
					do {
						// 得到手机号码
						String number = cur.getString(cur
								.getColumnIndex(Phone.NUMBER));
						// The number is formatted, then every '+86' occurrence is removed and
						// stripChinaPrefix is applied before each history lookup, so the history
						// lists must hold that form to exclude a row.
						number = PhoneNumberUtils.formatNumber(number);
						// ↓检测号码是否与拦截记录吻合↓

						number = number.replace("+86", "");

						// Kept only when absent from the black, white and red history numbers;
						// each check is a linear indexOf scan.
						if (blackLists.indexOf(PhoneNumbers2
								.stripChinaPrefix(number)) < 0) {
							if (whiteLists
									.indexOf(PhoneNumbers2
											.stripChinaPrefix(number)) < 0) {
								if (redLists.indexOf(PhoneNumbers2
										.stripChinaPrefix(number)) < 0) {
									String name = cur.getString(cur
											.getColumnIndex(Phone.DISPLAY_NAME));
									ContactsEntry entry = new ContactsEntry();
									entry.setName(name);
									// The stored code is the same stripped form that was checked
									// against the histories.
									entry.setCode(PhoneNumbers2
											.stripChinaPrefix(number));
									list.add(entry);
								}
							}
						}
					} while (cur.moveToNext());
				}
			}
			// Runs even when the cursor is null; the resulting exception lands in the catch, which
			// returns the list built so far.
			cur.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * @param context 主context
	 * 
	 * @param phoneNum 电话号码
	 * 
	 * @return 联系人名字
	 */
	public static String findContactNameByNumber(Context context, String phoneNum) {
		// Same fixed labels as getContactNameForNumber, checked on the raw input before any
		// stripping or lookup.
		if (PhoneNumbers2.isValidPhoneNumber(phoneNum)) {
			return "私人号码";
		} else if ("10086".equals(phoneNum) || "1008611".equals(phoneNum)) {
			return "移动服务号码";
		} else if ("10010".equals(phoneNum) || "1001011".equals(phoneNum)) {
			return "联通服务号码";
		} else if ("10000".equals(phoneNum) || "10001".equals(phoneNum)) {
			return "电信服务号码";
		}

		String name = null;
		String incomingNumber = null; 
		if (Build.VERSION.SDK_INT > 10) {
			incomingNumber = PhoneNumbers2.stripChinaPrefixAlt(phoneNum);
		} else {
			incomingNumber = PhoneNumbers2.stripChinaPrefix(phoneNum);
		}
		Cursor personcur = null;
		ContentResolver cr = context.getContentResolver();

		String[] projection = new String[] {
				ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
				"data4", };
		if (incomingNumber.startsWith("0")
				&& (incomingNumber.length() == 11 || incomingNumber.length() == 12)) {
			// Cut 3 for 11-character numbers and 4 for 12-character ones, the same rule as
			// getContactNameForNumber.
			int index = 4;
			if (incomingNumber.length() == 11) {
				index = 3;
			} else if (incomingNumber.length() == 7) {
				index = 0;
			}
			CharSequence preNoName = incomingNumber.subSequence(index,
					incomingNumber.length());
			// Suffix LIKE query outside any try, so exceptions from it reach the caller.
			personcur = cr.query(
					ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection,
					"LTRIM(RTRIM(REPLACE(REPLACE(REPLACE(REPLACE(data1,')',''),'(',''),"
							+ "' ',''),'-','')))"
							+ " LIKE ?",
					new String[] { "%" + preNoName.toString() }, // WHERE
																			// clause
																			// value
					null); // Sort order
			if (personcur != null) {
				while (personcur.moveToNext()) {
					String contactNumber = personcur.getString(1);
					if (contactNumber == null) {
						contactNumber = incomingNumber;
					}
					if (Build.VERSION.SDK_INT > 10) {
						contactNumber = PhoneNumbers2.stripChinaPrefixAlt(contactNumber);
					} else {
						contactNumber = PhoneNumbers2.stripChinaPrefix(contactNumber);
					}
					// The reverse is built from the stripped data4 value; either orientation
					// contained in the incoming number counts as a hit.
					StringBuilder reverseValue = new StringBuilder(contactNumber);
					if (incomingNumber.contains(contactNumber)
							|| incomingNumber.contains(reverseValue.reverse().toString())) {
						name = personcur
								.getString(personcur
										.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
						break;
					}
				}
				personcur.close();
			}

		} else {
			Cursor cursor = null;
			try {
				String where = "LTRIM(RTRIM(REPLACE(REPLACE(data1,' ',''),'-','')))"
						+ " = ? "
						+ "or LTRIM(RTRIM(REPLACE(REPLACE(data1,' ',''),'-'"
						+ ",'')))"
						+ " = ? "
						+ "or LTRIM(RTRIM(REPLACE(REPLACE(data1,' ',''),'-','')))"
						+ " = ? "
						+ "or LTRIM(RTRIM(REPLACE(REPLACE(data1,' ',''),'-',''))) = ?";
				// Bare number plus its +86, 086 and 0086 forms, as in the other exact-match
				// lookups.
				String[] whereParams = new String[] { incomingNumber,
						"+86" + incomingNumber, "086" + incomingNumber, "0086" + incomingNumber, };

				cursor = cr.query(
						ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection,
						where, // WHERE clause
						whereParams, // WHERE clause value
						null); // Sort order
				// Rows from the exact query are used first; PhoneLookup runs only when that query
				// returns none.
				if (cursor.getCount() != 0) {
					while (cursor.moveToNext()) {
						String contactNumber = cursor.getString(1);
						if (Build.VERSION.SDK_INT > 10) {
							// As in the other exact branches, the incoming number, not the cursor
							// value, is stripped for the comparison.
							contactNumber = PhoneNumbers2.stripChinaPrefixAlt(incomingNumber);
						} else {
							contactNumber = PhoneNumbers2.stripChinaPrefix(incomingNumber);
						}
						StringBuilder reverseValue = new StringBuilder(contactNumber);
						if (incomingNumber.equals(contactNumber)
								|| incomingNumber.equals(reverseValue.reverse().toString())) {
							name = cursor.getString(cursor
									.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
							break;
						}
					}
				} else {
					// 精确查询无结果时改用PhoneLookup查询
					cursor.close();
					// PhoneLookup.CONTENT_FILTER_URI takes the number as an encoded path segment,
					// and Uri.encode escapes characters such as '+' so it stays one segment.
					Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(incomingNumber));
			        Cursor cursornew = context.getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
			        // Only the first PhoneLookup row is used; with no rows the name stays null.
			        if(cursornew.moveToNext()){
			        	name=cursornew.getString(0);
			        }
			        cursornew.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// The finally closes the exact-query cursor on every path, even when the else
				// branch already closed it.
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		// A contact display name, or null when neither query matched.
		return name;
	}
	
	/**
	 * @param context 主context
	 * 
	 * @return 号码与联系人名字的对应表
	 */
	public static synchronized HashMap<String, String> getNumberNameMap(
			Context context) {
		// Same provider query as getUnblockedContacts, but only black and red history numbers
		// exclude a row; numbers in the white history stay in the map.
		String[] projection = new String[] { Phone.NUMBER, Phone.DISPLAY_NAME,
				Phone.TYPE, Phone.LABEL, Phone._ID, };
		String selection = "((display_name NOTNULL) AND (display_name != '' ) AND (data1 NOTNULL) AND (data1 != ''))";
		String sortOrder = "sort_key_alt";
		BlackHistoryDal blackhis = BlackHistoryDal.getInstance(context);
		List<String> blackLists = blackhis.getNumberMap();
		RedHistoryDal redhis = RedHistoryDal.getInstance(context);
		List<String> redLists = redhis.getNumberMap();
		HashMap<String, String> map = new HashMap<String, String>();
		try {
			Cursor cur = context.getContentResolver().query(
					Phone.CONTENT_URI, projection, selection, null, sortOrder);
			if (cur != null) {
				if (cur.moveToFirst()) {
					do {
						String number = cur.getString(cur
								.getColumnIndex(Phone.NUMBER));
						number = PhoneNumberUtils.formatNumber(number);
						// Removes every '+86' occurrence from the formatted text before
						// stripChinaPrefix is applied for the lookups and the key.
						number = number.replace("+86", "");
						if (blackLists.indexOf(PhoneNumbers2
								.stripChinaPrefix(number)) < 0) {
							if (redLists.indexOf(PhoneNumbers2
									.stripChinaPrefix(number)) < 0) {
								String name = cur.getString(cur
										.getColumnIndex(Phone.DISPLAY_NAME));
								// Keyed by the stripped number, so two contacts sharing a number
								// leave the name of the later row in sort_key_alt order.
								map.put(PhoneNumbers2.stripChinaPrefix(number),
										name);
							}
						}
					} while (cur.moveToNext());
				}
			}
			// Reached even for a null cursor; the catch then returns the map as built so far.
			cur.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}
	
	/**
	 * 
	 * @param context 主context
	 * @return The HashMap(contacts numbers <--> contacts names)
	 */
	public static synchronized Map<String, String> getAllNumberNameMap(
			Context context) {
		// No history filtering: every row with a non-empty name and number is mapped.
		String[] projection = new String[] { Phone.NUMBER, Phone.DISPLAY_NAME };
		// Same conditions as the other selections, written with NOT NULL, which SQLite treats like
		// NOTNULL.
		String selection = "((display_name NOT NULL) AND (display_name != '' ) AND (data1 NOT NULL) AND (data1 != ''))";
		String sortOrder = "sort_key_alt";
		Map<String, String> map = new HashMap<String, String>();
		try {
			Cursor cur = context.getContentResolver().query(
					Phone.CONTENT_URI, projection, selection, null, sortOrder);
			if (cur == null) {
				// Only logs; execution continues to moveToFirst, whose exception the catch
				// handles, returning an empty map.
				Log.d("zhangsan", "cur == null ");
			}
			if (cur.moveToFirst()) {
				do {
					String number = cur.getString(cur
							.getColumnIndex(Phone.NUMBER));
					String name = cur.getString(cur
							.getColumnIndex(Phone.DISPLAY_NAME));
					// The key is the formatted number with '+86' and spaces removed but without
					// stripChinaPrefix, so these keys can differ from getNumberNameMap keys for
					// the same contact. Later rows overwrite earlier ones with an equal key.
					map.put(PhoneNumberUtils.formatNumber(number).replace(
							"+86", "").replace(" ", ""), name);
				} while (cur.moveToNext());
			}

			cur.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Empty when there are no rows or the query failed before any row was read.
		return map;
	}
}
