package com.zaltato.greatdeals.model;

/**
 * Declared for the order screens' lists; they keep no entries in it.
 */
public class OrdersDetailModel {
}
