/*
 * Copies the selected spinner value into the fragment's weight or body-fat field, depending on
 * which config key the spinner was built for.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.create

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

import co.jp.selvanex.slash.model.AppConfigObj
import co.jp.selvanex.slash.ui.main.SpinnerSelectTextAdapter

import kotlin.jvm.internal.Ref

class SpinnerConfigSelectedListener(
    private val adapter: SpinnerSelectTextAdapter,
    private val items: ArrayList<*>,
    private val spinner: Spinner,
    private val position: Ref.IntRef,
    private val fragment: NoteCreateFragment,
    private val config: AppConfigObj
) : AdapterView.OnItemSelectedListener {
    /**
     * The value is read from spinner.selectedItem, not looked up by the position argument.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (config.key == fragment.CONFIG_NOTE_WEIGHT) {
            // Whitespace at both ends is trimmed, so an item shown as " 60.5 " is stored as
            // "60.5".
            fragment.weight = spinner.selectedItem.toString().trim()
        }

        // Each key is checked on its own; a config that matches neither key leaves the fragment
        // unchanged.
        if (config.key == fragment.CONFIG_NOTE_BODY_FAT) {
            fragment.bodyFat = spinner.selectedItem.toString().trim()
        }
    }

    /**
     * When nothing is selected, the last stored value is kept.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

}
