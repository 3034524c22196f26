/*
 * Turns millisecond timestamps and second counts into display strings for a chat-style UI.
 * getDateHuman feeds getTimeStringAutoShort2, which picks a label from the calendar distance
 * between the past date and now, and uses getTimeHH24Human and getTimeSegmentStr for the clock
 * part. isChineseLanguage decides between Chinese wording and numeric date patterns, and every
 * formatted date goes through getTimeString. No state is kept between calls: each call reads the
 * current clock, default locale and default time zone anew.
 */
package com.netease.nim.uikit.common.util.sys;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间工具类
 * 
 */
public class TimeToolKit {
	
	/**
	 * 读取指定的时间
	 * @param day
	 * @return
	 */
	public static String getDateHuman(long day) {
		// The argument is a millisecond timestamp; both flags are on, so a day other than today
		// gets its clock time appended, with a part-of-day word in a Chinese locale.
		return getTimeStringAutoShort2(getDateTime(day), true, true);
	}
	
	/**
	 * Formats a second count as minutes and two-digit seconds; minutes are neither padded nor
	 * wrapped into hours, e.g. 125 gives "2:05" and 3725 gives "62:05".
	 */
	public static String getMMSSFromSS(int duration) {
		if(duration<0) {
			return "00:00";
		}
		return String.format("%d", duration / 60) + ":" + String.format("%02d", (duration % 60));
	}
	
	/**
	 * 格式化字符串时间
	 * @param date
	 * @param format
	 * @return
	 */
	public static String getTimeString(Date date, String format) {
		// SimpleDateFormat is not thread-safe, so a new one per call keeps concurrent callers
		// apart; a bad pattern or a null date lands in the catch and yields an empty string.
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			sdf.setTimeZone(TimeZone.getDefault());
			return sdf.format(date);
		} catch (Exception e) {
			return "";
		}
	}
	
	/**
	 * 毫秒时间戳转为Date
	 * @return
	 */
    public static Date getDateTime(long time){
    	return new Date(time);
    }
    
    /**
     * 格式化时间(返回时间描述)，用getTimeStringAutoShort2
     * @param date
     * @return
     */
    @Deprecated
    public static String getTimeStringAutoShort(Date date) {
		String time = "";
		try {
			GregorianCalendar now = new GregorianCalendar();
			now.setTime(new Date());
			int yearN = now.get(GregorianCalendar.YEAR);
			int monthN = now.get(GregorianCalendar.MONTH);
			int dayN = now.get(GregorianCalendar.DAY_OF_MONTH);

			GregorianCalendar pasTime = new GregorianCalendar();
			pasTime.setTime(date);
			int year = pasTime.get(GregorianCalendar.YEAR);
			int month = pasTime.get(GregorianCalendar.MONTH);
			int day = pasTime.get(GregorianCalendar.DAY_OF_MONTH);

			if (yearN == year) {
				// dif is elapsed milliseconds; a time today less than one minute ago shows as
				// "刚刚", otherwise as HH:mm.
				long dif = now.getTimeInMillis() - pasTime.getTimeInMillis();
				if (monthN == month && dayN == day) {
					if (dif < 60000) {
						time = "刚刚";
					} else {
						time = getTimeString(date, "HH:mm");
					}
				} else {
					// dif / 3600000 is whole hours and both bounds are exclusive: 30 hours gives
					// "昨天" and 50 gives "前天", while exactly 24 or 48 hours, or under 24 hours on
					// an earlier day (23:00 seen at 01:00 is 2 hours), falls through to M/d.
					if ((dif / 3600000) > 24 && (dif / 3600000) < 48) {
						time = "昨天";
					} else if ((dif / 3600000) > 48 && (dif / 3600000) < 72) {
						time = "前天";
					} else {
						time = getTimeString(date, "M/d");
					}
				}
			} else {
				// Dates from another calendar year carry the two-digit year and the clock time.
				time = getTimeString(date, "yy/M/d HH:mm");
			}
		} catch (Exception e) {
			System.err.println("【DEBUG-getTimeStringAutoShort】计算出错：" + e.getMessage() + " 【NO】");
			time = "";
		}
		return time;
	}
    
    /**
     * 00:00格式的时间
     * @param pastTime
     * 				过去的时间，不是现在的
     * @param isLightAdd
     * 				非当天时附加的时间是否带上午、下午等字样，非汉语没用作用
     * @param isAddLongAgo
     * 				非当天时，是否把时间也加上
     * @return
     */
    public static String getTimeStringAutoShort2(Date pastTime, boolean isLightAdd, boolean isAddLongAgo) {
		String time = "";
		
		try {
			// The locale is read once here for the different-year pattern; the branch at 163 asks
			// again.
			boolean isHasLanguage = isChineseLanguage();//是否中文
			
			GregorianCalendar nowTime = new GregorianCalendar();
			nowTime.setTime(new Date());
			int dayNow_y = nowTime.get(GregorianCalendar.YEAR);//年
			// MONTH is zero-based, so both sides of every month comparison below get the same +1.
			int dayNow_M = nowTime.get(GregorianCalendar.MONTH)+1;//月
			int dayNow_d = nowTime.get(GregorianCalendar.DAY_OF_MONTH);//日

			GregorianCalendar pastTimeStr = new GregorianCalendar();
			pastTimeStr.setTime(pastTime);
			int dayPast_y = pastTimeStr.get(GregorianCalendar.YEAR);
			int dayPast_M = pastTimeStr.get(GregorianCalendar.MONTH)+1;
			int dayPast_d = pastTimeStr.get(GregorianCalendar.DAY_OF_MONTH);
			
			String dayPast_HH = "";
			// dayPast_HH is a leading space plus the clock time, appended only to labels for other
			// days; the same-day label at 142 ignores both flags and always requests the
			// part-of-day prefix.
			if(isAddLongAgo) {
				dayPast_HH = " " +getTimeHH24Human(pastTime, isLightAdd);
			}

			if (dayNow_y == dayPast_y) {//同一年
				
				/**相差*/
				long cDay = nowTime.getTimeInMillis() - pastTimeStr.getTimeInMillis();
				if (dayNow_M == dayPast_M && dayNow_d == dayPast_d) {//同一天
					time = getTimeHH24Human(pastTime, true);
				} else {//不同天
					/**昨天*/
					GregorianCalendar ye = new GregorianCalendar();
					// Yesterday and the day before are found by stepping the current calendar back
					// whole days and matching month and day, so 23:50 yesterday is "昨天" even when
					// only ten minutes have passed.
					ye.add(GregorianCalendar.DATE, -1);//昨天
					/**前天*/
					GregorianCalendar byt = new GregorianCalendar();
					byt.add(GregorianCalendar.DATE, -2);//前天
					
					//是否是昨天和前天
					if(dayPast_M == ye.get(GregorianCalendar.MONTH)+1  && dayPast_d == ye.get(GregorianCalendar.DAY_OF_MONTH)) {
						time = "昨天" + dayPast_HH;
					}else if(dayPast_M ==byt.get(GregorianCalendar.MONTH)+1 && dayPast_d == byt.get(GregorianCalendar.DAY_OF_MONTH)) {
						time = "前天" + dayPast_HH;
					}else {
						//是否在7天内
						if((cDay / 3600000)  < 168) {//7天内，显示星期几
							String[] ar = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
							// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting
							// one indexes ar starting at 星期日.
							int i = pastTimeStr.get(GregorianCalendar.DAY_OF_WEEK)-1;//星期几
							time = ar[i] + dayPast_HH;
						}else {//7天以上
							time = getTimeString(pastTime, isChineseLanguage() ? "M月d日" : "M/d") + dayPast_HH;//10月13日
						}
					}
					
				}
			} else {//不同年
				time = getTimeString(pastTime, isHasLanguage ? "yy年M月d日" : "yy/M/d") + dayPast_HH;//16年11月12日
			}
		} catch (Exception e) {
			// On failure the message is logged to stderr and the empty string set at the start is
			// returned.
			System.err.println("【DEBUG-getTimeStringAutoShort】计算出错：" + e.getMessage() + " 【NO】");
		}
		
		return time;
	}
    
    /**
     * 获取格式00:00的时间
     * @param cal
     * @param isAddPM_AM 
     * 				是否加上“上午”或者“下午”
     * @return
     */
    private static String getTimeHH24Human(Date cal, boolean isAddPM_AM) {
    	String str = "";
    	try {
			// s1 is always zero-padded 24-hour "HH:mm", which getTimeSegmentStr needs to read the
			// hour from the first two characters.
			String s1 = getTimeString(cal, "HH:mm");
			String s2 = "";
			if(isAddPM_AM && isChineseLanguage()) {
				s2 = getTimeSegmentStr(s1);
			}
			str = s2 + s1;
		} catch (Exception e) {
			System.err.println("【DEBUG-getTimeHH24Human】计算出错：" + e.getMessage() + " 【NO】");
		}
    	return str;
    }
    
    /**
     * 获取时间段的字符串（上午，下午）
     * @param hh24_mm
     * 				格式00:00
     * @return
     */
    private static String getTimeSegmentStr(String hh24_mm) {
    	String s = "";
    	if (hh24_mm != null && hh24_mm.length() >= 2) {
    		try {
        		// Examples: "12:30" gives hour 12 and 上午, "13:45" gives 中午, "18:59" gives 下午 and
        		// "19:00" gives 晚上; a non-numeric prefix is logged and leaves "".
        		int hh24 = Integer.parseInt(hh24_mm.substring(0, 2));
        		
        		// Only the hour counts, so 06:59 is still 凌晨 and 12:59 is still 上午.
        		if(hh24 >= 0 && hh24 <= 6) {//0:00-6:00
        			s = "凌晨";
        		}else if(hh24 > 6 && hh24 <= 12) {//6:00-12:00
        			s = "上午";
        		}else if(hh24 > 12 && hh24 <= 13) {//12:00-13:00
        			s = "中午";
        		}else if(hh24 > 13 && hh24 <= 18) {//13:00-18:00
        			s = "下午";
        		}else if(hh24 > 18 && hh24 <= 24) {//18:00-24:00
        			s = "晚上";
        		}
			} catch (Exception e) {
				System.err.println("【DEBUG-getTimeSegmentStr】计算出错：" + e.getMessage() + " 【NO】");
			}
    	}
    	return s;
    }

	/**
	 * 当前语言是否有中文
	 * @return
	 */
	private static boolean isChineseLanguage() {
		boolean b = true;

    	try {
			// Only the language code is compared, so any zh locale counts as Chinese whatever its
			// region; the initial true survives only if this check throws.
			if(Locale.getDefault().getLanguage().equals(new Locale("zh").getLanguage())) {
				b = true;
			}else {
				b = false;
			}
		} catch (Exception e) {
			System.err.println("【DEBUG-isChineseLanguage】" + e.getMessage());
		}
    	return b;
	}
    
    /**
     * 获取当前的日期
     */
    public static String getDate(){   
        // Gives today's zero-padded year-month-day in the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
    
    /**
     * 毫秒级时间戳
     */
    public static long getTimeStamp() {
    	return System.currentTimeMillis();
    }
}
