/*
 * Keeps the item_template views in step with a PatternModel whose url, title and description are
 * ObservableField<String> values. setViewModel and each observed field change set a bit in
 * mDirtyFlags and request a rebind. executeBindings then reads only what those bits call for,
 * re-registers the three field observers and writes the thumbnail, the title and a description
 * text view. The bits are 0x1 url, 0x2 title, 0x4 description, 0x8 model and 0x10 full redraw.
 * Each view is guarded by its own field bit plus 0x8 and 0x10, so a change to one field redraws
 * only that view.
 */
package co.jp.selvanex.slash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.ui.main.my_page.mandala.note.pattern.PatternModel;

public class ItemTemplateBindingImpl extends ItemTemplateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Every view this binding uses is a bound view, so none have to be looked up by id alone.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView3;

  public ItemTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root, the thumbnail, the title and the description view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observer slots, one each for url, title and description, which match cases 0 to 2 in
    // onFieldChange.
    super(bindingComponent, root, 3
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    this.ivPatternThumb.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The description view is kept only here, with no public field on the base class.
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.tvPatternTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the full-redraw bit; every mask tested in executeBindings includes it.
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
      setViewModel((PatternModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PatternModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 marks a replaced model; all three view masks include it, so every view is refreshed.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration in executeBindings (0 url, 1 title, 2
    // description); returning true asks the library to schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelUrl, int fieldId) {
    // fieldId 0 is what an ObservableField reports when its value is set; any other id is ignored
    // and causes no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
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
    // viewModel.title
    ObservableField<String> viewModelTitle = null;
    // field PatternModel.title
    java.lang.String viewModelTitleGet = null;
    // viewModel.url
    ObservableField<String> viewModelUrl = null;
    // field PatternModel.url
    java.lang.String viewModelUrlGet = null;
    // viewModel.description
    ObservableField<String> viewModelDescription = null;
    // field PatternModel.description
    java.lang.String viewModelDescriptionGet = null;
    // viewModel
    co.jp.selvanex.slash.ui.main.my_page.mandala.note.pattern.PatternModel viewModel = mViewModel;

    // 0x1f is every flag bit, so this skips all reads when nothing is pending.
    if ((dirtyFlags & 0x1fL) != 0) {


        // 0x19 is 0x1 | 0x8 | 0x10. Example: a title change sets only 0x2, so this test fails and
        // the thumbnail is not reloaded.
        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read PatternModel.url
                    viewModelUrl = viewModel.getUrl();
                }
                // Moves the slot-0 observer to the current url field and drops the one on any
                // earlier model, so changes in a replaced model no longer trigger rebinds; with
                // null it only unregisters.
                updateRegistration(0, viewModelUrl);
                if (viewModelUrl != null) {
                    viewModelUrlGet = viewModelUrl.get();
                }
        }
        // 0x1a is 0x2 | 0x8 | 0x10: title changed, model replaced, or full redraw.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read PatternModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        // 0x1c is 0x4 | 0x8 | 0x10: description changed, model replaced, or full redraw.
        if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read PatternModel.description
                    viewModelDescription = viewModel.getDescription();
                }
                updateRegistration(2, viewModelDescription);
                if (viewModelDescription != null) {
                    viewModelDescriptionGet = viewModelDescription.get();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x19L) != 0) {

      // The url passed here is null when either the model or its url field is null.
      co.jp.selvanex.slash.adapter.Adapter.loadImageRoundedCorners15(this.ivPatternThumb, viewModelUrlGet);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      // The description is written to the view held only by this subclass.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDescriptionGet);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPatternTitle, viewModelTitleGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.url
      flag 1 (0x2L): viewModel.title
      flag 2 (0x4L): viewModel.description
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
    flag mapping end*/
}
