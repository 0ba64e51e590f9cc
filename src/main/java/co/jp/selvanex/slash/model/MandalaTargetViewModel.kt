/*
 * Wraps one observable SchedulerObj, which stays null until it is set.
 */
package co.jp.selvanex.slash.model

import androidx.databinding.ObservableField

class MandalaTargetViewModel {
    var targetsObservable: ObservableField<SchedulerObj> = ObservableField()
}
