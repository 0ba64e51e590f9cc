/*
 * Holds the two color strings shown side by side in one swatch row.
 */
package co.jp.selvanex.slash.ui.main.my_page.mandala.setting

data class MandalaAdapterColorObj(
   val imgView1 : String,
   val imgView2 : String
)
