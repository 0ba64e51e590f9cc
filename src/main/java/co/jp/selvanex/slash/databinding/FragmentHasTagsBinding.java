/*
 * Declares the six typed view fields and the HashTagViewModel variable for the fragment_has_tags
 * layout, along with static ways to get a binding for it. The inflate overloads create the views
 * from that layout, either attached to a parent or detached. The bind overloads wrap views already
 * inflated from it. Each overload without a component argument forwards to its deprecated twin
 * with DataBindingUtil's default component. setViewModel is left to the subclass.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.hashtag.HashTagViewModel;

public abstract class FragmentHasTagsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final RecyclerView recyclerHashTag;

  @NonNull
  public final TextView tvHashTag;

  @Bindable
  protected HashTagViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The views arrive
   * already cast from the subclass's mapped array and are never reassigned.
   */
  protected FragmentHasTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, Barrier barrier, TextView btnBack, ImageView divider,
      RecyclerView recyclerHashTag, TextView tvHashTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.barrier = barrier;
    this.btnBack = btnBack;
    this.divider = divider;
    this.recyclerHashTag = recyclerHashTag;
    this.tvHashTag = tvHashTag;
  }

  public abstract void setViewModel(@Nullable HashTagViewModel viewModel);

  @Nullable
  public HashTagViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHasTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers need no component to get a binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHasTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the views are added to root. Otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentHasTagsBinding>inflateInternal(inflater, R.layout.fragment_has_tags, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHasTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHasTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the returned root view must be attached by the
    // caller.
    return ViewDataBinding.<FragmentHasTagsBinding>inflateInternal(inflater, R.layout.fragment_has_tags, null, false, component);
  }

  public static FragmentHasTagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHasTagsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view having been inflated from fragment_has_tags, the layout id given to
    // the base bind.
    return (FragmentHasTagsBinding)bind(component, view, R.layout.fragment_has_tags);
  }
}
