package com.app.appbase;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Base of the Gson models: null-safe strings and the two-decimal number format of the Text getters.
 */
public class AppBaseModel {

    public String getValidString(String value) {
        // Null becomes "" so views never receive null text.
        return value == null ? "" : value;
    }

    public String getValidDecimalFormat(double value) {
        // Locale.US keeps '.' as the separator on any device locale. For example, 3.456 gives
        // "3.46" and 5 gives "5.00".
        return new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    /**
     * Text that is not a number is shown as it came.
     */
    public String getValidDecimalFormat(String value) {
        try {
            // For example, "12.5" gives "12.50", while "N/A" stays "N/A".
            return getValidDecimalFormat(Double.parseDouble(value));
        } catch (NumberFormatException e) {
            return getValidString(value);
        }
    }
}
