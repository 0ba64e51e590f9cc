package co.jp.selvanex.slash.ui.main.time_line

import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ListObj
import co.jp.selvanex.slash.model.NoteItemObj
import co.jp.selvanex.slash.model.errorThrowable
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.list.NoteListService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Retrofit

class TimeLineRepository(private val retrofit: Retrofit) {

    /**
     * A logged-in user (isAuth) gets the timeline of the authenticated endpoint, a guest the one
     * without auth. Both outcomes go into liveData, with failures converted by errorThrowable.
     */
    fun getListNote(
        liveData: SingleLiveEvent<BaseResponseAPIObj<ListObj<NoteItemObj>, Error>>,
        keyWord: String?,
        offset: Int,
        limit: Int,
        isAuth: Boolean
    ): Disposable {
        val service = retrofit.create(TimeLineService::class.java)
        return (if (isAuth) service.getListNote(keyWord, offset, limit)
                else service.getListNoteWithoutAuth(keyWord, offset, limit))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ liveData.postValue(it) }, { liveData.postValue(errorThrowable(it)) })
    }

    /**
     * Deletes one of the user's own notes through the note list's service.
     */
    fun deleteNote(liveData: SingleLiveEvent<BaseResponseAPIObj<Any, Error>>, id: Int): Disposable {
        return retrofit.create(NoteListService::class.java)
            .deleteNote(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ liveData.postValue(it) }, { liveData.postValue(errorThrowable(it)) })
    }
}
