/*
 * Static Calendar helpers that use 1-based months. They build, read, compare and shift dates, and
 * pass formatting and parsing to DateFormatter with the CultureInfo's locale, or null for the
 * default. Comparisons and subtraction work on epoch milliseconds, so Calendars in different zones
 * that denote the same instant are equal. No method modifies its argument: arithmetic clones the
 * input or builds a new instance. Time spans are plain millisecond counts, so the two conversion
 * methods return their input.
 */
package com.lorvotor.controls;

import java.util.Calendar;

class DateHelpers 
{
	public static Calendar getDate(long value)
	{
		Calendar result = Calendar.getInstance();
		result.setTimeInMillis(value);
		return result;
	}
	
	public static Calendar getDate(int year, int month, int day)
	{
		// Hour, minute and second are zero, so the result is midnight of that day.
		return getDate(year, month, day, 0, 0, 0);
	}
	
	public static Calendar getDate(int year, int month, int day, int hour, int minute, int second)
	{
		return getDate(year, month, day, hour, minute, second, 0);
	}
	
	public static Calendar getDate(int year, int month, int day, int hour, int minute, int second, int millisecond)
	{
		Calendar result = Calendar.getInstance();
		// Month is 1-based here: month 1 becomes Calendar.JANUARY (0) and month 12 becomes 11.
		result.set(year, month - 1, day, hour, minute, second);
		// set(y, m, d, h, min, s) keeps the milliseconds of the current time, so they are set
		// explicitly.
		result.set(Calendar.MILLISECOND, millisecond);
		return result;
	}
	
	public static Calendar getToday()
	{
		Calendar result = Calendar.getInstance();
		// HOUR_OF_DAY (24-hour) is zeroed rather than HOUR. Zeroing HOUR would keep the PM marker
		// and land on noon for afternoon calls.
		result.set(Calendar.HOUR_OF_DAY, 0);
		result.set(Calendar.MINUTE, 0);
		result.set(Calendar.SECOND, 0);
		result.set(Calendar.MILLISECOND, 0);
		return result;
	}

	public static Calendar getMinValue()
    {
		Calendar result = Calendar.getInstance();
		// Combines January with the calendar's smallest year and day. Only date fields are set, so
		// the time of day keeps the current clock values.
		result.set(result.getMinimum(Calendar.YEAR), Calendar.JANUARY, result.getMinimum(Calendar.DAY_OF_MONTH));
		return result;
    } 
	
	public static Calendar getMaxValue()
    {
		Calendar result = Calendar.getInstance();
		// January can hold the largest day-of-month value (31), so this date is valid.
		result.set(result.getMaximum(Calendar.YEAR), Calendar.JANUARY, result.getMaximum(Calendar.DAY_OF_MONTH));
		return result;
    } 
	
	public static String dateToString(Calendar date)
	{
		// DateFormatter rewrites tt to aa, giving a 12-hour time with an AM/PM marker.
		String format = "M/d/yyyy hh:mm:ss tt";
		return DateFormatter.format(date, format);
	}
	
	public static String dateToString(Calendar date, String format)
	{
		return DateFormatter.format(date, format);
	}
	
	public static String dateToString(Calendar date, String format, CultureInfo culture)
	{
		// A null culture becomes a null locale, which DateFormatter treats as the default locale.
		return DateFormatter.format(date, format, culture == null ? null : culture.getLocale());
	}
	
	public static  Calendar parseDate(String value, String format, CultureInfo culture)
	{
		// Unlike tryParseDate, a failed parse throws instead of returning a flag.
		Calendar result = DateFormatter.parse(value, format, culture == null ? null : culture.getLocale());
		if (result != null)
			return result;
		else
			throw new RuntimeException("String was not recognized as a valid DateTime");
	}
	
	public static boolean tryParseDate(String value, String format, CultureInfo culture, DateTimeStyles styles, ByRefParam<Calendar> result)
	{
		// The out-parameter is always written, holding null on failure, and the return value
		// reports whether parsing succeeded.
		Calendar r = DateFormatter.parse(value, format, culture == null ? null : culture.getLocale());
		result.value = r;
		return r != null;
	}
	
	public static boolean areEqual(Calendar leftParam, Calendar rightParam)
    {
		// Two nulls are equal, and a null never equals a non-null Calendar.
		if(leftParam == null && rightParam != null)
		{
			return false;
		}
		else if(leftParam != null && rightParam == null)
		{
			return false;
		}
		else if(leftParam == null && rightParam == null)
		{
			return true;
		}
		else
		{
			return leftParam.getTimeInMillis() == rightParam.getTimeInMillis();
		}
    }
	
	public static boolean areNotEqual(Calendar leftParam, Calendar rightParam)
    {
		if(leftParam == null && rightParam != null)
		{
			return true;
		}
		else if(leftParam != null && rightParam == null)
		{
			return true;
		}
		else if(leftParam == null && rightParam == null)
		{
			return false;
		}
		else
		{
			return leftParam.getTimeInMillis() != rightParam.getTimeInMillis();
		}
    }
    
    public static boolean greaterThan(Calendar leftParam, Calendar rightParam)
    {
		// A null ranks above every Calendar: greaterThan(null, x) is true and greaterThan(x, null)
		// is false. Two nulls are not greater than each other.
		if(leftParam == null && rightParam != null)
		{
			return true;
		}
		else if(leftParam != null && rightParam == null)
		{
			return false;
		}
		else if(leftParam == null && rightParam == null)
		{
			return false;
		}
		else
		{
			return leftParam.getTimeInMillis() > rightParam.getTimeInMillis();
		}
    }
    
    public static boolean greaterThanOrEqual(Calendar leftParam, Calendar rightParam)
    {
		// Two nulls count as equal, so this returns true for them.
		if(leftParam == null && rightParam != null)
		{
			return true;
		}
		else if(leftParam != null && rightParam == null)
		{
			return false;
		}
		else if(leftParam == null && rightParam == null)
		{
			return true;
		}
		else
		{
			return leftParam.getTimeInMillis() >= rightParam.getTimeInMillis();
		}
    }
    
    public static boolean lessThan(Calendar leftParam, Calendar rightParam)
    {
		// Consistent with greaterThan, null sorts after every Calendar, so lessThan(x, null) is
		// true and lessThan(null, x) is false.
		if(leftParam == null && rightParam != null)
		{
			return false;
		}
		else if(leftParam != null && rightParam == null)
		{
			return true;
		}
		else if(leftParam == null && rightParam == null)
		{
			return false;
		}
		else
		{
			return leftParam.getTimeInMillis() < rightParam.getTimeInMillis();
		}
    }
    
    public static boolean lessThanOrEqual(Calendar leftParam, Calendar rightParam)
    {
		if(leftParam == null && rightParam != null)
		{
			return false;
		}
		else if(leftParam != null && rightParam == null)
		{
			return true;
		}
		else if(leftParam == null && rightParam == null)
		{
			return true;
		}
		else
		{
			return leftParam.getTimeInMillis() <= rightParam.getTimeInMillis();
		}
    }
    
    public static long subtract(Calendar date1, Calendar date2)
    {
    	// Any null operand yields 0.
    	if(date1 == null && date2 != null) return 0;
    	if(date1 != null && date2 == null) return 0;
    	if(date1 == null && date2 == null) return 0;
    	// The difference is in milliseconds and is positive when date1 is the later instant.
    	return date1.getTimeInMillis() - date2.getTimeInMillis();
    }
    
    public static Calendar getDate(Calendar date)
    {
    	Calendar result = Calendar.getInstance();
    	// clear() zeroes every field, including milliseconds, so the copy holds only the date at
    	// midnight.
    	result.clear();
    	// Fields are read in the source Calendar's zone but set in the default zone of the new
    	// instance.
    	result.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
    	return result;
    }
    
    public static int getYear(Calendar date)
    {
    	return date.get(Calendar.YEAR);
    }
    
    public static int getMonth(Calendar date)
    {
    	// Converts Calendar's 0-based month to the 1-12 range used throughout this class.
    	return date.get(Calendar.MONTH) + 1;
    }
    
    public static int getDay(Calendar date)
    {
    	return date.get(Calendar.DAY_OF_MONTH);
    }
    
    public static int getDayOfYear(Calendar date)
    {
    	return date.get(Calendar.DAY_OF_YEAR);
    }
  
    public static int getHour(Calendar date)
    {
    	// A 24-hour value, from 0 to 23.
    	return date.get(Calendar.HOUR_OF_DAY);
    }
  
    public static int getMinute(Calendar date)
    {
    	return date.get(Calendar.MINUTE);
    }
    
    public static int getSecond(Calendar date)
    {
    	return date.get(Calendar.SECOND);
    }
  
    public static int getMillisecond(Calendar date)
    {
    	return date.get(Calendar.MILLISECOND);
    }
  
    public static Calendar addYears(Calendar date, int value)
    {
    	return addInField(date, Calendar.YEAR, value);
    }
  
    public static Calendar addMonths(Calendar date, int value)
    {
    	// Calendar.add clamps the day, so day 31 of month 1 plus one month gives the last day of
    	// month 2.
    	return addInField(date, Calendar.MONTH, value);
    } 
  
    public static Calendar addDays(Calendar date, int value)
    {
    	return addInField(date, Calendar.DAY_OF_MONTH, value);
    }
  
    /**
     * Adding to HOUR shifts the instant by whole hours and carries into the day, so 11 PM plus 2
     * gives 1 AM the next day.
     */
    public static Calendar addHours(Calendar date, int value)
    {
    	/*
    	 Calendar.HOUR: Field number for get and set indicating the hour of the morning or afternoon. HOUR is used for the 12-hour clock (0 - 11). Noon and midnight are represented by 0, not by 12. E.g., at 10:04:15.250 PM the HOUR is 10.
    	 Calendar.HOUR_OF_DAY: Field number for get and set indicating the hour of the day. HOUR_OF_DAY is used for the 24-hour clock. E.g., at 10:04:15.250 PM the HOUR_OF_DAY is 22.
    	 */
    	return addInField(date, Calendar.HOUR, value);
    }
  
    public static Calendar addMinutes(Calendar date, int value)
    {
    	return addInField(date, Calendar.MINUTE, value);
    }
    
    public static Calendar addSeconds(Calendar date, int value)
    {
    	return addInField(date, Calendar.SECOND, value);
    }

	public static Calendar addTimeSpan(Calendar date, long value)
    {
    	Calendar newTime = Calendar.getInstance();
    	// The result is a new default-zone Calendar, not a clone, so the input's time zone is not
    	// carried over.
    	newTime.setTimeInMillis(date.getTimeInMillis() + value);
    	return newTime;
    }
    
    private static Calendar addInField(Calendar date, int field, int value)
    {
    	//since we dont want to modify the passed in calendar make a copy
    	Calendar result = (Calendar)date.clone();
    	// add carries overflow into larger fields, so adding 90 minutes to 10:45 gives 12:15.
    	result.add(field, value);
    	return result;
    }

    public static long getMillisecondsFromTimeSpan(long value)
    {
    	return value;
    }
    
    public static long getTimeSpanFromMilliseconds(long value)
    {
    	return value;
    }
}
