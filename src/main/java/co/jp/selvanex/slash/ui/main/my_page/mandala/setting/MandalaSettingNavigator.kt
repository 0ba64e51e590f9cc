/*
 * Callbacks the mandala setting screen uses for navigation, loading dialog visibility and edit
 * results.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.setting

import co.jp.selvanex.slash.model.Error

interface MandalaSettingNavigator {
    fun clickBack()
    fun clickSettingMandala()
    fun clickUploadBackground()
    fun showDialog(show: Boolean)
    fun editSuccess(obj: Any)
    fun editError(error: Error, code: Int)
}
