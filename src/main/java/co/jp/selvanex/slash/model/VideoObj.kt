/*
 * Holds one video entry and mirrors its thumbnail, title, author, description and duration into
 * data-binding observables once, at construction; later writes to the constructor properties do
 * not update them.
 */
package co.jp.selvanex.slash.model

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

data class VideoObj(

    var id:Int = 0,
    var idCategory:Int? = null ,

    var title: String?,
    var authur: String?,
    var description: String?,
    var duration: String?,
    var lock: Int?,

    var urlVideo: String? = null,
    var urlThumb: String? = null
) {



    /**
     * Declared in the body, so equals, hashCode and copy ignore these; copy rebuilds them from its
     * arguments.
     */
    val urlThumbObservable = ObservableField<String>()
    val titleObservable = ObservableField<String>()
    val authorObservable = ObservableField<String>()
    val descriptionObservable = ObservableField<String>()
    val durationObservable = ObservableField<String>()
    val lockObservable = ObservableBoolean(false)

    init {
        urlThumbObservable.set(urlThumb)
        titleObservable.set(title)
        authorObservable.set(authur)
        durationObservable.set(duration)
        descriptionObservable.set(description)

        if (lock != null)
            lockObservable.set(false)
    }


}
