/*
 * Connects the advice-creation form to AdviceCreateViewModel through four observables tracked in
 * slots 0 to 3, two Kotlin callbacks and five click listeners. Each observable has its own dirty
 * bit, a model change raises bit 4 and a full invalidate raises bit 5. executeBindings tests each
 * view's own mask, so a change to one observable updates only the views that read it. Clicks go
 * through OnClickListener objects carrying ids 1 to 5 back to _internalCallbackOnClick, which
 * reads the model at click time, so a model set later still receives them.
 */
package co.jp.selvanex.slash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds AdviceCreateViewModel to fragment_advice_create: the post button follows isConfusion, the
 * attached image follows path, the remove button isShowBtnDeleteFile and the play icon isVideo;
 * typing and the anonymous box go to the model's lambdas, and the clicks to its click methods.
 */
public class FragmentAdviceCreateBindingImpl extends FragmentAdviceCreateBinding implements co.jp.selvanex.slash.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  /**
   * Its checked-state listener comes from Adapter.handlerCheckBox, not from a click callback.
   */
  @NonNull
  private final android.widget.CheckBox mboundView4;
  @NonNull
  private final android.widget.ImageView mboundView5;
  /**
   * Shows the image at path, is hidden along with the remove control and calls clickPreView on
   * click.
   */
  @NonNull
  private final android.widget.ImageView mboundView6;
  /**
   * Remove control: shares mboundView6's visibility rule and calls clickRemoveMedia on click.
   */
  @NonNull
  private final android.widget.ImageView mboundView7;
  /**
   * Shown only while isVideo is true; it gets no click handler.
   */
  @NonNull
  private final android.widget.ImageView mboundView8;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  @Nullable
  private final android.view.View.OnClickListener mCallback5;

  public FragmentAdviceCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots, indexes 0 to 8, all filled from tagged views since sViewsWithIds is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentAdviceCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local fields: isConfusion, isShowBtnDeleteFile, isVideo and path, registered as slots 0
    // to 3.
    super(bindingComponent, root, 4
        , (android.widget.EditText) bindings[3]
        );
    this.edtConfusion.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (android.widget.CheckBox) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.ImageView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.ImageView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.ImageView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.ImageView) bindings[8];
    this.mboundView8.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 1);
    mCallback2 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 2);
    mCallback3 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 3);
    mCallback4 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 4);
    mCallback5 = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 5);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only 0x20L is set, yet every mask in executeBindings includes it, so all views update,
      // including the click wiring that tests 0x20L alone.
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
      setViewModel((co.jp.selvanex.slash.ui.main.menu.advice.create.AdviceCreateViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.menu.advice.create.AdviceCreateViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x10L is in every mask except the click wiring, so a new model re-reads all four
      // observables and re-fetches both callbacks.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateRegistration calls in executeBindings; an unknown slot returns
    // false and schedules no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsConfusion((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelIsShowBtnDeleteFile((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewModelIsVideo((androidx.databinding.ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeViewModelPath((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsConfusion(androidx.databinding.ObservableBoolean ViewModelIsConfusion, int fieldId) {
    // Whole-value changes such as ObservableBoolean.set report BR._all; returning true makes the
    // base class schedule a rebind.
    if (fieldId == co.jp.selvanex.slash.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsShowBtnDeleteFile(androidx.databinding.ObservableBoolean ViewModelIsShowBtnDeleteFile, int fieldId) {
    if (fieldId == co.jp.selvanex.slash.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsVideo(androidx.databinding.ObservableBoolean ViewModelIsVideo, int fieldId) {
    if (fieldId == co.jp.selvanex.slash.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPath(androidx.databinding.ObservableField<java.lang.String> ViewModelPath, int fieldId) {
    if (fieldId == co.jp.selvanex.slash.BR._all) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    co.jp.selvanex.slash.ui.main.menu.advice.create.AdviceCreateViewModel viewModel = mViewModel;
    androidx.databinding.ObservableBoolean viewModelIsConfusion = null;
    boolean viewModelIsConfusionGet = false;
    androidx.databinding.ObservableBoolean viewModelIsShowBtnDeleteFile = null;
    boolean viewModelIsShowBtnDeleteFileGet = false;
    androidx.databinding.ObservableBoolean viewModelIsVideo = null;
    boolean viewModelIsVideoGet = false;
    androidx.databinding.ObservableField<java.lang.String> viewModelPath = null;
    java.lang.String viewModelPathGet = null;
    kotlin.jvm.functions.Function1<java.lang.String,kotlin.Unit> viewModelTypingConfusion = null;
    kotlin.jvm.functions.Function1<java.lang.Boolean,kotlin.Unit> viewModelCheckAnonymousAction = null;

    // 0x3fL is all six bits; each inner block tests its own observable bit plus 0x10L and 0x20L.
    if ((dirtyFlags & 0x3fL) != 0) {

      if ((dirtyFlags & 0x31L) != 0) {
        if (viewModel != null) {
          // read viewModel.isConfusion
          viewModelIsConfusion = viewModel.isConfusion();
        }
        // Registered even when null, which removes the listener from an observable of a model that
        // is no longer current.
        updateRegistration(0, viewModelIsConfusion);

        if (viewModelIsConfusion != null) {
          // read viewModel.isConfusion.get()
          viewModelIsConfusionGet = viewModelIsConfusion.get();
        }
      }

      if ((dirtyFlags & 0x32L) != 0) {
        if (viewModel != null) {
          // read viewModel.isShowBtnDeleteFile
          viewModelIsShowBtnDeleteFile = viewModel.isShowBtnDeleteFile();
        }
        updateRegistration(1, viewModelIsShowBtnDeleteFile);

        if (viewModelIsShowBtnDeleteFile != null) {
          // read viewModel.isShowBtnDeleteFile.get()
          viewModelIsShowBtnDeleteFileGet = viewModelIsShowBtnDeleteFile.get();
        }
      }

      if ((dirtyFlags & 0x34L) != 0) {
        if (viewModel != null) {
          // read viewModel.isVideo
          viewModelIsVideo = viewModel.isVideo();
        }
        updateRegistration(2, viewModelIsVideo);

        if (viewModelIsVideo != null) {
          // read viewModel.isVideo.get()
          viewModelIsVideoGet = viewModelIsVideo.get();
        }
      }

      if ((dirtyFlags & 0x38L) != 0) {
        if (viewModel != null) {
          // read viewModel.path
          viewModelPath = viewModel.getPath();
        }
        updateRegistration(3, viewModelPath);

        if (viewModelPath != null) {
          // read viewModel.path.get()
          viewModelPathGet = viewModelPath.get();
        }
      }
      // The two callbacks are plain getters, not observables, so they are fetched only on bit
      // 0x10L or 0x20L, never on an observable change.
      if ((dirtyFlags & 0x30L) != 0) {
        if (viewModel != null) {
          viewModelTypingConfusion = viewModel.getTypingConfusion();
          viewModelCheckAnonymousAction = viewModel.getCheckAnonymousAction();
        }
      }
    }
    // Click listeners are set only on a full invalidate; they need no model, since the click
    // handler reads mViewModel itself.
    if ((dirtyFlags & 0x20L) != 0) {

      this.mboundView1.setOnClickListener(mCallback1);
      this.mboundView2.setOnClickListener(mCallback2);
      this.mboundView5.setOnClickListener(mCallback3);
      this.mboundView6.setOnClickListener(mCallback4);
      this.mboundView7.setOnClickListener(mCallback5);
    }
    if ((dirtyFlags & 0x30L) != 0) {

      // With a null model both callbacks reach the adapters as null.
      co.jp.selvanex.slash.adapter.Adapter.handlerTyping(this.edtConfusion, viewModelTypingConfusion);
      co.jp.selvanex.slash.adapter.Adapter.handlerCheckBox(this.mboundView4, viewModelCheckAnonymousAction);
    }
    if ((dirtyFlags & 0x31L) != 0) {

      // The post control is disabled whenever isConfusion is false or cannot be read, as with a
      // null model.
      this.mboundView2.setEnabled(viewModelIsConfusionGet);
    }
    if ((dirtyFlags & 0x32L) != 0) {

      // The preview image and its remove control follow the same flag, so they appear and vanish
      // together.
      this.mboundView6.setVisibility(viewModelIsShowBtnDeleteFileGet ? android.view.View.VISIBLE : android.view.View.GONE);
      this.mboundView7.setVisibility(viewModelIsShowBtnDeleteFileGet ? android.view.View.VISIBLE : android.view.View.GONE);
    }
    if ((dirtyFlags & 0x34L) != 0) {

      this.mboundView8.setVisibility(viewModelIsVideoGet ? android.view.View.VISIBLE : android.view.View.GONE);
    }
    if ((dirtyFlags & 0x38L) != 0) {

      // Example: a set() on path marks 0x8L; masks 0x30L, 0x31L, 0x32L and 0x34L miss it, so only
      // this image reloads. A null model or path passes null.
      co.jp.selvanex.slash.adapter.Adapter.loadImage(this.mboundView6, viewModelPathGet);
    }
  }

  /**
   * Called by each OnClickListener with the id it was built with; a null model makes the click do
   * nothing.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    co.jp.selvanex.slash.ui.main.menu.advice.create.AdviceCreateViewModel viewModel = mViewModel;
    // Ids 1 to 5 belong to mboundView1, mboundView2, mboundView5, mboundView6 and mboundView7, as
    // wired in executeBindings.
    switch(sourceId) {
      case 1: {
        if (viewModel != null) {
          viewModel.clickBack();
        }
        break;
      }
      case 2: {
        if (viewModel != null) {
          viewModel.clickConfusion();
        }
        break;
      }
      case 3: {
        if (viewModel != null) {
          viewModel.clickMedia();
        }
        break;
      }
      case 4: {
        if (viewModel != null) {
          viewModel.clickPreView();
        }
        break;
      }
      case 5: {
        if (viewModel != null) {
          viewModel.clickRemoveMedia();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.isConfusion
      flag 1 (0x2L): viewModel.isShowBtnDeleteFile
      flag 2 (0x4L): viewModel.isVideo
      flag 3 (0x8L): viewModel.path
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
  flag mapping end*/
}
