/*
 * Concrete binding for fragment_comment that keeps a CommentViewModel's avatar URL and send-button
 * selection shown on screen, and routes back and send clicks to the model. A four-bit mask drives
 * updates: bit 0 for the urlAvatar observable, bit 1 for isSelect, bit 2 for a new model and bit 3
 * for the first pass. Writers set bits under this object's lock and request a rebind.
 * executeBindings then takes the mask in one step, reads only the inputs whose bits are set,
 * re-registers the observables and updates just the affected views.
 */
package co.jp.selvanex.slash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.jp.selvanex.slash.R;

public class FragmentCommentBindingImpl extends FragmentCommentBinding implements co.jp.selvanex.slash.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.actionBar, 4);
    sViewsWithIds.put(2131362384, 5);
    sViewsWithIds.put(R.id.llComment, 6);
    sViewsWithIds.put(R.id.layoutComment, 7);
    sViewsWithIds.put(2131362021, 8);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // listeners
  private final android.view.View.OnClickListener mCallbackSend;

  private final android.view.View.OnClickListener mCallbackBack;

  public FragmentCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order fixes which slot feeds which field: slot 1 is btnBack, 2 the avatar, 3
    // the send image and 8 the edit box.
    super(bindingComponent, root, 2
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.EditText) bindings[8]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
    this.btnBack.setTag(null);
    this.ivCommentAvatar.setTag(null);
    this.ivCommentSend.setTag(null);
    // Slot 0 is the layout's root, kept so its tag can be cleared.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallbackSend = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 2);
    mCallbackBack = new co.jp.selvanex.slash.generated.callback.OnClickListener(this, 1);
    // The mask held all ones from its field initialiser. This call resets it to 0x8 and schedules
    // the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the mask under the same lock the writers use.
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
    // Lets callers set the model by variable id. Only id 1 is accepted, and a value of the wrong
    // type throws ClassCastException.
    if (1 == variableId) {
      setViewModel((co.jp.selvanex.slash.ui.main.comment.CommentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.comment.CommentViewModel ViewModel) {
    // Sets bit 2 whether or not the model changed, so even setting the same model again re-reads
    // both observables.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // notifyPropertyChanged(1) alerts anything observing this binding's viewModel property.
    // requestRebind schedules executeBindings rather than running it now.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids other than 0 and 1 return false and mark nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelUrlAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelIsSelect((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelUrlAvatar(androidx.databinding.ObservableField<java.lang.String> ViewModelUrlAvatar, int fieldId) {
    // Example: setting urlAvatar to a new URL notifies BR._all and sets bit 0x1, so the next pass
    // reloads only the avatar.
    if (fieldId == co.jp.selvanex.slash.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsSelect(androidx.databinding.ObservableBoolean ViewModelIsSelect, int fieldId) {
    // A toggle of isSelect sets 0x2, which only the 0xe block matches, so only setSelected reruns.
    if (fieldId == co.jp.selvanex.slash.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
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
    java.lang.String viewModelGetUrlAvatar = null;
    boolean viewModelIsSelectGet = false;
    co.jp.selvanex.slash.ui.main.comment.CommentViewModel viewModel = mViewModel;
    androidx.databinding.ObservableBoolean viewModelIsSelect = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelUrlAvatar = null;

    // 0xf is the union of all four bits. When none is set, the reads are skipped.
    if ((dirtyFlags & 0xfL) != 0) {


      if ((dirtyFlags & 0xdL) != 0) {
        if (viewModel != null) {
          // read viewModel.urlAvatar
          viewModelUrlAvatar = viewModel.getUrlAvatar();
        }
        // Registration follows the model: after setViewModel(null) this passes null and stops
        // listening to the old observable.
        updateRegistration(0, viewModelUrlAvatar);


        if (viewModelUrlAvatar != null) {
          // read viewModel.urlAvatar.get()
          viewModelGetUrlAvatar = viewModelUrlAvatar.get();
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {


        if (viewModel != null) {
          // read viewModel.isSelect
          viewModelIsSelect = viewModel.isSelect();
        }
        updateRegistration(1, viewModelIsSelect);


        if (viewModelIsSelect != null) {
          // read viewModel.isSelect.get()
          viewModelIsSelectGet = viewModelIsSelect.get();
        }
      }
    }
    if ((dirtyFlags & 0x8L) != 0) {

      this.btnBack.setOnClickListener(mCallbackBack);
      this.ivCommentSend.setOnClickListener(mCallbackSend);
    }
    // View updates run after all reads and use the locals captured above. A null model therefore
    // gives loadImageCircle a null URL and setSelected a false value.
    if ((dirtyFlags & 0xdL) != 0) {

      co.jp.selvanex.slash.adapter.Adapter.loadImageCircle(this.ivCommentAvatar, viewModelGetUrlAvatar);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      co.jp.selvanex.slash.adapter.Adapter.setSelected(this.ivCommentSend, viewModelIsSelectGet);
    }
  }

  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Each case reads mViewModel into its own local, so the check and the call see one reference.
    // A click with no model set is dropped.
    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        co.jp.selvanex.slash.ui.main.comment.CommentViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.clickPostComment();
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        co.jp.selvanex.slash.ui.main.comment.CommentViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.clickBack();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.urlAvatar
      flag 1 (0x2L): viewModel.isSelect
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
  flag mapping end*/
}
