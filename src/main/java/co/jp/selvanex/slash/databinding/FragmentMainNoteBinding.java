/*
 * Holds typed references to the views of the fragment_main_note layout and to the
 * NoteMenuViewModel bound to it, with static factories that inflate that layout or attach to a
 * view already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which pass the layout id to
 * ViewDataBinding. Subclasses implement setViewModel, which stores into mViewModel, so
 * getViewModel returns null until a model is set.
 */
package co.jp.selvanex.slash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.note.NoteMenuViewModel;

public abstract class FragmentMainNoteBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivNoteAppName;

    /**
     * Written only by the subclass's setViewModel, which also notifies observers with variable id
     * 1.
     */
    @Bindable
    protected NoteMenuViewModel mViewModel;

    @NonNull
    public final RecyclerView recyclerNoteMenu;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Views come already located by the subclass; the fields are final, so the same view objects
     * stay bound for the binding's lifetime.
     */
    protected FragmentMainNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView ivNoteAppName,
                                      RecyclerView recyclerNoteMenu,
                                      SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNoteAppName = ivNoteAppName;
        this.recyclerNoteMenu = recyclerNoteMenu;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Implementations mark the model dirty and schedule a rebind; views change on the next pass,
     * not in this call.
     */
    public abstract void setViewModel(@Nullable NoteMenuViewModel viewModel);

    @Nullable
    public NoteMenuViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMainNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMainNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id lets ViewDataBinding return the concrete binding for
        // R.layout.fragment_main_note, typed as this class.
        return ViewDataBinding.<FragmentMainNoteBinding>inflateInternal(inflater, R.layout.fragment_main_note, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMainNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMainNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout parameters apply to
        // the root.
        return ViewDataBinding.<FragmentMainNoteBinding>inflateInternal(inflater, R.layout.fragment_main_note, null, false, component);
    }
    /**
     * For a view that already holds the fragment_main_note hierarchy; delegates with the default
     * component.
     */
    public static FragmentMainNoteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMainNoteBinding bind(@NonNull View view, @Nullable Object component) {
        // Matches the view to its binding by layout id and casts the result to this type.
        return (FragmentMainNoteBinding)bind(component, view, R.layout.fragment_main_note);
    }
}
