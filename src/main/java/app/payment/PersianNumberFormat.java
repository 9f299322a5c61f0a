/*
 * Formats a whole number with the fa-IR locale's number symbols but forces a comma as grouping
 * separator, so 1234567 is split into three comma-separated groups. A new formatter is built on
 * each call.
 */
package app.payment;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public final class PersianNumberFormat {

  public static String format(long number) {
    DecimalFormat format = (DecimalFormat) NumberFormat.getInstance(new Locale("fa", "ir"));
    DecimalFormatSymbols symbols = format.getDecimalFormatSymbols();
    symbols.setGroupingSeparator(',');
    format.setDecimalFormatSymbols(symbols);
    return format.format(number);
  }
}
