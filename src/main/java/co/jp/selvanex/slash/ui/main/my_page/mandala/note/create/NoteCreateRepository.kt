/*
 * Runs the note screen's network calls. Each method creates a NoteCreateService proxy from
 * Retrofit, runs the request on the IO scheduler and delivers the outcome on the Android main
 * thread. Small consumer classes take the success and the failure and post them into the
 * SingleLiveEvent the caller passed in, so callers read results by observing that event. The
 * returned Disposable belongs to the caller, who must dispose it to drop a pending callback when
 * the screen goes away.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.create

import co.bribemex.my.library.ui.component.SingleLiveEvent
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.NoteItemObj
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.NoteDataPushObj

import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Retrofit

class NoteCreateRepository(private val retrofit: Retrofit) {

    /**
     * The id is sent as the themeId query parameter. A failure is posted into the same event as a
     * success, so observers must tell the two apart.
     */
    fun getNotePatternDetail(mutablePattern: SingleLiveEvent<BaseResponseAPIObj<NoteItemObj, Error>>, id: Int): Disposable {
        return retrofit.create(NoteCreateService::class.java).getNoteContent(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NotePatternDetailSuccessConsumer(mutablePattern), NotePatternDetailErrorConsumer(mutablePattern))
    }

    /**
     * The id is sent as the stepId query parameter, so callers pass a step id here rather than a
     * note id.
     */
    fun getNoteLastDetail(mutablePattern: SingleLiveEvent<BaseResponseAPIObj<NoteLastObj, Error>>, id: Int): Disposable {
        return retrofit.create(NoteCreateService::class.java).getNoteLast(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NoteLastDetailSuccessConsumer(mutablePattern), NoteLastDetailErrorConsumer(mutablePattern))
    }

    /**
     * The id is sent as the id query parameter of the step note detail endpoint, and both outcomes
     * land in the passed event.
     */
    fun getNoteInputDetail(mutablePattern: SingleLiveEvent<BaseResponseAPIObj<NoteItemObj, Error>>, id: Int): Disposable {
        return retrofit.create(NoteCreateService::class.java).getNoteDetail(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NoteInputDetailSuccessConsumer(mutablePattern), NoteInputDetailErrorConsumer(mutablePattern))
    }

    //POST A NOTE STEP
    fun postNote(mutablePost: SingleLiveEvent<BaseResponseAPIObj<Any, Error>>, data: NoteDataPushObj): Disposable {
        // Gson serializes the whole NoteDataPushObj to JSON. toRequestBody gets no media type
        // here, so the Content-Type comes from the service's header annotation.
        return retrofit.create(NoteCreateService::class.java).postNoteStep(Gson().toJson(data).toRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PostNoteSuccessConsumer(mutablePost), PostNoteErrorConsumer(mutablePost))
    }
    //UPDATE A NOTE STEP
    fun putNote(mutablePost: SingleLiveEvent<BaseResponseAPIObj<Any, Error>>, data: NoteDataPushObj): Disposable {
        // Builds the same JSON body as postNote but sends it to the update endpoint, which is also
        // an HTTP POST.
        return retrofit.create(NoteCreateService::class.java).putNoteStep(Gson().toJson(data).toRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PutNoteSuccessConsumer(mutablePost), PutNoteErrorConsumer(mutablePost))
    }
}
