/*
 * Holds typed references to the note list layout's action bar, back button, create-note image and
 * RecyclerView, together with a NoteListViewModel. The static inflate and bind overloads all
 * resolve to R.layout.fragment_note_list. The overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the deprecated forms. View fields are set
 * once in the constructor; the model changes only through the abstract setViewModel, and
 * getViewModel returns whatever was last stored, possibly null.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.jp.selvanex.slash.R;
import co.jp.selvanex.slash.ui.main.my_page.mandala.note.list.NoteListViewModel;

public abstract class FragmentNoteListBinding extends ViewDataBinding {

	@NonNull
	public final RelativeLayout actionBar;

	@NonNull
	public final TextView btnBack;

	@NonNull
	public final ImageView ivCreateNote;

	@NonNull
	public final RecyclerView recyclerNoteList;

	@Bindable
	protected NoteListViewModel mViewModel;

	/**
	 * _localFieldCount reserves listener slots for observables a subclass watches; the four views
	 * are stored exactly as passed.
	 */
	protected FragmentNoteListBinding(Object _bindingComponent, View _root, int _localFieldCount,
			RelativeLayout actionBar, TextView btnBack, ImageView ivCreateNote,
			RecyclerView recyclerNoteList) {
		super(_bindingComponent, _root, _localFieldCount);
		this.actionBar = actionBar;
		this.btnBack = btnBack;
		this.ivCreateNote = ivCreateNote;
		this.recyclerNoteList = recyclerNoteList;
	}

	public abstract void setViewModel(@Nullable NoteListViewModel viewModel);

	@Nullable
	public NoteListViewModel getViewModel() {
		return mViewModel;
	}

	/**
	 * With attachToRoot false, root only supplies layout parameters and the returned view is not
	 * added to it.
	 */
	@NonNull
	public static FragmentNoteListBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentNoteListBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<FragmentNoteListBinding>inflateInternal(inflater, R.layout.fragment_note_list, root, attachToRoot, component);
	}

	@NonNull
	public static FragmentNoteListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentNoteListBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// A null root and false mean the layout is inflated with no parent, as the one-argument
		// overload also relies on.
		return ViewDataBinding.<FragmentNoteListBinding>inflateInternal(inflater, R.layout.fragment_note_list, null, false, component);
	}

	/**
	 * Expects a view that is the root of fragment_note_list; the base bind's general result is
	 * cast to this type.
	 */
	public static FragmentNoteListBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentNoteListBinding bind(@NonNull View view, @Nullable Object component) {
		return (FragmentNoteListBinding)bind(component, view, R.layout.fragment_note_list);
	}
}
