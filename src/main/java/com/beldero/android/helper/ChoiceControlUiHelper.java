/*
 * Loads list lookup choices for a form control off the main thread, then asks the choice control
 * helper to lay them out. getCachedItems creates a GetCachedItemsAsyncTask, gives it the model and
 * the force flag, and starts it. The task's background step fetches the account and the lookup
 * list through the repositories. Its post-execute step runs on the UI thread and performs the
 * layout only when that fetch succeeded. If the list has no choices, it is replaced by the empty
 * list from getNoResultsOption before layout.
 */
package com.beldero.android.helper;

import android.os.AsyncTask;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IChoiceControlHelper;
import com.beldero.android.core.contract.IChoiceControlUiHelper;
import com.beldero.android.core.contract.IListLookupRepository;
import com.beldero.android.core.model.BooleanClass;
import com.beldero.android.core.model.RepositoryResponse;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.control.BaseControlModel;
import com.beldero.android.core.model.control.ListLookupControlModel;
import com.beldero.android.core.model.control.ListLookupItemControlModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChoiceControlUiHelper implements IChoiceControlUiHelper {
    private final IChoiceControlHelper _choiceControlHelper;
    private final IListLookupRepository _listLookupRepository;
    private final IAccountSettingRepository _accountSettingRepository;

    @Inject
    public ChoiceControlUiHelper(IChoiceControlHelper choiceControlHelper,
                                 IListLookupRepository listLookupRepository,
                                 IAccountSettingRepository accountSettingRepository) {

        _choiceControlHelper = choiceControlHelper;
        _listLookupRepository = listLookupRepository;
        _accountSettingRepository = accountSettingRepository;

    }

    public void calculateChoiceControlLayout(ListLookupControlModel choiceControlModel) {
        _choiceControlHelper.calculateChoiceControlLayout(choiceControlModel);
    }


    @Override
    public void getCachedItems(BaseControlModel controlModel, Boolean force) {


        // A new task is created for each call because an AsyncTask instance can be executed only
        // once. model and force must be set before execute().
        GetCachedItemsAsyncTask getCachedItemsAsyncTask = new GetCachedItemsAsyncTask();
        getCachedItemsAsyncTask.model = controlModel;
        getCachedItemsAsyncTask.force = force;
        getCachedItemsAsyncTask.execute();

    }

    /**
     * Returns a new empty list on each call, so a control with no choices is laid out with an
     * empty display list.
     */
    public List<ListLookupItemControlModel> getNoResultsOption() {
        return new ArrayList<ListLookupItemControlModel>();
    }


    private class GetCachedItemsAsyncTask extends AsyncTask<Void, Void, Void> {
        public Boolean force;
        public BaseControlModel model;
        private ListLookupControlModel _listLookupControlModel;
        private boolean processModel = false;


        @Override
        protected Void doInBackground(Void... params) {

            if (model == null) {
                return null;
            }

            // Compares exact classes, so a subclass of ListLookupControlModel is ignored as well
            // as unrelated control types.
            if (!(model.getClass() == ListLookupControlModel.class)) {
                return null;
            }


            this._listLookupControlModel = (ListLookupControlModel) model;

            Account account = _accountSettingRepository.get(model.accountId);


            this._listLookupControlModel.formId = model.formId;

            BooleanClass cacheEmpty = new BooleanClass();


            // cacheEmpty is read after the call to learn whether the cache held nothing; in that
            // case no layout follows.
            RepositoryResponse response =  _listLookupRepository.getLookupListByListKey(account, _listLookupControlModel, "", this.force, false, cacheEmpty);

            if (cacheEmpty.getValue()) {
                return null;
            }

            // Only status 200 counts as success. Any other code leaves processModel false, so
            // onPostExecute does nothing.
            if (response.statusCode != 200) {
                return null;
            }

            // Set on the background thread and read in onPostExecute, which AsyncTask runs after
            // doInBackground returns.
            processModel = true;

            return null;
        }

        @Override
        protected void onPostExecute(Void o) {
            if (!processModel) return;


            // Both branches end in a layout call; the else branch first sets the display list to
            // the empty no-results list.
            if (_listLookupControlModel.getChoicesDisplay().size() > 0) {
                _choiceControlHelper.calculateChoiceControlLayout(_listLookupControlModel);
            } else {
                List<ListLookupItemControlModel> NoResultsOption = getNoResultsOption();


                _listLookupControlModel.setChoicesDisplayListLookup(NoResultsOption);

                _choiceControlHelper.calculateChoiceControlLayout(_listLookupControlModel);
            }

            return;
        }
    }
}
