/*
 * Screen with two buttons that open ChartWeightFragment, passing graph type 0 or 1 under the key
 * "bundle.graph.type". A third button runs the activity's back handling. The click subscriptions
 * are created in onViewActive and added to compositeDisposable.
 */
package co.jp.selvanex.slash.ui.main.my_page.chart

import android.os.Bundle
import co.bribemex.my.library.extensiions.reactiveClick
import co.bribemex.my.library.ui.component.BaseFragment
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.FragmentChartPreBinding
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.my_page.chart.weight_fat.ChartWeightFragment
import org.koin.android.ext.android.inject

class PreChartFragment: BaseFragment<FragmentChartPreBinding, PreChartViewModel>() {
    override fun getBindingVariable(): Int = 1
    /**
     * Koin supplies the view model, which setupViewModel then hands to the base class.
     */
    private val viewModel by inject<PreChartViewModel>()
    override fun setupViewModel(): PreChartViewModel = viewModel
    override fun onViewActive() {
        compositeDisposable.add(binding.btnChartWeight.reactiveClick {
            (activity as MainActivity).pushFragment(ChartWeightFragment().apply {
                val bundle = Bundle()
                bundle.putInt("bundle.graph.type", 0)
                arguments = bundle
            })
        })
        compositeDisposable.add(binding.btnChartBodyFat.reactiveClick {
            (activity as MainActivity).pushFragment(ChartWeightFragment().apply {
                val bundle = Bundle()
                // The body-fat button reuses ChartWeightFragment and differs only by passing 1
                // under the same key.
                bundle.putInt("bundle.graph.type", 1)
                arguments = bundle
            })
        })

        compositeDisposable.add(binding.btnBack.reactiveClick {
            activity?.onBackPressed()
        })
    }
    override fun onResumeView() {}
    override fun onCacheView(): Boolean = true
    override fun onLoadView(): Int = R.layout.fragment_chart_pre

}
