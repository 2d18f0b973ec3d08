/*
 * Orders day-month-year date strings by the dates they stand for, parsing both strings with one
 * shared SimpleDateFormat.
 */
package com.welvavio.digitalpayindia.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;

/**
 * this class contains the Comparator for String Date
 */

public class StringDateComparator implements Comparator<String> {
     SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");


    @Override
    public int compare(String date1, String date2) {
        // If either string fails to parse, the result stays 1, so the first argument counts as
        // later. For example, compare("bad", "01-01-2020") returns 1.
        int result = 1;
        try {
            result =  dateFormat.parse(date1).compareTo(dateFormat.parse(date2));
        } catch (ParseException e) {
            e.printStackTrace();
        }
return result;
    }
}
