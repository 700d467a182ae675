/*
 * Builds a 42-cell array of day numbers for the month that lies jumpMonth months from
 * year_c/month_c. The array holds the tail of the previous month, then the month itself, then
 * numbers restarting from 1. getCount exposes only the leading cells and the month's days. getView
 * bolds and sizes each number, shows a marker for days whose yyyyMMdd string is in the list,
 * highlights today, and grays days after today.
 */
package com.sylator.xhouse.iot.photos.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.appevents.iap.ValueAndMediaSteps;
import com.sylator.xhouse.iot.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class StringMarkCalendarAdapter extends BaseAdapter {
	private CalendarMonthHelper calendarUtil = null;								//日历算法工具对象

	private boolean isLeapYear = false;												//是否是润年标志
	private int daysOfMonth = 0;													//具体的某一月份总天数
	private int dayOfWeek = 0;														//某一天是当前星期的第几天
	private String sysDate = "";													//当前日期，格式为：yyyy-M-d
	private String sys_year = "";													//当前年
	private String sys_month = "";													//当前月
	private String sys_day = "";													//当前天
	private String showYear = "";													//用于显示的年
	private String showMonth = "";													//用于显示的月
	private String currentYear = "";
	private String currentMonth = "";
	private int lastDaysOfMonth = 0;												//上一个月的总天数
	private Context context;
	private String[] dayNumber = new String[42];									//一个gridview中存放天的数组
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");

	private Resources res = null;

	private int currentFlag = -1;													//用于标记当天


	/**
	 * Each entry is read as digits by position: year at 0-4, month at 4-6 and day at 6-8, so each
	 * needs at least eight characters.
	 */
	List<String> mlist = new ArrayList<String>();

	public StringMarkCalendarAdapter(Context context, Resources rs, int jumpMonth, int year_c,int month_c, ArrayList list) {
		this.context = context;
		calendarUtil = new CalendarMonthHelper();
		this.res = rs;
		sysDate = sdf.format(new Date());			//当期日期
		sys_year = sysDate.split("-")[0];
		sys_month = sysDate.split("-")[1];
		sys_day = sysDate.split("-")[2];
		if (null!=list) {
			mlist=list;
		}
		
		// Holds the target month before it is normalised into 1 to 12. For example, March with a
		// jump of -5 gives -2. The else branch then yields addYear = 0 - 1 = -1 (Java division
		// truncates) and month 12 + (-2) = 10, so October of the previous year. An exact 12 takes
		// the first branch: addYear 0, month 12.
		int nextYear =  month_c+ jumpMonth;
		int addYear = 0;
		int jumpMonthCount = 12;
		if (nextYear > 0) {
			if (nextYear%jumpMonthCount==0) {
				addYear = nextYear/jumpMonthCount-1;
				nextYear = jumpMonthCount;
			}else {
				addYear = nextYear/jumpMonthCount;
				nextYear  %= jumpMonthCount;
			}
		}else {
			addYear = nextYear/jumpMonthCount-1;						//非整除需要减1 故 -1
			nextYear  =  jumpMonthCount+nextYear%jumpMonthCount;
		}
		currentYear = String.valueOf(year_c+addYear);
		currentMonth = String.valueOf(nextYear);

		int stepYear = Integer.parseInt(currentYear);					//设置当前年
		int stepMonth = Integer.parseInt(currentMonth);					//设置当月月
		// Gregorian rule: years divisible by 400, or divisible by 4 but not by 100.
		isLeapYear = (stepYear % 100 == 0 && stepYear % 400 == 0) || (stepYear % 100 != 0 && stepYear % 4 == 0);					//是否为闰年

		daysOfMonth = calendarUtil.getDaysInMonth(stepMonth, isLeapYear);	//具体的某月的天数
		dayOfWeek = calendarUtil.getFirstWeekday(stepYear, stepMonth);		//具体某一天的周
		lastDaysOfMonth = calendarUtil.getDaysInMonth(stepMonth - 1, isLeapYear);		//上一个月的天数

		//进行数组的处理
		for(int i = 0; i < dayNumber.length; i++) {
			// The leading cells count up to the previous month's last day. For example, 30 days
			// and dayOfWeek 3 give 28, 29 and 30.
			if((i < dayOfWeek)) {
				int temp = lastDaysOfMonth - dayOfWeek + 1;
				dayNumber[i] = (temp + i) + "";
			} else if(i < daysOfMonth + dayOfWeek) {
				int day = i - dayOfWeek + 1;	//得到的日期从1开始
				String strDate = String.valueOf(day);	//获得到当日的日期
				dayNumber[i] = (i - dayOfWeek + 1) + "";
				// Marks today's cell, but only when the built month is the current system month.
				if((sys_year.equals(String.valueOf(stepYear))) && (sys_month.equals(String.valueOf(stepMonth))) && (sys_day.equals(strDate))) {
					//得到当前日期, 标记一下，用于在Adapter中标注不同颜色
					currentFlag = i;
				}
				// Set only in the in-month branch, so both stay "" if the month has no days.
				showYear = String.valueOf(stepYear);
				showMonth = String.valueOf(stepMonth);
			} else {
				// Trailing cells restart at 1: the first index past the month, daysOfMonth +
				// dayOfWeek, gives 1.
				dayNumber[i] = (i - daysOfMonth - dayOfWeek + 1) + "";
			}
		}
	}
	public String getShowYear() {
		return showYear;
	}
	public String getShowMonth() {
		return showMonth;
	}
	@Override
	public int getCount() {
		// Excludes the trailing cells, so the grid shows only the leading cells and the month's
		// own days.
		return daysOfMonth + dayOfWeek;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		if(convertView == null) {
			view = LayoutInflater.from(context).inflate(R.layout.calendar_item, null);
		}else {
			view = convertView;
		}
		TextView dateNumber = (TextView) view.findViewById(R.id.tv_text);
		View view_remake = (View) view.findViewById(R.id.view_remake);
		SpannableString sp = new SpannableString(dayNumber[position]);
		StyleSpan ss = new StyleSpan(Typeface.NORMAL);
		sp.setSpan(ss, 0, dayNumber[position].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.2f);
		sp.setSpan(sizeSpan, 0, dayNumber[position].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		dateNumber.setText(sp);
		dateNumber.setTextColor(context.getResources().getColorStateList(R.color.text_color));
		view_remake.setVisibility(View.GONE);
		//已邀回的天的背景颜色
		for (int i = 0; i < mlist.size(); i++) {
			// Applies the inverse of the day mapping used when filling the array. For example, day
			// 05 with dayOfWeek 3 matches position 7.
			if (ValueAndMediaSteps.parseInt(mlist.get(i).substring(0, 4))==ValueAndMediaSteps.parseInt(showYear)&&ValueAndMediaSteps.parseInt(mlist.get(i).substring(4, 6))==ValueAndMediaSteps.parseInt(showMonth)&&position==(ValueAndMediaSteps.parseInt(mlist.get(i).substring(6, 8))+dayOfWeek-1)) {
				view_remake.setVisibility(View.VISIBLE);
			}
		}
		// The inner test alone decides the result. A cell turns white only when it lies outside
		// the month, whatever the year and month comparisons give.
		if(((position< dayOfWeek)||(position >= (daysOfMonth + dayOfWeek))||((Integer.parseInt(sys_month)< Integer.parseInt(currentMonth)||Integer.parseInt(sys_year)!= Integer.parseInt(currentYear))&&(Integer.parseInt(sys_year)<=Integer.parseInt(currentYear))))){
			if(position < dayOfWeek || position >= daysOfMonth + dayOfWeek) {
				//不属于这一个月的日期用白色显示
				dateNumber.setTextColor(res.getColor(R.color.white));
			}
		}
		// Later setTextColor calls override earlier ones. Today takes the main color, and the
		// block below then grays every later cell, but only when today is in this month.
		if(currentFlag == position) {
			//设置当天的颜色
			dateNumber.setTextColor(res.getColor(R.color.color_main));
		}
		if(currentFlag!=-1){
			if(position>currentFlag){
				dateNumber.setTextColor(context.getResources().getColorStateList(R.color.txt_gray));
			}
		}
		return view;
	}




	public String getDayNumber(int position) {
		return dayNumber[position];
	}
	/**
	 * For example, dayOfWeek 3 gives 10.
	 */
	public int getFirstWeekEnd() {
		return dayOfWeek+7;
	}

	/**
	 * For example, dayOfWeek 3 and 30 days give 39.
	 */
	public int getGridEndIndex() {
		return dayOfWeek + daysOfMonth + 6;
	}
}
