/*
 * Formats and parses dates with SimpleDateFormat patterns in the device's default time zone,
 * except formatUtcTimestamp, which formats in UTC. A new formatter is built on every call.
 */
package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public abstract class DateUtils {
	
	public static final String formatString = "yyyy-MM-dd HH:mm:ss";
	public static final String formatString2 = "yyyy.MM.dd HH:mm";
	public static final String formatString3 = "yyyy-MM";
	public static final String formatString4 = "yyyy-MM-dd";
	
	/**
	 * 时间格式化
	 */
	public static String formatDate(Date date, String formatStr) {
		SimpleDateFormat format = new SimpleDateFormat(formatStr);
		String res = format.format(date);
		return res;
	}
	
	/**
	 * 按格式解析为时间戳
	 */
	public static long parseDate(String date, String formatStr) {
		SimpleDateFormat format = new SimpleDateFormat(formatStr);
		Date date2 = new Date();
		try {
			date2 = format.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		long res = date2.getTime();
		return res;
	}


	/**
	 * 时间戳转格式化
	 */
	public static String formatTimestampMinute (long timestamp) {
		if (timestamp <= 0) {
			return "";
		}
		SimpleDateFormat format = new SimpleDateFormat(formatString2);
		Date date = new Date(timestamp * 1000);
		return format.format(date);
	}

	/**
	 * 时间戳转格式化
	 */
	public static String formatTimestamp(long timestamp, String formatStr) {
		if (timestamp <= 0) {
			return "";
		}
		if (formatStr == null || formatStr.isEmpty()) {
			formatStr = formatString;
		}
		SimpleDateFormat format = new SimpleDateFormat(formatStr);
		return format.format(new Date(timestamp));
	}

	/**
	 * An empty pattern falls back to formatString, and the time zone is forced to UTC so the
	 * output does not depend on the device zone.
	 */
	public static String formatUtcTimestamp(long timestamp, String formatStr) {
		if (timestamp <= 0) {
			return "";
		}

		if (formatStr.isEmpty()) {
			formatStr = formatString;
		}

		SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
		return sdf.format(new Date(timestamp));
	}

}
