/*
 * Holds one advice row as data-binding observables and forwards user taps to callbacks set by its
 * owner. setUpData copies an AdviceModel into the fields and must run before the click methods,
 * because they pass the id, idCustomer and media values it stores. A click whose callback is unset
 * does nothing.
 */
package co.jp.selvanex.slash.ui.main.menu.advice

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import co.bribemex.my.library.system.ConstantIplm
import co.jp.selvanex.slash.R

class AdviceSmallModel {

    var id = 0
    var idCustomer = 0

    val urlObservable = ObservableField<String>("")
    val timeObservable = ObservableField<String>("")
    val nameObservable = ObservableField<String>("")
    val confusionObservable = ObservableField<String>("")
    val isVideo = ObservableBoolean(false)
    /**
     * Shows the thumbnail when the attachment has one, otherwise the original url. isMediaOriginal
     * keeps the original url for clickMedia.
     */
    val isMediaPath = ObservableField<String>()
    var isMediaOriginal: String? = null

    val likeObservable = ObservableBoolean(false)

    val commentCount = ObservableField<String>()
    val visiblityComment = ObservableBoolean(false)
    val commentUserUrl = ObservableField<String>()
    val commentUserName = ObservableField<String>()
    val commentUserComment = ObservableField<String>()

    var onClickLike: ((id: Int, isLike: Boolean) -> Unit)? = null

    var onClickComment: ((id: Int) -> Unit)? = null

    var onClickProfile: ((idCustomer: Int) -> Unit)? = null

    var onClickMedia: ((url: String, isVideo: Boolean) -> Unit)? = null


    fun setUpData(adviceModel: AdviceModel, context: Context) {
        id = adviceModel.id
        idCustomer = adviceModel.idCustomer
        urlObservable.set(adviceModel.creator?.profile?.avatar?.url)
        timeObservable.set(adviceModel.createAt)
        nameObservable.set(adviceModel.creator?.profile?.name)
        confusionObservable.set(adviceModel.content)

        // Without an attachment the media fields are not reset and keep their earlier values.
        adviceModel.attachment?.let { at ->
            isVideo.set(at.type == ConstantIplm.typeVideo)
            isMediaPath.set(at.urlImageThumbnail ?: at.url)
            isMediaOriginal = at.url
        }

        likeObservable.set(adviceModel.isLike ?: false)

        // A count of 3 shows "3" and makes the comment row visible. A count of 0 or less shows an
        // empty string and hides the row.
        commentCount.set(if (adviceModel.countComment > 0) "${adviceModel.countComment}" else "")
        visiblityComment.set(adviceModel.countComment > 0)
        adviceModel.lastComment?.let { lc ->
            commentUserUrl.set(lc.customer?.profile?.avatar?.url ?: "")
            // A comment whose customer has no username shows the user_is_remove string.
            commentUserName.set(lc.customer?.username ?: context.getString(R.string.user_is_remove))
            commentUserComment.set(lc.comment)
        }
    }

    fun clickLike() {
        onClickLike?.invoke(id, likeObservable.get())
    }

    fun clickComment() {
        onClickComment?.invoke(id)
    }

    fun clickProfile() {
        onClickProfile?.invoke(idCustomer)
    }

    fun clickMedia() {
        // With no original url, the callback receives an empty string.
        onClickMedia?.invoke(isMediaOriginal ?: "", isVideo.get())
    }

}
