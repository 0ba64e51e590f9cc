/*
 * Binds a VideoObj to the item_video views through a bit mask, rewriting only the views whose
 * source changed. Each of the model's five observables (duration, author, thumbnail url,
 * description, title) owns one bit, the model owns 0x20 and a full invalidation owns 0x40, and
 * setting any bit requests a rebind. executeBindings takes and clears the mask under the lock,
 * re-reads the affected observables, moves its change registrations to them and writes four texts
 * and the thumbnail image.
 */
package co.jp.selvanex.slash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;

public class ItemVideoBindingImpl extends ItemVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the barrier has an id without a binding expression; it takes slot 6, and the
        // bindings array is sized 7 for slots 0 to 6.
        sViewsWithIds.put(R.id.barrier, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 5 is the number of observables watched, matching localFieldId 0 to 4; slot 0
        // holds the root, and slot 2 holds the duration text, which has no public field.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // The bound views' tags are cleared, and setRootTag then stores this binding on the root
        // view.
        this.ivItemVideoThumb.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvItemVideoAuthor.setTag(null);
        this.tvItemVideoDescription.setTag(null);
        this.tvItemVideoTitle.setTag(null);
        setRootTag(root);
        // The first pass comes from this call, which replaces the all-ones starting mask with
        // 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask tested by executeBindings (0x61, 0x62, 0x64, 0x68, 0x70
                // and 0x7f), so one pass rewrites all five views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due; only executeBindings resets the mask to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and any other id returns false; an object that is not a
        // VideoObj for id 1 fails in the cast.
        if (1 == variableId) {
            setViewModel((co.jp.selvanex.slash.model.VideoObj) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.jp.selvanex.slash.model.VideoObj ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in all five observable masks, so a new model, or null, re-reads every field
            // and re-registers to that model's observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 duration, 1 author, 2 thumbnail
        // url, 3 description, 4 title.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDurationObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAuthorObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUrlThumbObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDescriptionObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTitleObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDurationObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelDurationObservable, int fieldId) {
        // Only fieldId 0, a change of the whole observable, marks bit 0x1 and returns true so that
        // a rebind is requested; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthorObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelAuthorObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrlThumbObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelUrlThumbObservable, int fieldId) {
        // Bit 0x4 drives both the read of the thumbnail url and the image load.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelDescriptionObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask under the lock lets a change during this pass set new
            // bits and schedule a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleObservableGet = null;
        java.lang.String viewModelDescriptionObservableGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleObservable = null;
        java.lang.String viewModelDurationObservableGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUrlThumbObservable = null;
        java.lang.String viewModelUrlThumbObservableGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDurationObservable = null;
        co.jp.selvanex.slash.model.VideoObj viewModel = mViewModel;
        java.lang.String viewModelAuthorObservableGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescriptionObservable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAuthorObservable = null;

        // 0x7f spans bits 0 to 6; inside it each section reads one observable only when its own
        // mask matches.
        if ((dirtyFlags & 0x7fL) != 0) {


                // 0x61 is the duration bit, the model bit or a full invalidation; for example,
                // after setViewModel the mask holds 0x20, and 0x20 & 0x61 is nonzero, so the
                // duration is re-read.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.durationObservable
                            viewModelDurationObservable = viewModel.getDurationObservable();
                        }
                        // Registers slot 0 to the current duration observable and drops the
                        // earlier one; with a null model the slot is unregistered and the text
                        // stays null.
                        updateRegistration(0, viewModelDurationObservable);

                        if (viewModelDurationObservable != null) {
                            // read viewModel.durationObservable.get()
                            viewModelDurationObservableGet = viewModelDurationObservable.get();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.authorObservable
                            viewModelAuthorObservable = viewModel.getAuthorObservable();
                        }
                        updateRegistration(1, viewModelAuthorObservable);

                        if (viewModelAuthorObservable != null) {
                            // read viewModel.authorObservable.get()
                            viewModelAuthorObservableGet = viewModelAuthorObservable.get();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.urlThumbObservable
                            viewModelUrlThumbObservable = viewModel.getUrlThumbObservable();
                        }
                        // The thumbnail url uses slot 2, so a change to it reaches bit 0x4 through
                        // onFieldChange.
                        updateRegistration(2, viewModelUrlThumbObservable);

                        if (viewModelUrlThumbObservable != null) {
                            // read viewModel.urlThumbObservable.get()
                            viewModelUrlThumbObservableGet = viewModelUrlThumbObservable.get();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.descriptionObservable
                            viewModelDescriptionObservable = viewModel.getDescriptionObservable();
                        }
                        updateRegistration(3, viewModelDescriptionObservable);

                        if (viewModelDescriptionObservable != null) {
                            // read viewModel.descriptionObservable.get()
                            viewModelDescriptionObservableGet = viewModelDescriptionObservable.get();
                        }
                }
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.titleObservable
                            viewModelTitleObservable = viewModel.getTitleObservable();
                        }
                        updateRegistration(4, viewModelTitleObservable);

                        if (viewModelTitleObservable != null) {
                            // read viewModel.titleObservable.get()
                            viewModelTitleObservableGet = viewModelTitleObservable.get();
                        }
                }
        }
        // The image is reloaded only for bit 0x4, the model or a full invalidation; a null url is
        // passed to the image adapter as it is.
        if ((dirtyFlags & 0x64L) != 0) {

            co.jp.selvanex.slash.adapter.Adapter.loadImageRoundedCorners1(this.ivItemVideoThumb, viewModelUrlThumbObservableGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // mboundView2 is reached only here and shows the duration string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDurationObservableGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The author text is rewritten under mask 0x62.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemVideoAuthor, viewModelAuthorObservableGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The description text is rewritten under mask 0x68.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemVideoDescription, viewModelDescriptionObservableGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The title text is rewritten under mask 0x70, the title bit, the model or a full
            // invalidation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemVideoTitle, viewModelTitleObservableGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.durationObservable
        flag 1 (0x2L): viewModel.authorObservable
        flag 2 (0x4L): viewModel.urlThumbObservable
        flag 3 (0x8L): viewModel.descriptionObservable
        flag 4 (0x10L): viewModel.titleObservable
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
