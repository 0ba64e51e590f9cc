/*
 * When a step is chosen in the spinner, records its id on the fragment, asks the view model to
 * load the latest note detail for that step, and then logs the id.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.create

import android.view.View
import android.widget.AdapterView

import androidx.fragment.app.FragmentActivity

import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.utils.Logger
import co.jp.selvanex.slash.manager.MandalaDataManager

class StepSpinnerItemSelectedListener(private val ac: FragmentActivity?, private val fragment: NoteCreateFragment, private val listStep: ArrayList<*>, private val data: ArrayList<MandalaDataManager.StepObj>) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The position indexes data, so data must be in the same order as the spinner's items; a
        // shorter list throws.
        fragment.idStep = data[position].id
        fragment.viewModel.getNoteLastDetail(
            (ac as BaseActivity<*, *>),
            fragment.idStep
        )
        Logger.d("ID_STEP : ${fragment.idStep}")
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
