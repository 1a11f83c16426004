/*
 * Turns a list of forms into one flat list of ItemGroup headers, each followed by its forms,
 * grouped either by category or by the first letter of the name. Both public methods return null
 * for a null list and sort a copy, leaving the caller's list untouched. When requested, favourites
 * are also copied into an extra group at the very top, so a favourite form appears twice. Titles
 * for the special groups come from the injected resource resolver.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IFormsGroupingHelper;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.model.Form;
import com.beldero.android.core.model.ItemGroup;
import com.beldero.android.extension.StringExtensions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class FormsGroupingHelper implements IFormsGroupingHelper {

	private IResourceResolver _resourceResolver;

	@Inject
	public FormsGroupingHelper(IResourceResolver resourceResolver) {
		_resourceResolver = resourceResolver;
	}

	@Override
	public List<Object> groupByCategory(final List<Form> forms, final boolean groupFavourite) {
		if (forms == null)
			return null;
		final List<Form> preSortForms = new ArrayList<Form>(forms);
		Collections.sort(preSortForms, new Comparator<Form>() {
			@Override
			public int compare(Form lhs, Form rhs) {
				int result;
				result = StringExtensions.compareIgnoreCase(lhs.category, rhs.category);
				if (result == 0) {
					result = StringExtensions.compareIgnoreCase(lhs.name, rhs.name);
				}

				return result;
			}
		});
		final List<Object> grouped = new ArrayList<Object>();
		final String previewGroupTitle = _resourceResolver.getFormsPreviewGroupTitle();
		// Sentinel that no real category is expected to match, so the first category opens a
		// header even when it is empty.
		String previousCategory = "Some undEfinEd Value to make sure if first category is empty then it still gets added ______-";
		List<Object> previewForms = null;
		ItemGroup previewGroup;
		for (Form currentForm : preSortForms) {
			// Put all forms that are in the [preview] category into its
			// own group.
			if ("[Preview]".equalsIgnoreCase(currentForm.category)) {
				// The preview header is created lazily with the first preview form, so no preview
				// group appears when there are no preview forms.
				if (previewForms == null) {
					previewForms = new ArrayList<Object>();
					previewGroup = new ItemGroup();
					previewGroup.groupName = previewGroupTitle;
					previewForms.add(previewGroup);
				}
				previewForms.add(currentForm);
				continue;
			}
			// Headers compare the HTML-decoded category case-insensitively. Example: sorted
			// categories hr, Sales, Sales give HR header, form, SALES header, form, form.
			String category = StringExtensions.htmlDecode(currentForm.category);
			ItemGroup grouping;
			if (!StringExtensions.equalsIgnoreCase(category, previousCategory)) {
				previousCategory = category;
				grouping = new ItemGroup();
				if (StringExtensions.isNullOrEmpty(category)) {
					grouping.groupName = _resourceResolver.getFormsNoCategoryGroupTitle();
				} else {
					grouping.groupName = category.toUpperCase();
				}
				grouped.add(grouping);
			}
			grouped.add(currentForm);
		}
		if (previewForms != null) {
			// Add preview folder to the top of the list.
			grouped.addAll(0, previewForms);
		}

		// This runs after the preview insert, so the favourites block ends up above the preview
		// group.
		if (groupFavourite) {
			addFavouritesGroup(preSortForms, grouped);
		}
		return grouped;
	}

	@Override
	public List<Object> groupByName(List<Form> forms, boolean groupFavourite) {
		if (forms == null)
			return null;
		List<Form> preSortForms = new ArrayList<Form>(forms);
		List<Object> grouped = new ArrayList<Object>();
		Collections.sort(preSortForms, new Comparator<Form>() {
			@Override
			public int compare(Form lhs, Form rhs) {
				// Requires non-null forms. A null name sorts first.
				if (lhs.name == null || rhs.name == null) {
					return StringExtensions.compare(lhs.name, rhs.name);
				}
				return lhs.name.compareToIgnoreCase(rhs.name);
			}
		});
		List<Form> sortedForms = preSortForms;

		// Zero means no letter has been seen yet, so the first named form opens a group. Letters
		// are compared case-sensitively, so apple followed by Avocado makes two A headers. The
		// contains check below can drop the second only if ItemGroup defines equality.
		char previousFirstLetter = 0;
		// Favourites go in while the list is still empty, so they lead the output ahead of the
		// letter groups.
		if (groupFavourite) {
			addFavouritesGroup(sortedForms, grouped);
		}
		for (Form form : sortedForms) {
			if (form == null)
				continue;

			// A form with an empty or null name gets no header and falls under whatever group
			// comes before it.
			if (!StringExtensions.isNullOrEmpty(form.name)) {
				char firstLetter = form.name.charAt(0);
				if (previousFirstLetter != firstLetter) {
					previousFirstLetter = firstLetter;
					ItemGroup grouping = new ItemGroup();
					grouping.groupName = Character.toString(firstLetter).toUpperCase();
					if (!grouped.contains(grouping))
						grouped.add(grouping);
				}
			}
			grouped.add(form);
		}

		return grouped;
	}

	/**
	 * Keeps favourites in the sorted order of forms. It inserts them at index 0 and then the
	 * header at index 0, giving header, favourites, then the existing content.
	 */
	private void addFavouritesGroup(List<Form> forms, List<Object> grouped) {
		List<Form> favourites = new ArrayList<Form>();
		for (Form currentForm : forms) {
			if (currentForm.favourite) {
				favourites.add(currentForm);
			}
		}
		if (favourites.size() > 0) { // Only show favourite group when we have
			// favourite forms
			// Add at the top.
			ItemGroup favouriteGroup = new ItemGroup();
			favouriteGroup.groupName = _resourceResolver.getFavouritesGroupName();
			grouped.addAll(0, favourites);
			grouped.add(0, favouriteGroup);
		}
	}
}
