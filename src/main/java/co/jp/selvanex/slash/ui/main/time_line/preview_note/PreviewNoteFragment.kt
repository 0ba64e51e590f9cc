/*
 * Shows the detail of one note, chosen by the id in the fragment arguments. onViewActive reads
 * that id, wires the edit, refresh and hashtag handlers, then asks the view model to load through
 * callApi. The view model answers through navigator callbacks: getAppConfigSuccess fills
 * listLesson, and getNoteDetailSuccess pushes the note's values into the view model's observable
 * fields and builds the note's input fields as nested LinearLayouts. clicktype is set just before
 * the comment or edit screen is pushed, and onResumeView reads it to reload quietly when the user
 * comes back. The lesson text can only be shown if listLesson already holds the config when the
 * detail arrives.
 */
package co.jp.selvanex.slash.ui.main.time_line.preview_note

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import co.bribemex.my.library.Action2
import co.bribemex.my.library.event.Stream
import co.bribemex.my.library.extensiions.hasText
import co.bribemex.my.library.extensiions.reactiveClick
import co.bribemex.my.library.ui.component.BaseActivity
import co.bribemex.my.library.ui.component.BaseFragment
import co.bribemex.my.library.ui.layout.UILinearLayout
import co.bribemex.my.library.ui.view.UIContext
import co.bribemex.my.library.ui.view.UITextView
import co.bribemex.my.library.utils.DialogUtils
import co.bribemex.my.library.utils.Logger
import co.jp.selvanex.slash.R
import co.jp.selvanex.slash.databinding.FragmentNotePreviewBinding
import co.jp.selvanex.slash.manager.AppManager
import co.jp.selvanex.slash.model.AppConfigObj
import co.jp.selvanex.slash.model.Error
import co.jp.selvanex.slash.model.NoteItemObj
import co.jp.selvanex.slash.model.handleErrorFromServer
import co.jp.selvanex.slash.ui.main.MainActivity
import co.jp.selvanex.slash.ui.main.comment.CommentFragment
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.NoteInput
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.create.NoteCreateFragment
import co.jp.selvanex.slash.ui.main.preview.PreviewActivity
import co.jp.selvanex.slash.util.Utils
import org.koin.android.ext.android.inject

class PreviewNoteFragment : BaseFragment<FragmentNotePreviewBinding, PreviewNoteViewModel>(), PreviewNoteNavigator {

    /**
     * clicktype holds which screen was opened from here: clickTypeComment, clickTypeEditNote, or
     * -1 for none. onResumeView reads it and then resets it to -1.
     */
    private val clickTypeComment = 1
    private val clickTypeEditNote = 2
    private var clicktype = -1
    /**
     * koin
     */
    private val viewModel: PreviewNoteViewModel by inject()
    /**
     * Returns the view model injected by Koin, so the base class and this fragment share the same
     * instance.
     */
    override fun setupViewModel(): PreviewNoteViewModel {
        return viewModel
    }

    /**
     * Counts the label and value pairs that addView has rendered. Separator lines and empty values
     * are not counted. Nothing in this class resets it, so once any field has been shown it stays
     * above zero across later reloads.
     */
    private var countGenView = 0

    /**
     * Variable
     */
    private var idNote: Int? = null
    /**
     * Filled by getAppConfigSuccess. getNoteDetailSuccess reads only its first element.
     */
    private val listLesson = ArrayList<AppConfigObj>()

    override fun onViewActive() {
        // The navigator is set before anything is loaded, so the view model's callbacks reach this
        // fragment. Without a note id the screen closes and does no further setup.
        viewModel.setNavigator(this)
        getBundle()
        if (idNote == null) {
            activity?.onBackPressed()
            return
        }

        callApi()
        binding.swipeRefresh.setOnRefreshListener {
            // A pull-to-refresh reloads without the loading dialog. The spinner is stopped by
            // getNoteDetailSuccess or by either error callback.
            callApi(isShowDialog =  false)
        }

        val btnEdit = binding.btnEditNote.reactiveClick {
            (activity)?.let {
                // Marked before pushing, so onResumeView reloads the note after editing. idNote!!
                // cannot fail here, because onViewActive returned early when idNote was null.
                clicktype = clickTypeEditNote
                val fragment = NoteCreateFragment()
                val bundle = Bundle()
                bundle.putInt("bundle.set.mode", 2)
                bundle.putInt("bundle.id.input", idNote!!)
                fragment.arguments = bundle
                (it as MainActivity).pushFragment(fragment)
            }
        }
        // The click subscription is kept in compositeDisposable together with the fragment's other
        // subscriptions.
        compositeDisposable.add(btnEdit)

        // event click hash tag listener
        binding.hashTag.actionClick = Action2 { tag, _ ->
            activity?.let {
                // The hashtag handler assumes the host is MainActivity: it switches the bottom tab
                // to the timeline before the delayed search event is pushed.
                val currentActivity = it as MainActivity
                // change tab timeline
                currentActivity.bottomNavigationView.selectedItemId = R.id.navigation_time_line
                currentActivity.gotoTimelineTop()
            }
            // event search tag text, delay event 500 millisecond
            tag?.let { text ->
                Stream.pushEvent(EVENT_SEARCH_HASH_TAG, text, delay = 500L)
            }
        }
    }

    /**
     * Does nothing while the fragment has no activity. isShowDialog is false for refreshes and for
     * reloads on resume, so only the first load shows the loading dialog.
     */
    private fun callApi(isShowDialog : Boolean = true) {
        activity?.let {
            viewModel.getConfig(it as BaseActivity<*, *>, CONFIG_LESSON_TYPE, idNote!!, isShowDialog)
        }
    }

    /**
     * Get Bundle
     */
    private fun getBundle() {
        // If the key is missing, idNote stays null and onViewActive closes the screen.
        if (arguments != null && arguments!!.containsKey(BUNDLE_ID_NOTE)) {
            idNote = arguments!!.getInt(BUNDLE_ID_NOTE)
        }
    }

    /**
     * Both branches do the same quiet reload. Other resumes do not reload, for example returning
     * from PreviewActivity, because clicktype is still -1.
     */
    override fun onResumeView() {
        // reload after returning from the comment or edit screen
        if (clicktype == clickTypeComment){
            callApi(isShowDialog = false)
        }
        if (clicktype == clickTypeEditNote){
            callApi(isShowDialog = false)
        }
        clicktype = -1
    }

    companion object {
        const val BUNDLE_ID_NOTE = "preview.note.id"
    }

    override fun getBindingVariable(): Int {
        // The binding variable id handed to the base class is the fixed value 1.
        return 1
    }

    override fun onLoadView(): Int {
        return R.layout.fragment_note_preview
    }

    override fun onCacheView(): Boolean {
        return true
    }


    override fun clickBack() {
        activity?.onBackPressed()
    }

    override fun clickMedia() {
        // If there is no network, a dialog is shown and nothing opens. Otherwise PreviewActivity
        // gets the original media URL, under the video key or the image key depending on isVideo.
        // When getNoteDetailSuccess found no media, the URL is null and the click does nothing.
        val isVideo = viewModel.isVideo.get()
        val mediaURL = viewModel.getMediaUrlOrigin()
        activity?.also {
            if (!Utils.checkNettwork(it)) {
                val message = it.getString(R.string.message_error_server_nettword)
                val btnOK = it.getString(R.string.dialog_btn_ok)
                DialogUtils.showDialog(it, message, btnOK)
            } else {
                if (mediaURL != null) {
                    val intent = Intent(getActivity(), PreviewActivity::class.java)
                    intent.putExtra("bundle.preview.is.camera", false)
                    if (isVideo) {
                        intent.putExtra("bundle.preview.video.path", mediaURL)
                    } else {
                        intent.putExtra("bundle.preview.image.path", mediaURL)
                    }
                    startActivity(intent)
                }
            }
        }

    }

    override fun clickLike() {
        // The call is chosen from the current isLike value. isLike changes only in postLikeSuccess
        // and postUnLikeSuccess, so the icon flips only after the server confirms. A failed call
        // leaves it unchanged.
        activity?.let {
            if (viewModel.isLike.get()) {
                viewModel.postUnLike(it as BaseActivity<*, *>, idNote!!)
            } else {
                viewModel.postLike(it as BaseActivity<*, *>, idNote!!)
            }
        }
    }

    override fun clickComment() {
        activity?.let {
            clicktype = clickTypeComment
            (it as MainActivity).pushFragment(CommentFragment().also {
                val bundle = Bundle()
                bundle.putInt("bundle.comment.id", idNote!!)
                bundle.putString(
                    "bundle.comment.type",
                    it.TYPE_NOTE
                )
                it.arguments = bundle
            })
        }
    }

    override fun showDialog(isShow: Boolean) {
        // The loading dialog is owned by MainActivity. This only forwards show and hide, and does
        // nothing once detached.
        activity?.let {
            if (isShow)
                (it as MainActivity).showDialogLoading()
            else
                (it as MainActivity).dissDialogLoading()
        }
    }

    override fun getAppConfigSuccess(obj: ArrayList<AppConfigObj>) {
        // Replaces the whole list, so a reload never appends duplicate configs.
        listLesson.clear()
        listLesson.addAll(obj)
    }

    override fun getAppConfigError(error: Error, httpCode: Int) {
        // Server errors are handed to handleErrorFromServer. The refresh spinner is stopped
        // whether or not an activity is attached.
        activity?.let {
            handleErrorFromServer(
                activity = it as BaseActivity<*, *>,
                error = error,
                httpCode = httpCode
            )
        }
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Fills every observable field the layout binds to, then rebuilds the dynamic content. Each
     * section sets both its shown and hidden state, so a reload overwrites what the last detail
     * left, except where noted below.
     */
    override fun getNoteDetailSuccess(detail: NoteItemObj) {
        binding.swipeRefresh.isRefreshing = false
        val teacher = detail.creator
        val userName = teacher?.userName
        viewModel.userUrl.set(teacher?.profile?.avatar?.url)
        viewModel.userFullName.set(userName)

        // The creator is compared with the logged-in profile's customerId. Own notes get a white
        // name, the own-note title and the edit button. Other notes get a pink name, a title built
        // from the creator's user name, and no edit button. A null creatorId leaves all three as
        // they were.
        val creatorId = detail.creatorId?.toInt()
        if (creatorId != null) {
            if (AppManager.profileObj?.customerId == creatorId) {
                viewModel.userFullNameColor.set(resources.getColor(R.color.colorTextWhite, null))
                viewModel.titleActionBar.set(getString(R.string.note_preview_title_actionbar))
                viewModel.isVisibleBtnEdit.set(true)
            } else {
                viewModel.userFullNameColor.set(resources.getColor(R.color.colorPink, null))
                viewModel.titleActionBar.set(getString(R.string.note_preview_title_actionbar_other, userName ?: ""))
                viewModel.isVisibleBtnEdit.set(false)
            }
        }
        viewModel.dateTime.set(detail.createdAt ?: "")
        viewModel.targetToday.set(detail.targetToday?.trim() ?: "")
        // The tomorrow target is hidden when it is null or empty. Otherwise it is shown trimmed.
        if (TextUtils.isEmpty(detail.targetTomorrow)) {
            viewModel.isVisibleTargetTomorrow.set(false)
        } else {
            viewModel.isVisibleTargetTomorrow.set(true)
            viewModel.targetTomorrow.set(detail.targetTomorrow?.trim())
        }

        // The lesson label is looked up in the values of the first config entry by
        // idLessonContent, and the teacher is appended. Example: a matched value " Piano " with
        // teacher "T1" gives "Piano・T1". With no match and a teacher, the text starts with "・".
        // With an empty listLesson the previous text is kept.
        val idLesson = detail.idLessonContent
        if (listLesson.isNotEmpty()) {
            val listAppLessonConfig = listLesson[0]
            val stringLesson =
                listAppLessonConfig.values.filter { ite ->
                    run {
                        // A null idLessonContent matches no value, so the lesson part stays empty.
                        return@filter idLesson != null && ite.id == idLesson
                    }
                }
            var teacherLesson = ""
            if (stringLesson.isNotEmpty()) {
                teacherLesson = stringLesson[0].value!!.trim()
            }
            val teacher = detail.teacher
            // The teacher name is appended after a "・" separator when hasText returns
            // true.
            if (teacher.hasText()) {
                teacherLesson += "・${detail.teacher?.trim()}"
            }
            viewModel.lessonContentAndTeacher.set(teacherLesson)
        }

        val attachment = detail.attachment
        // mediaUrl gets the thumbnail for display, while the full url is stored for clickMedia. A
        // missing attachment, or an attachment with a null type, clears the stored URL and hides
        // the media area.
        if (attachment != null) {
            val type = attachment.type
            Logger.d("PreviewNoteFragment, media type: $type")
            if (type != null) {
                viewModel.isMedia.set(true)
                viewModel.mediaUrl.set(attachment.urlImageThumbnail)
                viewModel.setMediaUrlOrigin(attachment.url)
                if (type == TYPE_IMAGES) {
                    viewModel.isVideo.set(false)
                }
                if (type == TYPE_VIDEOS) {
                    viewModel.isVideo.set(true)
                }
            } else {
                viewModel.setMediaUrlOrigin(null)
                viewModel.isVideo.set(false)
                viewModel.isMedia.set(false)
            }
        } else {
            viewModel.setMediaUrlOrigin(null)
            viewModel.isVideo.set(false)
            viewModel.isMedia.set(false)
        }

        viewModel.isLike.set(detail.isLike)
        // Only a positive count is shown. Zero shows an empty label rather than "0".
        if (detail.countComments > 0) {
            viewModel.countComment.set("" + detail.countComments)
        } else viewModel.countComment.set("")

        val comment = detail.commentObj
        // Shows one comment preview. If the comment has no customer, the name falls back to the
        // user_is_remove string.
        if (comment != null) {
            val customer = comment.customerObj
            viewModel.userCommentUrl.set(customer?.profileObj?.avatar?.url)
            viewModel.userCommentName.set(
                customer?.userName ?: getActivity()?.getString(
                    R.string.user_is_remove
                )
            )
            viewModel.userCommentContent.set(comment.comment)
            viewModel.isComment.set(true)
        } else viewModel.isComment.set(false)

        /**
         * add HashTag note
         */
        val hastagItems = detail.hasTags
        if (hastagItems != null && hastagItems.size > 0) {
            binding.hashTag.visibility = View.VISIBLE
            // Old tags are removed before the new ones are added, so a refresh does not duplicate
            // chips.
            binding.hashTag.removeALlTag()
            binding.hashTag.tagMode = 1
            for (hashtag in hastagItems) {
                binding.hashTag.addTag(hashtag, null)
            }
        } else {
            binding.hashTag.visibility = View.GONE
        }

        // Add UI for note detail
        activity?.let {
            // createView clears the container and rebuilds it. If no field has ever produced text,
            // the container is emptied again, which also removes any separator lines and empty row
            // layouts.
            createView(binding.llNotePreviewContent, it, detail)
            if (countGenView == 0)
                binding.llNotePreviewContent.removeAllViews()
        }

        viewModel.isVisibleContainer.set(true)
    }

    /**
     * Create view
     */
    private fun createView(rootView: LinearLayout, context: Context, detail: NoteItemObj) {
        // Each group lists field keys separated by commas. The inputs whose mapKey matches are
        // collected in key order. One input is added straight to the root. Several inputs are
        // packed into rows whose widths, taken as percentages, add up to at most 100.
        rootView.removeAllViews()
        // spacing between fields in a row
        val margin = UIContext.dpToPx(context, 10F)

        // groups and inputs must both be non-null, because !! throws on either.
        detail.groups!!.forEach { group ->
            val mGroupFields = group.fields.split(",")
            val listInputs = ArrayList<NoteInput>()
            // A key that matches several inputs adds each of them. Keys with no matching input are
            // skipped, and a group with no matches adds nothing.
            mGroupFields.forEach { field ->
                detail.inputs!!.forEach { input ->
                    if (field == input.mapKey) {
                        listInputs.add(input)
                    }
                }
            }

            if (listInputs.size == 1) {
                addView(context, rootView, listInputs[0])
            }
            if (listInputs.size > 1) {
                Logger.d("NOTE, inputs.size: " + listInputs.size)
                /**
                 * Create group
                 */
                val point = ArrayList<ArrayList<Int>>()
                var width100px = 0
                val indexViewInRow = ArrayList<Int>()
                for (index100PX in 0 until listInputs.size) {
                    // A null width throws here. The check against 100 uses the float value, but
                    // the running total adds the width cut to an int, so 33.5 counts as 33.
                    val inputWidth = listInputs[index100PX].width?.toFloat()!!
                    // first item starts the first row
                    if (index100PX == 0) {
                        width100px = inputWidth.toInt()
                        indexViewInRow.add(index100PX)
                        continue
                    }

                    // row would exceed 100% width
                    if (width100px + inputWidth > 100) {
                        // split new group
                        val indexItem = ArrayList(indexViewInRow)
                        point.add(indexItem)
                        // reset array
                        indexViewInRow.clear()
                        indexViewInRow.add(index100PX)

                        width100px = inputWidth.toInt()
                    } else {
                        width100px += inputWidth.toInt()
                        indexViewInRow.add(index100PX)
                        // last item
                        if (index100PX == listInputs.size - 1) {
                            val indexItemTmp = ArrayList(indexViewInRow)
                            point.add(indexItemTmp)
                            indexViewInRow.clear()
                            //reset
                            width100px = 0
                        }
                    }
                }
                // keep the last row when it was started by the last item
                if (indexViewInRow.isNotEmpty()) {
                    point.add(ArrayList(indexViewInRow))
                }

                /**
                 * Generate view for group
                 */
                Logger.d("NOTE, point.size: " + point.size)
                for (itemGeneratorView in point) {
                    // item with 100% width
                    if (itemGeneratorView.size == 1) {
                        val child = UILinearLayout.add(rootView, { _, lp ->
                            lp.weight = listInputs[itemGeneratorView[0]].width.toFloat()
                        }, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        child.orientation = LinearLayout.VERTICAL

                        val input = listInputs[itemGeneratorView[0]]
                        addView(context, child, input)

                    } else {
                        // add parent layout to wrap all field in group
                        val parent = UILinearLayout.add(rootView, { _, lp ->
                        }, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        // The children have width 0 and their weight is their percentage, so the
                        // row's space is split in proportion. For example, 50 and 30 give five
                        // eighths and three eighths. indexChild is never negative, so every child
                        // gets a start margin, and the last child also gets an end margin.
                        parent.orientation = LinearLayout.HORIZONTAL

                        // group field into same layout
                        itemGeneratorView.forEachIndexed { indexChild, index ->
                            val child = UILinearLayout.add(parent, { _, lp ->
                                lp.weight = listInputs[index].width?.toFloat()!!
                                // set layout margin left & right
                                if (indexChild >= 0) {
                                    lp.marginStart = margin
                                }

                                if (indexChild == itemGeneratorView.size - 1) {
                                    lp.marginEnd = margin
                                }
                            }, 0, LinearLayout.LayoutParams.WRAP_CONTENT)
                            child.orientation = LinearLayout.VERTICAL

                            val input = listInputs[index]
                            // Side margins are turned off because the row's children already carry
                            // them.
                            addView(context, child, input, false)
                        }
                    }
                }
            }
        }
    }

    private fun addView(context: Context, layout: LinearLayout, input: NoteInput, isSetMarginLeftRight: Boolean = true) {
        // `with` is 10dp, used for side margins and the label's top margin. `margin` is 5dp, used
        // between a label and its value.
        val  with =  UIContext.dpToPx(context, 10F)
        val margin = UIContext.dpToPx(context, 5F)

        // A separator input becomes a 1-pixel gray line with 10dp above and below. It returns
        // before countGenView is incremented, so separators never count as content.
        if (input.type == TYPE_NOTE_HR) {
            layout.addView(UITextView.create(layout, { view, lp ->
                view.setTextAppearance(R.style.BaleFontBold)
                // config line
                view.setBackgroundColor(resources.getColor(R.color.colorGray, null))
                lp.height = 1
                lp.setMargins(0, with, 0, with)
            }, LinearLayout.LayoutParams.MATCH_PARENT))
            return
        }

        // An input with an empty value renders nothing, not even its label.
        if (TextUtils.isEmpty(input.value))
            return

        countGenView++
        layout.addView(UITextView.create(layout, { view, lp ->
            view.setTextAppearance(R.style.BaleFontBold)
            view.text = input.inputLabel
            view.setTextColor(resources.getColor(R.color.colorGray, null))
            lp.topMargin = with
            if (isSetMarginLeftRight) {
                lp.rightMargin = with
                lp.leftMargin = with
            }
        }))

        layout.addView(UITextView.create(layout, { view, lp ->
            lp.topMargin = margin
            if (isSetMarginLeftRight) {
                lp.leftMargin = with
                lp.rightMargin = with
            }
            view.text = input.value
            view.setTextAppearance(R.style.BaleFont)
        }, LinearLayout.LayoutParams.MATCH_PARENT))
    }

    /**
     * Handled like getAppConfigError: the server error is reported and the refresh spinner stops.
     */
    override fun getNoteDetailError(error: Error, httpCode: Int) {
        activity?.let {
            handleErrorFromServer(
                activity = it as BaseActivity<*, *>,
                error = error,
                httpCode = httpCode
            )
        }
        binding.swipeRefresh.isRefreshing = false
    }

    override fun postLikeSuccess() {
        viewModel.isLike.set(true)
    }

    override fun postUnLikeSuccess() {
        viewModel.isLike.set(false)
    }

    /**
     * Unlike the load errors, this does not touch the refresh spinner, and isLike keeps its
     * previous value.
     */
    override fun postLikeError(error: Error, httpCode: Int) {
        activity?.let {
            handleErrorFromServer(
                activity = it as BaseActivity<*, *>,
                error = error,
                httpCode = httpCode
            )
        }

    }

}
