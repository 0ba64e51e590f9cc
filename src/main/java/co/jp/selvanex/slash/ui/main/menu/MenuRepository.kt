/*
 * Receives a Retrofit instance for the menu screen and defines no requests.
 */
package co.jp.selvanex.slash.ui.main.menu

import retrofit2.Retrofit

class MenuRepository(private val retrofit: Retrofit) {
}
