/*
 * Bottom sheet offering camera, gallery and cancel choices. Each choice is reported to actionClick
 * as one of the three string tags in the companion object.
 */
package co.jp.selvanex.slash.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.bribemex.my.library.Action1
import co.jp.selvanex.slash.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DialogSelectCameraGallery : BottomSheetDialogFragment() {

    var actionClick: Action1<String>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only inflates the layout; listener setup waits for onViewCreated.
        return inflater.inflate(R.layout.dialog_camera_gallery, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are wired only when actionClick is already set. The sheet does not dismiss
        // itself here, so the callback decides what happens after each choice.
        actionClick?.let {
            requireView().findViewById<TextView>(R.id.btnItemCamera).setOnClickListener { _ ->
                it.invoke(CLICK_CAMERA)
            }
            requireView().findViewById<TextView>(R.id.btnItemGallery).setOnClickListener { _ ->
                it.invoke(CLICK_GALLERY)
            }
            requireView().findViewById<TextView>(R.id.btnCancel).setOnClickListener { _ ->
                it.invoke(CLICK_CANCEL)
            }
        }
    }

    companion object {
        const val CLICK_CAMERA = "click.camera"
        const val CLICK_GALLERY = "click.gallery"
        const val CLICK_CANCEL = "click.cancel"
    }
}
