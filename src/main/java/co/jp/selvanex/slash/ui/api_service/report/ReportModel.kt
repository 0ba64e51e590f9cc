package co.jp.selvanex.slash.ui.api_service.report

import com.google.gson.annotations.SerializedName

/**
 * A report of a note: the note, the reason picked from the NOTE_REPORT_REASON list and the
 * note's creator.
 */
data class ReportModel(
    @SerializedName("noteId") var noteId: Int,
    @SerializedName("reasonId") var reasonId: Int,
    @SerializedName("customerId") var customerId: Int
)
