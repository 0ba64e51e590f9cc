/*
 * Implements the note-creation binding. It maps the inflated layout into a 39-slot view array,
 * wires three click listeners that forward to the view model, and keeps image and panel visibility
 * in step with four observables on NoteCreateViewModel. setViewModel and onFieldChange record
 * changes as bits in mDirtyFlags under a lock and request a rebind. executeBindings then takes and
 * clears those bits and reruns only the blocks whose masks they hit. Each rerun re-registers
 * listeners on the observables the model currently returns. Clicks reach _internalCallbackOnClick,
 * which looks up the view model at click time.
 */
package co.jp.selvanex.slash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.BR;
import co.jp.selvanex.slash.R;

/**
 * Implements Listener so the three OnClickListener objects can call back into
 * _internalCallbackOnClick with their numeric source id.
 */
public class FragmentNoteCreateBindingImpl extends FragmentNoteCreateBinding implements co.jp.selvanex.slash.generated.callback.OnClickListener.Listener {

	/**
	 * The layout has no included layouts, so null is handed to mapBindings.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Maps view ids to slots in the bindings array. Slot 0 is the root, and slots 1 to 6 have no
	 * entry because those views are found through their binding tags rather than an id.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.actionBar, 7);
		sViewsWithIds.put(R.id.ivActionBarIcon, 8);
		sViewsWithIds.put(R.id.ivDividerVertical, 9);
		sViewsWithIds.put(R.id.tvNoteCreateDate, 10);
		sViewsWithIds.put(R.id.spinnerNoteCreatePrivacy, 11);
		sViewsWithIds.put(R.id.ivDividerVertical1, 12);
		sViewsWithIds.put(R.id.scrollViewNoteCreate, 13);
		sViewsWithIds.put(R.id.ivNoteCreateTop, 14);
		sViewsWithIds.put(R.id.llNoteCreateSelect, 15);
		sViewsWithIds.put(R.id.layoutNoteCreateSelectStep, 16);
		sViewsWithIds.put(R.id.tvNoteCreateTarget, 17);
		sViewsWithIds.put(R.id.tvNoteCreateTargetGlide, 18);
		sViewsWithIds.put(R.id.spinnerNoteCreateTarget, 19);
		sViewsWithIds.put(R.id.tvNoteCreateStep, 20);
		sViewsWithIds.put(R.id.tvNoteCreateStepGlide, 21);
		sViewsWithIds.put(R.id.spinnerNoteCreateStep, 22);
		sViewsWithIds.put(R.id.barrier, 23);
		sViewsWithIds.put(R.id.tvNoteCreateTitleTargetToday, 24);
		sViewsWithIds.put(R.id.cbNoteCreateComplete, 25);
		sViewsWithIds.put(R.id.ediNoteCreateTargetToday, 26);
		sViewsWithIds.put(R.id.ivNoteCreateComplete, 27);
		sViewsWithIds.put(R.id.tvNoteCreateTitleLessonContent, 28);
		sViewsWithIds.put(R.id.spinnerNoteCreateLesson, 29);
		sViewsWithIds.put(R.id.tvNoteCreateTitleTeacher, 30);
		sViewsWithIds.put(R.id.ediNoteCreateTeacher, 31);
		sViewsWithIds.put(R.id.llNoteCreateContent, 32);
		sViewsWithIds.put(R.id.tvNoteCreateTitleTargetNext, 33);
		sViewsWithIds.put(R.id.ediNoteCreateTargetNext, 34);
		sViewsWithIds.put(R.id.clNoteCreateHashTags, 35);
		sViewsWithIds.put(R.id.tvNoteCreateHashTag, 36);
		sViewsWithIds.put(R.id.hashTagNoteCreate, 37);
		sViewsWithIds.put(R.id.ivNoteCreateMask, 38);
	}
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
	/**
	 * Views without ids that still carry expressions: mboundView0 is the root, mboundView2 takes
	 * the file-layout click and visibility, mboundView3 shows when there is no URL, mboundView5
	 * follows isVideo and mboundView6 is the delete button.
	 */
	@NonNull
	private final co.jp.selvanex.slash.widget.RadioRelativeLayout mboundView2;
	@NonNull
	private final android.widget.LinearLayout mboundView3;
	@NonNull
	private final android.widget.ImageView mboundView5;
	@NonNull
	private final android.widget.ImageView mboundView6;
	// click callbacks
	@Nullable
	private final android.view.View.OnClickListener mCallbackBack;
	/**
	 * Built once in the constructor with source ids 1 (back), 2 (file layout) and 3 (delete),
	 * which select the case in _internalCallbackOnClick; all three final fields are assigned there
	 * despite the nullable annotation.
	 */
	@Nullable
	private final android.view.View.OnClickListener mCallbackLayoutFile;
	@Nullable
	private final android.view.View.OnClickListener mCallbackDelete;

	/**
	 * 39 is the array size: the highest slot in the id table is 38, and slot 0 is the root.
	 */
	public FragmentNoteCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
	}
	/**
	 * bindings[i] holds the view for slot i, and each cast must match the widget type in the
	 * layout or construction throws ClassCastException. The 4 matches the observable slots 0 to 3
	 * used by updateRegistration.
	 */
	private FragmentNoteCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 4
			, (android.widget.RelativeLayout) bindings[7]
			, (androidx.constraintlayout.widget.Barrier) bindings[23]
			, (android.widget.TextView) bindings[1]
			, (android.widget.CheckBox) bindings[25]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
			, (android.widget.EditText) bindings[34]
			, (android.widget.EditText) bindings[26]
			, (android.widget.EditText) bindings[31]
			, (co.jp.selvanex.slash.widget.hash_tag.TagView) bindings[37]
			, (android.widget.ImageView) bindings[8]
			, (android.widget.ImageView) bindings[9]
			, (android.widget.ImageView) bindings[12]
			, (android.widget.ImageView) bindings[27]
			, (android.widget.ImageView) bindings[4]
			, (android.widget.ImageView) bindings[38]
			, (android.widget.ImageView) bindings[14]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
			, (android.widget.LinearLayout) bindings[32]
			, (android.widget.LinearLayout) bindings[15]
			, (android.widget.ScrollView) bindings[13]
			, (android.widget.Spinner) bindings[29]
			, (android.widget.Spinner) bindings[11]
			, (android.widget.Spinner) bindings[22]
			, (android.widget.Spinner) bindings[19]
			, (android.widget.TextView) bindings[10]
			, (android.widget.TextView) bindings[36]
			, (android.widget.TextView) bindings[20]
			, (android.widget.TextView) bindings[21]
			, (android.widget.TextView) bindings[17]
			, (android.widget.TextView) bindings[18]
			, (android.widget.TextView) bindings[28]
			, (android.widget.TextView) bindings[33]
			, (android.widget.TextView) bindings[24]
			, (android.widget.TextView) bindings[30]
			);
		// Resets the tags that marked these views for binding once they have been captured.
		this.btnBack.setTag(null);
		this.ivNoteCreateImg.setTag(null);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView2 = (co.jp.selvanex.slash.widget.RadioRelativeLayout) bindings[2];
		this.mboundView2.setTag(null);
		this.mboundView3 = (android.widget.LinearLayout) bindings[3];
		this.mboundView3.setTag(null);
		this.mboundView5 = (android.widget.ImageView) bindings[5];
		this.mboundView5.setTag(null);
		this.mboundView6 = (android.widget.ImageView) bindings[6];
		this.mboundView6.setTag(null);
		// Links the root view back to this binding so a later bind on the same view can find it.
		setRootTag(root);
		// listeners
		mCallbackBack = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 1);
		mCallbackLayoutFile = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 2);
		mCallbackDelete = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 3);
		// Schedules the first full pass; bit 0x20 is in every mask executeBindings tests, so all
		// values and the click listeners get applied.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Assigns instead of ORing: 0x20 alone already forces every block to run, so other
				// pending bits would add nothing.
				mDirtyFlags = 0x20L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (1 == variableId) {
			setViewModel((co.jp.selvanex.slash.ui.main.my_page.mandala.note.create.NoteCreateViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.my_page.mandala.note.create.NoteCreateViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			// 0x10 is part of all four observable masks (0x31, 0x32, 0x34, 0x38) but not of the
			// 0x20 listener block. A new model therefore re-reads every observable without
			// re-attaching the click listeners.
			mDirtyFlags |= 0x10L;
		}
		// Announces the replacement under property id 1, the same id setVariable accepts, before
		// the rebind is requested.
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
			case 1 :
				return onChangeViewModelIsShowBtnDeleteFile((androidx.databinding.ObservableBoolean) object, fieldId);
			case 2 :
				return onChangeViewModelIsVisibleLayoutFile((androidx.databinding.ObservableBoolean) object, fieldId);
			case 3 :
				return onChangeViewModelIsVideo((androidx.databinding.ObservableBoolean) object, fieldId);
		}
		return false;
	}
	/**
	 * Observable fields announce a value change with BR._all. Only that id sets bit 0x1 and
	 * returns true, which tells the base class a rebind is needed; any other id returns false.
	 */
	private boolean onChangeViewModelUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelUrl, int fieldId) {
		switch (fieldId) {
			case BR._all: {
				synchronized(this) {
					mDirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}
	/**
	 * Same pattern for the delete-button flag, setting 0x2, which only the 0x32 block reads.
	 */
	private boolean onChangeViewModelIsShowBtnDeleteFile(androidx.databinding.ObservableBoolean ViewModelIsShowBtnDeleteFile, int fieldId) {
		switch (fieldId) {
			case BR._all: {
				synchronized(this) {
					mDirtyFlags |= 0x2L;
				}
				return true;
			}
		}
		return false;
	}
	/**
	 * Sets 0x4, read only by the 0x34 block for the file-layout visibility.
	 */
	private boolean onChangeViewModelIsVisibleLayoutFile(androidx.databinding.ObservableBoolean ViewModelIsVisibleLayoutFile, int fieldId) {
		switch (fieldId) {
			case BR._all: {
				synchronized(this) {
					mDirtyFlags |= 0x4L;
				}
				return true;
			}
		}
		return false;
	}
	/**
	 * Sets 0x8, read only by the 0x38 block for the video indicator.
	 */
	private boolean onChangeViewModelIsVideo(androidx.databinding.ObservableBoolean ViewModelIsVideo, int fieldId) {
		switch (fieldId) {
			case BR._all: {
				synchronized(this) {
					mDirtyFlags |= 0x8L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// The flags are copied and zeroed inside the lock, so a change that lands while this pass
		// runs sets a fresh bit and triggers another pass instead of being lost.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		int viewModelIsShowBtnDeleteFileGetBooleanViewVISIBLEViewGONE = 0;
		boolean viewModelIsShowBtnDeleteFileGet = false;
		boolean viewModelIsVisibleLayoutFileGet = false;
		int viewModelIsVisibleLayoutFileGetBooleanViewVISIBLEViewGONE = 0;
		// The model is read once into a local, and every block below works from that snapshot.
		co.jp.selvanex.slash.ui.main.my_page.mandala.note.create.NoteCreateViewModel viewModel = mViewModel;
		androidx.databinding.ObservableField<java.lang.String> viewModelUrl1 = null;
		androidx.databinding.ObservableBoolean viewModelIsShowBtnDeleteFile = null;
		java.lang.String viewModelUrlGet = null;
		boolean viewModelUrlBooleanIsEmptyViewModelUrlGet = false;
		int viewModelUrlBooleanIsEmptyViewModelUrlGetViewVISIBLEViewGONE = 0;
		int viewModelUrlBooleanIsEmptyViewModelUrlGetViewVISIBLEViewGONE1 = 0;
		androidx.databinding.ObservableBoolean viewModelIsVisibleLayoutFile = null;
		int viewModelIsVideoGetBooleanViewVISIBLEViewGONE = 0;
		androidx.databinding.ObservableBoolean viewModelIsVideo = null;
		boolean viewModelIsVideoGet = false;

		// 0x31 means url (0x1), a new model (0x10) or a full pass (0x20). With no model,
		// viewModelUrl1 stays null.
		if ((dirtyFlags & 0x31L) != 0) {

				if (viewModel != null) {
					// read viewModel.url
					viewModelUrl1 = viewModel.getUrl();
				}
				// Re-registers slot 0 on whatever field the model now returns, so onFieldChange
				// hears later URL edits; passing null drops the previous registration.
				updateRegistration(0, viewModelUrl1);


				// TextUtils.isEmpty treats null like an empty string. Example: with a null model,
				// viewModelUrlGet is null, isEmpty is true, ivNoteCreateImg becomes GONE and
				// mboundView3 VISIBLE. A URL with any characters flips both.
				if (viewModelUrl1 != null) {
					// read viewModel.url.get()
					viewModelUrlGet = viewModelUrl1.get();
				}


				// read TextUtils.isEmpty(viewModel.url.get())
				viewModelUrlBooleanIsEmptyViewModelUrlGet = android.text.TextUtils.isEmpty(viewModelUrlGet);
			if((dirtyFlags & 0x31L) != 0) {
				if(viewModelUrlBooleanIsEmptyViewModelUrlGet) {
						dirtyFlags |= 0x800L;
						dirtyFlags |= 0x8000L;
				}
				else {
						dirtyFlags |= 0x400L;
						dirtyFlags |= 0x4000L;
				}
			}


				// read TextUtils.isEmpty(viewModel.url.get()) ? View.VISIBLE : View.GONE
				viewModelUrlBooleanIsEmptyViewModelUrlGetViewVISIBLEViewGONE = ((viewModelUrlBooleanIsEmptyViewModelUrlGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
				// read TextUtils.isEmpty(viewModel.url.get()) ? View.GONE : View.VISIBLE
				viewModelUrlBooleanIsEmptyViewModelUrlGetViewVISIBLEViewGONE1 = ((viewModelUrlBooleanIsEmptyViewModelUrlGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
		}
		// 0x32 covers isShowBtnDeleteFile, a new model or a full pass. Without a model the boolean
		// stays false, so the delete button mboundView6 is GONE.
		if ((dirtyFlags & 0x32L) != 0) {

				if (viewModel != null) {
					// read viewModel.isShowBtnDeleteFile
					viewModelIsShowBtnDeleteFile = viewModel.isShowBtnDeleteFile();
				}
				// Slot 1 registration, mirroring slot 0 for the URL.
				updateRegistration(1, viewModelIsShowBtnDeleteFile);


				if (viewModelIsShowBtnDeleteFile != null) {
					// read viewModel.isShowBtnDeleteFile.get()
					viewModelIsShowBtnDeleteFileGet = viewModelIsShowBtnDeleteFile.get();
				}
			if((dirtyFlags & 0x32L) != 0) {
				if(viewModelIsShowBtnDeleteFileGet) {
						dirtyFlags |= 0x200L;
				}
				else {
						dirtyFlags |= 0x100L;
				}
			}


				// read viewModel.isShowBtnDeleteFile.get() ? View.VISIBLE : View.GONE
				viewModelIsShowBtnDeleteFileGetBooleanViewVISIBLEViewGONE = ((viewModelIsShowBtnDeleteFileGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
		}
		// 0x34 covers isVisibleLayoutFile: true shows mboundView2, and false sets GONE so it takes
		// no layout space.
		if ((dirtyFlags & 0x34L) != 0) {

				if (viewModel != null) {
					// read viewModel.isVisibleLayoutFile
					viewModelIsVisibleLayoutFile = viewModel.isVisibleLayoutFile();
				}
				updateRegistration(2, viewModelIsVisibleLayoutFile);


				if (viewModelIsVisibleLayoutFile != null) {
					// read viewModel.isVisibleLayoutFile.get()
					viewModelIsVisibleLayoutFileGet = viewModelIsVisibleLayoutFile.get();
				}
			if((dirtyFlags & 0x34L) != 0) {
				if(viewModelIsVisibleLayoutFileGet) {
						dirtyFlags |= 0x2000L;
				}
				else {
						dirtyFlags |= 0x1000L;
				}
			}


				// read viewModel.isVisibleLayoutFile.get() ? View.VISIBLE : View.GONE
				viewModelIsVisibleLayoutFileGetBooleanViewVISIBLEViewGONE = ((viewModelIsVisibleLayoutFileGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
		}
		// 0x38 covers isVideo, which drives mboundView5 the same way; a null model leaves it GONE.
		if ((dirtyFlags & 0x38L) != 0) {

				if (viewModel != null) {
					// read viewModel.isVideo
					viewModelIsVideo = viewModel.isVideo();
				}
				updateRegistration(3, viewModelIsVideo);


				if (viewModelIsVideo != null) {
					// read viewModel.isVideo.get()
					viewModelIsVideoGet = viewModelIsVideo.get();
				}
			if((dirtyFlags & 0x38L) != 0) {
				if(viewModelIsVideoGet) {
						dirtyFlags |= 0x80L;
				}
				else {
						dirtyFlags |= 0x40L;
				}
			}


				// read viewModel.isVideo.get() ? View.VISIBLE : View.GONE
				viewModelIsVideoGetBooleanViewVISIBLEViewGONE = ((viewModelIsVideoGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
		}
		// Listeners are attached only on a full pass (0x20). They read mViewModel when clicked, so
		// swapping the model needs no re-attachment.
		if ((dirtyFlags & 0x20L) != 0) {

			this.btnBack.setOnClickListener(mCallbackBack);
			this.mboundView2.setOnClickListener(mCallbackLayoutFile);
			this.mboundView6.setOnClickListener(mCallbackDelete);
		}
		// Visibility is set, then the URL is handed to the rounded-corner loader; that URL is null
		// whenever the model or its field is absent.
		if ((dirtyFlags & 0x31L) != 0) {

			this.ivNoteCreateImg.setVisibility(viewModelUrlBooleanIsEmptyViewModelUrlGetViewVISIBLEViewGONE1);
			co.jp.selvanex.slash.adapter.Adapter.loadImageRoundedCorners(this.ivNoteCreateImg, viewModelUrlGet);
			this.mboundView3.setVisibility(viewModelUrlBooleanIsEmptyViewModelUrlGetViewVISIBLEViewGONE);
		}
		if ((dirtyFlags & 0x34L) != 0) {

			this.mboundView2.setVisibility(viewModelIsVisibleLayoutFileGetBooleanViewVISIBLEViewGONE);
		}
		if ((dirtyFlags & 0x38L) != 0) {

			this.mboundView5.setVisibility(viewModelIsVideoGetBooleanViewVISIBLEViewGONE);
		}
		// Placed last, but it depends only on bit values captured above, so the order of these
		// view updates does not change the result.
		if ((dirtyFlags & 0x32L) != 0) {

			this.mboundView6.setVisibility(viewModelIsShowBtnDeleteFileGetBooleanViewVISIBLEViewGONE);
		}
	}
	// callback impls
	@Override
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		// sourceId is the id each listener received in the constructor; an id other than 1, 2 or 3
		// does nothing.
		switch(sourceId) {
			case 1: {
				// localize variables for thread safety
				// viewModel != null
				boolean viewModelJavaLangObjectNull = false;
				// viewModel
				co.jp.selvanex.slash.ui.main.my_page.mandala.note.create.NoteCreateViewModel viewModel = mViewModel;

				// The model is copied to a local before the null check, so a concurrent
				// setViewModel(null) cannot cause a call on null; while no model is set, the click
				// is dropped.
				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {

					viewModel.clickBack();
				}
				break;
			}
			case 2: {
				// localize variables for thread safety
				// viewModel != null
				boolean viewModelJavaLangObjectNull = false;
				// viewModel
				co.jp.selvanex.slash.ui.main.my_page.mandala.note.create.NoteCreateViewModel viewModel = mViewModel;

				// Same guard as the back button, here forwarding the file-layout click.
				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {

					viewModel.clickLayoutFile();
				}
				break;
			}
			case 3: {
				// localize variables for thread safety
				// viewModel != null
				boolean viewModelJavaLangObjectNull = false;
				// viewModel
				co.jp.selvanex.slash.ui.main.my_page.mandala.note.create.NoteCreateViewModel viewModel = mViewModel;

				// Same guard again, forwarding the delete click shown on mboundView6.
				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {

					viewModel.clickDelete();
				}
				break;
			}
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        0x1L: viewModel.url
        0x2L: viewModel.isShowBtnDeleteFile
        0x4L: viewModel.isVisibleLayoutFile
        0x8L: viewModel.isVideo
        0x10L: viewModel
        0x20L: all bindings
        0x40L / 0x80L: viewModel.isVideo.get() false / true
        0x100L / 0x200L: viewModel.isShowBtnDeleteFile.get() false / true
        0x400L, 0x4000L / 0x800L, 0x8000L: TextUtils.isEmpty(viewModel.url.get()) false / true
        0x1000L / 0x2000L: viewModel.isVisibleLayoutFile.get() false / true
    flag mapping end*/
}
