/*
 * Receives video results: loaded videos grouped into categories or search results in a ListObj.
 * Each failure gives an Error and its HTTP status code.
 */
package co.jp.selvanex.slash.ui.main.menu.videos

import co.bribemex.my.library.ui.component.BaseNavigator
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ListObj
import co.jp.selvanex.slash.ui.main.menu.CategoryModel

interface VideosNavigator: BaseNavigator {

    fun getVideoSuccess(data: ArrayList<CategoryModel<VideoModel>>)

    fun getVideoError(error: Error, httpCode:Int)

    fun searchVideoSuccess(model: ListObj<VideoModel>)

    fun searchVideoError(error: Error, httpCode:Int)

}
