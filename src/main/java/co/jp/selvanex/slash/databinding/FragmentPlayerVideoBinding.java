/*
 * Declares the views of the video-player layout as final, non-null fields, among them an ExoPlayer
 * PlayerView, title and time text views and a go-premium group, together with a
 * PlayerVideoViewModel kept for binding. Instances come from the static inflate and bind methods,
 * which pass R.layout.fragment_player_video to ViewDataBinding; the overloads without a component
 * use DataBindingUtil's default one.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.preview.video.PlayerVideoViewModel;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class FragmentPlayerVideoBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout actionBar;

    @NonNull
    public final TextView btnBack;

    @NonNull
    public final TextView btnGoPremium;

    @NonNull
    public final ConstraintLayout layoutGoPremium;

    /**
     * PlayerView only renders a Player set on it with setPlayer; until then it shows no video.
     */
    @NonNull
    public final PlayerView pvPlayerVideo;

    @NonNull
    public final TextView tvPlayerTime;

    @NonNull
    public final TextView tvPlayerTitle;

    /**
     * getViewModel returns null until the subclass's setViewModel stores a value here.
     */
    @Bindable
    protected PlayerVideoViewModel mViewModel;

    /**
     * Views are taken by position in field order, so a change to the layout's views means changing
     * this list and the subclass's call together; _localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected FragmentPlayerVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout actionBar, TextView btnBack, TextView btnGoPremium,
        ConstraintLayout layoutGoPremium, PlayerView pvPlayerVideo, TextView tvPlayerTime,
        TextView tvPlayerTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.btnBack = btnBack;
        this.btnGoPremium = btnGoPremium;
        this.layoutGoPremium = layoutGoPremium;
        this.pvPlayerVideo = pvPlayerVideo;
        this.tvPlayerTime = tvPlayerTime;
        this.tvPlayerTitle = tvPlayerTitle;
    }

    public abstract void setViewModel(@Nullable PlayerVideoViewModel viewModel);

    @Nullable
    public PlayerVideoViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentPlayerVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPlayerVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the view is not added to root, which then serves only for its
        // layout params.
        return ViewDataBinding.<FragmentPlayerVideoBinding>inflateInternal(inflater, R.layout.fragment_player_video, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPlayerVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPlayerVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root view is neither attached nor given layout params from a
        // parent.
        return ViewDataBinding.<FragmentPlayerVideoBinding>inflateInternal(inflater, R.layout.fragment_player_video, null, false, component);
    }
    @NonNull
    public static FragmentPlayerVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPlayerVideoBinding bind(@NonNull View view,
            @Nullable Object component) {
        // view is expected to be the root of fragment_player_video; the binding for it is returned
        // with a cast.
        return (FragmentPlayerVideoBinding)bind(component, view, R.layout.fragment_player_video);
    }
}
