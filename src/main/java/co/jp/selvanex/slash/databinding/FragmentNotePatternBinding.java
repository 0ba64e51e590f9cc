/*
 * Declares the views of the note-pattern layout as final fields: an action bar, a back button and
 * two RecyclerView lists, plus a NotePatternViewModel kept for binding. Instances come only from
 * the static inflate and bind methods, which pass R.layout.fragment_note_pattern to
 * ViewDataBinding; the overloads without a component use DataBindingUtil's default one.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.pattern.NotePatternViewModel;

public abstract class FragmentNotePatternBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout actionBar;

    @NonNull
    public final TextView btnBack;

    @NonNull
    public final RecyclerView recyclerFree;

    @NonNull
    public final RecyclerView recyclerPremium;

    /**
     * Protected so the subclass's setViewModel can store it; getViewModel returns null until one
     * is set.
     */
    @Bindable
    protected NotePatternViewModel mViewModel;

    /**
     * _localFieldCount is the number of observables the subclass watches and goes to
     * ViewDataBinding unchanged; the views arrive already found, in the order of the fields.
     */
    protected FragmentNotePatternBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout actionBar,
        TextView btnBack, RecyclerView recyclerFree, RecyclerView recyclerPremium) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.btnBack = btnBack;
        this.recyclerFree = recyclerFree;
        this.recyclerPremium = recyclerPremium;
    }

    public abstract void setViewModel(@Nullable NotePatternViewModel viewModel);

    @Nullable
    public NotePatternViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentNotePatternBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNotePatternBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the view is not added to root, which then serves only for its
        // layout params.
        return ViewDataBinding.<FragmentNotePatternBinding>inflateInternal(inflater, R.layout.fragment_note_pattern, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentNotePatternBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNotePatternBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view is neither attached nor given layout params from a
        // parent.
        return ViewDataBinding.<FragmentNotePatternBinding>inflateInternal(inflater, R.layout.fragment_note_pattern, null, false, component);
    }
    @NonNull
    public static FragmentNotePatternBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNotePatternBinding bind(@NonNull View view,
            @Nullable Object component) {
        // view is expected to be the root of fragment_note_pattern; the binding for it is returned
        // with a cast.
        return (FragmentNotePatternBinding)bind(component, view, R.layout.fragment_note_pattern);
    }
}
