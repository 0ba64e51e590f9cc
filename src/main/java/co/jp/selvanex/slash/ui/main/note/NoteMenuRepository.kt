/*
 * Runs the note-list and schedule-detail requests through Retrofit on the io scheduler and
 * delivers results on the main thread. Both methods post the outcome into the caller's
 * SingleLiveEvent. Successes go in as they are, and failures are converted by errorThrowable into
 * the same response type, so observers handle one stream. The returned Disposable lets callers
 * cancel delivery.
 */
package co.jp.selvanex.slash.ui.main.note

import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ListObj
import co.jp.selvanex.slash.model.NoteItemObj
import co.jp.selvanex.slash.model.SchedulerObj
import co.jp.selvanex.slash.model.errorThrowable

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Retrofit

class NoteMenuRepository(private val retrofit: Retrofit) {
    fun getListNote(liveData: SingleLiveEvent<BaseResponseAPIObj<ListObj<NoteItemObj>, Error>>, offset: Int, limit: Int, keyWord: String? = null): Disposable {
        return retrofit.create(NoteMenuService::class.java).getListNoCustomer(offset, limit, keyWord)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ liveData.postValue(it) }, { liveData.postValue(errorThrowable(it)) })
    }

    fun getScheudler(liveData: SingleLiveEvent<BaseResponseAPIObj<SchedulerObj, Error>>, id: Int): Disposable {
        return retrofit.create(NoteMenuService::class.java).getScheduleItem(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ liveData.postValue(it) }, { liveData.postValue(errorThrowable(it)) })
    }


}
