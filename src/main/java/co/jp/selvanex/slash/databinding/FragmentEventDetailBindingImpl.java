/*
 * Drives the event detail screen from an EventDetailViewModel. It watches seven observables in
 * slots 0 to 6: date-time visibility, image url, title, description, city, date-time text and
 * cost. Each change sets its own dirty bit. executeBindings takes and clears the mask under the
 * lock, re-reads only the dirty values, re-registers their observers and writes them into text
 * views, an image loader and a visibility. The back and join click listeners are built once in the
 * constructor, attached on a full invalidate, and forwarded through _internalCallbackOnClick to
 * whatever model is current.
 */
package co.jp.selvanex.slash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;

public class FragmentEventDetailBindingImpl extends FragmentEventDetailBinding implements co.jp.selvanex.slash.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the action bar has an id without an expression. It lands in slot 9, and the private
        // constructor passes it up as actionBar.
        sViewsWithIds.put(R.id.actionBar, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback96;
    @Nullable
    private final android.view.View.OnClickListener mCallback97;

    public FragmentEventDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots: 0 is the root, 1 to 8 are views with expressions, and 9 is the
        // action bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentEventDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, one for each onFieldChange case from 0 through 6.
        super(bindingComponent, root, 7
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // Tags are cleared once each view has been mapped, and setRootTag later tags the root with
        // this binding.
        this.btnBack.setTag(null);
        this.btnEventJoin.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback96 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 1);
        mCallback97 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is in every mask that executeBindings tests (0x1ff, 0x181 to 0x1c0,
                // and 0x100). A full invalidate therefore re-reads all seven fields and reattaches
                // the click listeners.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still pending, and that includes the all-ones starting
            // value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Other ids return false, and a value of the wrong type
        // throws ClassCastException.
        if (1 == variableId) {
            setViewModel((co.jp.selvanex.slash.ui.main.menu.event.detail.EventDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.menu.event.detail.EventDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every per-field mask, so all seven values are re-read from the new
            // model. It is not in the 0x100 listener check, so the listeners are kept, and they
            // read mViewModel at click time.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case maps a registration slot to its dirty bit, with slot n setting bit 1<<n. For
        // example, cost in slot 6 sets 0x40. The casts to ObservableField<String> are unchecked
        // and rely on the registrations made in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsVisibleDatetime((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelDateTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelCost((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibleDatetime(androidx.databinding.ObservableBoolean ViewModelIsVisibleDatetime, int fieldId) {
        // Only fieldId 0, meaning the whole observable changed, marks the field dirty. Every other
        // property id returns false, and the helpers below keep the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCity(androidx.databinding.ObservableField<java.lang.String> ViewModelCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateTime(androidx.databinding.ObservableField<java.lang.String> ViewModelDateTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCost(androidx.databinding.ObservableField<java.lang.String> ViewModelCost, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a change that arrives during this pass
            // sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsVisibleDatetime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUrl = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelDateTimeGet = null;
        int viewModelIsVisibleDatetimeViewVISIBLEViewGONE = 0;
        java.lang.String viewModelDescriptionGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDateTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;
        java.lang.String viewModelCityGet = null;
        java.lang.String viewModelCostGet = null;
        boolean viewModelIsVisibleDatetimeJavaLangBooleanFalse = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        co.jp.selvanex.slash.ui.main.menu.event.detail.EventDetailViewModel ViewModel = mViewModel;
        java.lang.String viewModelUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCost = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCity = null;

        // 0x1ff is the union of the seven field bits, the model bit 0x80 and invalidateAll 0x100.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each block's mask is its own field bit plus 0x180, so a field is re-read when it
            // changed, when the model was replaced, or on a full invalidate. For example, a cost
            // change sets only 0x40, which matches 0x1c0 and none of the other masks, so only cost
            // is read and only mboundView5 is rewritten.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.isVisibleDatetime
                        viewModelIsVisibleDatetime = ViewModel.isVisibleDatetime();
                    }
                    // Registering null when there is no model drops the observer on slot 0's
                    // previous observable.
                    updateRegistration(0, viewModelIsVisibleDatetime);


                    // With no model or no observable the value stays false, so the date-time view
                    // is set to GONE.
                    if (viewModelIsVisibleDatetime != null) {
                        // read ViewModel.isVisibleDatetime.get()
                        viewModelIsVisibleDatetimeJavaLangBooleanFalse = viewModelIsVisibleDatetime.get();
                    }
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelIsVisibleDatetimeJavaLangBooleanFalse) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                        // read viewModelIsVisibleDatetime ? View.VISIBLE : View.GONE
                        viewModelIsVisibleDatetimeViewVISIBLEViewGONE = ((viewModelIsVisibleDatetimeJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.url
                        viewModelUrl = ViewModel.getUrl();
                    }
                    updateRegistration(1, viewModelUrl);


                    // With no model or no url observable, viewModelUrlGet stays null, and that
                    // null is still handed to the image adapter below.
                    if (viewModelUrl != null) {
                        // read ViewModel.url.get()
                        viewModelUrlGet = viewModelUrl.get();
                    }
            }
            // Title, description, city, date-time text and cost each follow the same steps: fetch
            // the observable, re-register its slot, then read it. A missing model leaves the text
            // null.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.title
                        viewModelTitle = ViewModel.getTitle();
                    }
                    updateRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read ViewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.description
                        viewModelDescription = ViewModel.getDescription();
                    }
                    updateRegistration(3, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read ViewModel.description.get()
                        viewModelDescriptionGet = viewModelDescription.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.city
                        viewModelCity = ViewModel.getCity();
                    }
                    updateRegistration(4, viewModelCity);


                    if (viewModelCity != null) {
                        // read ViewModel.city.get()
                        viewModelCityGet = viewModelCity.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.dateTime
                        viewModelDateTime = ViewModel.getDateTime();
                    }
                    updateRegistration(5, viewModelDateTime);


                    if (viewModelDateTime != null) {
                        // read ViewModel.dateTime.get()
                        viewModelDateTimeGet = viewModelDateTime.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.cost
                        viewModelCost = ViewModel.getCost();
                    }
                    updateRegistration(6, viewModelCost);


                    if (viewModelCost != null) {
                        // read ViewModel.cost.get()
                        viewModelCostGet = viewModelCost.get();
                    }
            }
        }
        // Listeners are attached only under the invalidateAll bit. Replacing the model does not
        // reattach them, because each click reads mViewModel when it happens.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnBack.setOnClickListener(mCallback96);
            this.btnEventJoin.setOnClickListener(mCallback97);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text matches the current
            // text, which avoids needless relayouts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCityGet);
        }
        // mboundView4 takes both a visibility (mask 0x181) and text (mask 0x1a0). The two are
        // applied independently, so the date text stays current even while the view is hidden.
        if ((dirtyFlags & 0x181L) != 0) {

            this.mboundView4.setVisibility(viewModelIsVisibleDatetimeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelDateTimeGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCostGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The url goes to the project's Adapter image helper for mboundView6, rather than to a
            // text setter.
            co.jp.selvanex.slash.adapter.Adapter.loadImageRoundedCorners1(this.mboundView6, viewModelUrlGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelDescriptionGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 is back and 2 is
        // join.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                co.jp.selvanex.slash.ui.main.menu.event.detail.EventDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is copied to a local first, so the null check and clickBack act on
                // the same model even if setViewModel runs in between. A click with no model does
                // nothing.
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
                co.jp.selvanex.slash.ui.main.menu.event.detail.EventDetailViewModel viewModel = mViewModel;



                // Join follows the same copy-then-check rule, so a click made before any model is
                // set is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickJoin();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isVisibleDatetime
        flag 1 (0x2L): viewModel.url
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.description
        flag 4 (0x10L): viewModel.city
        flag 5 (0x20L): viewModel.dateTime
        flag 6 (0x40L): viewModel.cost
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidateAll
        flag 9 (0x200L): viewModel.isVisibleDatetime is false
        flag 10 (0x400L): viewModel.isVisibleDatetime is true
    flag mapping end*/
}
