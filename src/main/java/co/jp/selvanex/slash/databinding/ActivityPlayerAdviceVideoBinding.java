/*
 * Declares the typed view fields and the view-model property for the advice-video player screen.
 * It also offers static inflate and bind entry points that produce the binding for the
 * activity_player_advice_video layout. The constructor only stores views that a subclass has
 * already located. setViewModel is left abstract, so the subclass decides how view-model values
 * reach the views.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.menu.advice.preview.AdviceVideoViewModel;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class ActivityPlayerAdviceVideoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivIconPlay;

  @NonNull
  public final ImageView ivPostAdviceUrl;

  @NonNull
  public final LinearLayout llPostAdviceInfo;

  @NonNull
  public final PlayerView pvPlayerVideo;

  /**
   * Holds the last view model passed to setViewModel. getViewModel returns it, and the subclass
   * reads it when binding; it may be null.
   */
  @Bindable
  protected AdviceVideoViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable registration slots the subclass will
   * use.
   */
  protected ActivityPlayerAdviceVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, Barrier barrier, TextView btnBack, Group group, ImageView ivIconPlay,
      ImageView ivPostAdviceUrl, LinearLayout llPostAdviceInfo, PlayerView pvPlayerVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.barrier = barrier;
    this.btnBack = btnBack;
    this.group = group;
    this.ivIconPlay = ivIconPlay;
    this.ivPostAdviceUrl = ivPostAdviceUrl;
    this.llPostAdviceInfo = llPostAdviceInfo;
    this.pvPlayerVideo = pvPlayerVideo;
  }

  public abstract void setViewModel(@Nullable AdviceVideoViewModel viewModel);

  @Nullable
  public AdviceVideoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent. attachToRoot follows LayoutInflater rules, so with true
   * the inflated layout is added to root.
   */
  @NonNull
  public static ActivityPlayerAdviceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayerAdviceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayerAdviceVideoBinding>inflateInternal(inflater, R.layout.activity_player_advice_video, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the new root is attached to no container.
   */
  @NonNull
  public static ActivityPlayerAdviceVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayerAdviceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayerAdviceVideoBinding>inflateInternal(inflater, R.layout.activity_player_advice_video, null, false, component);
  }

  /**
   * The cast relies on view being the root of an activity_player_advice_video layout.
   */
  @NonNull
  public static ActivityPlayerAdviceVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayerAdviceVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPlayerAdviceVideoBinding)bind(component, view, R.layout.activity_player_advice_video);
  }
}
