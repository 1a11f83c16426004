/*
 * Checks two forms-list rules directly on app objects under plain Robolectric, with no server and
 * no sign-in: merging a delta list by State in FormsRepository.syncItems, and grouping by name in
 * FormsGroupingHelper. Both collaborators come from Hilt entry points on the application.
 */
package com.beldero.android.jobs.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.Form;
import com.beldero.android.core.model.ItemGroup;
import com.beldero.android.core.model.ItemIdResponse;
import com.beldero.android.core.model.SyncResult;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.helper.FormsGroupingHelper;
import com.beldero.android.repository.FormsRepository;
import com.beldero.android.repository.QueueRepository;
import com.beldero.android.ui.services.HiltWrapper_AppLaunchService_AppLaunchServiceEntryPoint;
import com.beldero.android.ui.view.HiltWrapper_FormViewPage_FormViewPageEntryPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dagger.hilt.android.EntryPointAccessors;

/** Rules of the forms list that need no account: delta merging by State and grouping. */
@RunWith(RobolectricTestRunner.class)
public class FormsRulesTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    private FormsRepository formsRepository() {
        // The repository is reached as the queue's request executer for FormsDefinitions and cast,
        // because syncItems is called on the concrete class.
        QueueRepository queue = (QueueRepository) EntryPointAccessors.fromApplication(app,
                HiltWrapper_AppLaunchService_AppLaunchServiceEntryPoint.class).queueRepository();
        return (FormsRepository) queue.getRequestExecuter(Enums.QueueServiceType.FormsDefinitions);
    }

    /**
     * The id doubles as the name and the category is empty, so grouping here depends only on name
     * and favourite.
     */
    private static Form form(String name, boolean favourite) {
        Form f = new Form();
        f.id = name;
        f.name = name;
        f.category = "";
        f.favourite = favourite;
        return f;
    }

    @Test
    public void deltaListMergesInsertedUpdatedAndDeleted() {
        Account account = new Account();
        account.accountId = 41;
        account.profileId = 41;
        List<ItemIdResponse> local = new ArrayList<>(Arrays.asList(new ItemIdResponse("A"), new ItemIdResponse("B")));
        // As the counts below assert, State 1 (C) is new, 2 (A) updated and 3 (B) deleted;
        // syncedItems holds A and C in delta order, and both local entries are removed from the
        // list.
        String delta = "[{\"ItemId\":\"A\",\"State\":2,\"SchemaType\":\"2\"},{\"ItemId\":\"B\",\"State\":3},{\"ItemId\":\"C\",\"State\":1,\"SchemaType\":\"1\"}]";

        SyncResult result = formsRepository().syncItems(account, local, delta, false, Enums.DbItemType.Form);

        assertTrue(result.hasChanged);
        assertEquals(1, result.newItems);
        assertEquals(1, result.updatedItems);
        assertEquals(1, result.deletedItems);
        List<String> fetched = new ArrayList<>();
        for (ItemIdResponse i : result.syncedItems) fetched.add(i.itemId);
        assertEquals(Arrays.asList("A", "C"), fetched);
        assertTrue(local.isEmpty());
    }

    @Test
    public void groupingByNamePutsFavouritesFirstAndOneHeaderPerLetter() {
        FormsGroupingHelper grouping = new FormsGroupingHelper(EntryPointAccessors.fromApplication(app,
                HiltWrapper_FormViewPage_FormViewPageEntryPoint.class).resourceResolver());
        List<Object> rows = grouping.groupByName(Arrays.asList(form("banana", false), form("Avocado", true), form("apple", false)), true);

        List<String> shown = new ArrayList<>();
        for (Object r : rows) shown.add(r instanceof ItemGroup ? "#" + ((ItemGroup) r).groupName : ((Form) r).name);
        // The first header's name is copied from the output, so only its place is checked; the
        // starred Avocado then shows twice, under favourites and under A after apple, so letters
        // sort case-insensitively.
        assertEquals(Arrays.asList("#" + shown.get(0).substring(1), "Avocado", "#A", "apple", "Avocado", "#B", "banana"), shown);
    }
}
