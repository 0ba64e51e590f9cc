/*
 * Gson fills the group, schedules and steps JSON keys into three fields, and clearData resets them
 * for reuse.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala

import com.google.gson.annotations.SerializedName

class TutorialDataModel {
    @SerializedName("group")
    var dataGroup = TutorialGroup()

    @SerializedName("schedules")
    var dataElement = arrayListOf<TutorialElementModel>()

    @SerializedName("steps")
    var dataStep = arrayListOf<TutorialStep>()

    fun clearData() {
        dataGroup = TutorialGroup()
        // The lists are emptied in place, so outside references to them see the change.
        dataElement.clear()
        dataStep.clear()
    }
}
