/*
 * Implements IChoiceControlHelper. calculateChoiceControlLayout takes a ChoiceControlModel and
 * leaves it as it is.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IChoiceControlHelper;
import com.beldero.android.core.model.control.ChoiceControlModel;

public class ChoiceControlHelper implements IChoiceControlHelper {


    @Override
    public void calculateChoiceControlLayout(ChoiceControlModel choiceControlModel) {

    }
}
