/*
 * Turns a click on any view into a back press on the activity it holds.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.create

import android.view.View
import androidx.fragment.app.FragmentActivity

class BackPressClickListener(val ac: FragmentActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        ac.onBackPressed()
    }

}
