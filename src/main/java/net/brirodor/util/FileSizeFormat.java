package net.brirodor.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

//------------------------------------------------------------
/**
 * Formats sizes and counts for display
 */
public class FileSizeFormat
{
    private static final String[] UNITS = { "KB", "MB", "GB" };

    //------------------------------------------------------------
    /**
     * Formats a size in bytes, KB, MB or GB (steps of 1024), e.g. "12.3 KB"
     */
    public static String formatNice(long bytes)
    {
        // Small and negative sizes have no decimals: 1023 gives "1023 bytes".
        if (bytes < 1024)
            return bytes + " bytes";
        double size = bytes / 1024.0;
        int unit = 0;
        // Stops at GB: 2 TB (2 * 1024^4 bytes) gives "2048.0 GB".
        while (size >= 1024 && unit < UNITS.length - 1)
        {
            size /= 1024;
            unit++;
        }
        // Rounds half-even, using the default locale's decimal sign: 1536 bytes gives "1.5 KB".
        return new DecimalFormat("#0.0").format(size) + " " + UNITS[unit];
    }

    //------------------------------------------------------------
    /**
     * Formats a number with its thousands grouped by the separator, e.g. 12'345
     */
    public static String formatPlain(long value, char separator)
    {
        // Only the grouping sign replaces the default locale's symbols: 1234567 with '\'' gives
        // 1'234'567.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator(separator);
        return new DecimalFormat("#,##0", symbols).format(value);
    }
}
