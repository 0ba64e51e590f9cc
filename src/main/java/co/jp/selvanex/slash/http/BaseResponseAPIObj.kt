package co.jp.selvanex.slash.http

import com.google.gson.annotations.SerializedName

// đổi data api ở đây
data class BaseResponseAPIObj<T, K>(

    @SerializedName("http_code")
    var httpCode: Int? = null,

    @SerializedName("data")
    var data: T? = null,

    @SerializedName("error")
    var error: K? = null,

    @SerializedName("force_update")
    var forceUpdateObj : ForceUpdateObj?= null

)
