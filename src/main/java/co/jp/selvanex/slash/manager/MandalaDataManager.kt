/*
 * Keeps the selected mandala group and the state derived from it in a singleton.
 * setDataMandalaGroup stores the group, rebuilds the hashtag list from its step names and copies
 * the group id into the tutorial data. It must run before hashTag or isContentExist are read.
 * setUnSelectAllHashTags later clears the selection on that same list.
 */
package co.jp.selvanex.slash.manager

import android.text.TextUtils
import co.jp.selvanex.slash.model.SchedulersGroupObj
import co.jp.selvanex.slash.ui.main.my_page.mandala.TutorialDataModel
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.hashtag.HashTagModel

object MandalaDataManager {
    data class Target(var target:String, var listStep: ArrayList<StepObj>)
    data class StepObj(var id:Int, var name:String)
    var obj: SchedulersGroupObj? = null
    var hashTag = ArrayList<HashTagModel>()
    var hashTagClone = ArrayList<HashTagModel>()
    var isContentExist:Boolean = false

    // set data after edit -> note -> fragment
    var isUpdateNoteSuccess: Boolean = false
    var isShowMandalaTutorial = true // using: local
    var isSkipTutorial = false // using: local -> mandala tut screen3-> tut data
    var isJustDoneTutorial = false // using: local -> mandala tut screen3-> tut data
    var tutorialData = TutorialDataModel()

    fun setDataMandalaGroup(_obj: SchedulersGroupObj) {
        obj = _obj
        setHashTag(obj)
        tutorialData.dataGroup.id = obj?.id
    }

    // rebuilds the hashtag list from every non-empty step name of the group
    private fun setHashTag(_obj: SchedulersGroupObj?) {
        // Clearing first means repeated calls replace the tags rather than append to them.
        hashTag.clear()
        val listSchedule = _obj?.schedulers
        listSchedule?.let {
            for(item in it) {
                val listStep = item.steps
                listStep?.let {
                    // Two schedulers with three named steps each yield six tags, each unselected
                    // and carrying its step id.
                    for(i in listStep) {
                        val stepName = i.stepName
                        stepName?.let {
                            if(!TextUtils.isEmpty(it)) {
                                val hashTagModel = HashTagModel(it, false)
                                hashTagModel.id = i.id
                                hashTag.add(hashTagModel)
                            }
                        }
                    }
                }
            }
        }
        // This is true if the group has a name or at least one tag, and it reads the stored obj
        // rather than the parameter.
        isContentExist = !TextUtils.isEmpty(obj?.groupName) || hashTag.size > 0
    }

    fun setUnSelectAllHashTags() {
        if(hashTag.isEmpty()) return
        hashTag.forEach {
            it.isSelect = false
        }
    }

    val dataTargetStep = ArrayList<Target>()
}
