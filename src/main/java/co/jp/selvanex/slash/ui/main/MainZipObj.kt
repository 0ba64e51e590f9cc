/*
 * Pairs two API results, a schedulers-group response and a profile response, so both travel
 * together as one mutable value.
 */
package co.jp.selvanex.slash.ui.main

import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.ProfileObj
import co.jp.selvanex.slash.model.SchedulersGroupObj

data class MainZipObj(
        var mandala: BaseResponseAPIObj<SchedulersGroupObj, Error>,
        var profile: BaseResponseAPIObj<ProfileObj, Error>
)
