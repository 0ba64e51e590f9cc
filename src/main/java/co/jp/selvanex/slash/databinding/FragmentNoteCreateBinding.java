/*
 * Holds typed references to every view in the note-creation layout, plus the NoteCreateViewModel
 * that layout displays. The static inflate and bind overloads all resolve to
 * R.layout.fragment_note_create. They either inflate the layout fresh or wrap a view that already
 * exists, and return this type through the ViewDataBinding base. The view fields are fixed at
 * construction and never reassigned. Only the view model changes: the abstract setViewModel stores
 * it and schedules a rebind in the subclass, while getViewModel just returns the stored reference.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.create.NoteCreateViewModel;
import co.jp.selvanex.slash.widget.hash_tag.TagView;

/**
 * Abstract so that the dirty tracking and executeBindings live in the subclass; this level only
 * fixes the field set and the factory methods.
 */
public abstract class FragmentNoteCreateBinding extends ViewDataBinding {

	@NonNull
	public final RelativeLayout actionBar;

	@NonNull
	public final Barrier barrier;

	@NonNull
	public final TextView btnBack;

	@NonNull
	public final CheckBox cbNoteCreateComplete;

	@NonNull
	public final ConstraintLayout clNoteCreateHashTags;

	@NonNull
	public final EditText ediNoteCreateTargetNext;

	@NonNull
	public final EditText ediNoteCreateTargetToday;

	@NonNull
	public final EditText ediNoteCreateTeacher;

	@NonNull
	public final TagView hashTagNoteCreate;

	@NonNull
	public final ImageView ivActionBarIcon;

	@NonNull
	public final ImageView ivDividerVertical;

	@NonNull
	public final ImageView ivDividerVertical1;

	@NonNull
	public final ImageView ivNoteCreateComplete;

	@NonNull
	public final ImageView ivNoteCreateImg;

	@NonNull
	public final ImageView ivNoteCreateMask;

	@NonNull
	public final ImageView ivNoteCreateTop;

	@NonNull
	public final ConstraintLayout layoutNoteCreateSelectStep;

	@NonNull
	public final LinearLayout llNoteCreateContent;

	@NonNull
	public final LinearLayout llNoteCreateSelect;

	@NonNull
	public final ScrollView scrollViewNoteCreate;

	@NonNull
	public final Spinner spinnerNoteCreateLesson;

	@NonNull
	public final Spinner spinnerNoteCreatePrivacy;

	@NonNull
	public final Spinner spinnerNoteCreateStep;

	@NonNull
	public final Spinner spinnerNoteCreateTarget;

	@NonNull
	public final TextView tvNoteCreateDate;

	@NonNull
	public final TextView tvNoteCreateHashTag;

	@NonNull
	public final TextView tvNoteCreateStep;

	@NonNull
	public final TextView tvNoteCreateStepGlide;

	@NonNull
	public final TextView tvNoteCreateTarget;

	@NonNull
	public final TextView tvNoteCreateTargetGlide;

	@NonNull
	public final TextView tvNoteCreateTitleLessonContent;

	@NonNull
	public final TextView tvNoteCreateTitleTargetNext;

	@NonNull
	public final TextView tvNoteCreateTitleTargetToday;

	@NonNull
	public final TextView tvNoteCreateTitleTeacher;

	@Bindable
	protected NoteCreateViewModel mViewModel;

	/**
	 * _localFieldCount tells the base class how many observable slots to reserve for change
	 * listeners; the subclass passes 4, one per observable it reads from the view model. Every
	 * view argument is stored as given, so the caller must already have cast each to its widget
	 * type.
	 */
	protected FragmentNoteCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
			RelativeLayout actionBar, Barrier barrier, TextView btnBack, CheckBox cbNoteCreateComplete,
			ConstraintLayout clNoteCreateHashTags, EditText ediNoteCreateTargetNext,
			EditText ediNoteCreateTargetToday, EditText ediNoteCreateTeacher, TagView hashTagNoteCreate,
			ImageView ivActionBarIcon, ImageView ivDividerVertical, ImageView ivDividerVertical1,
			ImageView ivNoteCreateComplete, ImageView ivNoteCreateImg, ImageView ivNoteCreateMask,
			ImageView ivNoteCreateTop, ConstraintLayout layoutNoteCreateSelectStep,
			LinearLayout llNoteCreateContent, LinearLayout llNoteCreateSelect,
			ScrollView scrollViewNoteCreate, Spinner spinnerNoteCreateLesson,
			Spinner spinnerNoteCreatePrivacy, Spinner spinnerNoteCreateStep,
			Spinner spinnerNoteCreateTarget, TextView tvNoteCreateDate, TextView tvNoteCreateHashTag,
			TextView tvNoteCreateStep, TextView tvNoteCreateStepGlide, TextView tvNoteCreateTarget,
			TextView tvNoteCreateTargetGlide, TextView tvNoteCreateTitleLessonContent,
			TextView tvNoteCreateTitleTargetNext, TextView tvNoteCreateTitleTargetToday,
			TextView tvNoteCreateTitleTeacher) {
		// Java requires the base constructor to run first, and it receives the root view and slot
		// count before any field here is assigned.
		super(_bindingComponent, _root, _localFieldCount);
		this.actionBar = actionBar;
		this.barrier = barrier;
		this.btnBack = btnBack;
		this.cbNoteCreateComplete = cbNoteCreateComplete;
		this.clNoteCreateHashTags = clNoteCreateHashTags;
		this.ediNoteCreateTargetNext = ediNoteCreateTargetNext;
		this.ediNoteCreateTargetToday = ediNoteCreateTargetToday;
		this.ediNoteCreateTeacher = ediNoteCreateTeacher;
		this.hashTagNoteCreate = hashTagNoteCreate;
		this.ivActionBarIcon = ivActionBarIcon;
		this.ivDividerVertical = ivDividerVertical;
		this.ivDividerVertical1 = ivDividerVertical1;
		this.ivNoteCreateComplete = ivNoteCreateComplete;
		this.ivNoteCreateImg = ivNoteCreateImg;
		this.ivNoteCreateMask = ivNoteCreateMask;
		this.ivNoteCreateTop = ivNoteCreateTop;
		this.layoutNoteCreateSelectStep = layoutNoteCreateSelectStep;
		this.llNoteCreateContent = llNoteCreateContent;
		this.llNoteCreateSelect = llNoteCreateSelect;
		this.scrollViewNoteCreate = scrollViewNoteCreate;
		this.spinnerNoteCreateLesson = spinnerNoteCreateLesson;
		this.spinnerNoteCreatePrivacy = spinnerNoteCreatePrivacy;
		this.spinnerNoteCreateStep = spinnerNoteCreateStep;
		this.spinnerNoteCreateTarget = spinnerNoteCreateTarget;
		this.tvNoteCreateDate = tvNoteCreateDate;
		this.tvNoteCreateHashTag = tvNoteCreateHashTag;
		this.tvNoteCreateStep = tvNoteCreateStep;
		this.tvNoteCreateStepGlide = tvNoteCreateStepGlide;
		this.tvNoteCreateTarget = tvNoteCreateTarget;
		this.tvNoteCreateTargetGlide = tvNoteCreateTargetGlide;
		this.tvNoteCreateTitleLessonContent = tvNoteCreateTitleLessonContent;
		this.tvNoteCreateTitleTargetNext = tvNoteCreateTitleTargetNext;
		this.tvNoteCreateTitleTargetToday = tvNoteCreateTitleTargetToday;
		this.tvNoteCreateTitleTeacher = tvNoteCreateTitleTeacher;
	}

	/**
	 * The implementation stores the model, sets its dirty bit and requests a rebind; with null,
	 * every bound visibility falls back to the state an empty model gives.
	 */
	public abstract void setViewModel(@Nullable NoteCreateViewModel viewModel);

	@Nullable
	public NoteCreateViewModel getViewModel() {
		return mViewModel;
	}

	/**
	 * Fills in DataBindingUtil's default component and forwards; with attachToRoot false, root
	 * only supplies layout parameters and the returned view is not added to it.
	 */
	@NonNull
	public static FragmentNoteCreateBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Deprecated overload taking an explicit component; inflateInternal inflates
	 * fragment_note_create and returns the binding typed as this class.
	 */
	@Deprecated
	@NonNull
	public static FragmentNoteCreateBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<FragmentNoteCreateBinding>inflateInternal(inflater, R.layout.fragment_note_create, root, attachToRoot, component);
	}

	/**
	 * Inflates with no parent, so no container layout parameters are applied to the root.
	 */
	@NonNull
	public static FragmentNoteCreateBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Passes a null root and false, matching the no-parent overload above.
	 */
	@Deprecated
	@NonNull
	public static FragmentNoteCreateBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return ViewDataBinding.<FragmentNoteCreateBinding>inflateInternal(inflater, R.layout.fragment_note_create, null, false, component);
	}

	/**
	 * Wraps a view that was already inflated; the view is expected to be the root of
	 * fragment_note_create.
	 */
	public static FragmentNoteCreateBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentNoteCreateBinding bind(@NonNull View view, @Nullable Object component) {
		// The base bind returns a general binding for the layout id, so the cast narrows it to
		// this type.
		return (FragmentNoteCreateBinding)bind(component, view, R.layout.fragment_note_create);
	}
}
