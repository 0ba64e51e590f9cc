/*
 * Converts between date strings, Calendars and epoch milliseconds for display: it parses
 * timestamps in GMT, turns a past moment into a relative label such as minutes or weeks ago, and
 * formats durations and chat times. The string overload of convertDateTimeComment parses with
 * getCalendar and delegates to the millisecond overload, which picks a label by elapsed time. The
 * object keeps no state, and each call builds its own SimpleDateFormat.
 */
package co.jp.selvanex.slash.util

import android.content.Context
import android.text.TextUtils
import co.bribemex.my.library.utils.Logger
import co.jp.selvanex.slash.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateTimeUtil {
    const val DATE_FORMAT_ENGLISH = "yyyy/MM/dd"
    const val DATE_FORMAT_ENGLISH_1 = "yyyy/MM/dd HH:mm"
    const val DATE_FORMAT_ENGLISH_2 = "yyyy/MM/dd, HH:mm"
    const val DATE_FORMAT_OTHER = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    /**
     * Parses date with pattern in GMT; if parsing throws ParseException the calendar keeps the
     * current time, so bad input reads as now.
     */
    fun getCalendar(date: String, pattern: String): Calendar {
        val calendar = Calendar.getInstance(Locale.getDefault())
        val sdf = SimpleDateFormat(pattern)
        sdf.timeZone = TimeZone.getTimeZone("GMT")
        var dateDmy = Date()
        try {
            dateDmy = sdf.parse(date)
        } catch (e: ParseException) {
        }
        calendar.time = dateDmy
        return calendar
    }

    fun getDateFromCalendar(calendar: Calendar, format: String = DATE_FORMAT_ENGLISH): String {
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        return sdf.format(calendar.time)
    }

    /**
     * Returns 1 only when endDate falls on a strictly earlier day than currentDate; equal or later
     * days give 0, and a parse failure also leaves 0. Both strings must be in yyyy/MM/dd form.
     */
    fun checkDates(endDate: String, currentDate: String): Int {
        var dates = 0
        val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        try {
            val date1 = sdf.parse(endDate)
            val date2 = sdf.parse(currentDate)
            dates = when {
                date1.before(date2) -> 1
                date1 == date2 -> 0
                else -> 0
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return dates
    }

    fun convertDateTimeComment(context: Context, dateTime: String): String {
        // An empty timestamp is labelled as just now without parsing.
        if (TextUtils.isEmpty(dateTime)) {
            return context.getString(R.string.just_now)
        }
        val mCalendar = Calendar.getInstance()
        val calendar = getCalendar(dateTime, DATE_FORMAT_OTHER)
        Logger.d("convertDateTimeComment: timeZone: ${calendar.timeZone}")
        return DateTimeUtil.convertDateTimeComment(context, mCalendar.timeInMillis, calendar.timeInMillis)
    }

    /**
     * Labels the time between target and current, both in epoch milliseconds. Example: a
     * difference of 150000 ms is 2 whole minutes and gives minutes_ago with 2; 90000 ms is 1
     * minute and gives minute_ago. A negative difference, meaning target is in the future, counts
     * as just now.
     */
    fun convertDateTimeComment(context: Context, current: Long, target: Long,
                               calendarFormat: Calendar? = null): String {
        // 1000L makes every derived constant a Long, so the 30-day value 2592000000 does not
        // overflow Int.
        val MILLI_SECONDS_PER_SECOND = 1000L
        val SECONDS_PER_MINUTE = 60
        val MILLI_SECONDS_PER_MINUTE = SECONDS_PER_MINUTE * MILLI_SECONDS_PER_SECOND
        val MINUTES_PER_HOUR = 60
        val MILLI_SECONDS_PER_HOUR = MINUTES_PER_HOUR * MILLI_SECONDS_PER_MINUTE
        val HOURS_PER_DAY = 24
        val MILLI_SECONDS_PER_DAY = HOURS_PER_DAY * MILLI_SECONDS_PER_HOUR
        val DAYS_PER_WEEK = 7
        val MILLI_SECONDS_PER_WEEK = DAYS_PER_WEEK * MILLI_SECONDS_PER_DAY
        val DAYS_PER_MONTH = 30
        val MILLI_SECONDS_PER_MONTH = DAYS_PER_MONTH * MILLI_SECONDS_PER_DAY

        val duration = current - target

        return when {
            duration < MILLI_SECONDS_PER_MINUTE -> context.getString(R.string.just_now)
            duration in MILLI_SECONDS_PER_MINUTE..(MILLI_SECONDS_PER_HOUR - 1) -> {
                val minutes = duration / MILLI_SECONDS_PER_MINUTE
                if (minutes > 1) {
                    context.getString(R.string.minutes_ago, minutes.toInt().toString())
                } else {
                    context.getString(R.string.minute_ago, minutes.toInt().toString())
                }
            }
            duration in MILLI_SECONDS_PER_HOUR..(MILLI_SECONDS_PER_DAY - 1) -> {
                val hours = (duration / MILLI_SECONDS_PER_HOUR).toInt()
                if (hours > 1) {
                    context.getString(R.string.hours_ago, hours.toString())
                } else {
                    context.getString(R.string.hour_ago, hours.toString())
                }
            }
            duration in MILLI_SECONDS_PER_DAY..(MILLI_SECONDS_PER_WEEK - 1) -> {
                val days = duration / MILLI_SECONDS_PER_DAY
                context.getString(R.string.day_ago, days.toInt().toString())
            }
            duration in MILLI_SECONDS_PER_WEEK..(MILLI_SECONDS_PER_MONTH - 1) -> {
                val weeks = duration / MILLI_SECONDS_PER_WEEK
                context.getString(R.string.week_ago, weeks.toInt().toString())
            }
            else -> {
                calendarFormat?.let {
                    getDateFromCalendar(it)
                } ?: SimpleDateFormat(DATE_FORMAT_ENGLISH, Locale.getDefault()).format(target)
            }
        }
    }

    /**
     * Formats seconds as mm:ss, adding a two-digit hours part only when hours is above zero.
     * Example: 3725 gives 1 hour with 125 seconds left, which is 2 minutes and 5 seconds, so
     * 01:02:05; 125 gives 02:05.
     */
    fun formatSeconds(timeInSeconds: Long): String {
        val hours = timeInSeconds / 3600
        var secondsLeft = timeInSeconds - hours * 3600
        val minutes = secondsLeft / 60
        val seconds = secondsLeft - minutes * 60

        var formattedTime = ""
        if (hours > 0) {
            if (hours < 10) {
                formattedTime += "0"
            }
            formattedTime += "$hours:"
        }
        if (minutes < 10) {
            formattedTime += "0"
        }
        formattedTime += "$minutes:"

        if (seconds < 10)
            formattedTime += "0"
        formattedTime += seconds

        return formattedTime
    }

    /**
     * Compares the calendar days of the two instants in the default time zone via their yyyyMMdd
     * text.
     */
    fun isToday(timeInMillis: Long): Boolean {
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        return simpleDateFormat.format(timeInMillis) == simpleDateFormat.format(System.currentTimeMillis())
    }

    fun formatTime(timeInMillis: Long): String {
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(timeInMillis)
    }

    fun formatTimeDate(timeInMillis: Long): String {
        return SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(timeInMillis)
    }

    /**
     * Shows only HH:mm for messages from today and the full date and time otherwise.
     */
    fun formatTimeChat(timeInMillis: Long): String {
        return if (isToday(timeInMillis)) {
            formatTime(timeInMillis)
        } else {
            formatTimeDate(timeInMillis)
        }
    }
}
