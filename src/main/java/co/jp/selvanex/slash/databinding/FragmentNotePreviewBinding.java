/*
 * Declares every view of the note-preview layout as a final, non-null field, together with a
 * PreviewNoteViewModel kept for binding. Instances are made only through the static inflate and
 * bind methods, which hand R.layout.fragment_note_preview to ViewDataBinding. A subclass fills
 * each field once through the constructor and implements setViewModel. Callers reach the views
 * through these fields rather than looking them up by id.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.time_line.preview_note.PreviewNoteViewModel;
import co.jp.selvanex.slash.widget.hash_tag.TagView;

public abstract class FragmentNotePreviewBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout actionBar;

    /**
     * Barrier is a ConstraintLayout helper that takes the position of the outermost edge of the
     * views it references, so other views can be placed against a whole group; barrier through
     * barrier5 draw nothing themselves.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final Barrier barrier1;

    @NonNull
    public final Barrier barrier2;

    @NonNull
    public final Barrier barrier3;

    @NonNull
    public final Barrier barrier4;

    @NonNull
    public final Barrier barrier5;

    @NonNull
    public final TextView btnBack;

    @NonNull
    public final ImageView btnEditNote;

    @NonNull
    public final ImageView divider;

    @NonNull
    public final TagView hashTag;

    @NonNull
    public final ImageView ivNotePreviewCommentUserAvatar;

    @NonNull
    public final ImageView ivNotePreviewLike;

    @NonNull
    public final ImageView ivNotePreviewMedia;

    @NonNull
    public final ImageView ivNotePreviewPlay;

    @NonNull
    public final ImageView ivUserAvatar;

    @NonNull
    public final LinearLayout llNotePreviewContent;

    @NonNull
    public final LinearLayout llUser;

    /**
     * SwipeRefreshLayout shows a spinner on a pull-down gesture and calls its OnRefreshListener;
     * without a listener set on it the pull has no effect, and setRefreshing(false) must be called
     * to hide the spinner.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView tvNotePreviewComment;

    @NonNull
    public final TextView tvNotePreviewCommentCount;

    @NonNull
    public final TextView tvNotePreviewCommentUserName;

    @NonNull
    public final TextView tvNotePreviewLessonContentAndTeacher;

    @NonNull
    public final TextView tvNotePreviewLessonContentAndTeacherValue;

    @NonNull
    public final TextView tvNotePreviewTargetToday;

    @NonNull
    public final TextView tvNotePreviewTargetTodayValue;

    @NonNull
    public final TextView tvNotePreviewTargetTomorrow;

    @NonNull
    public final TextView tvNotePreviewTargetTomorrowValue;

    /**
     * Protected so the subclass's setViewModel can store it; getViewModel returns null until one
     * is set.
     */
    @Bindable
    protected PreviewNoteViewModel mViewModel;

    /**
     * Arguments come in the same order as the fields and are taken by position, so adding,
     * removing or reordering a view means changing this list, the field list and the subclass's
     * call together; _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected FragmentNotePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout actionBar, Barrier barrier, Barrier barrier1, Barrier barrier2,
        Barrier barrier3, Barrier barrier4, Barrier barrier5, TextView btnBack,
        ImageView btnEditNote, ImageView divider, TagView hashTag,
        ImageView ivNotePreviewCommentUserAvatar, ImageView ivNotePreviewLike,
        ImageView ivNotePreviewMedia, ImageView ivNotePreviewPlay, ImageView ivUserAvatar,
        LinearLayout llNotePreviewContent, LinearLayout llUser, SwipeRefreshLayout swipeRefresh,
        TextView tvNotePreviewComment, TextView tvNotePreviewCommentCount,
        TextView tvNotePreviewCommentUserName, TextView tvNotePreviewLessonContentAndTeacher,
        TextView tvNotePreviewLessonContentAndTeacherValue, TextView tvNotePreviewTargetToday,
        TextView tvNotePreviewTargetTodayValue, TextView tvNotePreviewTargetTomorrow,
        TextView tvNotePreviewTargetTomorrowValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.barrier = barrier;
        this.barrier1 = barrier1;
        this.barrier2 = barrier2;
        this.barrier3 = barrier3;
        this.barrier4 = barrier4;
        this.barrier5 = barrier5;
        this.btnBack = btnBack;
        this.btnEditNote = btnEditNote;
        this.divider = divider;
        this.hashTag = hashTag;
        this.ivNotePreviewCommentUserAvatar = ivNotePreviewCommentUserAvatar;
        this.ivNotePreviewLike = ivNotePreviewLike;
        this.ivNotePreviewMedia = ivNotePreviewMedia;
        this.ivNotePreviewPlay = ivNotePreviewPlay;
        this.ivUserAvatar = ivUserAvatar;
        this.llNotePreviewContent = llNotePreviewContent;
        this.llUser = llUser;
        this.swipeRefresh = swipeRefresh;
        this.tvNotePreviewComment = tvNotePreviewComment;
        this.tvNotePreviewCommentCount = tvNotePreviewCommentCount;
        this.tvNotePreviewCommentUserName = tvNotePreviewCommentUserName;
        this.tvNotePreviewLessonContentAndTeacher = tvNotePreviewLessonContentAndTeacher;
        this.tvNotePreviewLessonContentAndTeacherValue = tvNotePreviewLessonContentAndTeacherValue;
        this.tvNotePreviewTargetToday = tvNotePreviewTargetToday;
        this.tvNotePreviewTargetTodayValue = tvNotePreviewTargetTodayValue;
        this.tvNotePreviewTargetTomorrow = tvNotePreviewTargetTomorrow;
        this.tvNotePreviewTargetTomorrowValue = tvNotePreviewTargetTomorrowValue;
    }

    /**
     * Left abstract; the subclass stores the value and decides which views it updates.
     */
    public abstract void setViewModel(@Nullable PreviewNoteViewModel viewModel);

    @Nullable
    public PreviewNoteViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentNotePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, the same path every overload without
        // a component takes.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNotePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the view is not added to root, which then serves only for its
        // layout params.
        return ViewDataBinding.<FragmentNotePreviewBinding>inflateInternal(inflater, R.layout.fragment_note_preview, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentNotePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNotePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root view is neither attached nor given layout params from a
        // parent.
        return ViewDataBinding.<FragmentNotePreviewBinding>inflateInternal(inflater, R.layout.fragment_note_preview, null, false, component);
    }
    @NonNull
    public static FragmentNotePreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNotePreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // view is expected to be the root of fragment_note_preview; the binding for it is returned
        // with a cast.
        return (FragmentNotePreviewBinding)bind(component, view, R.layout.fragment_note_preview);
    }
}
