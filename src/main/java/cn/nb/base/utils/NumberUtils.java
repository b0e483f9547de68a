package cn.nb.base.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Decimal text for display. The point is always '.', with no grouping, so the text parses back
 * with toFloat()/toDouble() in any locale; halves round up.
 */
public class NumberUtils {

    /**
     * At most one decimal: 65.0 is "65", 65.26 is "65.3".
     */
    public static String formatFloat(float value) {
        return format(toDouble(value), 1, 0);
    }

    /**
     * Always one decimal: 65 is "65.0".
     */
    public static String formatFloatV1(float value) {
        return format(toDouble(value), 1, 1);
    }

    /**
     * At most two decimals: 65.0 is "65", 19.9 is "19.9".
     */
    public static String formatFloatV2(float value) {
        return format(toDouble(value), 2, 0);
    }

    public static String formatDouble(double value) {
        return format(value, 1, 0);
    }

    public static String formatDoubleV1(double value) {
        return format(value, 1, 1);
    }

    public static String formatDoubleV2(double value) {
        return format(value, 2, 0);
    }

    /**
     * Through the float's shortest decimal text, so 0.15f counts as 0.15 and not 0.1500000059.
     */
    private static double toDouble(float value) {
        return Double.parseDouble(Float.toString(value));
    }

    private static String format(double value, int maxDigits, int minDigits) {
        DecimalFormat df = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
        df.setMaximumFractionDigits(maxDigits);
        df.setMinimumFractionDigits(minDigits);
        df.setRoundingMode(RoundingMode.HALF_UP);
        // Through the decimal text, so 22.45 rounds to 22.5 although its binary value is 22.4499...
        return Double.isNaN(value) || Double.isInfinite(value) ? df.format(value) : df.format(BigDecimal.valueOf(value));
    }
}
