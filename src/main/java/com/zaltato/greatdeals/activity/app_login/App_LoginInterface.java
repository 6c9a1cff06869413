/*
 * Declares two no-argument callbacks, onResetPwdClick and onSignUpClick, for implementers.
 */
package com.zaltato.greatdeals.activity.app_login;

public interface App_LoginInterface {

    void onResetPwdClick();

    void onSignUpClick();

}
