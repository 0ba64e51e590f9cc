/*
 * Empty view model that supplies the BaseViewModel type PreChartFragment is declared with.
 */
package co.jp.selvanex.slash.ui.main.my_page.chart

import co.bribemex.my.library.ui.component.BaseViewModel

class PreChartViewModel: BaseViewModel(){

}
