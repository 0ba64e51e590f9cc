/*
 * Locates the notification layout's views and shows or hides one RelativeLayout from
 * NotificationViewModel's isShowLayoutNoData observable. setViewModel sets bit 0x2, a change of
 * the observable sets 0x1 through onFieldChange, and invalidateAll sets 0x4, all under the object
 * lock. executeBindings takes and clears the bits, re-registers the listener on the current
 * observable and sets the layout's visibility; mask 0x7 covers every bit, so any change re-reads
 * the value.
 */
package co.jp.selvanex.slash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;

public class FragmentMainNotificationBindingImpl extends FragmentMainNotificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are not listed here; the constructor reads them as the root
        // ConstraintLayout and the RelativeLayout whose visibility is bound.
        sViewsWithIds.put(R.id.actionBar, 2);
        sViewsWithIds.put(R.id.btnBack, 3);
        sViewsWithIds.put(R.id.recyclerNotification, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * RelativeLayout in slot 1 whose visibility follows isShowLayoutNoData; distinct from
     * actionBar, which is slot 2.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentMainNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array, slots 0 to 4, from the tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMainNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot, matching local id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the slot 0 and 1 views are cleared once mapBindings has used them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a first pass so the layout's visibility is set even before a model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment leaves only 0x4, which mask 0x7 contains, so the next pass recomputes
                // everything.
                mDirtyFlags = 0x4L;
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
        // Only id 1 is accepted; other ids return false and store nothing.
        boolean variableSet = true;
        // 1 is the id of the "viewModel" variable
        if (1 == variableId) {
            setViewModel((co.jp.selvanex.slash.ui.main.notification.NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.notification.NotificationViewModel ViewModel) {
        // Assigned before bit 0x2 is set so the pass reads the new model; a null model makes the
        // bound layout GONE.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowLayoutNoData((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole value, sets bit 0x1.
     */
    private boolean onChangeViewModelIsShowLayoutNoData(androidx.databinding.ObservableBoolean ViewModelIsShowLayoutNoData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy then clear under the lock so changes made during the pass trigger another one
        // rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.jp.selvanex.slash.ui.main.notification.NotificationViewModel viewModel = mViewModel;
        int viewModelIsShowLayoutNoDataGetValueViewVisibleViewGone = 0;
        androidx.databinding.ObservableBoolean viewModelIsShowLayoutNoData = null;
        boolean viewModelIsShowLayoutNoDataGetValue = false;

        // 0x7 = observable 0x1 | model 0x2 | refresh 0x4, so every recorded change re-reads the
        // value.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isShowLayoutNoData
                        viewModelIsShowLayoutNoData = viewModel.isShowLayoutNoData();
                    }
                    // Points slot 0 at the current observable, moving the listener off any
                    // previous one; null when there is no model.
                    updateRegistration(0, viewModelIsShowLayoutNoData);


                    if (viewModelIsShowLayoutNoData != null) {
                        // read ViewModel.isShowLayoutNoData.get()
                        viewModelIsShowLayoutNoDataGetValue = viewModelIsShowLayoutNoData.get();
                    }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelIsShowLayoutNoDataGetValue) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read ViewModel.isShowLayoutNoData.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowLayoutNoDataGetValueViewVisibleViewGone = viewModelIsShowLayoutNoDataGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // VISIBLE when isShowLayoutNoData is true, otherwise GONE, including when the model or
            // observable is null.
            this.mboundView1.setVisibility(viewModelIsShowLayoutNoDataGetValueViewVisibleViewGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isShowLayoutNoData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isShowLayoutNoData ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.isShowLayoutNoData ? View.VISIBLE : View.GONE
    flag mapping end*/
}
