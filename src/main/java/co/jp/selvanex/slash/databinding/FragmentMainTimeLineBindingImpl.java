/*
 * Keeps the time line screen's views in step with a TimeLineViewModel: the profile image follows
 * the model's profileUrl, and a RelativeLayout is shown or hidden by isShowLayoutNoData.
 * setViewModel, invalidateAll and the two observable callbacks record changes as bits in
 * mDirtyFlags, and each of them leads to a rebind request. executeBindings later takes and clears
 * those bits and refreshes only the views whose inputs changed. Every access to mDirtyFlags is
 * wrapped in synchronized(this), so bits set by callbacks on other threads are not lost.
 */
package co.jp.selvanex.slash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.BR;
import co.jp.selvanex.slash.R;

public class FragmentMainTimeLineBindingImpl extends FragmentMainTimeLineBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: slots 3 to 5 hold views found by id, while
        // mapBindings fills slots 0 to 2 without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivNoteAppName, 3);
        sViewsWithIds.put(R.id.swipeRefresh, 4);
        sViewsWithIds.put(R.id.recyclerTimeLine, 5);
    }
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
	@NonNull
	private final android.widget.RelativeLayout mboundView2;

	public FragmentMainTimeLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one slot per mapped view, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private FragmentMainTimeLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Two local observable slots: slot 0 for isShowLayoutNoData and slot 1 for profileUrl,
		// matching the cases in onFieldChange and the updateRegistration calls.
		super(bindingComponent, root, 2
			, (android.widget.ImageView) bindings[1]
			, (android.widget.ImageView) bindings[3]
			, (androidx.recyclerview.widget.RecyclerView) bindings[5]
			, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
			);
		this.ivMyProfile.setTag(null);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
		this.mboundView2.setTag(null);
		setRootTag(root);
		// Sets the full-refresh bit so the first executeBindings fills every bound view even
		// before a view model is set.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Assigns rather than ORs; 0x8 alone already selects both update blocks, because
				// it lies inside both masks 0xd and 0xe.
				mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any set bit means a change has not yet reached the views.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Only the viewModel variable is known here, and any other id returns false. A variable of
		// the wrong type fails the cast with ClassCastException.
		if (BR.viewModel == variableId) {
			setViewModel((co.jp.selvanex.slash.ui.main.time_line.TimeLineViewModel) variable);
		}
		else {
			variableSet = false;
		}
		    return variableSet;
	}

	public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.time_line.TimeLineViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			// Bit 0x4 lies in both masks, so a new model refreshes the image and the visibility
			// together.
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
		// localFieldId is the slot given to updateRegistration; changes from any other slot are
		// ignored.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelIsShowLayoutNoData((androidx.databinding.ObservableBoolean) object, fieldId);
			case 1 :
				return onChangeViewModelProfileUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelIsShowLayoutNoData(androidx.databinding.ObservableBoolean ViewModelIsShowLayoutNoData, int fieldId) {
		// Only BR._all is handled, which is the id these observables report when their value
		// changes. Returning true asks the base class to rebind.
		if (fieldId == BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelProfileUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelProfileUrl, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Reading and clearing the bits in one locked step means a change arriving during this
			// pass sets fresh bits and gets its own later pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		boolean viewModelIsShowLayoutNoDataGet = false;
		java.lang.String viewModelProfileUrlGet = null;
		androidx.databinding.ObservableBoolean viewModelIsShowLayoutNoData = null;
		androidx.databinding.ObservableField<java.lang.String> viewModelProfileUrl = null;
		co.jp.selvanex.slash.ui.main.time_line.TimeLineViewModel viewModel = mViewModel;
		int viewModelIsShowLayoutNoDataViewVISIBLEViewGONE = 0;

		// 0xd covers bits 0x1, 0x4 and 0x8: the observable changed, the model was replaced, or
		// everything was invalidated. For example, a profileUrl change alone sets 0x2, and 0x2 &
		// 0xd is 0, so this block is skipped.
		if ((dirtyFlags & 0xdL) != 0) {

					// read viewModel.isShowLayoutNoData
					viewModelIsShowLayoutNoData = viewModel != null ? viewModel.isShowLayoutNoData() : null;
					// Registering again on each pass moves the listener to the current observable,
					// or drops it when the model or the observable is null.
					updateRegistration(0, viewModelIsShowLayoutNoData);


					if (viewModelIsShowLayoutNoData != null) {
						// read viewModel.isShowLayoutNoData.get()
						viewModelIsShowLayoutNoDataGet = viewModelIsShowLayoutNoData.get();
					}
				if((dirtyFlags & 0xdL) != 0) {
					if(viewModelIsShowLayoutNoDataGet) {
							dirtyFlags |= 0x20L;
					}
					else {
							dirtyFlags |= 0x10L;
					}
				}


					// read viewModelIsShowLayoutNoDataGet ? View.VISIBLE : View.GONE
					viewModelIsShowLayoutNoDataViewVISIBLEViewGONE = ((viewModelIsShowLayoutNoDataGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
		}
		// 0xe covers bits 0x2, 0x4 and 0x8. With a null model the url stays null and is still
		// passed to the image loader below.
		if ((dirtyFlags & 0xeL) != 0) {

					// read viewModel.profileUrl
					viewModelProfileUrl = viewModel != null ? viewModel.getProfileUrl() : null;
					updateRegistration(1, viewModelProfileUrl);


					if (viewModelProfileUrl != null) {
						// read viewModel.profileUrl.get()
						viewModelProfileUrlGet = viewModelProfileUrl.get();
					}
		}
		if ((dirtyFlags & 0xeL) != 0) {

			co.jp.selvanex.slash.adapter.Adapter.loadImageCircle(this.ivMyProfile, viewModelProfileUrlGet);
		}
		if ((dirtyFlags & 0xdL) != 0) {

			// With a null model or observable the value stays false, so the container gets
			// View.GONE.
			this.mboundView2.setVisibility(viewModelIsShowLayoutNoDataViewVISIBLEViewGONE);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): viewModel.isShowLayoutNoData
        flag 1 (0x2L): viewModel.profileUrl
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isShowLayoutNoData.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.isShowLayoutNoData.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
