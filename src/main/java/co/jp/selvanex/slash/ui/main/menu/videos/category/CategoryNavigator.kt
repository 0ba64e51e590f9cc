/*
 * Callbacks the category screen's view model uses to report a loaded video page or a server error,
 * and to request going back.
 */
package co.jp.selvanex.slash.ui.main.menu.videos.category

import co.bribemex.my.library.ui.component.BaseNavigator
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.ui.main.menu.CategoryModel
import co.jp.selvanex.slash.ui.main.menu.videos.VideoModel

interface CategoryNavigator : BaseNavigator {
    fun clickBack()
    fun getVideoSuccess(category: CategoryModel<VideoModel>)
    fun getVideoError(error: Error, httpCode: Int)
}
