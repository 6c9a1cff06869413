/*
 * Holds shared argument key names for passing section numbers and home or category responses.
 */
package com.zaltato.greatdeals.utils;

public class GreatDealStrings {

    public static final String ARG_SECTION_NUMBER = "section_number";
    public static final String ARG_HOME_RESPONSE = "homeResponse";
    public static final String ARG_Category_RESPONSE = "categoryResponse";
}
