/*
 * Converts between Calendar values and strings with SimpleDateFormat after rewriting the caller's
 * format. Both format and parse first pass the pattern through resolveFormat. It expands a
 * one-letter standard specifier via resolveStandardFormat, then maps the tt, ddd and dddd tokens
 * to SimpleDateFormat letters. A null locale selects the JVM default locale. Parsing is strict and
 * returns null instead of throwing when the text does not fully match.
 */
package com.lorvotor.controls;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

class DateFormatter
{
    public static String format(Calendar date, String dateFormat)
    {
        // Uses the JVM default locale, so month and day names follow the device setting.
        return format(date, dateFormat, Locale.getDefault());
    }
    
    public static String format(Calendar date, String dateFormat, Locale locale)
    {
        // The format must be non-null, because resolveFormat reads its length before anything
        // else.
        dateFormat = resolveFormat(dateFormat);
        SimpleDateFormat df;
        // A null locale falls back to the default-locale constructor instead of handing null to
        // SimpleDateFormat.
        if (locale == null)
        {
            df = new SimpleDateFormat(dateFormat);
        }
        else
        {
            df = new SimpleDateFormat(dateFormat, locale);
        }
        
        // Formats the Calendar's instant; SimpleDateFormat applies its own default time zone, not
        // the zone stored in the Calendar.
        return df.format(date.getTime());
    }
    
    public static Calendar parse(String value, String dateFormat, Locale locale)
    {
        dateFormat = resolveFormat(dateFormat);
        SimpleDateFormat df;
        if (locale == null)
        {
            df = new SimpleDateFormat(dateFormat);
        }
        else
        {
            df = new SimpleDateFormat(dateFormat, locale);
        }
        
        try
        {
            // Strict mode rejects out-of-range fields such as month 13 instead of rolling them
            // into the next year.
            df.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date d = df.parse(value, pos);
            // A successful parse may stop early, so the index must reach the end. With "M/d/yyyy",
            // the input "1/2/2003 extra" stops at index 8 of 14 characters and is rejected.
            if (d == null || pos.getIndex() < value.length())
            {
                // Both failure paths throw only to reach the catch below, so the message is
                // discarded and callers just receive null.
                if (d != null)
                    throw new ParseException("Remaining text after date parsing: '" + value.substring(pos.getIndex()) + "', at index: " + pos.getIndex(), pos.getIndex());
                else
                    throw new ParseException("Unable to parse " + value + " with date format '" + dateFormat + "'", pos.getErrorIndex());
            }
            // The result is a fresh Calendar in the default zone, set to the parsed instant.
            Calendar result = Calendar.getInstance();
            result.setTime(d);
            return result;
        }
        catch (ParseException e)
        {
            return null;
        }
    }
    
    private static String resolveFormat(String format)
    {
        // Only a one-character format counts as a standard specifier; longer strings are custom
        // patterns. For example "R" becomes "ddd, dd MMM yyyy ...", and the ddd rule below then
        // turns it into "EEE, dd MMM yyyy ...".
        if (format.length() == 1)
            format = resolveStandardFormat(format);
        // tt becomes aa, so "h:mm tt" gives "h:mm aa".
        if (format.indexOf("tt") != -1)
            format = format.replaceAll("tt", "aa");
        if (format.indexOf("ddd") != -1)
        {
            // dddd is checked first because "ddd" also matches inside it. When dddd is present,
            // any separate ddd run stays untouched. Example: "dddd d" becomes "EEEE d".
            if (format.indexOf("dddd") != -1)
                format = format.replaceAll("dddd", "EEEE");
            else
                format = format.replaceAll("ddd", "EEE");
        }
        return format;
    }
    
    /**
     * Maps a one-letter standard specifier to a SimpleDateFormat pattern. The composite letters f,
     * g and G recurse to join a date pattern and a time pattern, so "g" yields "M/d/yyyy h:m aa".
     * An unrecognized letter is returned unchanged.
     */
    private static String resolveStandardFormat(String format)
    {
        if (format.equals("d"))
        {
            // short date pattern
            format = "M/d/yyyy";
        }
        else if (format.equals("D"))
        {
            // long date pattern
            format = "EEEE, MMMM d, yyyy";
        }
        else if (format.equals("f"))
        {
            // Full date and time (long date and short time) 	  
            format = resolveStandardFormat("D") + " " + resolveStandardFormat("t");
        }
        else if (format.equals("F") || format.equals("U"))
        {
            // Full date and time (long date and long time)
            format = "EEEE, MMMM d, yyyy h:m:s aa"; 
        }
        else if (format.equals("g"))
        {
            // General (short date and short time)
            format = resolveStandardFormat("d") + " " + resolveStandardFormat("t");
        }
        else if (format.equals("G"))
        {
            // General (short date and long time)
            format = resolveStandardFormat("d") + " " + resolveStandardFormat("T");	 
        }
        else if (format.equals("M") || format.equals("m"))
        {
            // Month/day pattern
            format = "MMMM d";
        }
        else if (format.equals("R") || format.equals("r"))
        {
            // RFC1123 pattern
            format = "ddd, dd MMM yyyy HH':'mm':'ss 'GMT'";
        }
        else if (format.equals("s"))
        {
            // Sortable date/time pattern 
            format = "yyyy'-'MM'-'dd'T'HH':'mm':'ss";
        }
        else if (format.equals("t"))
        {
            // Short time pattern
            format = "h:m aa";
        }
        else if (format.equals("T"))
        {
            // Long time pattern
            format = "h:m:s aa";
        }
        else if (format.equals("u"))
        {
            // Universal sortable date/time pattern
            format = "yyyy'-'MM'-'dd HH':'mm':'ss'Z'";
        }
        else if (format.equals("Y") || format.equals("y"))
        {
            // Year month pattern
            format = "yyyy MMMM"; 
        }
        return format;
    }
}
