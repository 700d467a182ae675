/*
 * Reads and writes single values in one private SharedPreferences file, picking the typed getter
 * or putter from the runtime class of the value passed in. Only String, Integer, Boolean, Float
 * and Long are handled.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public abstract class PrefsUtils {
	private final static String FILE_NAME = "camera_info_share_date";

	/**
	 * 根据key获取对象， 默认值
	 */
	public static Object getPreference(Context context,Object object,String key) {
		try {
			String type = object.getClass().getSimpleName();
			SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
					Context.MODE_PRIVATE);
			Object res = null;
			Log.e("type....", type);
			if ("String".equals(type)) {
				res = sp.getString(key, (String) object);
			} else if ("Integer".equals(type)) {
				res =  sp.getInt(key, (Integer) object);
			} else if ("Boolean".equals(type)) {
				res =  sp.getBoolean(key, (Boolean) object);
			} else if ("Float".equals(type)) {
				res =  sp.getFloat(key, (Float) object);
			} else if ("Long".equals(type)) {
				res =  sp.getLong(key, (Long) object);
			}
			return res;
		} catch (Exception e) {
			return null;
		}

	}

	/**
	 * 保存Object，需要强制转化
	 */
	public static void putPreference(Context context, Object object,String key) {
		String type ;
		if(object!=null) {
			type = object.getClass().getSimpleName();
		}
		else{
			return;
		}
		if(context==null) {
			return;
		}
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();

		if ("String".equals(type)) {
			editor.putString(key, (String) object);
		} else if ("Integer".equals(type)) {
			editor.putInt(key, (Integer) object);
		} else if ("Boolean".equals(type)) {
			editor.putBoolean(key, (Boolean) object);
		} else if ("Float".equals(type)) {
			editor.putFloat(key, (Float) object);
		} else if ("Long".equals(type)) {
			editor.putLong(key, (Long) object);
		}

		// commit writes synchronously on the calling thread.
		editor.commit();
	}
}
