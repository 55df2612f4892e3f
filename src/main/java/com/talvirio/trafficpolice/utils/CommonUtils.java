/*
 * Stateless static helpers: a compact local timestamp, emptiness checks, and regex shape checks
 * for ID, plate and phone strings.
 */
package com.talvirio.trafficpolice.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

public class CommonUtils {
    private static final String TAG = CommonUtils.class.getSimpleName();

    /**
     * Yields 14 digits from year down to second in the device time zone; each call builds its own
     * formatter, so threads share none.
     */
    public static String currentTimestamp() {
        long curTime = System.currentTimeMillis();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date curDate = new Date(curTime);
        return formatter.format(curDate);
    }

    /**
     * Whitespace counts as content here, so "  " is not empty, unlike BlankChecker.isBlank.
     */
    public static boolean isEmpty(String value) { //检查String参数为空
        if (value == null || "".equals(value) || value.length() == 0)
            return true;
        return false;
    }

    public static boolean isEmptyValue(Object value) {
        // A null value or any value whose text is the empty string (typed text too) counts as empty.
        if (value == null || "".equals(value.toString()))
            return true;
        return false;
    }

    /**
     * Requires 18 characters, the first 17 digits; a null argument throws NullPointerException.
     */
    public static boolean isIdCard(String idCard) {
        String regex = "^\\d{17}[0-9|xX]$";
        return idCard.matches(regex);
    }

    public static boolean isPlateNumber(String plateNumber) {
        String regex = "^\\w{9}$";
        return plateNumber.matches(regex) || plateNumber.matches("^\\w{18}$");
    }

    /**
     * Eleven characters: a three-character prefix such as 13x, 15 plus a non-4 digit, or 170, then
     * eight digits; null is caught and reported as false.
     */
    public static boolean isPhoneNumber(String phoneNumber) {
        //手机号码
        String regex = "^((13[0-9])|(15[^4,\\D])|170|(18[0,5-9]))\\d{8}$";

        boolean isPhone = false;

        try {
            isPhone = Pattern.compile(regex).matcher(phoneNumber).matches();
        } catch (Exception e) {
            isPhone = false;
        }
        return isPhone;
    }


}
