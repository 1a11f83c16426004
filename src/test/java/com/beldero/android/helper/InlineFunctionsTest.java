/*
 * Wires InlineFunctionHelper over InlineFunction and DateTimeHelper. It checks how fn-Name(args)
 * calls in text are detected and expanded, covering nested calls, failing calls and currency
 * output.
 */
package com.beldero.android.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.beldero.android.core.contract.IInlineFunctionHelper;

import java.text.NumberFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The inline functions that default values and rules of classic forms expand, wired as AppModules wires them. */
@RunWith(RobolectricTestRunner.class)
public class InlineFunctionsTest {

    @Test
    public void nestedFunctionsExpandInsideOut() {
        IInlineFunctionHelper helper = new InlineFunctionHelper(new InlineFunction(new DateTimeHelper()));
        assertTrue(helper.hasInlineFunctions("Total: fn-Add(1,2)"));
        assertFalse(helper.hasInlineFunctions("plain text"));
        assertEquals("Hello ANN", helper.execute("Hello fn-ToUpper(ann)", "ann"));
        // The inner fn-GreaterThan is expanded first, so fn-If receives its result as the
        // condition.
        assertEquals("yes", helper.execute("fn-If(fn-GreaterThan(10,9),yes,no)", "ann"));
        // Start 1 and length 3 on xAbcx give Abc, so the start index is zero-based.
        assertEquals("Abc", helper.execute("fn-SubString(xAbcx,1,3)", "ann"));
        assertEquals("8", helper.execute("fn-Pow(2,3)", "ann"));
    }

    @Test
    public void anUnknownOrFailingFunctionIsLeftAsWritten() {
        IInlineFunctionHelper helper = new InlineFunctionHelper(new InlineFunction(new DateTimeHelper()));
        assertEquals("fn-NoSuchThing(1)", helper.execute("fn-NoSuchThing(1)", "ann"));
        // A start past the end of ab makes the call fail, and the call text is returned exactly as
        // written.
        assertEquals("fn-SubString(ab,5,3)", helper.execute("fn-SubString(ab,5,3)", "ann"));
    }

    @Test
    public void dollarKeepsTheCentsOfAnAmountWrittenWithGroupSeparators() {
        IInlineFunctionHelper helper = new InlineFunctionHelper(new InlineFunction(new DateTimeHelper()));
        // The expected text uses the default locale's currency format, so the comma must be read
        // as a group separator to keep 1234.56.
        assertEquals(NumberFormat.getCurrencyInstance().format(1234.56), helper.execute("fn-Dollar(1,234.56)", "ann"));
    }
}
