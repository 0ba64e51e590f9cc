/*
 * Declares the callbacks a mandala chart screen implements: a success and error pair for each of
 * the three requests, plus click handlers and a dialog visibility switch.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala

import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.SchedulersGroupObj

/**
 * Each request has a success and an error callback. Error callbacks get the HTTP code.
 */
interface MandalaChartNavigator {

    fun getMandalaGroupSuccess(schedulerListObjs: SchedulersGroupObj)
    fun getMandalaGroupError(error: Error, httpCode: Int)
    fun postMandalaInfoSuccess()
    fun postMandalaInfoError(error: Error, httpCode: Int)
    fun postMandalaChildInfoSuccess()
    fun postMandalaChildInfoError(error: Error, httpCode: Int)

    /**
     * Callers that leave out the flag pass true, and the interface does not define what the check
     * does.
     */
    fun onClickMandalaChild(index: Int, isCheckDoubleClick: Boolean = true)
    fun onClickSchedulerSetting()
    fun onClickStartNewTutorial()
    fun onClickStartNextTutorial()
    fun onClickStartTutorial()
    fun onClickStartElementStepByStep()
    fun onClickStartElement()
    fun showDialog(isShow: Boolean)

}
