/*
 * Stores and reads the token, eid and uid as strings in the SharedPreferences object exposed by
 * the SharedPreUtils singleton. Each public method delegates to one of two private helpers.
 */
package com.obvitec.wefunbbs.utils.data;

import android.content.SharedPreferences;

public class Preference {

	private static final String TOKEN = "token";
	private static final String EID = "eid";
	private static final String UID = "uid";

	public static void saveUserToken(String token) {
		saveString(TOKEN, token);
	}

	public static String getUserToken() {
		return getString(TOKEN);
	}

	public static void saveEid(String eid) {
		saveString(EID, eid);
	}

	public static String getEid() {
		return getString(EID);
	}

	public static void saveUid(String uid) {
		saveString(UID, uid);
	}

	public static String getUid() {
		return getString(UID);
	}


	private static void saveString(String key, String value) {
		SharedPreferences.Editor editor = getSharedPreferences().edit();
		editor.putString(key, value);
		// commit writes synchronously and returns only after the change is persisted, unlike
		// apply.
		editor.commit();
	}

	private static String getString(String key) {
		// Gives null for any key that was never saved.
		String value = getSharedPreferences().getString(key, null);
		return value;
	}

	static SharedPreferences getSharedPreferences() {
		return SharedPreUtils.getInstance().preferences();
	}

}
