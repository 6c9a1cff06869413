/*
 * Declares toolbar operations a view provides: setting the title and showing or hiding the
 * navigation button.
 */
package com.zaltato.greatdeals.ECommerce;

public interface ECommerceView {

    void changeToolbarTitle(String pageTitle);

    void showNavigationButton();

    void hideNavigationButton();
}
