/*
 * Converts a thrown exception into a response object that carries an Error, and reacts to such
 * errors in an activity. For a Retrofit HttpException, errorThrowable parses a body shaped like
 * {"error":{"error_code":...,"error_message":...}} and records the HTTP status. Any parse failure,
 * and any other throwable, gives error code "-1" with httpCode -1 and the exception message.
 * handleErrorFromServer then branches on httpCode: 401 sends the user to PreLoginActivity, server,
 * not-found and offline cases show a generic dialog, and other codes show the server's own
 * message.
 */
package co.jp.selvanex.slash.model

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils

import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.utils.DialogUtils
import co.bribemex.my.library.utils.Logger
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.http.BaseResponseAPIObj
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.ui.login.pre_login.PreLoginActivity
import co.jp.selvanex.slash.util.Utils

import org.json.JSONObject

import retrofit2.HttpException

/**
 * Every path leaves data null; an httpCode of -1 means the status did not come from a parsed body.
 */
fun <T : Any> errorThrowable(e: Throwable): BaseResponseAPIObj<T, Error> {
    val baseResponseAPIObj = BaseResponseAPIObj<T, Error>()
    if (e is HttpException) {
        try {
            // A missing body gives an empty string, which makes JSONObject throw, so the catch
            // branch handles it.
            val body = e.response()?.errorBody()?.string() ?: ""
            Logger.e("http error: $body")
            // This status is stored only once parsing succeeds; the catch branch reports -1
            // instead.
            val httpCode = e.response()?.code() ?: -1
            val rootJson = JSONObject(body)
            // Taking toString and parsing again accepts "error" either as a nested object or as a
            // JSON string.
            val errorJson = JSONObject(rootJson.get("error").toString())
            // A missing error_code throws and falls to the catch, while error_message is optional.
            val error_code = errorJson.get("error_code").toString()
            var error_message = ""
            if (errorJson.has("error_message")) {
                error_message = errorJson.get("error_message").toString()
            }
            val error = Error()
            error.error_code = error_code
            error.error_message = error_message
            baseResponseAPIObj.httpCode = httpCode
            baseResponseAPIObj.data = null
            baseResponseAPIObj.error = error
        } catch (ex: Exception) {
            val exMessage = ex.message ?: ""
            Logger.d("http error: $exMessage")
            val error = Error()
            error.error_code = "-1"
            error.error_message = exMessage
            baseResponseAPIObj.httpCode = -1
            baseResponseAPIObj.data = null
            baseResponseAPIObj.error = error
        }
    } else {
        val exMessage = e.message ?: ""
        Logger.d("http error: $exMessage")
        val error = Error()
        error.error_code = "-1"
        error.error_message = exMessage
        baseResponseAPIObj.httpCode = -1
        baseResponseAPIObj.data = null
        baseResponseAPIObj.error = error
    }
    return baseResponseAPIObj
}

/**
 * Needed because the extension compiles to the same JVM signature as errorThrowable(Throwable).
 */
@JvmName("errorThrowableOf")
fun <T : Any> Throwable.errorThrowable(): BaseResponseAPIObj<T, Error> = errorThrowable(this)

fun BaseActivity<*, *>.handleErrorFromServer(error: Error, httpCode: Int, isShowDialog: Boolean = true) =
    handleErrorFromServer(this, error, httpCode, isShowDialog)

fun handleErrorFromServer(
    activity: BaseActivity<*, *>,
    error: Error,
    httpCode: Int,
    isShowDialog: Boolean = true,
    onCLickPositiveButton: DialogInterface.OnClickListener? = null
): AlertDialog? {
    // An empty message or code -1 shows the generic dialog when isShowDialog is true.
    if (!TextUtils.isEmpty(error.error_message) && httpCode != -1) {
        // The order matters: 401, 5xx and 404 are checked before the network test, so only other
        // codes such as 400 reach it.
        when {
            httpCode == 401 -> {
                // In skip-login mode a 401 does nothing and returns null.
                if (AppManager.isSkiplogin) return null
                else {
                    // Clearing the task makes the login screen the only activity, so Back cannot
                    // return to the failed screen.
                    val intent = Intent(activity, PreLoginActivity::class.java)
                        .apply {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                    activity.startActivity(intent)

                    // This dialog is built but not shown, so a 401 returns non-null without
                    // showing a dialog.
                    return AlertDialog.Builder(activity.applicationContext).create()
                }

            }
            // When isShowDialog is false, this branch and the next ones fall out of the when and
            // return null.
            httpCode >= 500 -> {
                if (isShowDialog) {
                    return DialogUtils.showDialog(
                        activity,
                        activity.getString(R.string.message_error_server_nettword),
                        activity.getString(R.string.dialog_btn_ok), onCLickPositiveButton = onCLickPositiveButton
                    )
                }
            }
            httpCode == 404 -> {
                if (isShowDialog) {
                    return DialogUtils.showDialog(
                        activity,
                        activity.getString(R.string.message_error_server_nettword),
                        activity.getString(R.string.dialog_btn_ok), onCLickPositiveButton = onCLickPositiveButton
                    )
                }
            }
            !Utils.checkNettwork(activity) -> {
                if (isShowDialog) {
                    return DialogUtils.showDialog(
                        activity,
                        activity.getString(R.string.message_error_server_nettword),
                        activity.getString(R.string.dialog_btn_ok), onCLickPositiveButton = onCLickPositiveButton
                    )
                }
            }
            else -> {
                // For example, a 400 with error_message "Invalid input" shows exactly that text.
                if (isShowDialog) {
                    return DialogUtils.showDialog(
                        activity,
                        "${error.error_message}",
                        activity.getString(R.string.dialog_btn_ok), onCLickPositiveButton = onCLickPositiveButton
                    )
                }
            }

        }
    } else if (isShowDialog) {
        // This branch covers errors that come from errorThrowable's fallback with httpCode -1.
        return DialogUtils.showDialog(
            activity,
            activity.getString(R.string.message_error_server_nettword),
            activity.getString(R.string.dialog_btn_ok), onCLickPositiveButton = onCLickPositiveButton
        )
    }
    return null
}
