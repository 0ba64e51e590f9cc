/*
 * Shows note patterns fetched through the view model and lets the user pick one to start a note.
 * When the fragment becomes active, it registers itself as navigator, reads the creation mode from
 * its arguments and requests the list. A successful result is split by isPremium into a free and a
 * premium horizontal list. A tap either opens PremiumFragment or pushes NoteCreateFragment with
 * the mode, the premium flag and the pattern id.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.note.pattern

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseFragment
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.FragmentNotePatternBinding
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.handleErrorFromServer
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.create.NoteCreateFragment
import co.jp.selvanex.slash.ui.main.my_page.premium.PremiumFragment

import org.koin.android.ext.android.inject

class NotePatternFragment : BaseFragment<FragmentNotePatternBinding, NotePatternViewModel>(),
    NotePatternNavigator {

    val viewModel: NotePatternViewModel by inject()

    /**
     * Stays 1 only when the fragment has no arguments; it is passed unchanged to
     * NoteCreateFragment.
     */
    private var modeCreateNote = 1

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun onLoadView(): Int {
        return R.layout.fragment_note_pattern
    }

    override fun setupViewModel(): NotePatternViewModel = viewModel

    override fun onResumeView() {
    }

    override fun onCacheView(): Boolean {
        return true
    }

    override fun onViewActive() {
        viewModel.setNavigator(this)
        arguments?.let {
            // If arguments exist but lack this key, Bundle.getInt returns 0, so the mode becomes 0
            // rather than 1.
            modeCreateNote = it.getInt("bundle.set.mode")
        }
        activity?.let {
            // The cast throws ClassCastException if the host activity is not a BaseActivity.
            viewModel.getListPatternNote(it as BaseActivity<*, *>)
        }
    }

    override fun clickBack() {
        activity?.let {
            (it as MainActivity).onBackPressed()
        }
    }

    override fun showDialog(isShow: Boolean) {
        activity?.let {
            if (isShow) (it as MainActivity).showDialogLoading() else (it as MainActivity).dissDialogLoading()
        }
    }

    override fun getListPatternSuccess(listPatternModel: ArrayList<NotePatternModel>) {
        val listFree = ArrayList<NotePatternModel>()
        val listPremium = ArrayList<NotePatternModel>()
        // Items whose isPremium is neither 0 nor 1 land in neither list and are not shown.
        listPatternModel.forEach {
            if (it.isPremium == 0) {
                listFree.add(it)
            }
            if (it.isPremium == 1) {
                listPremium.add(it)
            }
        }
        initAdapter(binding.recyclerFree, listFree)
        // The trailing 1 makes every tap in this list send premium = 1 to the create screen.
        initAdapter(binding.recyclerPremium, listPremium, 1)
    }

    private fun initAdapter(recycler: RecyclerView, data: ArrayList<NotePatternModel>, premium: Int = 0) {
        recycler.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        val adapter = PatternAdapter(data, compositeDisposable)
        recycler.adapter = adapter
        adapter.onClickItem = onClickItem@{
            // The premium status is read at tap time, so a user who upgrades later can open the
            // same item without reloading the list.
            if (it.isPremium == 1 && !AppManager.userIsPremium) {
                activity?.let { activity ->
                    (activity as MainActivity).pushFragment(PremiumFragment())
                }
                return@onClickItem
            }
            // The premium flag here comes from which list was tapped, not from the item itself.
            selectItem(it.id, premium)
        }
    }

    private fun selectItem(id: Int, premium: Int = 0) {
        activity?.let { activity ->
            val nextFrag = NoteCreateFragment()
            val bundle = Bundle()
            bundle.putInt("bundle.set.mode", modeCreateNote)
            // These three keys must match the ones NoteCreateFragment reads back.
            bundle.putInt("bundle.template.is.premium", premium)
            bundle.putInt("bundle.id.pattern", id)
            nextFrag.arguments = bundle
            (activity as MainActivity).pushFragment(nextFrag)
        }
    }

    override fun getListPatternError(error: Error, httpCode: Int) {
        (activity as? BaseActivity<*, *>)?.let { handleErrorFromServer(it, error, httpCode, false) }
    }
}
