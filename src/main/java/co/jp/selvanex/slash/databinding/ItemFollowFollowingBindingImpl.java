/*
 * Binds one follow-list row to a FollowItemViewModel by watching four observables on it and
 * pushing their values into the row's views. Setters and observable callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings then reads and clears those bits and refreshes
 * only the views tied to them. The four click listeners all route into _internalCallbackOnClick,
 * which dispatches on a source id to the matching view model action.
 */
package co.jp.selvanex.slash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.jp.selvanex.slash.R;

public class ItemFollowFollowingBindingImpl extends ItemFollowFollowingBinding implements co.jp.selvanex.slash.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps a view id to its slot in the bindings array, so the barrier lands at index 10,
        // which the private constructor reads back.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrierItemFollow, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback36;

    public ItemFollowFollowingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array (indices 0 to 10) with the row's views, which the
        // private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemFollowFollowingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching localFieldId cases 0 to 3 in
        // onFieldChange and the updateRegistration indices in executeBindings.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing each bound view's tag after mapping lets the tag space be reused, while
        // setRootTag below ties the root to this binding.
        this.group.setTag(null);
        this.ivItemFollowAccept.setTag(null);
        this.ivItemFollowCancel.setTag(null);
        this.ivItemFollowingAvatar.setTag(null);
        this.ivItemFollowingDive.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvItemFollowStatus.setTag(null);
        this.tvItemFollowingName.setTag(null);
        this.tvItemFollowingUserName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 4);
        mCallback37 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 2);
        mCallback38 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 3);
        mCallback36 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 1);
        // Must run last, after every view and listener is assigned, so the first executeBindings
        // sees non-null fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so this also replaces the all-ones starting value; bit
                // 0x20 alone still reaches every section of executeBindings because each section
                // mask includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x20 full refresh, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of viewModel
        if (1 == variableId) {
            setViewModel((co.jp.selvanex.slash.ui.main.my_page.follow.FollowItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.my_page.follow.FollowItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in all four observable masks (0x31, 0x32, 0x34, 0x38), so a new view
            // model makes every observable be re-read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the index given to updateRegistration for each observable, and
        // returning true asks the binding to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsTabFollower((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelStatusFollow((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeViewModelUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Url changes set only 0x1, so the next pass reloads the avatar alone and
                    // leaves visibility, text and listeners as they are.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsername(androidx.databinding.ObservableField<java.lang.String> ViewModelUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTabFollower(androidx.databinding.ObservableBoolean ViewModelIsTabFollower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusFollow(androidx.databinding.ObservableField<java.lang.String> ViewModelStatusFollow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing under the lock means a change that arrives mid-pass sets
            // fresh bits for the following pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsTabFollowerViewVISIBLEViewGONE = 0;
        co.jp.selvanex.slash.ui.main.my_page.follow.FollowItemViewModel viewModel = mViewModel;
        java.lang.String viewModelUrlGet = null;
        java.lang.String viewModelUsernameGet = null;
        boolean viewModelIsTabFollowerGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelUrl = null;
        java.lang.String viewModelStatusFollowGet = null;
        int viewModelIsTabFollowerViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelUsername = null;
        androidx.databinding.ObservableBoolean viewModelIsTabFollower = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatusFollow = null;

        // 0x3f covers bits 0 to 5, which are every input this method reads.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.url
                        viewModelUrl = viewModel.getUrl();
                    }
                    // Re-registering on every pass keeps slot 0 watching the current url
                    // observable even after the view model or its field has been replaced.
                    updateRegistration(0, viewModelUrl);


                    if (viewModelUrl != null) {
                        // read viewModel.url.get()
                        viewModelUrlGet = viewModelUrl.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.username
                        viewModelUsername = viewModel.getUsername();
                    }
                    updateRegistration(1, viewModelUsername);


                    if (viewModelUsername != null) {
                        // read viewModel.username.get()
                        viewModelUsernameGet = viewModelUsername.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isTabFollower
                        viewModelIsTabFollower = viewModel.isTabFollower();
                    }
                    updateRegistration(2, viewModelIsTabFollower);


                    // With a null view model or observable, viewModelIsTabFollowerGet stays false,
                    // so the row falls back to the non-follower layout.
                    if (viewModelIsTabFollower != null) {
                        // read viewModel.isTabFollower.get()
                        viewModelIsTabFollowerGet = viewModelIsTabFollower.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelIsTabFollowerGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read viewModel.isTabFollower.get() ? View.VISIBLE : View.GONE
                    viewModelIsTabFollowerViewVISIBLEViewGONE = ((viewModelIsTabFollowerGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isTabFollower.get() ? View.GONE : View.VISIBLE
                    viewModelIsTabFollowerViewGONEViewVISIBLE = ((viewModelIsTabFollowerGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.statusFollow
                        viewModelStatusFollow = viewModel.getStatusFollow();
                    }
                    updateRegistration(3, viewModelStatusFollow);


                    if (viewModelStatusFollow != null) {
                        // read viewModel.statusFollow.get()
                        viewModelStatusFollowGet = viewModelStatusFollow.get();
                    }
            }
        }
        // Visibility is applied only when the flag or the view model changed, so url or name
        // updates never reset it.
        if ((dirtyFlags & 0x34L) != 0) {

            this.group.setVisibility(viewModelIsTabFollowerViewGONEViewVISIBLE);
            this.ivItemFollowingDive.setVisibility(viewModelIsTabFollowerViewGONEViewVISIBLE);
            this.mboundView1.setVisibility(viewModelIsTabFollowerViewVISIBLEViewGONE);
            this.tvItemFollowStatus.setVisibility(viewModelIsTabFollowerViewVISIBLEViewGONE);
        }
        // Only a full invalidate carries 0x20, so listeners are attached once and not on each data
        // change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivItemFollowAccept.setOnClickListener(mCallback39);
            this.ivItemFollowCancel.setOnClickListener(mCallback38);
            this.mboundView0.setOnClickListener(mCallback36);
            this.tvItemFollowStatus.setOnClickListener(mCallback37);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Runs even when the url value is null, leaving that case to the adapter method.
            co.jp.selvanex.slash.adapter.Adapter.loadImageCircle(this.ivItemFollowingAvatar, viewModelUrlGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            co.jp.selvanex.slash.adapter.Adapter.checkFollowTab(this.tvItemFollowStatus, viewModelStatusFollowGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The same username value fills both the name and the user name text views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemFollowingName, viewModelUsernameGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemFollowingUserName, viewModelUsernameGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Each case reads mViewModel at click time, so a click after the view model was
            // cleared is silently ignored.
            case 1: {
                // FollowingFollowerViewModel != null
                boolean followingFollowerViewModelJavaLangObjectNull = false;
                // FollowingFollowerViewModel
                co.jp.selvanex.slash.ui.main.my_page.follow.FollowItemViewModel followingFollowerViewModel = mViewModel;
                // FollowingFollowerViewModel != null
                followingFollowerViewModelJavaLangObjectNull = (followingFollowerViewModel) != (null);
                if (followingFollowerViewModelJavaLangObjectNull) {
                    followingFollowerViewModel.clickItem();
                }
                break;
            }
            case 2: {
                // FollowingFollowerViewModel != null
                boolean followingFollowerViewModelJavaLangObjectNull = false;
                // FollowingFollowerViewModel
                co.jp.selvanex.slash.ui.main.my_page.follow.FollowItemViewModel followingFollowerViewModel = mViewModel;
                // FollowingFollowerViewModel != null
                followingFollowerViewModelJavaLangObjectNull = (followingFollowerViewModel) != (null);
                if (followingFollowerViewModelJavaLangObjectNull) {
                    // The status text view is the click target here; it shares this binding with
                    // checkFollowTab above, which sets its content.
                    followingFollowerViewModel.clickBtnStatus();
                }
                break;
            }
            case 3: {
                // FollowingFollowerViewModel != null
                boolean followingFollowerViewModelJavaLangObjectNull = false;
                // FollowingFollowerViewModel
                co.jp.selvanex.slash.ui.main.my_page.follow.FollowItemViewModel followingFollowerViewModel = mViewModel;
                // FollowingFollowerViewModel != null
                followingFollowerViewModelJavaLangObjectNull = (followingFollowerViewModel) != (null);
                if (followingFollowerViewModelJavaLangObjectNull) {
                    followingFollowerViewModel.clickBtnCancel();
                }
                break;
            }
            case 4: {
                // FollowingFollowerViewModel != null
                boolean followingFollowerViewModelJavaLangObjectNull = false;
                // FollowingFollowerViewModel
                co.jp.selvanex.slash.ui.main.my_page.follow.FollowItemViewModel followingFollowerViewModel = mViewModel;
                // FollowingFollowerViewModel != null
                followingFollowerViewModelJavaLangObjectNull = (followingFollowerViewModel) != (null);
                if (followingFollowerViewModelJavaLangObjectNull) {
                    followingFollowerViewModel.clickBtnAccept();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.url
        flag 1 (0x2L): viewModel.username
        flag 2 (0x4L): viewModel.isTabFollower
        flag 3 (0x8L): viewModel.statusFollow
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isTabFollower.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isTabFollower.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isTabFollower.get() ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModel.isTabFollower.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
