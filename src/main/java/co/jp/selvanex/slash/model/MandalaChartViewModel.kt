/*
 * Keeps eight SchedulerObj values for data binding, each mirrored into its own ObservableField and
 * into one shared list of name and color pairs. The init block first appends one entry per
 * constructor argument, filling indices 0 to 7. Only after that does it assign the schedulerObj
 * properties, whose setters overwrite those same indices. setTargetGroup appends beyond the eight
 * fixed slots.
 */
package co.jp.selvanex.slash.model

import androidx.databinding.ObservableField

class MandalaChartViewModel(
    _schedulerObj1: SchedulerObj,
    _schedulerObj2: SchedulerObj,
    _schedulerObj3: SchedulerObj,
    _schedulerObj4: SchedulerObj,
    _schedulerObj5: SchedulerObj,
    _schedulerObj6: SchedulerObj,
    _schedulerObj7: SchedulerObj,
    _schedulerObj8: SchedulerObj
) {

    /**
     * Starting at null writes the backing field directly and skips the custom setter, so no list
     * access happens before init.
     */
    var schedulerObj1: SchedulerObj? = null
        set(value) {
            field = value
            target1.set(field)

            // set(0, …) needs an element already at that index, because ArrayList throws
            // IndexOutOfBoundsException on an empty list; that is why init appends before
            // assigning. A null name or color is stored as an empty string.
            targetCenter.get()?.set(0, MandalaChartCenter(field?.schedulerName ?: "", field?.color ?: ""))
        }

    var schedulerObj2: SchedulerObj? = null
        set(value) {
            field = value
            target2.set(field)

            targetCenter.get()?.set(1, MandalaChartCenter(
                field?.schedulerName ?: "",
                field?.color ?: ""
            ))
        }

    var schedulerObj3: SchedulerObj? = null
        set(value) {
            field = value
            target3.set(field)

            targetCenter.get()?.set(2, MandalaChartCenter(
                field?.schedulerName ?: "",
                field?.color ?: ""
            ))
        }

    var schedulerObj4: SchedulerObj? = null
        set(value) {
            field = value
            target4.set(field)

            targetCenter.get()?.set(3, MandalaChartCenter(
                field?.schedulerName ?: "",
                field?.color ?: ""
            ))
        }

    var schedulerObj5: SchedulerObj? = null
        set(value) {
            field = value
            target5.set(field)

            targetCenter.get()?.set(4, MandalaChartCenter(
                field?.schedulerName ?: "",
                field?.color ?: ""
            ))
        }

    var schedulerObj6: SchedulerObj? = null
        set(value) {
            field = value
            target6.set(field)

            targetCenter.get()?.set(5, MandalaChartCenter(
                field?.schedulerName ?: "",
                field?.color ?: ""
            ))
        }

    var schedulerObj7: SchedulerObj? = null
        set(value) {
            field = value
            target7.set(field)

            targetCenter.get()?.set(6, MandalaChartCenter(
                field?.schedulerName ?: "",
                field?.color ?: ""
            ))
        }

    var schedulerObj8: SchedulerObj? = null
        set(value) {
            field = value
            target8.set(field)

            targetCenter.get()?.set(7, MandalaChartCenter(
                field?.schedulerName ?: "",
                field?.color ?: ""
            ))
        }

    /**
     * These are declared after the setters but are still created before the init block runs, since
     * Kotlin runs property initializers and init blocks in textual order.
     */
    var target1 = ObservableField<SchedulerObj>()
    var target2 = ObservableField<SchedulerObj>()
    var target3 = ObservableField<SchedulerObj>()
    var target4 = ObservableField<SchedulerObj>()
    var target5 = ObservableField<SchedulerObj>()
    var target6 = ObservableField<SchedulerObj>()
    var target7 = ObservableField<SchedulerObj>()
    var target8 = ObservableField<SchedulerObj>()
    /**
     * Replacing an element inside the list does not call ObservableField.set, so this field raises
     * no change event for those edits.
     */
    var targetCenter = ObservableField<ArrayList<MandalaChartCenter>>()
    var mandalaOfUser = ObservableField<String>()

    init {
        // ObservableField starts out holding null, so without this every later get()?. call would
        // silently do nothing.
        targetCenter.set(ArrayList())
        addDataToTargetCenter(_schedulerObj1)
        addDataToTargetCenter(_schedulerObj2)
        addDataToTargetCenter(_schedulerObj3)
        addDataToTargetCenter(_schedulerObj4)
        addDataToTargetCenter(_schedulerObj5)
        addDataToTargetCenter(_schedulerObj6)
        addDataToTargetCenter(_schedulerObj7)
        addDataToTargetCenter(_schedulerObj8)

        // Each assignment goes through its custom setter, setting target1 to target8 and
        // overwriting slots 0 to 7 with the same name and color.
        schedulerObj1 = _schedulerObj1
        schedulerObj2 = _schedulerObj2
        schedulerObj3 = _schedulerObj3
        schedulerObj4 = _schedulerObj4
        schedulerObj5 = _schedulerObj5
        schedulerObj6 = _schedulerObj6
        schedulerObj7 = _schedulerObj7
        schedulerObj8 = _schedulerObj8
    }

    /**
     * Appends after the eight constructor entries, so the first call lands at index 8; null
     * arguments become empty strings.
     */
    fun setTargetGroup(target: String?, color: String?) {
        targetCenter.get()?.add(MandalaChartCenter(
            target ?: "",
            color ?: ""
        ))
    }

    private fun addDataToTargetCenter(obj: SchedulerObj) {
        targetCenter.get()?.add(MandalaChartCenter(
            obj.schedulerName ?: "",
            obj.color ?: ""
        ))
    }
}
