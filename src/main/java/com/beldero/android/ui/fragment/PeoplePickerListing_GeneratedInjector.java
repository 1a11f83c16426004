/*
 * Declares the hook through which Hilt fills PeoplePickerListing's @Inject fields.
 */
package com.beldero.android.ui.fragment;

public interface PeoplePickerListing_GeneratedInjector {
  void injectPeoplePickerListing(PeoplePickerListing peoplePickerListing);
}
