/*
 * Pairs a name with a color string, either of which may be null.
 */
package co.jp.selvanex.slash.model

data class MandalaChartCenter(var name: String?, var color: String?)
