/*
 * Binds the question screen: it wires two click callbacks, passes the view model's typing and
 * anonymous-checkbox handlers to adapter methods, and mirrors three observables into views. Each
 * observable owns a local field slot (0–2) and a dirty bit (0x1, 0x2, 0x4); a new view model sets
 * 0x8 and invalidateAll sets 0x10. onFieldChange or setViewModel sets bits and a rebind follows.
 * executeBindings takes and clears the bits, reads only values whose masks match, re-registers the
 * observables it read, and writes just the affected views. Clicks come back through
 * _internalCallbackOnClick, which forwards to the view model if one is set.
 */
package co.jp.selvanex.slash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.jp.selvanex.slash.R;

public class FragmentQuesionBindingImpl extends FragmentQuesionBinding implements co.jp.selvanex.slash.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views are never written in executeBindings and take slots 7–9; slots 0–6
        // hold the root and the views that executeBindings touches.
        sViewsWithIds.put(R.id.actionBar, 7);
        sViewsWithIds.put(R.id.layoutContent, 8);
        sViewsWithIds.put(R.id.barrier, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.CheckBox mboundView6;
    /**
     * Click listener for btnBack; it reports source id 1 to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback94;
    /**
     * Click listener for the image view in slot 2; it reports source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback95;

    public FragmentQuesionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus nine mapped views, matching the highest index 9 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentQuesionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one each for isQuestion, urlObservable and nameObservable, matching
        // the three cases of onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            );
        this.btnBack.setTag(null);
        this.edtQuestion.setTag(null);
        this.ivQuestionAvatar.setTag(null);
        this.ivQuestionName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.CheckBox) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // The listeners are built before invalidateAll, so the first executeBindings, which sees
        // bit 0x10, attaches non-null listeners.
        mCallback94 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 1);
        mCallback95 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough: every mask tested in executeBindings (0x19, 0x1a, 0x18,
                // 0x1c) contains it, so a full invalidate recomputes every value and reattaches
                // the listeners.
                mDirtyFlags = 0x10L;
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
            setViewModel((co.jp.selvanex.slash.ui.main.menu.english.question.QuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.menu.english.question.QuestionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every value mask, so a new view model refreshes all bound values. Property
            // id 1 is the same id that setVariable accepts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. A true result
        // marks the binding dirty so a rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsQuestion((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelUrlObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelNameObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsQuestion(androidx.databinding.ObservableBoolean ViewModelIsQuestion, int fieldId) {
        // fieldId 0 is the whole-value change an observable reports when set; any other id is
        // ignored and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrlObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelUrlObservable, int fieldId) {
        // Same rule as for isQuestion, but it sets the urlObservable bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelNameObservable, int fieldId) {
        // Same rule again, setting the nameObservable bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views whenever the view model or an observable is null: false
        // for enabled, null for text, URL and handlers.
        boolean viewModelIsQuestionGet = false;
        java.lang.String viewModelUrlObservableGet = null;
        kotlin.jvm.functions.Function1<java.lang.String,kotlin.Unit> viewModelTypingQuestion = null;
        java.lang.String viewModelNameObservableGet = null;
        co.jp.selvanex.slash.ui.main.menu.english.question.QuestionViewModel viewModel = mViewModel;
        kotlin.jvm.functions.Function1<java.lang.Boolean,kotlin.Unit> viewModelCheckAnonymousAction = null;
        androidx.databinding.ObservableBoolean viewModelIsQuestion = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUrlObservable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNameObservable = null;

        // 0x1f is the union of all five bits; if none is set, no value is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 matches an isQuestion change (0x1), a new view model (0x8) or a full
            // invalidate (0x10).
            if ((dirtyFlags & 0x19L) != 0) {
                    boolean viewModelJavaLangObjectNull = false;
                    viewModelIsQuestion = null;
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelIsQuestion = viewModel.isQuestion();
                    }
                    // Registering even a null value moves slot 0 off the previous observable, so a
                    // replaced view model's isQuestion stops causing rebinds.
                    updateRegistration(0, viewModelIsQuestion);


                    if ((viewModelIsQuestion != null)) {
                        // read viewModel.isQuestion.get()
                        viewModelIsQuestionGet = viewModelIsQuestion.get();
                    }
            }
            // For example, after urlObservable is set the flags are 0x2: only this block and the
            // avatar load below run, since 0x2 & 0x1a is nonzero and 0x2 fails every other mask.
            if ((dirtyFlags & 0x1aL) != 0) {

                    viewModelUrlObservable = null;
                    viewModelUrlObservableGet = null;
                    if ((viewModel) != (null)) {
                        // read viewModel.urlObservable
                        viewModelUrlObservable = viewModel.getUrlObservable();
                    }
                    updateRegistration(1, viewModelUrlObservable);


                    if ((viewModelUrlObservable) != (null)) {
                        // read viewModel.urlObservable.get()
                        viewModelUrlObservableGet = viewModelUrlObservable.get();
                    }
            }
            // 0x18 has no observable bit because both handlers come from plain getters. They are
            // re-read only when the view model changes or everything is invalidated.
            if ((dirtyFlags & 0x18L) != 0) {

                    boolean viewModelJavaLangObjectNull = false;



                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelTypingQuestion = viewModel.getTypingQuestion();
                        viewModelCheckAnonymousAction = viewModel.getCheckAnonymousAction();
                    }
            }
            // Mask 0x1c matches a nameObservable change (0x4), a new view model or a full
            // invalidate.
            if ((dirtyFlags & 0x1cL) != 0) {

                    viewModelNameObservable = null;
                    viewModelNameObservableGet = null;
                    if ((viewModel) != (null)) {
                        // read viewModel.nameObservable
                        viewModelNameObservable = viewModel.getNameObservable();
                    }
                    updateRegistration(2, viewModelNameObservable);


                    if ((viewModelNameObservable) != (null)) {
                        // read viewModel.nameObservable.get()
                        viewModelNameObservableGet = viewModelNameObservable.get();
                    }
            }
        }
        // The listeners are attached only on a full invalidate. They read mViewModel when clicked,
        // so swapping the view model needs no reattach.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnBack.setOnClickListener(mCallback94);
            this.mboundView2.setOnClickListener(mCallback95);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Both handlers are passed together because they share mask 0x18. They are null when
            // no view model is set.
            co.jp.selvanex.slash.adapter.Adapter.handlerTyping(this.edtQuestion, viewModelTypingQuestion);
            co.jp.selvanex.slash.adapter.Adapter.handlerCheckBox(this.mboundView6, viewModelCheckAnonymousAction);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Called with null when the view model or its urlObservable is null.
            co.jp.selvanex.slash.adapter.Adapter.loadImageCircle(this.ivQuestionAvatar, viewModelUrlObservableGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivQuestionName, viewModelNameObservableGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // With no view model or no isQuestion, false is passed and the image view in slot 2 is
            // disabled.
            this.mboundView2.setEnabled(viewModelIsQuestionGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        co.jp.selvanex.slash.ui.main.menu.english.question.QuestionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the second constructor argument of each OnClickListener: 1 for btnBack and 2
        // for the image view in slot 2.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click that arrives while no view model is set is dropped.
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickBack();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickSendQuestion();
                }
                break;
            }
        }
    }
    /**
     * All bits set at first, so the binding is pending until invalidateAll in the constructor
     * narrows the value to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
