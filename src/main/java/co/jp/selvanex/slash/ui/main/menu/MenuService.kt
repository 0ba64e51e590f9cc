/*
 * An interface in the menu package that declares no methods.
 */
package co.jp.selvanex.slash.ui.main.menu

interface MenuService {
}
