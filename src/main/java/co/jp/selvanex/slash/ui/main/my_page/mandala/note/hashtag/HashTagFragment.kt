/*
 * Lets the user pick up to five hashtags from the shared MandalaDataManager.hashTagClone list. The
 * adapter only reports taps. The onSelect handler here writes the flag into that shared list and
 * redraws every row, so the choice stays in the list after the screen closes. The back button
 * returns through the activity and ignores double taps.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.hashtag

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import co.bribemex.my.library.ui.component.BaseFragment
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.FragmentHasTagsBinding
import co.jp.selvanex.slash.manager.MandalaDataManager

import org.koin.android.ext.android.inject

class HashTagFragment: BaseFragment<FragmentHasTagsBinding, HashTagViewModel>() {
    private val viewModel:HashTagViewModel by inject()
    override fun onLoadView(): Int {
        return R.layout.fragment_has_tags
    }

    override fun onCacheView(): Boolean {
        return true
    }

    override fun onResumeView() {
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun setupViewModel(): HashTagViewModel {
        return viewModel
    }

    companion object {
        const val LIMIT_HASH_TAG = 5
    }
    override fun onViewActive() {
        val adapter = HashTagAdapter(MandalaDataManager.hashTagClone)
        with(binding.recyclerHashTag) {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        // Below five selected tags, any toggle is applied; at five, only deselection is. Example:
        // five selected and an unselected row tapped gives isSelected true, so neither branch runs
        // and nothing changes.
        adapter.onSelect = { isSelected, position ->
            val listIsSelect = MandalaDataManager.hashTagClone.filter { it.isSelect }
            if (listIsSelect.size < LIMIT_HASH_TAG) {
                MandalaDataManager.hashTagClone[position].isSelect = isSelected
                adapter.notifyDataSetChanged()
            } else if (isSelected.not()) {
                MandalaDataManager.hashTagClone[position].isSelect = isSelected
                adapter.notifyDataSetChanged()
            }
        }
        binding.btnBack.setOnClickListener { if (checkDoubleClick()) {
            return@setOnClickListener
        }

            activity?.onBackPressed()
        }

        // The hint shows only when the list holds more tags than can be selected at once.
        binding.tvHashTag.isVisible = MandalaDataManager.hashTagClone.size > LIMIT_HASH_TAG
    }
}
