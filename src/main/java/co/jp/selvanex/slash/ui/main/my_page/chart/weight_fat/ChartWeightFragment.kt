/*
 * Shows a paged line chart of either weight or body-fat readings, chosen by a bundle argument,
 * with day and week views. onViewActive configures the chart, registers the fragment as the view
 * model's navigator and chart listener, and requests the first page; the view model answers
 * through showDialog, getDataSuccess and getDataError. Buttons and horizontal swipes change page
 * or filter through preData, nextData and getData, which first look in a per-filter, per-page
 * cache of weakly held lists and only ask the view model on a miss. setUpChart turns each list
 * into formatted x labels, a padded y range and one line data set, sharing the dataSet field with
 * the x-axis formatter. The page, filter and isNoData fields gate which page may be requested
 * next.
 */
package co.jp.selvanex.slash.ui.main.my_page.chart.weight_fat

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.DashPathEffect
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import co.bribemex.my.library.extensiions.reactiveClick
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseFragment
import co.bribemex.my.library.utils.DialogUtils
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.FragmentChartWeightBinding
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.handleErrorFromServer
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.my_page.chart.ChartMarkerView
import co.jp.selvanex.slash.ui.main.my_page.chart.ChartModel
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import org.koin.android.ext.android.inject
import java.lang.ref.WeakReference
import kotlin.math.abs

class ChartWeightFragment : BaseFragment<FragmentChartWeightBinding, ChartWeightViewModel>(), ChartWeightFatNavigator,
    OnChartGestureListener, OnChartValueSelectedListener {

    /**
     * Injected through Koin and also handed to the base class by setupViewModel, so both refer to
     * the same lazily created instance.
     */
    val viewModel by inject<ChartWeightViewModel>()
    /**
     * Formatted copies of the points currently drawn; the x-axis formatter reads labels from it by
     * entry index, so it must be refilled before the axis is redrawn.
     */
    private val dataSet by lazy { ArrayList<ChartModel>() }
    /**
     * Day-view pages already fetched, keyed by page number; the lists are held weakly, so an entry
     * may be cleared by the garbage collector, and getData then fetches that page again.
     */
    private val cacheDataDay by lazy { HashMap<Int, WeakReference<ArrayList<ChartModel>>>() }
    /**
     * Same as cacheDataDay, for the week view.
     */
    private val cacheDataWeek by lazy { HashMap<Int, WeakReference<ArrayList<ChartModel>>>() }
    /**
     * Touch x at ACTION_DOWN, compared with the x at ACTION_UP to detect a swipe.
     */
    private var downX = 0f
    private var filter = FILTER_DAY
    /**
     * Set when the last load was empty, failed, or held a non-positive reading; while true,
     * preData refuses to move further.
     */
    private var isNoData = false
    /**
     * Y-axis bounds; setUpChart recomputes both from the data before each redraw, so these
     * starting values only apply to the axis set up in onViewActive.
     */
    private var maxY = 0
    private var typeGraph = TYPE_WEIGHT
    /**
     * Page shown or requested for the active filter; 1 is the lowest, and nextData never goes
     * below it.
     */
    private var page = 1
    /**
     * Each filter keeps its own page, so switching back to a tab returns to where that view was
     * left.
     */
    private var currentPageDay = 1
    private var currentPageWeek = 1
    private var minY = 200

    override fun getBindingVariable(): Int = 1

    override fun onLoadView(): Int = R.layout.fragment_chart_weight

    override fun setupViewModel(): ChartWeightViewModel = viewModel

    /**
     * Reads the graph type before the marker, legend and title are built, since all three depend
     * on it; the first request uses page 1 in day view.
     */
    override fun onViewActive() {
        arguments?.run {
            typeGraph = getInt(BUNDLE_GRAPH_TYPE, TYPE_WEIGHT)
        }
        binding.chart.onChartGestureListener = this
        binding.chart.setOnChartValueSelectedListener(this)

        binding.chart.setDrawGridBackground(false)
        binding.chart.description.isEnabled = false
        binding.chart.setTouchEnabled(true)
        binding.chart.isScaleXEnabled = false
        binding.chart.isScaleYEnabled = false
        iniMarker()
        iniXAxis()
        iniYAxis()
        iniLegend()
        binding.chart.axisRight.isEnabled = false
        binding.chart.setHighlightPerTapEnabled(true)
        binding.chart.isDragDecelerationEnabled = false
        binding.chart.setDescription(null)
        binding.chart.setNoDataText("")
        binding.chart.invalidate()
        viewModel.setNavigator(this)
        // The host activity must be a BaseActivity; the cast throws otherwise.
        viewModel.getData(activity as BaseActivity<*, *>, page, filter)
        compositeDisposable.add(
            binding.btnBack.reactiveClick {
                activity?.onBackPressed()
            })
        compositeDisposable.add(
            binding.btnPre.reactiveClick {
                preData()
            })
        compositeDisposable.add(binding.btnNext.reactiveClick {
            nextData()
        })
        binding.btnBack.text =
            if (typeGraph == TYPE_WEIGHT) getString(R.string.graph_title_weight) else getString(R.string.graph_title_body_fat)
        currentPageDay = page
        binding.btnChartDay.isSelected = true
        binding.btnChartWeek.isSelected = false
        compositeDisposable.add(binding.btnChartWeek.reactiveClick {
            // Saves the page of the view being left and restores the one being entered: on day
            // page 3, tapping week stores 3 in currentPageDay and loads week page currentPageWeek,
            // and tapping day later brings page 3 back. Tapping the tab that is already active
            // just reloads the same page.
            if (filter == FILTER_DAY) currentPageDay = page else currentPageWeek = page
            page = currentPageWeek
            binding.btnChartWeek.isSelected = true
            binding.btnChartDay.isSelected = false
            filter = FILTER_WEEK
            getData()
        })
        compositeDisposable.add(binding.btnChartDay.reactiveClick {
            if (filter == FILTER_WEEK) currentPageWeek = page else currentPageDay = page
            page = currentPageDay
            binding.btnChartDay.isSelected = true
            binding.btnChartWeek.isSelected = false
            filter = FILTER_DAY
            getData()
        })
    }

    /**
     * The marker type follows typeGraph; any value other than TYPE_WEIGHT is passed as
     * TYPE_BODY_FAT.
     */
    private fun iniMarker() {
        activity?.run {
            val mv = ChartMarkerView(
                this,
                R.layout.item_chart_marker,
                if (typeGraph == TYPE_WEIGHT) TYPE_WEIGHT else TYPE_BODY_FAT
            )
            mv.chartView = binding.chart // For bounds control
            binding.chart.marker = mv // Set the marker to the chart
        }
    }

    private fun iniXAxis() {
        val xAxis: XAxis = binding.chart.xAxis
        xAxis.enableGridDashedLine(10f, 10f, 0f)
        xAxis.setDrawGridLines(true)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = resources.getColor(R.color.colorTextWhite, null)
        // The label count comes from dataSet at call time, which is why setUpChart calls this
        // again after refilling dataSet.
        xAxis.labelCount = dataSet.size
        xAxis.granularity = 1f
        xAxis.textSize = 8f
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Entry x values are indexes, so the label is the formatted x at that index;
                // indexes outside dataSet get an empty label.
                return if (value.toInt() < dataSet.size && value.toInt() > -1) dataSet[value.toInt()].x.toString() else ""
            }
        }
    }

    private inner class YValueFormatter : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            // Drops the fraction, so 57.9 shows as 57.
            return "${value.toInt()}"
        }
    }

    private fun iniYAxis() {
        val leftAxis = binding.chart.axisLeft
        val rightAxis = binding.chart.axisRight
        rightAxis.isEnabled = false
        leftAxis.removeAllLimitLines()
        // Fixed bounds replace auto-scaling; the values come from the padded range computed in
        // setUpChart.
        leftAxis.axisMaximum = maxY.toFloat()
        leftAxis.axisMinimum = minY.toFloat()
        leftAxis.granularity = 1f
        leftAxis.textColor = resources.getColor(R.color.colorTextWhite, null)
        leftAxis.setLabelCount(10, false)
        leftAxis.setDrawGridLines(true)
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        leftAxis.setDrawZeroLine(false)
        leftAxis.setDrawLimitLinesBehindData(true)
        leftAxis.valueFormatter = YValueFormatter()
    }

    /**
     * Replaces the generated legend with one custom pink line entry labelled by graph type, so the
     * data set's own label is not shown.
     */
    private fun iniLegend() {
        val legend: Legend = binding.chart.legend
        legend.form = Legend.LegendForm.LINE
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.setDrawInside(false)
        activity?.run {
            legend.textColor = ContextCompat.getColor(applicationContext, R.color.colorTextWhite)
            legend.textSize = 14f
        }
        legend.formSize = 17f
        val legendEntry = LegendEntry()
        activity?.run {
            legendEntry.formColor = ContextCompat.getColor(applicationContext, R.color.colorPink)
        }
        legendEntry.label = if (typeGraph == TYPE_WEIGHT) getString(R.string.graph_legend_weight)
        else getString(R.string.graph_legend_body_fat)
        legendEntry.formLineWidth = 4f
        legend.setCustom(arrayOf(legendEntry))
    }

    /**
     * Removes only the last data set; with the single set setUpChart builds, this empties the
     * chart data before the new values go in.
     */
    private fun removeDataSet() {
        binding.chart.data?.run {
            this.removeDataSet(getDataSetByIndex(dataSetCount - 1))
            binding.chart.notifyDataSetChanged()
            binding.chart.invalidate()
        }
    }

    /**
     * Assumes the host is MainActivity; the cast throws under any other activity.
     */
    override fun showDialog(isShow: Boolean) {
        activity?.run {
            if (isShow) {
                (this as MainActivity).showDialogLoading()
            } else {
                (this as MainActivity).dissDialogLoading()
            }
        }
    }

    override fun getDataSuccess(data: ArrayList<ChartModel>) {
        // Nothing is cached or drawn for an empty result; the current chart stays visible, older
        // paging is blocked, and the page preData counted up is counted back (never below 1).
        if (data.size == 0) {
            isNoData = true
            if (page > 1) page--
            return
        } else {
            // Cached under the filter and page current when the response arrives.
            when (filter) {
                FILTER_DAY -> {
                    cacheDataDay[page] = WeakReference(data)
                }

                FILTER_WEEK -> {
                    cacheDataWeek[page] = WeakReference(data)
                }
            }
            setUpChart(data)
        }
    }

    private fun setUpChart(data: ArrayList<ChartModel>) {
        // The header shows the first and last raw x values; data must be non-empty, which both
        // callers check.
        val message = data[0].x + " ~ " + data[data.size - 1].x
        binding.tvDateRanger.text = message
        isNoData = false
        // Starting at 1000 and 0 lets the loop narrow them to the smallest and largest reading of
        // the plotted field.
        minY = 1000
        maxY = 0
        dataSet.clear()
        var tempYear = 0
        for (item in data) {
            val model = ChartModel()
            model.x = item.x
            model.y = item.y
            model.y1 = item.y1
            if (model.y <= 0) {
                // Checked on y for both graph types, so a missing weight also blocks preData in
                // the body-fat graph.
                isNoData = true
            }
            // The range uses y for weight and y1 for body fat; non-positive readings count too,
            // which pulls minY to 0 or below.
            when (typeGraph) {
                TYPE_WEIGHT -> {
                    if (minY > model.y) minY = model.y
                    if (maxY < model.y) maxY = model.y
                }

                TYPE_BODY_FAT -> {
                    if (minY > model.y1) minY = model.y1
                    if (maxY < model.y1) maxY = model.y1
                }
            }
            if (!TextUtils.isEmpty(model.x)) {
                // x is split on "-" into year, month and optional day; the first entry of each
                // newer year is labelled year/month/day and the rest month/day, with day 0 when
                // there are only two parts. toInt drops leading zeros, so "05" becomes 5, and a
                // part that is not a number throws.
                val arr = model.x!!.trim().split("-")
                var year = arr[0].toInt()
                var month = arr[1].toInt()
                var day = 0
                if (arr.size == 3) {
                    day = arr[2].toInt()
                }
                if (tempYear < year) {
                    tempYear = year
                    model.x = "$year/$month/$day"
                } else {
                    model.x = "$month/$day"
                }
            }
            dataSet.add(model)
        }
        // Pads the range by 10 on each side but keeps the floor at 0: readings 58 to 72 give an
        // axis of 48 to 82, while readings 3 to 8 give 0 to 18.
        maxY += 10
        if (minY > 10) {
            minY -= 10
        } else {
            minY = 0
        }

        // Order matters: the old set is removed and the axes rebuilt only after dataSet and the
        // bounds are updated.
        removeDataSet()
        iniXAxis()
        iniYAxis()

        // Built from the raw list rather than dataSet, so each Entry carries the original
        // ChartModel, with its unformatted x, as its data object.
        val values = ArrayList<Entry>()
        val colors = ArrayList<Int>()
        for (i in 0..data.size - 1) {
            val item = data[i]
            when (typeGraph) {
                TYPE_WEIGHT -> {
                    // Non-positive readings are still plotted at their value, but with a
                    // transparent line and circle color.
                    if (item.y <= 0) {
                        colors.add(Color.TRANSPARENT)
                    } else {
                        colors.add(resources.getColor(R.color.colorPink, null))
                    }
                    values.add(Entry(i.toFloat(), item.y.toFloat(), item))
                }

                TYPE_BODY_FAT -> {
                    if (item.y1 <= 0) {
                        colors.add(Color.TRANSPARENT)
                    } else {
                        colors.add(resources.getColor(R.color.colorPink, null))
                    }
                    values.add(Entry(i.toFloat(), item.y1.toFloat(), item))
                }
            }
        }

        // After removeDataSet the count is normally 0, so the else branch builds a fresh styled
        // set; this branch only reuses an existing first set, and its colors, when more than one
        // set was present.
        if (binding.chart.data != null && binding.chart.data.dataSetCount > 0) {
            val set1 = binding.chart.data.getDataSetByIndex(0) as LineDataSet
            set1.values = values
            set1.notifyDataSetChanged()
            binding.chart.data.notifyDataChanged()
            binding.chart.notifyDataSetChanged()
        } else {
            val set1: LineDataSet
            set1 = LineDataSet(values, "DataSet")
            set1.setDrawIcons(false)
            set1.enableDashedHighlightLine(10f, 5f, 0f)
            set1.colors = colors
            set1.setCircleColors(colors)
            set1.lineWidth = 4f
            set1.circleRadius = 4f
            set1.setDrawCircleHole(false)
            // The highlight line is transparent, so a tap shows only the marker.
            set1.highLightColor = Color.TRANSPARENT
            set1.valueTextSize = 9f
            set1.formLineWidth = 1f
            set1.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
            set1.formSize = 15f
            set1.setDrawValues(false)
            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the data sets

            // create a data object with the data sets
            val m_data = LineData(dataSets)
            binding.chart.data = m_data
        }
        binding.chart.setExtraTopOffset(10f)
        binding.chart.setExtraBottomOffset(10f)
        binding.chart.notifyDataSetChanged()
        binding.chart.invalidate()
        if (binding.chart.visibility != View.VISIBLE) {
            binding.chart.visibility = View.VISIBLE
        }
        // Replays the left-to-right animation on every page change, cache hits included.
        binding.chart.animateX(500)
    }

    /**
     * Marks no data so preData stops; for the no-data error code the dialog's OK leaves the
     * screen, and other errors go to the shared server error handler, which also needs a
     * BaseActivity host.
     */
    override fun getDataError(error: Error, httpCode: Int) {
        isNoData = true
        activity?.run {
            if (error.error_code == ERROR_CODE_NO_DATA) {
                DialogUtils.showDialog(
                    activity as Activity,
                    getString(R.string.graph_msg_nodata),
                    getString(R.string.dialog_btn_ok),
                    DialogInterface.OnClickListener { dialog, which ->
                        dialog.dismiss()
                        activity?.onBackPressed()
                    }, false
                )
            } else {
                (activity as BaseActivity<*, *>).handleErrorFromServer(error, httpCode, false)
            }
        }
    }

    override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
        if (me != null) {
            if (me.action == MotionEvent.ACTION_DOWN) {
                downX = me.x
            }
        }
    }

    override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
        if (me != null) {
            if (me.action == MotionEvent.ACTION_UP) {
                var value = me.x - downX
                // A horizontal move over 100 px counts as a swipe: right (positive) calls preData,
                // left calls nextData, and shorter moves are ignored.
                if (abs(value) > 100) {
                    if (value >= 0) {
                        preData()
                    } else {
                        nextData()
                    }
                }
            }
        }
    }

    /**
     * Moves to a higher page number unless the last load signalled no data; getDataSuccess steps
     * page back if that page comes back empty.
     */
    private fun preData() {
        if (isNoData) return
        page++
        getData()
    }

    /**
     * Moves to a lower page number, never below 1.
     */
    private fun nextData() {
        if (page <= 1) return
        page--
        getData()
    }

    /**
     * Serves the page from the active filter's cache when its list is still held and non-empty;
     * otherwise it requests the page, and the answer arrives in getDataSuccess or getDataError.
     */
    private fun getData() {
        var data: ArrayList<ChartModel>? = null
        when (filter) {
            FILTER_DAY -> {
                data = cacheDataDay[page]?.get()
            }

            FILTER_WEEK -> {
                data = cacheDataWeek[page]?.get()
            }
        }
        if (data != null && data.size > 0) {
            setUpChart(data)
        } else {
            viewModel.getData(activity as BaseActivity<*, *>, page, filter)
        }
    }

    override fun onResumeView() {

    }

    override fun onCacheView(): Boolean = true

    /**
     * Left empty; the listener interfaces require these overrides, and only gesture start and end
     * are used.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
    }

    override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {

    }

    override fun onChartSingleTapped(me: MotionEvent?) {
    }

    override fun onChartDoubleTapped(me: MotionEvent?) {
    }

    override fun onChartLongPressed(me: MotionEvent?) {
    }

    override fun onNothingSelected() {
    }

    override fun onChartFling(
        me1: MotionEvent?,
        me2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ) {
    }

    override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
    }

    companion object {
        /**
         * Values of filter, also sent with each page request to the view model.
         */
        const val FILTER_DAY = 0
        const val FILTER_WEEK = 1
        /**
         * Read from the arguments under BUNDLE_GRAPH_TYPE, defaulting to weight.
         */
        const val TYPE_WEIGHT = 0
        const val TYPE_BODY_FAT = 1
        const val BUNDLE_GRAPH_TYPE = "bundle.graph.type"
    }

}
