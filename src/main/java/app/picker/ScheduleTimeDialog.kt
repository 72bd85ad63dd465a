/*
 * Shows a full-screen dialog for picking a date, an hour and a minute for one of four schedule
 * kinds, which the user chooses with radio buttons. The date list runs from about one month back
 * to about three months ahead. onCreateDialog builds the date labels and a parallel array of
 * yyyy-MM-dd strings, presets the pickers from scheduleTimeData, and wires the radio buttons to
 * the shared mode field. getSelectedDateTime and getSelectedDate read the pickers back through
 * binding, so they work only between onCreateDialog and onDestroyView. scheduleTimeData must be
 * set before the dialog is created for a preset to apply.
 */
package app.picker

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.NumberPicker

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import app.ui.binding.HomeBinding

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.regex.Matcher
import java.util.regex.Pattern

import jp.co.norladex.elnolio.R
import jp.co.norladex.elnolio.domain.utils.ScheduleTimeData
import app.picker.CustomDialogClickListener

class ScheduleTimeDialog : DialogFragment() {
    /**
     * Schedule kind being edited: 1 start time, 2 goal time, 3 first operation, 4 last operation.
     * It is set by the presets in onCreateDialog and by the radio buttons. In modes 3 and 4 the
     * hour and minute pickers are hidden and zeroed.
     */
    @JvmField var mode = 1
    /**
     * Read only in onCreateDialog to preset the pickers. If it is null, no preset runs and mode
     * keeps its current value.
     */
    @JvmField var scheduleTimeData: ScheduleTimeData? = null
    @JvmField var listener: CustomDialogClickListener? = null
    /**
     * Assigned in onCreateDialog and cleared in onDestroyView. Every access uses !!, so any use
     * outside that window throws.
     */
    @JvmField var binding: HomeBinding? = null
    /**
     * yyyy-MM-dd strings appended one per date item in onCreateDialog, in the same order as the
     * picker labels. Picker value v therefore maps to dateValues[v - 1], because the picker counts
     * from 1 and the array from 0.
     */
    private var dateValues: Array<String?> = arrayOf()

    /**
     * Builds yyyy-MM-ddTHH:mm:00 from the three pickers. A label of exactly two characters is
     * treated as the today item and dated from the current clock. Any other label takes its date
     * from dateValues at the same position. Example: picker value 5, hour 9 and minute 7 give
     * dateValues[4] + "T09:07:00".
     */
    fun getSelectedDateTime(): String {
        val button = binding!!.datePicker!! as NumberPicker
        return if (button.displayedValues!!.get(binding!!.datePicker.value - 1)!!.toString()
                .length == 2
        ) {
            val onlyDate: String = SimpleDateFormat("yyyy-MM-dd").format(Date())
            // %02d pads single digits, which keeps the fixed-width shape that the substring
            // offsets in onCreateDialog rely on.
            var hourText: String = String.format("%02d", binding!!.hourPicker!!.value)
            var minuteText: String = String.format("%02d", binding!!.minutePicker!!.value)

            onlyDate + "T" + hourText + ":" + minuteText + ":00"
        } else {
            val onlyDate: String = dateValues[(binding!!.datePicker.value - 1)].toString()
            var hourText: String = String.format("%02d", binding!!.hourPicker!!.value)
            var minuteText: String = String.format("%02d", binding!!.minutePicker!!.value)

            onlyDate + "T" + hourText + ":" + minuteText + ":00"
        }
    }

    /**
     * Uses the same two-character label test as getSelectedDateTime, but returns only the
     * yyyy-MM-dd part.
     */
    fun getSelectedDate(): String {
        val button = binding!!.datePicker!! as NumberPicker
        return if (button.displayedValues!!.get(binding!!.datePicker.value - 1)!!.toString()
                .length == 2
        ) {
            val onlyDate: String = SimpleDateFormat("yyyy-MM-dd").format(Date())
            onlyDate
        } else {
            val onlyDate: String = dateValues[(binding!!.datePicker.value - 1)].toString()
            onlyDate
        }
    }

    /**
     * This runs after onCreateDialog, so dialog is non-null here. It stretches the window to the
     * full display width and height in pixels; the factor 1.0 leaves both values unchanged.
     */
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        val window: Window? = dialog!!.getWindow()
        val layoutParams = window!!.attributes
        val displayMetrics: DisplayMetrics? = resources.displayMetrics
        val width = (displayMetrics!!.widthPixels * 1.0).toInt()
        val height = (displayMetrics!!.heightPixels * 1.0).toInt()

        layoutParams.width = width
        layoutParams.height = height

        window!!.attributes = layoutParams
    }

    override fun onAttach(context: Context) {
        super.onAttach(requireContext())

        // The showing fragment must have set a target fragment that implements
        // CustomDialogClickListener. Otherwise the cast throws, and it also throws when no target
        // is set.
        listener = targetFragment as CustomDialogClickListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the getters and anything else that dereferences binding would throw.
        binding = null
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val context: Context = requireContext()
        val dialog = Dialog(context)
        // requestFeature has to come before setContentView below, because Android rejects window
        // features once content is set. The transparent background removes the default dialog
        // frame so only the inflated layout draws.
        if (dialog.window != null) {
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            )
            dialog.window!!.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
        }

        val layoutInflater: LayoutInflater = this.layoutInflater
        val viewBinding: HomeBinding? =
            HomeBinding.inflate(layoutInflater, null, false)
        binding = viewBinding
        val root: ConstraintLayout = (binding)!!.root
        dialog.setContentView(root)

        // Weekday names ordered Sunday first, to match Calendar.DAY_OF_WEEK - 1 (SUNDAY is 1, so
        // it maps to index 0).
        val dayOfWeeks = arrayOf(
            "日",
            "月",
            "火",
            "水",
            "木",
            "金",
            "土",
        )
        // Picker labels, built in step with dateValues so both arrays get exactly one entry per
        // day.
        var strings: Array<String> = arrayOf<String>()
        val beforeStartDate: Calendar = Calendar.getInstance()
        beforeStartDate.setTime(Date())
        val date1 = SimpleDateFormat("M月d日 ")
        val date2 = SimpleDateFormat("yyyy-MM-dd")
        // Today's label in the M月d日 form with its trailing space. It is used below to spot a
        // stored date that falls on today, because today's list item shows R.string.today instead
        // of a date.
        val strCalendar1 = date1.format(beforeStartDate.getTime())
        // Sums the lengths of four calendar months starting with last month. If today is in March
        // of a non-leap year, that is 28 + 31 + 30 + 31 = 120 items.
        var someCalendar = Calendar.getInstance()
        someCalendar.add(Calendar.MONTH, -1)
        var days = 0
        var j: Int
        for (j in 0..3) {
            days += someCalendar.getActualMaximum(Calendar.DATE)
            someCalendar.add(Calendar.MONTH, 1)
        }
        // The list starts one month back, and the loop adds a day before formatting, so the first
        // item is the day after that. For the 15th of March, the start is the 15th of February,
        // the first item is the 16th, and today lands at item 28.
        beforeStartDate.add(Calendar.MONTH, -1)
        val today: Calendar = Calendar.getInstance()
        // 今日の項目の位置（1始まり）
        var todayIndex = 31
        j = 1
        while (j <= days) {
            beforeStartDate.add(Calendar.DATE, 1)
            val dayOfWeekIndex = beforeStartDate.get(Calendar.DAY_OF_WEEK) - 1
            val strCalendar1 = date1.format(beforeStartDate.getTime())
            val strCalendar2 = date2.format(beforeStartDate.getTime())
            // Compares year first and day-of-year second, so diff is 0 only on today's calendar
            // date, whatever the time of day. Across a year boundary diff holds the year
            // difference, which is never 0.
            val yearDiff = beforeStartDate.get(Calendar.YEAR) - today.get(Calendar.YEAR)
            val diff =
                if (yearDiff != 0) yearDiff else beforeStartDate.get(
                    Calendar.DAY_OF_YEAR
                ) - today.get(Calendar.DAY_OF_YEAR)
            if (diff == 0) {
                strings = strings + getString(R.string.today)
                todayIndex = j
            } else {
                strings = strings + (strCalendar1 + dayOfWeeks[dayOfWeekIndex])
            }
            dateValues = dateValues + strCalendar2

            if (j == days) {
                break
            }
            j++
        }

        // Labels are replaced before the range is set to 1..strings.size, so each picker value v
        // shows strings[v - 1].
        binding!!.datePicker!!.displayedValues = null
        binding!!.datePicker!!.displayedValues = strings
        binding!!.datePicker!!.minValue = 1
        binding!!.datePicker!!.maxValue = strings.size
        binding!!.hourPicker!!.minValue = 0
        binding!!.hourPicker!!.maxValue = 23
        binding!!.minutePicker!!.minValue = 0
        binding!!.minutePicker!!.maxValue = 59

        // The preset comes from the first non-empty field, checked in the order start_time,
        // goal_time, first_operation, last_operation.
        scheduleTimeData?.let {
            if (it.start_time != "") {

                mode = 1
                binding!!.startTimeRadioButton!!.isChecked = true
                binding!!.topSeparator.visibility = View.INVISIBLE
                binding!!.hourPicker!!.visibility = View.VISIBLE
                binding!!.minutePicker!!.visibility = View.VISIBLE

                // The offsets assume the yyyy-MM-ddTHH:mm:ss shape written by getSelectedDateTime:
                // hour at 11..13 and minute at 14..16. A shorter string throws
                // StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
                val hour = it.start_time.substring(11, 13)
                binding!!.hourPicker!!.value = hour.toInt()

                val minute = it.start_time.substring(14, 16)
                binding!!.minutePicker!!.value = minute.toInt()

                // toInt drops leading zeros, so month 03 and day 05 become the label 3月5日 with a
                // trailing space, matching the M月d日 pattern of the list items.
                val strStartCalendar = it.start_time.substring(5, 7).toInt()
                val strStartCalendar2 = it.start_time.substring(8, 10).toInt()
                val strStartCalendar3 = strStartCalendar.toString() + "月"
                val strStartCalendar4 =
                    strStartCalendar2.toString() + "日" + " "
                // Today's item shows R.string.today rather than a date, so a match with today's
                // label goes straight to todayIndex.
                if (strCalendar1 == strStartCalendar3 + strStartCalendar4) {
                    binding!!.datePicker!!.value = todayIndex
                } else {
                    // Otherwise the label is compiled as a regex and searched in each item. The
                    // loop does not stop at a match, so the last item containing the label wins;
                    // with no match, the picker keeps its current value.
                    var index = 0
                    for (item in strings) {
                        index++
                        val compiledPattern: Pattern =
                            Pattern.compile(strStartCalendar3 + strStartCalendar4)
                        val matcher: Matcher = compiledPattern.matcher(item)
                        if (matcher.find()) {
                            binding!!.datePicker!!.value = index
                        }
                    }
                }
                // 開始日時設定してあったらこっち
            } else if (it.goal_time != "") {

                // Parses goal_time with the same offsets as the start_time branch; the hour and
                // minute pickers stay visible.
                mode = 2
                binding!!.goalTimeRadioButton!!.isChecked = true
                binding!!.topSeparator.visibility = View.INVISIBLE
                binding!!.middleSeparator.visibility = View.INVISIBLE

                val hour = it.goal_time.substring(11, 13)
                binding!!.hourPicker!!.value = hour.toInt()

                val minute = it.goal_time.substring(14, 16)
                binding!!.minutePicker!!.value = minute.toInt()

                val strGoalCalendar = it.goal_time.substring(5, 7).toInt()
                val strGoalCalendar2 = it.goal_time.substring(8, 10).toInt()
                val strGoalCalendar3 = strGoalCalendar.toString() + "月"
                val strGoalCalendar4 =
                    strGoalCalendar2.toString() + "日" + " "
                if (strCalendar1 == strGoalCalendar3 + strGoalCalendar4) {
                    binding!!.datePicker!!.value = todayIndex
                } else {
                    var index = 0
                    for (item in strings) {
                        index++
                        val compiledPattern: Pattern =
                            Pattern.compile(strGoalCalendar3 + strGoalCalendar4)
                        val matcher: Matcher = compiledPattern.matcher(item)
                        if (matcher.find()) {
                            binding!!.datePicker!!.value = index
                        }
                    }
                }
                // 完了日時設定してあったらこっち
            } else if (it.first_operation != "") {

                // Only the date is kept here. Hour and minute are hidden and reset to 0, so
                // getSelectedDateTime would yield T00:00:00 for this date.
                mode = 3
                binding!!.firstOperationRadioButton!!.isChecked = true
                binding!!.middleSeparator.visibility = View.INVISIBLE
                binding!!.bottomSeparator.visibility = View.INVISIBLE
                binding!!.hourPicker!!.visibility = View.INVISIBLE
                binding!!.minutePicker!!.visibility = View.INVISIBLE

                binding!!.hourPicker!!.value = 0
                binding!!.minutePicker!!.value = 0

                val strStartCalendar = it.first_operation.substring(5, 7).toInt()
                val strStartCalendar2 = it.first_operation.substring(8, 10).toInt()
                val strStartCalendar3 = strStartCalendar.toString() + "月"
                val strStartCalendar4 =
                    strStartCalendar2.toString() + "日" + " "
                if (strCalendar1 == strStartCalendar3 + strStartCalendar4) {
                    binding!!.datePicker!!.value = todayIndex
                } else {
                    var index = 0
                    for (item in strings) {
                        index++
                        val compiledPattern: Pattern =
                            Pattern.compile(strStartCalendar3 + strStartCalendar4)
                        val matcher: Matcher = compiledPattern.matcher(item)
                        if (matcher.find()) {
                            binding!!.datePicker!!.value = index
                        }
                    }
                }
                // 初回日時設定してあったらこっち
            } else if (it.last_operation != "") {

                // Same date-only handling as first_operation, applied to last_operation.
                mode = 4
                binding!!.lastOperationRadioButton!!.isChecked = true
                binding!!.bottomSeparator.visibility = View.INVISIBLE
                binding!!.hourPicker!!.visibility = View.INVISIBLE
                binding!!.minutePicker!!.visibility = View.INVISIBLE

                binding!!.hourPicker!!.value = 0
                binding!!.minutePicker!!.value = 0

                val strStartCalendar = it.last_operation.substring(5, 7).toInt()
                val strStartCalendar2 = it.last_operation.substring(8, 10).toInt()
                val strStartCalendar3 = strStartCalendar.toString() + "月"
                val strStartCalendar4 =
                    strStartCalendar2.toString() + "日" + " "
                if (strCalendar1 == strStartCalendar3 + strStartCalendar4) {
                    binding!!.datePicker!!.value = todayIndex
                } else {
                    var index = 0
                    for (item in strings) {
                        index++
                        val compiledPattern: Pattern =
                            Pattern.compile(strStartCalendar3 + strStartCalendar4)
                        val matcher: Matcher = compiledPattern.matcher(item)
                        if (matcher.find()) {
                            binding!!.datePicker!!.value = index
                        }
                    }
                }
                // 最終日時設定してあったらこっち
            } else {

                // With no field set, the pickers start at the current hour, minute and date. This
                // label is formatted with Locale.JAPANESE, while strCalendar1 uses the default
                // locale.
                mode = 1
                binding!!.startTimeRadioButton!!.isChecked = true
                binding!!.topSeparator.visibility = View.INVISIBLE
                binding!!.hourPicker!!.visibility = View.VISIBLE
                binding!!.minutePicker!!.visibility = View.VISIBLE

                val hour = Calendar.getInstance()
                binding!!.hourPicker!!.value = hour.get(Calendar.HOUR_OF_DAY)
                binding!!.minutePicker!!.value = hour.get(Calendar.MINUTE)

                val defaultDateFormat =
                    java.text.SimpleDateFormat("M月d日 ", java.util.Locale.JAPANESE)
                val datePickerDateLabel =
                    defaultDateFormat.format(hour.time)
                if (strCalendar1 == datePickerDateLabel) {
                    binding!!.datePicker!!.value = todayIndex
                } else {
                    var index = 0
                    for (item in strings) {
                        index++
                        val compiledPattern: Pattern =
                            Pattern.compile(datePickerDateLabel)
                        val matcher: Matcher = compiledPattern.matcher(item)
                        if (matcher.find()) {
                            binding!!.datePicker!!.value = index
                        }
                    }
                }
                // どれも設定してない場合はこっち
            }

        }

        // Each radio listener acts only when its button becomes checked, so the unchecked callback
        // from the previously selected button changes nothing.
        binding!!.startTimeRadioButton!!.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {

                mode = 1
                binding!!.topSeparator.visibility = View.INVISIBLE
                binding!!.hourPicker!!.visibility = View.VISIBLE
                binding!!.minutePicker!!.visibility = View.VISIBLE

            }
        }

        binding!!.goalTimeRadioButton!!.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {

                mode = 2
                binding!!.topSeparator.visibility = View.INVISIBLE
                binding!!.middleSeparator.visibility = View.INVISIBLE
                binding!!.hourPicker!!.visibility = View.VISIBLE
                binding!!.minutePicker!!.visibility = View.VISIBLE

            }
        }

        // Modes 3 and 4 zero hour and minute, so switching back to mode 1 or 2 shows 00:00 until
        // the user scrolls.
        binding!!.firstOperationRadioButton!!.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {

                mode = 3
                binding!!.middleSeparator.visibility = View.INVISIBLE
                binding!!.bottomSeparator.visibility = View.INVISIBLE
                binding!!.hourPicker!!.visibility = View.INVISIBLE
                binding!!.minutePicker!!.visibility = View.INVISIBLE

                binding!!.hourPicker!!.value = 0
                binding!!.minutePicker!!.value = 0

            }
        }

        binding!!.lastOperationRadioButton!!.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {

                mode = 4
                binding!!.bottomSeparator.visibility = View.INVISIBLE
                binding!!.hourPicker!!.visibility = View.INVISIBLE
                binding!!.minutePicker!!.visibility = View.INVISIBLE

                binding!!.hourPicker!!.value = 0
                binding!!.minutePicker!!.value = 0

            }
        }

        // Modes 1 to 4 all make the same ScheduleSaveListener call, passing this dialog and 0. Any
        // other mode value skips the call, and dismiss runs in every case after it.
        binding!!.decideButton!!.setOnClickListener {
            when (mode) {
                1 -> ScheduleSaveListener(this, 0).onClick(it)
                2 -> ScheduleSaveListener(this, 0).onClick(it)
                3 -> ScheduleSaveListener(this, 0).onClick(it)
                4 -> ScheduleSaveListener(this, 0).onClick(it)
            }

            dismiss()

        }
        binding!!.closeButton!!.setOnClickListener {
            dismiss()
        }

        // Back press and outside touch dismiss the dialog, as closeButton does, without calling
        // ScheduleSaveListener.
        isCancelable = true

        return dialog
    }
}
