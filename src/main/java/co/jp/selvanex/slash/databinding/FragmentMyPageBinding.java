/*
 * Holds references to the views of the fragment_my_page layout together with the MyPageViewModel
 * they display, so a fragment can reach each view without looking it up. The static inflate and
 * bind factories pass the layout id to ViewDataBinding, and the data-binding library creates the
 * concrete subclass for that layout. That subclass stores the view model through setViewModel and
 * keeps the views in step with it. Callers inflate or bind first, then set the view model; until
 * then getViewModel returns null.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.my_page.MyPageViewModel;
import co.jp.selvanex.slash.widget.ScrollViewCustom;

/**
 * Abstract base for the my-page screen binding; every view field is final and filled once by the
 * constructor, so the set of reachable views cannot change after inflation.
 */
public abstract class FragmentMyPageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintMyPage;

  @NonNull
  public final ConstraintLayout constraintNotification;

  @NonNull
  public final ImageView imgNotificationSetting;

  @NonNull
  public final ImageView imgPrivacy;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivNotificationStatus;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivProfileTutorial;

  @NonNull
  public final LinearLayout layoutMyPageContent;

  @NonNull
  public final LinearLayout layoutMyPageContentTutorial;

  @NonNull
  public final RelativeLayout myll;

  @NonNull
  public final RelativeLayout rlChart;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlLogout;

  @NonNull
  public final RelativeLayout rlManagerFollow;

  @NonNull
  public final RelativeLayout rlManagerFollowTutorial;

  @NonNull
  public final RelativeLayout rlManagerPassword;

  @NonNull
  public final RelativeLayout rlMandala;

  @NonNull
  public final RelativeLayout rlNotificationSetting;

  @NonNull
  public final RelativeLayout rlPremium;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlTermsOfServices;

  /**
   * Uses the app's own ScrollViewCustom type instead of a platform ScrollView, so callers get its
   * extra behaviour without a cast.
   */
  @NonNull
  public final ScrollViewCustom scrollView;

  @NonNull
  public final SwitchCompat switchNotificationSetting;

  @NonNull
  public final SwitchCompat switchPrivacySetting;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvFullNameKana;

  /**
   * The views ending in Tutorial are bound to the same view-model values as their plain
   * counterparts, so both stay in step.
   */
  @NonNull
  public final TextView tvFullNameKanaTutorial;

  @NonNull
  public final TextView tvFullNameTutorial;

  @NonNull
  public final TextView tvRankUser;

  @NonNull
  public final TextView tvRankUserTutorial;

  @NonNull
  public final TextView tvSttNoti;

  @NonNull
  public final TextView tvSttPrivateSetting;

  /**
   * Holds the last value given to setViewModel and is read back by getViewModel and by the
   * subclass when it rebinds; null until a view model is set.
   */
  @Bindable
  protected MyPageViewModel mViewModel;

  /**
   * The subclass passes the views it located in the inflated layout in this fixed order, and
   * _localFieldCount is how many observable slots it will register on the view model.
   */
  protected FragmentMyPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintMyPage, ConstraintLayout constraintNotification,
      ImageView imgNotificationSetting, ImageView imgPrivacy, ImageView ivNotification,
      ImageView ivNotificationStatus, ImageView ivProfile, ImageView ivProfileTutorial,
      LinearLayout layoutMyPageContent, LinearLayout layoutMyPageContentTutorial,
      RelativeLayout myll, RelativeLayout rlChart, RelativeLayout rlDelete,
      RelativeLayout rlLogout, RelativeLayout rlManagerFollow, RelativeLayout rlManagerFollowTutorial,
      RelativeLayout rlManagerPassword, RelativeLayout rlMandala,
      RelativeLayout rlNotificationSetting, RelativeLayout rlPremium, RelativeLayout rlPrivacy,
      RelativeLayout rlPrivacyPolicy, RelativeLayout rlTermsOfServices, ScrollViewCustom scrollView,
      SwitchCompat switchNotificationSetting, SwitchCompat switchPrivacySetting, TextView tvFullName,
      TextView tvFullNameKana, TextView tvFullNameKanaTutorial, TextView tvFullNameTutorial,
      TextView tvRankUser, TextView tvRankUserTutorial, TextView tvSttNoti, TextView tvSttPrivateSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintMyPage = constraintMyPage;
    this.constraintNotification = constraintNotification;
    this.imgNotificationSetting = imgNotificationSetting;
    this.imgPrivacy = imgPrivacy;
    this.ivNotification = ivNotification;
    this.ivNotificationStatus = ivNotificationStatus;
    this.ivProfile = ivProfile;
    this.ivProfileTutorial = ivProfileTutorial;
    this.layoutMyPageContent = layoutMyPageContent;
    this.layoutMyPageContentTutorial = layoutMyPageContentTutorial;
    this.myll = myll;
    this.rlChart = rlChart;
    this.rlDelete = rlDelete;
    this.rlLogout = rlLogout;
    this.rlManagerFollow = rlManagerFollow;
    this.rlManagerFollowTutorial = rlManagerFollowTutorial;
    this.rlManagerPassword = rlManagerPassword;
    this.rlMandala = rlMandala;
    this.rlNotificationSetting = rlNotificationSetting;
    this.rlPremium = rlPremium;
    this.rlPrivacy = rlPrivacy;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlTermsOfServices = rlTermsOfServices;
    this.scrollView = scrollView;
    this.switchNotificationSetting = switchNotificationSetting;
    this.switchPrivacySetting = switchPrivacySetting;
    this.tvFullName = tvFullName;
    this.tvFullNameKana = tvFullNameKana;
    this.tvFullNameKanaTutorial = tvFullNameKanaTutorial;
    this.tvFullNameTutorial = tvFullNameTutorial;
    this.tvRankUser = tvRankUser;
    this.tvRankUserTutorial = tvRankUserTutorial;
    this.tvSttNoti = tvSttNoti;
    this.tvSttPrivateSetting = tvSttPrivateSetting;
  }

  /**
   * The subclass stores the model and schedules a rebind, so the views refresh on the next frame
   * rather than at once.
   */
  public abstract void setViewModel(@Nullable MyPageViewModel viewModel);

  @Nullable
  public MyPageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component, so no custom binding adapters component is supplied.
   */
  @NonNull
  public static FragmentMyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; when root is null, the layout
   * params on the layout's root element are not applied.
   */
  @NonNull
  @Deprecated
  public static FragmentMyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyPageBinding>inflateInternal(inflater, R.layout.fragment_my_page, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
   * container itself.
   */
  @NonNull
  public static FragmentMyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the one-argument form but with an explicit component; passes null and false for the
   * parent and attach flag.
   */
  @NonNull
  @Deprecated
  public static FragmentMyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyPageBinding>inflateInternal(inflater, R.layout.fragment_my_page, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_my_page instead of inflating a new one.
   */
  public static FragmentMyPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type for the
    // given layout id.
    return (FragmentMyPageBinding)bind(component, view, R.layout.fragment_my_page);
  }
}
