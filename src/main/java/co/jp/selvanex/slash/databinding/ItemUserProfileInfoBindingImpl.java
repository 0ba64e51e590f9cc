/*
 * Drives the profile user info row from a ProfileItemUserViewModel: avatar image, name, optional
 * kana name, rank text and a follow button, plus clicks on the rank text and the follow button.
 * Each of the seven observable fields owns one bit of mDirtyFlags: 0x1 urlAvatar, 0x2 rank, 0x4
 * nameKana, 0x8 isShowNameKana, 0x10 isMyProfile, 0x20 name, 0x40 statusFollow. 0x80 marks a new
 * view model and 0x100 a full invalidation. Listeners and setters only set bits and request a
 * rebind. executeBindings clears the bits, re-reads each matching field, re-registers listeners
 * and updates the views. Two OnClickListener instances call back into _internalCallbackOnClick
 * with their source id.
 */
package co.jp.selvanex.slash.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.jp.selvanex.slash.adapter.Adapter;
import co.jp.selvanex.slash.generated.callback.OnClickListener;
import co.jp.selvanex.slash.ui.main.time_line.profile.ProfileItemUserViewModel;

/**
 * Implements OnClickListener.Listener so that both click listeners route to this one object, told
 * apart by the source id each was built with.
 */
public class ItemUserProfileInfoBindingImpl extends ItemUserProfileInfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView imgAvatar;
    @NonNull
    private final TextView tvName;
    @NonNull
    private final TextView tvNameKana;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callbackFollow;
    @Nullable
    private final android.view.View.OnClickListener callbackRank;

    // General variables for the widget
    private long mDirtyFlags = -1L;

    /**
     * mapBindings returns six views in layout position order: 0 root, 1 avatar, 2 name, 3 kana
     * name, 4 rank text, 5 follow button.
     */
    public ItemUserProfileInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemUserProfileInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven is the number of observable fields this binding can register, matching slots 0 to
        // 6 in onFieldChange. bindings[5] and bindings[4] go to the base class as btnFollow and
        // tvRankUser, in that argument order.
        super(bindingComponent, root, 7
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );

        this.btnFollow.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        imgAvatar = (ImageView) bindings[1];
        imgAvatar.setTag(null);
        tvName = (TextView) bindings[2];
        tvName.setTag(null);
        tvNameKana = (TextView) bindings[3];
        tvNameKana.setTag(null);
        this.tvRankUser.setTag(null);

        // Stores this binding on the root view, so later lookups from that view return this
        // instance.
        setRootTag(root);
        // listeners
        callbackFollow = new OnClickListener(this, 2);
        // Source id 1 stands for the rank text and 2 for the follow button. These ids must match
        // the cases in _internalCallbackOnClick. Both listeners exist before invalidateAll, so the
        // first bind can attach them.
        callbackRank = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every mask tested in executeBindings, and it is the only bit that
            // attaches the click listeners. The first pass after construction therefore reads all
            // seven fields and wires the clicks.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a field change that has not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the view model. Any other id returns false and leaves this binding
        // unchanged.
        if (1 == variableId) {
            setViewModel((ProfileItemUserViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProfileItemUserViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x80 is in every per-field mask, because each mask is the field's own bit plus
            // 0x180. A new view model re-reads all seven fields and moves every listener to the
            // new model's objects. It does not re-attach the click listeners, which read
            // mViewModel only when a click happens.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type registered in that slot by executeBindings: slots 3 and 4
        // hold ObservableBoolean, the others ObservableField<String>. The slot numbers here and in
        // the updateRegistration calls must stay paired, or the wrong object is cast.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUrlAvatar((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelRank((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelNameKana((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelIsShowNameKana((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelIsMyProfile((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelStatusFollow((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelUrlAvatar(ObservableField<String> ViewModelUrlAvatar, int fieldId) {
        // fieldId 0 is the whole-value notice a field sends when set. Only then is 0x1 raised,
        // which makes the next pass reload the avatar. Any other fieldId returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRank(ObservableField<String> ViewModelRank, int fieldId) {
        // Raising 0x2 re-reads rank and rewrites only the rank text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNameKana(ObservableField<String> ViewModelNameKana, int fieldId) {
        // Raising 0x4 re-reads nameKana and rewrites only the kana text, not its visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsShowNameKana(ObservableBoolean ViewModelIsShowNameKana, int fieldId) {
        // Raising 0x8 re-reads isShowNameKana and updates only the kana name's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsMyProfile(ObservableBoolean ViewModelIsMyProfile, int fieldId) {
        // Raising 0x10 re-reads isMyProfile and updates only the follow button's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        // Raising 0x20 re-reads name and rewrites only the name text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStatusFollow(ObservableField<String> ViewModelStatusFollow, int fieldId) {
        // Raising 0x40 re-reads statusFollow and re-runs Adapter.checkFollow on the follow button.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives mid-pass sets new
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileItemUserViewModel viewModel = mViewModel;
        // field values
        int viewModelIsMyProfileViewGONEViewVISIBLE = 0;
        java.lang.String viewModelUrlAvatar = null;
        java.lang.String viewModelName = null;
        java.lang.String viewModelNameKana = null;
        boolean viewModelIsShowNameKana = false;
        int viewModelIsShowNameKanaViewVISIBLEViewGONE = 0;
        boolean viewModelIsMyProfile = false;
        java.lang.String viewModelRank = null;
        java.lang.String viewModelStatusFollow = null;
        // calculate need field value

        if ((dirtyFlags & 0x1ffL) != 0) {
            // read viewModel
            // read viewModel != null

            // observable fields
            if ((dirtyFlags & 0x181L) != 0) {
                ObservableField<String> ViewModelUrlAvatar = null;
                if (viewModel != null) {
                    // read viewModel.urlAvatar
                    ViewModelUrlAvatar = viewModel.getUrlAvatar();
                }
                // Moves the slot 0 listener to this field, or only removes it when the field is
                // null. Fields of a replaced view model then stop marking this binding dirty.
                updateRegistration(0, ViewModelUrlAvatar);
                // read viewModel.urlAvatar != null
                boolean ViewModelUrlAvatarAndroidDatabindingAnnotationsNullableViewModelUrlAvatarNull = (ViewModelUrlAvatar) != (null);
                if (ViewModelUrlAvatarAndroidDatabindingAnnotationsNullableViewModelUrlAvatarNull) {
                    // read viewModel.urlAvatar.get()
                    viewModelUrlAvatar = ViewModelUrlAvatar.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                ObservableField<String> ViewModelRank = null;
                if (viewModel != null) {
                    // read viewModel.rank
                    ViewModelRank = viewModel.getRank();
                }
                updateRegistration(1, ViewModelRank);
                // read viewModel.rank != null
                boolean ViewModelRankAndroidDatabindingAnnotationsNullableViewModelRankNull = (ViewModelRank) != (null);
                if (ViewModelRankAndroidDatabindingAnnotationsNullableViewModelRankNull) {
                    // read viewModel.rank.get()
                    viewModelRank = ViewModelRank.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                ObservableField<String> ViewModelNameKana = null;
                if (viewModel != null) {
                    // read viewModel.nameKana
                    ViewModelNameKana = viewModel.getNameKana();
                }
                updateRegistration(2, ViewModelNameKana);
                // read viewModel.nameKana != null
                boolean ViewModelNameKanaAndroidDatabindingAnnotationsNullableViewModelNameKanaNull = (ViewModelNameKana) != (null);
                if (ViewModelNameKanaAndroidDatabindingAnnotationsNullableViewModelNameKanaNull) {
                    // read viewModel.nameKana.get()
                    viewModelNameKana = ViewModelNameKana.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                ObservableBoolean ViewModelIsShowNameKana = null;
                if (viewModel != null) {
                    // read viewModel.isShowNameKana
                    ViewModelIsShowNameKana = viewModel.isShowNameKana();
                }
                // Slot 3 is re-registered even when the field is null, so a model without this
                // field leaves no listener on a previous model's field.
                updateRegistration(3, ViewModelIsShowNameKana);
                // A null field leaves the flag false, so the kana line ends up hidden rather than
                // shown.
                if (ViewModelIsShowNameKana != null) {
                    // read viewModel.isShowNameKana.get()
                    viewModelIsShowNameKana = ViewModelIsShowNameKana.get();
                }
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelIsShowNameKana) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // read viewModel.isShowNameKana.get() ? View.VISIBLE : View.GONE
                viewModelIsShowNameKanaViewVISIBLEViewGONE = ((viewModelIsShowNameKana) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // isMyProfile is inverted: true hides the follow button with GONE, while false or a
            // missing field shows it. Example: on the user's own profile the value is true, so the
            // button is GONE.
            if ((dirtyFlags & 0x190L) != 0) {
                ObservableBoolean ViewModelIsMyProfile = null;
                if (viewModel != null) {
                    // read viewModel.isMyProfile
                    ViewModelIsMyProfile = viewModel.isMyProfile();
                }
                updateRegistration(4, ViewModelIsMyProfile);
                if (ViewModelIsMyProfile != null) {
                    // read viewModel.isMyProfile.get()
                    viewModelIsMyProfile = ViewModelIsMyProfile.get();
                }
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewModelIsMyProfile) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read viewModel.isMyProfile.get() ? View.GONE : View.VISIBLE
                viewModelIsMyProfileViewGONEViewVISIBLE = ((viewModelIsMyProfile) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableField<String> ViewModelName = null;
                if (viewModel != null) {
                    // read viewModel.name
                    ViewModelName = viewModel.getName();
                }
                updateRegistration(5, ViewModelName);
                // read viewModel.name != null
                boolean ViewModelNameAndroidDatabindingAnnotationsNullableViewModelNameNull = (ViewModelName) != (null);
                if (ViewModelNameAndroidDatabindingAnnotationsNullableViewModelNameNull) {
                    // read viewModel.name.get()
                    viewModelName = ViewModelName.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableField<String> ViewModelStatusFollow = null;
                if (viewModel != null) {
                    // read viewModel.statusFollow
                    ViewModelStatusFollow = viewModel.getStatusFollow();
                }
                updateRegistration(6, ViewModelStatusFollow);
                // read viewModel.statusFollow != null
                boolean ViewModelStatusFollowAndroidDatabindingAnnotationsNullableViewModelStatusFollowNull = (ViewModelStatusFollow) != (null);
                if (ViewModelStatusFollowAndroidDatabindingAnnotationsNullableViewModelStatusFollowNull) {
                    // read viewModel.statusFollow.get()
                    viewModelStatusFollow = ViewModelStatusFollow.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {
            // Only a full invalidation (0x100) attaches the listeners. Field changes and
            // setViewModel leave the already attached ones in place.
            this.btnFollow.setOnClickListener(callbackFollow);
            this.tvRankUser.setOnClickListener(callbackRank);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // Example: isMyProfile turning true gives flags 0x10. 0x10 & 0x190 is non-zero, so the
            // button is hidden, while 0x10 & 0x1c0 is zero, so checkFollow does not run again.
            this.btnFollow.setVisibility(viewModelIsMyProfileViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // Receives null when the view model or its statusFollow field is null.
            Adapter.checkFollow(this.btnFollow, viewModelStatusFollow);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // Runs only for mask 0x181 (urlAvatar, a new view model or a full invalidation). A
            // missing URL is passed on as null.
            Adapter.loadImageCircle(this.imgAvatar, viewModelUrlAvatar);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, viewModelName);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.tvNameKana, viewModelNameKana);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // The kana view's text and visibility come from separate fields, so hiding it leaves
            // its last text in place.
            this.tvNameKana.setVisibility(viewModelIsShowNameKanaViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // Mask 0x182 ties the rank text to the rank field, a new view model or a full
            // invalidation.
            TextViewBindingAdapter.setText(this.tvRankUser, viewModelRank);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each listener was built with: 1 for the rank text and 2 for the
        // follow button. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ProfileItemUserViewModel viewModel = mViewModel;

                // mViewModel is read once into a local, so a setViewModel on another thread cannot
                // swap it between the null check and the call. A click with no view model set is
                // ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The rank click reaches the view model directly. The binding changes no view
                    // here, only when the view model's fields change.
                    viewModel.clickRank();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ProfileItemUserViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The follow click is handed to the model. A change to statusFollow that the
                    // model makes later comes back through slot 6 and re-runs checkFollow.
                    viewModel.clickFollow();
                }
                break;
            }
        }
    }
}
