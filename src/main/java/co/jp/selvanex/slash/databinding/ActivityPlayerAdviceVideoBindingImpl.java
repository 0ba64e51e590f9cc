/*
 * Binds the advice-video player layout to an AdviceVideoViewModel, showing its name, time and
 * confusion text and a circular image loaded from its url. Four observable fields are watched
 * through registration slots 0 to 3. A change to one sets a dirty bit and requests a rebind, and
 * executeBindings re-reads only the changed values. Those values are pushed through TextView
 * setters or the Adapter helpers. invalidateAll runs from the constructor, so the first pass fills
 * every view.
 */
package co.jp.selvanex.slash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;

public class ActivityPlayerAdviceVideoBindingImpl extends ActivityPlayerAdviceVideoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 5 to 11 of the 12-slot bindings array are found by id. Slots 0 to 4 are the views whose
   * tags the constructor clears, including the root layout and the three text views bound in
   * executeBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.actionBar, 5);
    sViewsWithIds.put(R.id.btnBack, 6);
    sViewsWithIds.put(R.id.llPostAdviceInfo, 7);
    sViewsWithIds.put(R.id.group, 8);
    sViewsWithIds.put(R.id.barrier, 9);
    sViewsWithIds.put(R.id.pvPlayerVideo, 10);
    sViewsWithIds.put(R.id.ivIconPlay, 11);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  private final android.widget.TextView nameText;
  @NonNull
  private final android.widget.TextView timeText;
  @NonNull
  private final android.widget.TextView confusionText;

  /**
   * Bits 0x1 to 0x8 mark confusion, time, url and name, 0x10 a new view model and 0x20 a full
   * refresh. The field is guarded by synchronized(this) and replaced with 0x20 by the
   * constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ActivityPlayerAdviceVideoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityPlayerAdviceVideoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 4 is the number of observable slots used by updateRegistration. The cast order must
    // match the slots; for example, slot 1 is ivPostAdviceUrl, the only superclass view bound to
    // data.
    super(bindingComponent, root, 4
        , (android.widget.RelativeLayout) bindings[5]
        , (androidx.constraintlayout.widget.Barrier) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (androidx.constraintlayout.widget.Group) bindings[8]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[7]
        , (com.google.android.exoplayer2.ui.PlayerView) bindings[10]
        );
    this.ivPostAdviceUrl.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameText = (android.widget.TextView) bindings[2];
    this.nameText.setTag(null);
    this.timeText = (android.widget.TextView) bindings[3];
    this.timeText.setTag(null);
    this.confusionText = (android.widget.TextView) bindings[4];
    this.confusionText.setTag(null);
    setRootTag(root);
    // Called last, so the first scheduled pass sees every field already assigned.
    invalidateAll();
  }

  /**
   * 0x20 is in every read mask (0x31, 0x32, 0x34 and 0x38 all contain 0x30), so a full refresh
   * reads all four values.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  /**
   * Only variable id 1 is accepted, and it must be an AdviceVideoViewModel or the cast throws.
   * Other ids return false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (1 == variableId) {
        setViewModel((co.jp.selvanex.slash.ui.main.menu.advice.preview.AdviceVideoViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  /**
   * Sets 0x10, which is in every read mask. The next pass therefore re-reads all four fields and
   * moves their registrations to the new view model's observables.
   */
  @Override
  public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.menu.advice.preview.AdviceVideoViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  /**
   * Slots are 0 confusion, 1 time, 2 url and 3 name. Each handler sets its bit only for fieldId 0,
   * the whole-value change of an ObservableField, and returning true requests a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelConfusion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelConfusion(
      androidx.databinding.ObservableField<java.lang.String> ViewModelConfusion, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTime(
      androidx.databinding.ObservableField<java.lang.String> ViewModelTime, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelUrl(
      androidx.databinding.ObservableField<java.lang.String> ViewModelUrl, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelName(
      androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Copies and clears the dirty bits under the lock, so a change arriving during the view writes
   * triggers a later pass instead of being lost.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelConfusionGet = null;
    java.lang.String viewModelTimeGet = null;
    java.lang.String viewModelUrlGet = null;
    java.lang.String viewModelNameGet = null;
    co.jp.selvanex.slash.ui.main.menu.advice.preview.AdviceVideoViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelUrl = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelTime = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelConfusion = null;

    // Suppose only time changes: 0x2 is set, so only the 0x32 block runs, timeText is refreshed
    // and the other three views keep their content.
    if ((dirtyFlags & 0x3fL) != 0) {


      if ((dirtyFlags & 0x31L) != 0) {
        // read viewModel.confusion
        viewModelConfusion = (viewModel != null) ? viewModel.getConfusion() : null;
        // With a null view model the slot is cleared and viewModelConfusionGet stays null, so
        // confusionText is set from null.
        updateRegistration(0, viewModelConfusion);


        if (viewModelConfusion != null) {
          // read viewModel.confusion.get()
          viewModelConfusionGet = viewModelConfusion.get();
        }
      }
      if ((dirtyFlags & 0x32L) != 0) {
        // read viewModel.time
        viewModelTime = (viewModel != null) ? viewModel.getTime() : null;
        updateRegistration(1, viewModelTime);


        if (viewModelTime != null) {
          // read viewModel.time.get()
          viewModelTimeGet = viewModelTime.get();
        }
      }
      if ((dirtyFlags & 0x34L) != 0) {
        // read viewModel.url
        viewModelUrl = (viewModel != null) ? viewModel.getUrl() : null;
        updateRegistration(2, viewModelUrl);


        if (viewModelUrl != null) {
          // read viewModel.url.get()
          viewModelUrlGet = viewModelUrl.get();
        }
      }
      if ((dirtyFlags & 0x38L) != 0) {
        // read viewModel.name
        viewModelName = (viewModel != null) ? viewModel.getName() : null;
        updateRegistration(3, viewModelName);


        if (viewModelName != null) {
          // read viewModel.name.get()
          viewModelNameGet = viewModelName.get();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x34L) != 0) {
      // api target 1

      co.jp.selvanex.slash.adapter.Adapter.loadImageCircle(this.ivPostAdviceUrl, viewModelUrlGet);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      // api target 1

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelNameGet);
    }
    // textDateTime receives the raw time string from the view model, which may be null.
    if ((dirtyFlags & 0x32L) != 0) {
      // api target 1

      co.jp.selvanex.slash.adapter.Adapter.textDateTime(this.timeText, viewModelTimeGet);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      // api target 1

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confusionText, viewModelConfusionGet);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.confusion
      flag 1 (0x2L): viewModel.time
      flag 2 (0x4L): viewModel.url
      flag 3 (0x8L): viewModel.name
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
    flag mapping end*/
}
