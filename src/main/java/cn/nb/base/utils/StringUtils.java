package cn.nb.base.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    private static final Pattern UNICODE_ESCAPE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * Locale-independent; null gives "".
     */
    public static String toLowerCase(String str) {
        return str == null ? "" : str.toLowerCase(Locale.ROOT);
    }

    /**
     * Drops every '\r' and '\n' and trims the ends; null gives "".
     */
    public static String replaceTrim_R_N(String str) {
        return str == null ? "" : str.replace("\r", "").replace("\n", "").trim();
    }

    /**
     * Joins the items with the separator; null gives "".
     */
    public static String arr2Str(String[] arr, String separator) {
        if (arr == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < arr.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(arr[i]);
        }
        return sb.toString();
    }

    /**
     * Splits at each literal separator, leaving out empty parts; null or empty gives an empty
     * list.
     */
    public static List<String> spiltStr(String str, String separator) {
        List<String> list = new ArrayList<>();
        if (isEmpty(str)) {
            return list;
        }
        for (String s : str.split(Pattern.quote(separator))) {
            if (s.length() > 0) {
                list.add(s);
            }
        }
        return list;
    }

    /**
     * The extension of a path or URL with its dot, e.g. ".jpg" for "http://h/a/b.jpg?x=1"; "" if
     * the last segment has none.
     */
    public static String getSuffix(String path) {
        if (isEmpty(path)) {
            return "";
        }
        int end = path.length();
        int q = path.indexOf('?');
        if (q >= 0) {
            end = q;
        }
        int h = path.indexOf('#');
        if (h >= 0 && h < end) {
            end = h;
        }
        String name = path.substring(path.lastIndexOf('/', end - 1) + 1, end);
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot) : "";
    }

    /**
     * Turns the "\\uXXXX" escapes that stand for emoji (surrogate pairs) back into characters;
     * other text is kept as it is. null gives "".
     */
    public static String decodeEmoji(String str) {
        if (isEmpty(str)) {
            return "";
        }
        Matcher m = UNICODE_ESCAPE.matcher(str);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(m.group(1), 16))));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
