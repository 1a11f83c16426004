/*
 * Replaces a spinner's dropdown with a searchable dialog. On touch release it copies all adapter
 * items except the first into a list and opens SearchableListDialog with that list and the stored
 * title. The chosen item comes back through onSearchableItemClicked and is mapped to a spinner
 * position by adding one, so the first adapter entry serves as the choice for a null result.
 * setAdapter keeps the ArrayAdapter that the copy reads, and the dialog is shown through the
 * FragmentActivity reached from the context.
 */
package com.beldero.android.ui.control;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.FragmentActivity;

import com.beldero.android.ui.fragment.SearchableListDialog;

import java.util.ArrayList;
import java.util.List;

public class SearchableSpinner extends AppCompatSpinner implements View.OnTouchListener, SearchableListDialog.SearchableItem{

	private Context	_context;
	private List _items;
	private boolean _isFromInit;
	public boolean dialogAppears;
	private ArrayAdapter _arrayAdapter;
	private String _searchableListDialogTitle;
	
	public SearchableSpinner(Context context){
		super(context);

		_context = context;

		init();
	}

	public SearchableSpinner(Context context, AttributeSet attrs){
		super(context, attrs);

		_context = context;

		init();
	}

	public SearchableSpinner(Context context, AttributeSet attrs, int i) {
		super(context, attrs, i);

		_context = context;

		init();
	}
	
	private void init(){
		_items = new ArrayList();
		setOnTouchListener(this);
		// Takes whatever adapter exists during construction; setAdapter replaces this reference
		// later.
		_arrayAdapter = (ArrayAdapter) getAdapter();
	}

	@Override
	public boolean onTouch(View view, MotionEvent arg1) {
		// The dialog opens only on release and only once an adapter is known; returning true for
		// every touch stops the default popup.
		if(arg1.getAction() == android.view.MotionEvent.ACTION_UP && _arrayAdapter != null){
			_items.clear();
			
			// copy every adapter item except the first one
			for( int i = 1; i < _arrayAdapter.getCount(); i++){
				_items.add(_arrayAdapter.getItem(i));
			}
			
			dialogAppears = true;
	        
	        SearchableListDialog searchListDialog = new SearchableListDialog();

            searchListDialog.setTitle(_searchableListDialogTitle);

	        searchListDialog.setItems(_items);
	        searchListDialog.setOnSearchableItemClickListener(this);
	        
	        // The fragment manager comes from the activity found by unwrapping the context.
	        searchListDialog.show(scanForActivity(_context).getSupportFragmentManager(), "TAG");
	        
	        this.requestFocusFromTouch();
		}
		
		return true;
	}
	
	@Override
	public void setAdapter(SpinnerAdapter adapter){
		if(!_isFromInit){
			// The cast requires that adapters passed here be ArrayAdapters, since onTouch reads
			// items through this field.
			_arrayAdapter = (ArrayAdapter)adapter;
			super.setAdapter(adapter);
		}else{
			_isFromInit = false;
			super.setAdapter(adapter);
		}
	}

	@Override
	public void onSearchableItemClicked(Object item, int position) {
		if (item == null){
			setSelection(0);
		} else {
			// Items are listed without the first adapter entry, so one is added back. With adapter
			// [placeholder, A, B, C], picking B selects 2. indexOf picks the first equal item, and
			// an item not found gives -1+1=0.
			setSelection(_items.indexOf(item) + 1);
		}
	}

	public void setTitle(String title) {
		_searchableListDialogTitle = title;
    }

	private FragmentActivity scanForActivity(Context cont) {
		// Walks the chain of base contexts until it reaches an Activity, which is cast to
		// FragmentActivity; if the chain ends without one, it returns null.
		if (cont == null)
			return null;
		else if (cont instanceof Activity)
			return (FragmentActivity)cont;
		else if (cont instanceof ContextWrapper)
			return scanForActivity (((ContextWrapper)cont).getBaseContext());

		return null;
	}
}
