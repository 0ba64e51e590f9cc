/*
 * Holds the fixed address that SchoolFragment loads and reloads.
 */
package co.jp.selvanex.slash.ui.main.menu.school

import co.bribemex.my.library.ui.component.BaseViewModel

class SchoolViewModel : BaseViewModel() {
    val linkSchool = "https://school.example/school/"
}
