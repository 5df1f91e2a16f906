package net.brirodor.util;

import java.text.SimpleDateFormat;
import java.util.Date;

//------------------------------------------------------------
/**
 * Date helpers
 */
public class DateTool
{
    //------------------------------------------------------------
    /**
     * Formats the date with the {@link SimpleDateFormat} pattern
     */
    public static String format(String pattern, Date date)
    {
        // A new format for each call, because SimpleDateFormat is not thread safe. An invalid
        // pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern).format(date);
    }
}
