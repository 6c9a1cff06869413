package com.zaltato.greatdeals.utils;

public class Constants {

    /**
     * Duration of screen transitions, in milliseconds.
     */
    public static final long DefaultAnimationTime = 500;
}
