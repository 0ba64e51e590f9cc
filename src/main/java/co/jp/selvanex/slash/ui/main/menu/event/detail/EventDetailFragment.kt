/*
 * Shows the event stored in AppManager.eventWorkShop by copying its fields into
 * EventDetailViewModel's observable fields each time the view becomes active, and joins its start
 * and end into one date-range line. The fragment registers itself as the view model's navigator,
 * so the back and join clicks that the view model forwards arrive here. The join link is kept from
 * the last onViewActive and opened in an external app.
 */
package co.jp.selvanex.slash.ui.main.menu.event.detail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import co.bribemex.my.library.ui.component.BaseFragment
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.FragmentEventDetailBinding
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.util.DateTimeUtil

import org.koin.android.ext.android.inject

class EventDetailFragment : BaseFragment<FragmentEventDetailBinding, EventDetailViewModel>(),
        EventDetailNavigator {
    private val viewModel by inject<EventDetailViewModel>()
    /**
     * Set only when eventWorkShop is non-null in onViewActive; while it stays null, clickJoin does
     * nothing.
     */
    private var linkJoin: String? = null

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun onLoadView(): Int {
        return R.layout.fragment_event_detail
    }

    override fun setupViewModel(): EventDetailViewModel {
        return viewModel
    }

    override fun showDialog(isShow: Boolean) {

    }

    override fun onResumeView() {
    }

    override fun onCacheView(): Boolean {
        return true
    }

    override fun onViewActive() {
        viewModel.setNavigator(this)
        val data = AppManager.eventWorkShop
        if (data != null) {
            linkJoin = data.linkJoin
            viewModel.title.set(data.title)
            viewModel.city.set(data.organizer)
            viewModel.cost.set(data.money)
            viewModel.url.set(data.url)
            viewModel.description.set(data.description)
        }
        val dateTimeFrom = AppManager.eventWorkShop?.startDate
        val dateTimeTo = AppManager.eventWorkShop?.endDate
        // Both ends must be non-empty, otherwise the date row is hidden rather than showing half a
        // range; each end is parsed with the UTC millisecond pattern and rewritten as
        // year/month/day, hours:minutes.
        if (!TextUtils.isEmpty(dateTimeFrom) && !TextUtils.isEmpty(dateTimeTo)) {
            val timeFrom =
                    DateTimeUtil.getDateFromCalendar(
                            DateTimeUtil.getCalendar(dateTimeFrom!!, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                            "yyyy/MM/dd, HH:mm")
            val timeTo =
                    DateTimeUtil.getDateFromCalendar(
                            DateTimeUtil.getCalendar(dateTimeTo!!, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                            "yyyy/MM/dd, HH:mm")
            viewModel.dateTime.set("$timeFrom - $timeTo")
            viewModel.isVisibleDatetime.set(true)
        } else {
            viewModel.isVisibleDatetime.set(false)
        }
    }

    override fun clickBack() {
        activity?.let { (it as MainActivity).onBackPressed() }
    }

    override fun clickJoin() {
        linkJoin?.let {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(it)
            try {
                // If no installed app can handle the link, the exception is swallowed and the tap
                // has no visible effect.
                activity?.startActivity(i)
            } catch (e: ActivityNotFoundException) {
            }
        }
    }
}
