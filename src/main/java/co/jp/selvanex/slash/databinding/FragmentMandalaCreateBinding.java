/*
 * Declares the binding type for the fragment_mandala_create layout. It holds nine views from that
 * layout as public final fields and a bindable CreateMandalaViewModel, and leaves setViewModel to
 * a subclass. Callers get an instance from the static inflate overloads, which inflate the layout,
 * or from bind, which wraps a view that already exists. Overloads without a component argument
 * pass DataBindingUtil's default component.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.my_page.mandala.create.CreateMandalaViewModel;
import co.jp.selvanex.slash.widget.FrameTutorialMandalaLayout;

public abstract class FragmentMandalaCreateBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnMandalaChildCreateNote;

  @NonNull
  public final TextView btnMandalaChildPreviewNote;

  @NonNull
  public final TextView btnMandalaChildViewItem;

  @NonNull
  public final View dividerTutorialDone;

  @NonNull
  public final FrameTutorialMandalaLayout layoutMandala;

  @NonNull
  public final LinearLayout llMandalaAction;

  @NonNull
  public final TextView tvTutorialDone;

  /**
   * Holds the model that the subclass's setViewModel stores; getViewModel returns it as is and
   * gives null until a model is set.
   */
  @Bindable
  protected CreateMandalaViewModel mViewModel;

  /**
   * The subclass passes the views it found in the inflated layout; _localFieldCount is how many
   * observables that subclass can register.
   */
  protected FragmentMandalaCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, TextView btnBack, TextView btnMandalaChildCreateNote,
      TextView btnMandalaChildPreviewNote, TextView btnMandalaChildViewItem,
      View dividerTutorialDone, FrameTutorialMandalaLayout layoutMandala,
      LinearLayout llMandalaAction, TextView tvTutorialDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnBack = btnBack;
    this.btnMandalaChildCreateNote = btnMandalaChildCreateNote;
    this.btnMandalaChildPreviewNote = btnMandalaChildPreviewNote;
    this.btnMandalaChildViewItem = btnMandalaChildViewItem;
    this.dividerTutorialDone = dividerTutorialDone;
    this.layoutMandala = layoutMandala;
    this.llMandalaAction = llMandalaAction;
    this.tvTutorialDone = tvTutorialDone;
  }

  public abstract void setViewModel(@Nullable CreateMandalaViewModel viewModel);

  @Nullable
  public CreateMandalaViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Follows LayoutInflater rules: with attachToRoot true the new view is added to root, and root
   * may be null.
   */
  @NonNull
  public static FragmentMandalaCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMandalaCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMandalaCreateBinding>inflateInternal(inflater, R.layout.fragment_mandala_create, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params are applied.
   */
  @NonNull
  public static FragmentMandalaCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMandalaCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMandalaCreateBinding>inflateInternal(inflater, R.layout.fragment_mandala_create, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_mandala_create, using the default component.
   */
  public static FragmentMandalaCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMandalaCreateBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMandalaCreateBinding)bind(component, view, R.layout.fragment_mandala_create);
  }
}
