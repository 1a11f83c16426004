/*
 * Top-level interface that inherits every method of PeoplePickerRepository's nested entry point
 * interface without adding any.
 */
package com.beldero.android.repository;

public interface HiltWrapper_PeoplePickerRepository_PeoplePickerRepositoryEntryPoint extends PeoplePickerRepository.PeoplePickerRepositoryEntryPoint {
}
