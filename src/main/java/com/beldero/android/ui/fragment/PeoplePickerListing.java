/*
 * Runs a dialog in which the user edits a people-picker control's selection: a sorted list of
 * chosen people with tick boxes and a delete button, above an autocomplete box that suggests
 * people to add. The caller sets the control model and the listener before the view is built.
 * onCreateView copies the model's selected people into a working list, and onDestroyView writes
 * that list back and notifies the listener. Typing runs PersonFilter, which queries cached people,
 * or the server once _shouldSearchServer is raised, and may append one system row; tapping a
 * suggestion either adds a person or starts the server search. Tick state lives in position lists
 * shared by both adapters and the delete action.
 */
package com.beldero.android.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldero.android.R;
import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IInstanceRepository;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IPeoplePickerRepository;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.RepositoryResponse;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.CachedFormInstance;
import com.beldero.android.core.model.cachingmodel.CachedPeople;
import com.beldero.android.core.model.control.PeoplePickerControlModel;
import com.beldero.android.core.model.control.PeoplePickerControlModelZinc;
import com.beldero.android.extension.StringExtensions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class PeoplePickerListing extends Hilt_PeoplePickerListing {

    public static final String DialogTag = "PeoplePickerListing";

    /**
     * Search box; its text is the filter constraint and is reset to re-run filtering.
     */
    AutoCompleteTextView _autoCompleteTextView;
    EditText _editText;
    /**
     * Working copy of the selection, edited in place by the add and delete actions and written
     * back to the control model only in onDestroyView.
     */
    ArrayList<CachedPeople> _selectedPeople;

    private ListView _listView1;

    SelectedPeopleAdapter _selectedPeopleAdapter;
    private SearchPeopleAdapter _searchPeopleAdapter;

    /**
     * Positions the selected-people adapter has bound, each recorded once; removeSelectPeople
     * walks indices below its size.
     */
    ArrayList<Integer> _checks;
    /**
     * Positions currently ticked for deletion; the delete button is enabled exactly while this is
     * non-empty.
     */
    ArrayList<Integer> _checksToRemove;

    Button _buttonDelete;
    private PeoplePickerControlModel _controlModel;
    @Inject
    IUIHelper _uiHelper;
    @Inject
    IUIThemeHelper _uiThemeHelper;
    @Inject
    IProfileRepository _profileRepository;
    @Inject
    IPeoplePickerRepository _peoplePickerRepository;
    @Inject
    IAccountSettingRepository _accountSettingRepository;
    @Inject
    IInstanceRepository _instanceRepository;
    @Inject
    INetworkHelper _networkHelper;
    @Inject
    IResourceResolver _resourceResolver;
    @Inject
    IAnalyticsHelper analyticsHelper;

    private EventsListener _selectedPeopleEventsListener;
    /**
     * Written on the UI thread by the click and keyboard handlers, and read and cleared by
     * PersonFilter.performFiltering on the filter's worker thread, hence volatile.
     */
    private volatile boolean _shouldSearchServer;


    /**
     * Callback through which the edited control model is handed back when the dialog view goes
     * away.
     */
    public interface EventsListener{
        void selectedPeopleChanged(PeoplePickerControlModel controlModel);
    }

    private void notifyEventListener(){
        if(_selectedPeopleEventsListener != null){
            _selectedPeopleEventsListener.selectedPeopleChanged(_controlModel);
        }
    }


    public void dismiss() {
        super.dismiss();
    }

    /**
     * Any way of closing the dialog, OK or cancel, ends here, so edits in _selectedPeople are
     * always committed to the model before the listener is called.
     */
    @Override
    public void onDestroyView() {
        if (this._controlModel != null) {
            this._controlModel.setSelectedPeople(_selectedPeople);
            notifyEventListener();
        }
        super.onDestroyView();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each new fragment starts in cached-search mode.
        _shouldSearchServer = false;
    }

    /**
     * Must be called before the dialog view is created: onCreateView reads the model to fill the
     * list and to decide whether search and delete are available.
     */
    public void setPeoplePickerControlModel(PeoplePickerControlModel controlModel) {
        this._controlModel = controlModel;
    }

    public void setSelectedPeopleEventsListener(EventsListener _selectedPeopleEventsListener) {
        this._selectedPeopleEventsListener = _selectedPeopleEventsListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Opens the soft keyboard with the dialog, since the search box takes focus at the end of
        // onCreateView.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        _checks = new ArrayList<>();
        _checksToRemove = new ArrayList<>();

        getDialog().setTitle(getResources().getString(R.string.PeoplePickerControlListingTitle));
        View view = inflater.inflate(R.layout.fragment_people_picker_listing, container, false);

        // Without a control model the list starts empty and the search box is disabled.
        if(_controlModel == null){
            _selectedPeople = new ArrayList<>();
        }
        else {
            // Copied so that deletions made here do not touch the model's list until
            // onDestroyView.
            _selectedPeople = new ArrayList<>(_controlModel.getSelectedPeople());
            sortPeople(_selectedPeople);
        }
        _selectedPeopleAdapter = new SelectedPeopleAdapter(getActivity(), R.layout.template_people_picker_listing_item, _selectedPeople);
        _listView1 = view.findViewById(R.id.fragment_people_picker_listing_ListView);
        _listView1.setAdapter(_selectedPeopleAdapter);
        // The search adapter gets the form instance looked up from the control's instanceId, or
        // null without a control model; PersonFilter passes it to the server query and reads its
        // schema.
        _searchPeopleAdapter = new SearchPeopleAdapter(getActivity(), this._controlModel == null ? null : this._instanceRepository.getInstance(this._controlModel.instanceId ), R.layout.template_people_picker_search_item, android.R.id.text1);
        _listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Rows cannot be ticked while the control is disabled.
                if(!_controlModel.getEnabled()) return;

                CheckBox chk = view.findViewById(R.id.template_people_picker_listing_item_checkbox);
                chk.setChecked(!chk.isChecked());
                // Tapping the row toggles the same box and keeps the same position bookkeeping as
                // tapping the box itself.
                chk.setTag(position);
                if (chk.isChecked()) {
                    if(!_checksToRemove.contains(position)) {
                        _checksToRemove.add(position);
                    }
                } else {
                    _checksToRemove.remove(Integer.valueOf(position));
                }
                if (_checksToRemove.size() > 0) {
                    setDeleteButtonEnabled(true);
                }
                else {
                    setDeleteButtonEnabled(false);
                }
            }
        });


        _autoCompleteTextView = view.findViewById(R.id.fragment_people_picker_listing_AutoCompleteTextView);
        _autoCompleteTextView.setAdapter(_searchPeopleAdapter);
        // Filtering starts after a single typed character.
        _autoCompleteTextView.setThreshold(1);
        _autoCompleteTextView.setEnabled(_controlModel != null && _controlModel.getEnabled());
        Button OKButton = (Button)view.findViewById(R.id.fragment_people_picker_listing_Button_OK);
        OKButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
        OKButton.setTextColor(_uiThemeHelper.buttonTextColor());
        this._buttonDelete = (Button)view.findViewById(R.id.fragment_people_picker_listing_Button_Delete);
        // Zinc controls hide the delete button, and the list adapter hides the tick boxes, so
        // people cannot be removed from the list here.
        if(_controlModel instanceof PeoplePickerControlModelZinc) {
            _buttonDelete.setEnabled(false);
            _buttonDelete.setVisibility(View.GONE);
        }else {
            setDeleteButtonEnabled(false);
            _buttonDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeSelectPeople();
                }
            });
        }
        _autoCompleteTextView.requestFocus();
        return view;
    }

    /**
     * Pairs the enabled state with the theme's matching text colour so a disabled button also
     * looks disabled.
     */
    private void setDeleteButtonEnabled(boolean enabled) {
        this._buttonDelete.setEnabled(enabled);
        if (enabled)
            this._buttonDelete.setTextColor(_uiThemeHelper.buttonTextColor());
        else {
            this._buttonDelete.setTextColor(_uiThemeHelper.disabledButtonTextColor());
        }
    }

    /**
     * Walks indices from high to low so removing an entry does not shift the indices still to be
     * visited. Example: selected [A, B, C] with ticks {0, 2}: i = 2 removes C, i = 1 is skipped, i
     * = 0 removes A, leaving [B]. The tick entries for removed rows are dropped as well.
     */
    private void removeSelectPeople() {
        for (int i = _checks.size()-1; i >= 0;  i--) {
            if (_checksToRemove.contains(i)) {
                _checks.remove(i);
                _selectedPeople.remove(i);

                for (int j = 0; j < _checksToRemove.size(); j++) {
                    if(_checksToRemove.get(j) == i) {
                        _checksToRemove.remove(j);
                    }
                }

            }
        }
        _selectedPeopleAdapter.notifyDataSetChanged();

        // Once the list is empty nothing can be ticked, so the button is switched off.
        if (_selectedPeople.size() == 0) {
            setDeleteButtonEnabled(false);
        }

    }

    /**
     * Holds the title view so recycled rows skip findViewById.
     */
    public static class PersonHolder {
        TextView txtTitle;
    }

    /**
     * Binds _selectedPeople to the listing rows and keeps each row's tick box in step with
     * _checksToRemove.
     */
    public class SelectedPeopleAdapter extends ArrayAdapter<CachedPeople>
    {
        int layoutResourceId;
        Context context;
        ArrayList<CachedPeople> data;

        public SelectedPeopleAdapter(Context context, int layoutResourceId, ArrayList<CachedPeople> data) {
            super(context, layoutResourceId, data);
            this.layoutResourceId = layoutResourceId;
            this.context = context;
            this.data = data;
        }

        @Nullable
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PersonHolder holder;

            if (convertView == null) {
                // The context must be an Activity; the constructor is given getActivity().
                LayoutInflater inflater = ((Activity) this.context).getLayoutInflater();
                convertView = inflater.inflate(this.layoutResourceId, parent, false);

                holder = new PersonHolder();
                holder.txtTitle = (TextView) convertView.findViewById(R.id.template_people_picker_listing_item_title);

                convertView.setTag(holder);
            } else {
                holder = (PersonHolder) convertView.getTag();
            }

            // Records every position that has been bound, which sets the range removeSelectPeople
            // scans.
            if(!_checks.contains(position)) {
                _checks.add(position);
            }
            CachedPeople person = data.get(position);
            holder.txtTitle.setText(person.displayName);

            CheckBox chk = (CheckBox)convertView.findViewById(R.id.template_people_picker_listing_item_checkbox);
            if (_controlModel instanceof PeoplePickerControlModelZinc) {
                chk.setEnabled(false);
                chk.setVisibility(View.GONE);
            } else {
                // A recycled row may carry the previous row's tick, so every bind restores
                // the tick from _checksToRemove.
                chk.setChecked(_checksToRemove.contains(position));
                chk.setEnabled(_controlModel.getEnabled());
                // The tag carries the row position so the shared click handler knows which entry
                // it belongs to.
                chk.setTag(position);
                chk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = (int) view.getTag();
                        CheckBox cb = (CheckBox) view;
                        if (cb.isChecked()) {
                            if(!_checksToRemove.contains(position)) {
                                _checksToRemove.add(position);
                            }
                        } else {
                            // Unticking removes every occurrence of the position: matching indices
                            // are collected first, then removed from the highest down so earlier
                            // indices stay valid; the int cast selects removal by index rather
                            // than by value.
                            ArrayList<Integer> tempChecks = new ArrayList<Integer>();
                            for (int k = 0; k < _checksToRemove.size(); k++) {
                                if(_checksToRemove.get(k).equals(position)) {
                                    tempChecks.add(k);
                                }
                            }
                            for (int k = tempChecks.size() - 1; k >= 0; k--) {
                                _checksToRemove.remove((int) tempChecks.get(k));
                            }
                        }
                        if (_checksToRemove.size() > 0) {
                            setDeleteButtonEnabled(true);
                        }
                        else {
                            setDeleteButtonEnabled(false);
                        }
                    }
                });
            }
            return convertView;
        }
    }

    /**
     * Orders by displayName with String.compareTo, which is case-sensitive, so "Zoe" sorts before
     * "adam".
     */
    private void sortPeople(List<CachedPeople> list){

        Collections.sort(list, new Comparator<CachedPeople>() {
            @Override
            public int compare(CachedPeople o1, CachedPeople o2) {
                return o1.displayName.compareTo(o2.displayName);
            }
        });
    }

    /**
     * Supplies suggestion rows for the search box; each row is either a person or a system row
     * whose text names an action (search server, add, no results).
     */
    public class SearchPeopleAdapter extends ArrayAdapter<CachedPeople> {
        int layoutResourceId;
        CachedFormInstance cachedFormInstance;
        private Filter filter;
        private String systemOptionDisplay = "";

        public SearchPeopleAdapter(Context context, CachedFormInstance instance, int resource, int textViewResourceId) {
            super(context, resource, textViewResourceId);
            layoutResourceId = resource;
            cachedFormInstance = instance;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            // A fresh row is inflated unless a server search is pending, and each new row gets the
            // click handler that decides what the tap means from the row text.
            if (convertView == null || !_shouldSearchServer) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.template_people_picker_search_item, parent, false);
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView txt = v.findViewById(R.id.template_people_picker_search_item_name);
                        String personName  = (String)txt.getText();
                        // The search-server row shows a spinner, raises the server flag and sets
                        // the same text again so the box filters once more, this time against the
                        // server; the cursor is then put back at the end.
                        if (personName.contains(getResources().getString(R.string.PeoplePicker_SearchServer))) {
                            Account account = _accountSettingRepository.get(_controlModel.accountId);
                            analyticsHelper.logPeoplePickerSearchEvent(account);
                            ProgressBar progressBar = v.findViewById(R.id.template_people_picker_search_item_loading);
                            progressBar.setVisibility(View.VISIBLE);
                            ImageView imageView = v.findViewById(R.id.template_people_picker_search_item_logo);
                            imageView.setVisibility(View.GONE);
                            txt.setVisibility(View.GONE);
                            _shouldSearchServer = true;
                            _searchPeopleAdapter.notifyDataSetChanged();
                            _autoCompleteTextView.setText(_autoCompleteTextView.getText());
                            _autoCompleteTextView.setSelection(_autoCompleteTextView.getText().length());
                        } else if (personName.contains(getResources().getString(R.string.PeoplePicker_Add))) {
                            addNonResolvedPerson(_autoCompleteTextView.getText().toString());
                            notifyDataSetInvalidated();
                            _autoCompleteTextView.setText("");
                        } else if (personName.contains(getResources().getString(R.string.PeoplePicker_NoResults))) {
                            notifyDataSetInvalidated();
                        } else {
                            // An ordinary row carries its CachedPeople in the view tag, set below
                            // in getView.
                            CachedPeople person = (CachedPeople) v.getTag();
                            addResolvedPerson(person);
                            notifyDataSetInvalidated();
                            _autoCompleteTextView.setText("");
                        }
                    }
                });
                // The keyboard's search action does the same as tapping the search-server row.
                _autoCompleteTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            analyticsHelper.logPeoplePickerSearchKeyboardEvent();
                            _shouldSearchServer = true;
                            _searchPeopleAdapter.notifyDataSetChanged();
                            _autoCompleteTextView.setText(_autoCompleteTextView.getText());
                            _autoCompleteTextView.setSelection(_autoCompleteTextView.getText().length());
                            return true;
                        }
                        return false;
                    }
                });
            }
            CachedPeople p = getItem(position);
            convertView.setTag(p);
            TextView tvName = (TextView) convertView.findViewById(R.id.template_people_picker_search_item_name);
            tvName.setText(p.displayName);
            return convertView;
        }

        /**
         * Returns false and shows a message when the selection already holds exactly
         * maximumEntities people; for example, with a maximum of 3 and 3 selected, nothing more is
         * added.
         */
        private boolean maxEntitiesValidation(){
            if(_selectedPeople.size() == _controlModel.maximumEntities){
                String message = _resourceResolver.getPeoplePickerControlMaxEntitiesAllowed();
                _uiHelper.showNonBlockingMessage(String.format(message, _controlModel.maximumEntities));
                return false;
            }
            return true;
        }

        /**
         * Adds typed text as a person that has not been matched to a directory entry.
         */
        private void addNonResolvedPerson(String personName) {

            if(!maxEntitiesValidation()) return;

            // The warning about commas or semicolons does not stop the add; the name is still
            // stored as typed.
            if(personName.contains(",") || personName.contains(";")){
                String message = _resourceResolver.getPeoplePickerControlValidationOfflineAddEntityContainsComma();
                _uiHelper.showNonBlockingMessage(String.format(message, _controlModel.maximumEntities));
            }

            Boolean found = false;
            for (int i = 0; i < _selectedPeople.size(); i++) {
                CachedPeople np = _selectedPeople.get(i);
                // Duplicates are judged by display name, ignoring case.
                if (np.displayName.equalsIgnoreCase(personName)) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                CachedPeople nonResolvedPerson = new CachedPeople();
                nonResolvedPerson.displayName = personName;
                // Example: "Ann" gets the value "NONRESOLVED:Ann"; addResolvedPerson checks for
                // this prefix before saving.
                nonResolvedPerson.value = String.format("%s%s", "NONRESOLVED:", personName);
                // In single-select mode the new person replaces the whole selection.
                if (!_controlModel.multiSelect) {
                    _selectedPeople.clear();
                }
                _selectedPeople.add(nonResolvedPerson);
                sortPeople(_selectedPeople);
                _selectedPeopleAdapter.notifyDataSetChanged();
            }
        }

        /**
         * Adds a suggested person, judging duplicates by value and ignoring case.
         */
        private void addResolvedPerson(CachedPeople person) {

            if(!maxEntitiesValidation()) return;

            Boolean found = false;
            for (int i = 0; i < _selectedPeople.size(); i++) {
                CachedPeople np = _selectedPeople.get(i);
                if (np.value != null && np.value.equalsIgnoreCase(person.value)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                // Stamps the person with the current profile, the control's account and its group
                // before storing or selecting it.
                person.profileId = _profileRepository.get().profileId;
                person.accountId = _controlModel.accountId;
                person.peopleGroup = _controlModel.sharepointGroup;
                // Only people with a resolved value are saved to the people repository.
                if (!person.value.contains("NONRESOLVED:")) {
                    _peoplePickerRepository.savePerson(person);
                }
                if (!_controlModel.multiSelect) {
                    _selectedPeople.clear();
                }
                _selectedPeople.add(person);
                sortPeople(_selectedPeople);
                _selectedPeopleAdapter.notifyDataSetChanged();
            }
        }

        @NonNull
        @Override
        public Filter getFilter() {
            if (filter == null)
            {
                filter = new PersonFilter();
                ((PersonFilter) filter).cachedFormInstance = cachedFormInstance;
            }
            return filter;
        }

        private class PersonFilter extends Filter {
            CachedFormInstance cachedFormInstance;
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                if (constraint != null) {
                    Account account = _accountSettingRepository.get(_controlModel.accountId);
                    ArrayList<CachedPeople> arrayList;
                    // The flag is read once so both branches below see the same mode even if the
                    // UI thread changes it meanwhile.
                    boolean searchServer = _shouldSearchServer;
                    if(searchServer) {
                        RepositoryResponse<CachedPeople> people = _peoplePickerRepository.getServerPeople(cachedFormInstance, constraint.toString(), _controlModel.selectionSet, _controlModel.sharepointGroup, account);
                        arrayList = new ArrayList<>(people.items);
                    } else {
                        List<CachedPeople> people = _peoplePickerRepository.getCachedPeople(constraint.toString(), _controlModel.selectionSet, _controlModel.sharepointGroup, account);
                        arrayList = new ArrayList<>(people);
                    }

                    if (searchServer) {
                        // Server mode is one-shot: the next keystroke searches the cache again.
                        _shouldSearchServer = false;
                        // An empty server result is shown as a single no-results row so the user
                        // sees that the search finished.
                        if (arrayList.size() == 0) {
                            systemOptionDisplay = getResources().getString(R.string.PeoplePicker_NoResults);
                            arrayList.add(new CachedPeople() {{
                                this.displayName = systemOptionDisplay;
                                this.email = StringExtensions.empty();
                                this.value = systemOptionDisplay;
                            }});
                        }
                    } else {
                        // After a cached search, online users get a row to search the server;
                        // offline users get a row to add the typed text, but only on
                        // Classic-schema forms.
                        if(_networkHelper.isOnline()) {
                            systemOptionDisplay = getResources().getString(R.string.PeoplePicker_SearchServer);
                            arrayList.add(new CachedPeople() {{ this.displayName = systemOptionDisplay;  this.email = StringExtensions.empty(); this.value = systemOptionDisplay;}});
                        } else {
                            systemOptionDisplay = getResources().getString(R.string.PeoplePicker_Add);
                            if (cachedFormInstance.schema == Enums.FormSchema.Classic) {
                                arrayList.add(new CachedPeople() {{
                                    this.displayName = systemOptionDisplay;
                                    this.email = StringExtensions.empty();
                                    this.value = systemOptionDisplay;
                                }});
                            }
                        }
                    }
                    results.values = arrayList;
                    results.count = arrayList.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                _searchPeopleAdapter.clear();
                if (results.count > 0) {
                    for (CachedPeople person : (ArrayList<CachedPeople>) results.values) {
                        _searchPeopleAdapter.add(person);
                    }
                    _searchPeopleAdapter.notifyDataSetChanged();
                }
            }
        }
    }

}
