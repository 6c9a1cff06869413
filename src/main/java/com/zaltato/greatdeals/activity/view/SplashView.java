/*
 * Empty interface with no callbacks; it only serves as a type.
 */
package com.zaltato.greatdeals.activity.view;

public interface SplashView {
}
