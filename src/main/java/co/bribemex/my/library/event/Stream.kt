/*
 * Provides a process-wide event bus on two shared RxJava subjects: pushEvent wraps a key and
 * payload in an EventModel and emits it after a delay, and listen filters the chosen subject by
 * key and payload type before calling back. Every listen subscription is also kept in one shared
 * container for unSubscribe and unSubscribeAll.
 */
package co.bribemex.my.library.event

import android.os.Handler
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class Stream {

    companion object {

        /**
         * Replays only its latest event, and all keys share it: after pushing A then B, a new
         * listener for A gets nothing.
         */
        val behavior: BehaviorSubject<Any> = BehaviorSubject.create()
        val publish: PublishSubject<Any> = PublishSubject.create()
        val compositeDisposable = CompositeDisposable()

        inline fun <reified T : Any?> listen(key: String,
                                             eventListener: EventSource = EventSource.PUBLISH,
                                             subscriber: Scheduler = Schedulers.io(),
                                             observeOn: Scheduler = AndroidSchedulers.mainThread(),
                                             crossinline callback: (T) -> Unit): Disposable {
            val subject = when (eventListener) {
                EventSource.PUBLISH -> publish
                EventSource.BEHAVIOR -> behavior
            }
            val observable = subject
                    .filter {
                        // Reified T makes this type check real, so data of another type is skipped
                        // rather than failing the cast below.
                        it is EventModel && it.key == key && it.data != null && it.data is T
                    }
            val disposable = observable
                    .map {
                        (it as EventModel).data as T
                    }
                    .subscribeOn(subscriber)
                    .observeOn(observeOn)
                    .subscribe { callback(it) }
            compositeDisposable.add(disposable)
            return disposable
        }

        /**
         * Handler() binds to the calling thread's Looper, so call this from a thread that has one.
         */
        fun pushEvent(eventCode: String, data: Any, eventListener: EventSource = EventSource.PUBLISH, delay: Long = 0L) {
            // Emits the event after `delay` milliseconds
            Handler()
                    .postDelayed({
                        val subject = when (eventListener) {
                            EventSource.PUBLISH -> publish
                            EventSource.BEHAVIOR -> behavior
                        }
                        subject.onNext(EventModel(eventCode, data))
                    }, delay)
        }

        fun removeEvent(eventListener: EventSource = EventSource.PUBLISH, delay: Long = 0L) {
            Handler()
                    .postDelayed({
                        val subject = when (eventListener) {
                            EventSource.PUBLISH -> publish
                            EventSource.BEHAVIOR -> behavior
                        }
                        // Null data passes no listen filter, and on BEHAVIOR it replaces the
                        // replayed event.
                        subject.onNext(EventModel("", null))
                    }, delay)
        }

        fun unSubscribeAll() {
            // Disposes all held subscriptions but leaves the container reusable.
            compositeDisposable.clear()
        }

        fun unSubscribe(disposable: Disposable) {
            // Also disposes the subscription if the container holds it.
            compositeDisposable.remove(disposable)
        }
    }

}
