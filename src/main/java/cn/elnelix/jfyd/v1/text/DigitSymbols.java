package cn.elnelix.jfyd.v1.text;

import android.icu.text.DecimalFormatSymbols;

/** Reads the digit strings of ICU decimal format symbols. */
public final class DigitSymbols {

  /**
   * Thin pass-through to ICU; a null symbols argument throws NullPointerException at the call.
   */
  public static String[] getDigitStrings(DecimalFormatSymbols symbols) {
    return symbols.getDigitStrings();
  }
}
