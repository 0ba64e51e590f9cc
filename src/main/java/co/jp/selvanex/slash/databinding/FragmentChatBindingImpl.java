/*
 * Keeps the back button text and send icon of fragment_chat in step with a ChatViewModel's
 * nickname and isSelect observables. setViewModel and the two observable callbacks only set bits
 * in mDirtyFlags and ask for a rebind. executeBindings then takes and clears the bits under the
 * lock and re-reads only the values whose bits are set. It moves its listeners to the current
 * observables through updateRegistration and writes the results to the two views.
 */
package co.jp.selvanex.slash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.jp.selvanex.slash.R;

/**
 * Shows ChatViewModel.nickname on the back button of fragment_chat and marks the send icon
 * selected while isSelect is true.
 */
public class FragmentChatBindingImpl extends FragmentChatBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // btnBack and ivChatSend are left out of this table because they carry bound values;
    // mapBindings finds them at slots 1 and 2 by their binding tags instead.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.recyclerChat, 3);
    sViewsWithIds.put(R.id.ivChatAttachment, 4);
    sViewsWithIds.put(R.id.edtChat, 5);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields match the two observables registered in executeBindings: slot 0 for
    // nickname and slot 1 for isSelect.
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[1]
        , (android.widget.EditText) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.btnBack.setTag(null);
    this.ivChatSend.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 alone is enough for a full refresh, because both the 0xd mask and the 0xe mask include
      // it.
      mDirtyFlags = 0x8L;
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
      setViewModel((co.jp.selvanex.slash.ui.main.conversion.chat.ChatViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable co.jp.selvanex.slash.ui.main.conversion.chat.ChatViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // A new model sets 0x4, which both masks contain, so the next pass re-reads nickname and
      // isSelect and re-registers both listeners.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration, so 0 carries nickname and 1 carries
    // isSelect; a true result makes the base class schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelNickname((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelIsSelect((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelNickname(androidx.databinding.ObservableField<java.lang.String> ViewModelNickname, int fieldId) {
    // Only BR._all marks the flag; any other fieldId is ignored and false is returned.
    if (fieldId == co.jp.selvanex.slash.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsSelect(androidx.databinding.ObservableBoolean ViewModelIsSelect, int fieldId) {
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
    co.jp.selvanex.slash.ui.main.conversion.chat.ChatViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.String> viewModelNickname = null;
    java.lang.String viewModelNicknameGet = null;
    androidx.databinding.ObservableBoolean viewModelIsSelect = null;
    boolean viewModelIsSelectGet = false;

    // 0xf covers all four flags. For example, a nickname change alone leaves 0x1, which passes
    // this check and the 0xd check, while 0x1 & 0xe is 0, so isSelect is not re-read.
    if ((dirtyFlags & 0xfL) != 0) {

      if ((dirtyFlags & 0xdL) != 0) {
        if (viewModel != null) {
          // read viewModel.nickname
          viewModelNickname = viewModel.getNickname();
        }
        // Registered even when null, which drops any listener left on the previous model's
        // observable.
        updateRegistration(0, viewModelNickname);

        if (viewModelNickname != null) {
          // read viewModel.nickname.get()
          viewModelNicknameGet = viewModelNickname.get();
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
    if ((dirtyFlags & 0xdL) != 0) {

      // With no model or no nickname, viewModelNicknameGet stays null, and that null is passed to
      // the text view.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnBack, viewModelNicknameGet);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      // Passes false when the model or isSelect is missing.
      co.jp.selvanex.slash.adapter.Adapter.setSelected(this.ivChatSend, viewModelIsSelectGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.nickname
      flag 1 (0x2L): viewModel.isSelect
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
  flag mapping end*/
}
