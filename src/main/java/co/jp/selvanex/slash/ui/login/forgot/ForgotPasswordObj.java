/*
 * Declares an empty class with no fields or methods.
 */
package co.jp.selvanex.slash.ui.login.forgot;

public class ForgotPasswordObj {
}
