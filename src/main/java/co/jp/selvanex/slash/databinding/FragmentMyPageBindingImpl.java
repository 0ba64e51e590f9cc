/*
 * Keeps the my-page views in step with a MyPageViewModel by watching seven of its observable
 * fields and re-applying only the views whose inputs changed. Each observable has one bit in a
 * dirty mask, bits 0x1 to 0x40 in slot order. Bit 0x80 means the view model object was replaced
 * and bit 0x100 means a full refresh. Change callbacks and setViewModel set bits under a lock and
 * request a rebind. executeBindings later takes and clears the mask, re-reads the affected
 * observables and re-registers listeners on them, then updates text, visibility and avatar images.
 * A click on one row is routed through a numbered callback to the view model's
 * clickMandalaTutorial.
 */
package co.jp.selvanex.slash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;

/**
 * Implements the click-callback Listener so the shared OnClickListener object can call back into
 * _internalCallbackOnClick with its source id.
 */
public class FragmentMyPageBindingImpl extends FragmentMyPageBinding implements co.jp.selvanex.slash.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to binding-array slots 12 to 34 for views that carry no binding expressions;
     * views in slots 1 to 11 are found through their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 12);
        sViewsWithIds.put(R.id.layoutMyPageContent, 13);
        sViewsWithIds.put(R.id.myll, 14);
        sViewsWithIds.put(R.id.constraintNotification, 15);
        sViewsWithIds.put(R.id.ivNotification, 16);
        sViewsWithIds.put(R.id.rlManagerFollow, 17);
        sViewsWithIds.put(R.id.rlMandala, 18);
        sViewsWithIds.put(R.id.rlChart, 19);
        sViewsWithIds.put(R.id.rlNotificationSetting, 20);
        sViewsWithIds.put(R.id.imgNotificationSetting, 21);
        sViewsWithIds.put(R.id.switchNotificationSetting, 22);
        sViewsWithIds.put(R.id.tvSttNoti, 23);
        sViewsWithIds.put(R.id.rlPrivacy, 24);
        sViewsWithIds.put(R.id.imgPrivacy, 25);
        sViewsWithIds.put(R.id.switchPrivacySetting, 26);
        sViewsWithIds.put(R.id.tvSttPrivateSetting, 27);
        sViewsWithIds.put(R.id.rlManagerPassword, 28);
        sViewsWithIds.put(R.id.rlPremium, 29);
        sViewsWithIds.put(R.id.rlLogout, 30);
        sViewsWithIds.put(R.id.rlDelete, 31);
        sViewsWithIds.put(R.id.rlTermsOfServices, 32);
        sViewsWithIds.put(R.id.rlPrivacyPolicy, 33);
        sViewsWithIds.put(R.id.rlManagerFollowTutorial, 34);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback45;

    /**
     * mapBindings walks the inflated tree and fills a 35-slot array, slots 0 to 34, using the tags
     * and the id table above.
     */
    public FragmentMyPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 passed up is the number of observable slots, matching cases 0 to 6 in onFieldChange;
     * slot 0 is the root ConstraintLayout.
     */
    private FragmentMyPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[32]
            , (co.jp.selvanex.slash.widget.ScrollViewCustom) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[22]
            , (androidx.appcompat.widget.SwitchCompat) bindings[26]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            );
        // Clears the binding tags that mapBindings used to find these views, so the tags no longer
        // hold binding markers after setup.
        this.constraintMyPage.setTag(null);
        this.ivNotificationStatus.setTag(null);
        this.ivProfile.setTag(null);
        this.ivProfileTutorial.setTag(null);
        this.layoutMyPageContentTutorial.setTag(null);
        // Slot 11 has no public field and is kept only so the Mandala tutorial click listener can
        // be attached to it.
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.tvFullName.setTag(null);
        this.tvFullNameKana.setTag(null);
        this.tvFullNameKanaTutorial.setTag(null);
        this.tvFullNameTutorial.setTag(null);
        this.tvRankUser.setTag(null);
        this.tvRankUserTutorial.setTag(null);
        // Tags the root with this binding so a later bind on the same root view can return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback45 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting mask with just 0x100; every block in executeBindings
        // tests that bit, so the first pass binds everything and attaches the click listener.
        invalidateAll();
    }

    /**
     * Sets the mask to 0x100 rather than OR-ing it, which is enough because every view update in
     * executeBindings includes 0x100 in its test.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set, including bits from observable changes
     * that have not been applied yet.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1, the same id this class passes to notifyPropertyChanged, is the view
     * model; any other id returns false so the caller knows it was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((co.jp.selvanex.slash.ui.main.my_page.MyPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 is part of every observable mask (0x181 to 0x1c0), so replacing the model makes all
     * seven fields be re-read and re-registered on the next pass, while the click listener is left
     * as is.
     */
    public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.my_page.MyPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies property listeners that variable 1 changed before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings; each slot maps to
     * one handler and one dirty bit, and an unknown slot returns false so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNewNotification((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowNameKana((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowTutorial((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelFullNameKana((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelRank((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelFullName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelAvatarPath((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableBoolean and ObservableField report a set with field id BR._all, so only that id
     * marks bit 0x1; returning true tells the base class to schedule a rebind.
     */
    private boolean onChangeViewModelIsNewNotification(androidx.databinding.ObservableBoolean ViewModelIsNewNotification, int fieldId) {
        if (fieldId == co.jp.selvanex.slash.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2, so only the kana visibility of the two name views is recomputed.
     */
    private boolean onChangeViewModelIsShowNameKana(androidx.databinding.ObservableBoolean ViewModelIsShowNameKana, int fieldId) {
        if (fieldId == co.jp.selvanex.slash.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4, which drives only the visibility of the tutorial content layout.
     */
    private boolean onChangeViewModelIsShowTutorial(androidx.databinding.ObservableBoolean ViewModelIsShowTutorial, int fieldId) {
        if (fieldId == co.jp.selvanex.slash.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8, so only the two kana name texts are rewritten.
     */
    private boolean onChangeViewModelFullNameKana(androidx.databinding.ObservableField<java.lang.String> ViewModelFullNameKana, int fieldId) {
        if (fieldId == co.jp.selvanex.slash.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x10; for example, setting a new rank leaves the mask at 0x10, and only the 0x190
     * block reads it and sets tvRankUser and tvRankUserTutorial.
     */
    private boolean onChangeViewModelRank(androidx.databinding.ObservableField<java.lang.String> ViewModelRank, int fieldId) {
        if (fieldId == co.jp.selvanex.slash.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x20, which refreshes both full-name text views.
     */
    private boolean onChangeViewModelFullName(androidx.databinding.ObservableField<java.lang.String> ViewModelFullName, int fieldId) {
        if (fieldId == co.jp.selvanex.slash.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x40, which reloads the circular avatar into both profile image views.
     */
    private boolean onChangeViewModelAvatarPath(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatarPath, int fieldId) {
        if (fieldId == co.jp.selvanex.slash.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the model once into a local, recomputes only the values whose bits are set, then
     * applies each to its views; every value starts at a default, so a null model gives null text
     * and GONE visibility.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and cleared under the lock so a change that arrives while views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsNewNotificationViewVISIBLEViewGONE = 0;
        java.lang.String viewModelAvatarPathGet = null;
        int viewModelIsShowNameKanaViewVISIBLEViewGONE = 0;
        java.lang.String viewModelFullNameGet = null;
        androidx.databinding.ObservableBoolean viewModelIsShowTutorial = null;
        boolean viewModelIsShowTutorialGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelFullNameKana = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRank = null;
        java.lang.String viewModelRankGet = null;
        androidx.databinding.ObservableBoolean viewModelIsNewNotification = null;
        boolean viewModelIsNewNotificationGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatarPath = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFullName = null;
        int viewModelIsShowTutorialBooleanViewVISIBLEViewGONE = 0;
        co.jp.selvanex.slash.ui.main.my_page.MyPageViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsShowNameKana = null;
        boolean viewModelIsShowNameKanaGet = false;
        java.lang.String viewModelFullNameKanaGet = null;

        // 0x1ff covers bits 0x1 to 0x100; if none is set, no observable is read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is this field's own bit plus the model-replaced and full-refresh bits, so the
            // flag is re-read when it changes, when the model is swapped, or on invalidateAll.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNewNotification
                        viewModelIsNewNotification = viewModel.isNewNotification();
                    }
                    // Moves the change listener for slot 0 onto the current observable; with a
                    // null model the observable is null and the slot stops listening.
                    updateRegistration(0, viewModelIsNewNotification);


                    if(viewModelIsNewNotification != null) {
                        // read viewModel.isNewNotification.get()
                        viewModelIsNewNotificationGet = viewModelIsNewNotification.get();
                    }
                    if ((dirtyFlags & 0x181L) != 0) {
                        if (viewModelIsNewNotificationGet) {
                            dirtyFlags |= 0x4000L;
                        }
                        else {
                            dirtyFlags |= 0x2000L;
                        }
                    }


                    // read viewModel.isNewNotification.get() ? View.VISIBLE : View.GONE
                    viewModelIsNewNotificationViewVISIBLEViewGONE = ((viewModelIsNewNotificationGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same pattern for slot 1; an absent model or observable leaves the flag false, so the
            // kana views become GONE.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowNameKana
                        viewModelIsShowNameKana = viewModel.isShowNameKana();
                    }
                    updateRegistration(1, viewModelIsShowNameKana);


                    if(viewModelIsShowNameKana != null) {
                        // read viewModel.isShowNameKana.get()
                        viewModelIsShowNameKanaGet = viewModelIsShowNameKana.get();
                    }
                    if ((dirtyFlags & 0x182L) != 0) {
                        if (viewModelIsShowNameKanaGet) {
                            dirtyFlags |= 0x1000L;
                        }
                        else {
                            dirtyFlags |= 0x800L;
                        }
                    }


                    // read viewModel.isShowNameKana.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowNameKanaViewVISIBLEViewGONE = ((viewModelIsShowNameKanaGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 2 drives the tutorial layout; false or missing hides it with GONE rather than
            // INVISIBLE, so it takes no space.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowTutorial
                        viewModelIsShowTutorial = viewModel.isShowTutorial();
                    }
                    updateRegistration(2, viewModelIsShowTutorial);


                    if(viewModelIsShowTutorial != null) {
                        // read viewModel.isShowTutorial.get()
                        viewModelIsShowTutorialGet = viewModelIsShowTutorial.get();
                    }
                    if ((dirtyFlags & 0x184L) != 0) {
                        if (viewModelIsShowTutorialGet) {
                            dirtyFlags |= 0x400L;
                        }
                        else {
                            dirtyFlags |= 0x200L;
                        }
                    }


                    // read viewModel.isShowTutorial.get()? View.VISIBLE : View.GONE
                    viewModelIsShowTutorialBooleanViewVISIBLEViewGONE = ((viewModelIsShowTutorialGet)? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 3; the kana string stays null when the model or observable is missing.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fullNameKana
                        viewModelFullNameKana = viewModel.getFullNameKana();
                    }
                    updateRegistration(3, viewModelFullNameKana);


                    if (viewModelFullNameKana != null) {
                        // read viewModel.fullNameKana.get()
                        viewModelFullNameKanaGet = viewModelFullNameKana.get();
                    }
            }
            // Slot 4 for the rank string, read only when bit 0x10, 0x80 or 0x100 is set.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rank
                        viewModelRank = viewModel.getRank();
                    }
                    updateRegistration(4, viewModelRank);


                    if (viewModelRank != null) {
                        // read viewModel.rank.get()
                        viewModelRankGet = viewModelRank.get();
                    }
            }
            // Slot 5 for the full name, shared by the normal and tutorial name views.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fullName
                        viewModelFullName = viewModel.getFullName();
                    }
                    updateRegistration(5, viewModelFullName);


                    if (viewModelFullName != null) {
                        // read viewModel.fullName.get()
                        viewModelFullNameGet = viewModelFullName.get();
                    }
            }
            // Slot 6 for the avatar path; a null path is still passed on to loadImageCircle.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatarPath
                        viewModelAvatarPath = viewModel.getAvatarPath();
                    }
                    updateRegistration(6, viewModelAvatarPath);


                    if (viewModelAvatarPath != null) {
                        // read viewModel.avatarPath.get()
                        viewModelAvatarPathGet = viewModelAvatarPath.get();
                    }
            }
        }
        // Each view update repeats the same mask as the block that computed its value, so a view
        // is touched only when its input may have changed.
        if ((dirtyFlags & 0x181L) != 0) {

            this.ivNotificationStatus.setVisibility(viewModelIsNewNotificationViewVISIBLEViewGONE);
        }
        // The same path is loaded into both the profile and the tutorial profile image so the two
        // headers match.
        if ((dirtyFlags & 0x1c0L) != 0) {

            co.jp.selvanex.slash.adapter.Adapter.loadImageCircle(this.ivProfile, viewModelAvatarPathGet);
            co.jp.selvanex.slash.adapter.Adapter.loadImageCircle(this.ivProfileTutorial, viewModelAvatarPathGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.layoutMyPageContentTutorial.setVisibility(viewModelIsShowTutorialBooleanViewVISIBLEViewGONE);
        }
        // Only a full refresh attaches the listener, because it calls through to whatever model is
        // current at click time and never needs rebinding.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView11.setOnClickListener(mCallback45);
        }
        // TextViewBindingAdapter.setText skips the update when the new text equals the current
        // one, which avoids needless relayouts.
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFullName, viewModelFullNameGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFullNameTutorial, viewModelFullNameGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFullNameKana, viewModelFullNameKanaGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFullNameKanaTutorial, viewModelFullNameKanaGet);
        }
        // Kana visibility applies to both the normal and tutorial kana views together.
        if ((dirtyFlags & 0x182L) != 0) {

            this.tvFullNameKana.setVisibility(viewModelIsShowNameKanaViewVISIBLEViewGONE);
            this.tvFullNameKanaTutorial.setVisibility(viewModelIsShowNameKanaViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRankUser, viewModelRankGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRankUserTutorial, viewModelRankGet);
        }
    }
    /**
     * sourceId is not checked because this binding creates only one callback, with id 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        co.jp.selvanex.slash.ui.main.my_page.MyPageViewModel viewModel = mViewModel;



        // The model is read once into a local so a concurrent setViewModel cannot clear it between
        // the null check and the call; with no model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Passes the click on to the view model, which decides what the Mandala tutorial row
            // does.
            viewModel.clickMandalaTutorial();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
