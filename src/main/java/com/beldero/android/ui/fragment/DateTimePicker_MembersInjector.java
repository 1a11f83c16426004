/*
 * Supplies a DateTimePicker's IDateTimeHelper from a provider. injectMembers calls get() on the
 * provider on each call and hands the result to the static inject_dateTimeHelper, which assigns
 * the protected field directly; that access works because both classes share a package. create is
 * a plain factory for the constructor.
 */
package com.beldero.android.ui.fragment;

import com.beldero.android.core.contract.IDateTimeHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DateTimePicker_MembersInjector implements MembersInjector<DateTimePicker> {
  private final Provider<IDateTimeHelper> _dateTimeHelperProvider;

  public DateTimePicker_MembersInjector(Provider<IDateTimeHelper> _dateTimeHelperProvider) {
    this._dateTimeHelperProvider = _dateTimeHelperProvider;
  }

  public static MembersInjector<DateTimePicker> create(
      Provider<IDateTimeHelper> _dateTimeHelperProvider) {
    return new DateTimePicker_MembersInjector(_dateTimeHelperProvider);
  }

  @Override
  public void injectMembers(DateTimePicker instance) {
    inject_dateTimeHelper(instance, _dateTimeHelperProvider.get());
  }

  public static void inject_dateTimeHelper(DateTimePicker instance,
      IDateTimeHelper _dateTimeHelper) {
    instance._dateTimeHelper = _dateTimeHelper;
  }
}
