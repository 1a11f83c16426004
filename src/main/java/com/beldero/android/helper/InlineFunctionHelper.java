/*
 * Expands inline calls written as fn-Name(arguments) inside text into their computed values.
 * execute first swaps each {Textstart}...{Textend} segment for a random UUID key kept in
 * _escapedStrings, then executeFunctions repeatedly takes the last fn- call with balanced
 * parentheses, evaluates it and splices the result back, so nested calls resolve inside-out.
 * evaluateFunction splits the arguments, restores escaped text, and checks them against the
 * prototype types that manualReflection reports in describe mode. It then calls manualReflection
 * again to invoke the operation. Failed calls are masked with placeholders until the loop ends,
 * then restored.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IInlineFunction;
import com.beldero.android.core.contract.IInlineFunctionHelper;
import com.beldero.android.core.model.InlineFunctionData;
import com.beldero.android.core.type.NTXBoolean;
import com.beldero.android.core.type.NTXDateTime;
import com.beldero.android.core.type.NTXDecimal;
import com.beldero.android.core.type.NTXDouble;
import com.beldero.android.core.type.NTXInteger;
import com.beldero.android.core.type.NTXString;
import com.beldero.android.core.type.Ref;
import com.beldero.android.extension.StringExtensions;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * execute overwrites _userName and adds to _escapedStrings, so overlapping calls on one instance
 * share that state.
 */
public class InlineFunctionHelper implements IInlineFunctionHelper {


    /**
     * Marker words; wrapped in braces they form {Textstart} and {Textend}, which enclose text that
     * must not be parsed for function calls.
     */
    private final String Textend = "Textend";
    private final String Textstart = "Textstart";

    //Place Holders for Errors
    private final String InvalidFunctionMarker ="__INVALIDFUNC__";
    /**
     * Placeholders swapped in for the parentheses and fn- prefix of a call that could not be
     * resolved, so findLastFunction cannot find that call again; executeFunctions swaps them back
     * once no call remains.
     */
    private final String InvalidFunctionOpen ="__INVALIDOPEN__";
    private final String InvalidFunctionClose ="__INVALIDCLOSE__";

    //regex data

    private Pattern _patternEscapePattern;
    private Pattern _patternStoreEscapedItemMatchPattern;
    private Pattern _patternSplitStringOnComma;
    private Pattern _patternStripRteReferenceMarkupStart;
    private Pattern _patternStripRteReferenceMarkupEnd;

    /**
     * Maps each UUID key inserted by storeEscapedText to the inner text it replaced;
     * validateStringFunction puts that text back into arguments. Entries are added on every
     * execute and nothing here removes them, so keys from earlier calls are also tried.
     */
    private HashMap<String,String> _escapedStrings;

    /**
     * User name from the latest execute call; isCurrentUser compares against it.
     */
    private String _userName;

    /**
     * Injected implementation used only by FormatDate and the four DateDiff functions; every other
     * operation calls InlineFunction statically or is computed here.
     */
    private IInlineFunction _inlineFunction;


    /**
     * Compiles every pattern once per instance so the loops in evaluation reuse them.
     */
    @Inject
    public InlineFunctionHelper(IInlineFunction inlineFunction)
    {
        _inlineFunction = inlineFunction;
        _escapedStrings = new HashMap<String,String>();

        // MessageFormat turns the quoted braces into literal ones, giving the regex
        // \{Textstart\}.*?\{Textend\}: the shortest span from an opening marker to the next
        // closing marker, matched without regard to case. DOTALL is not set, so a segment cannot
        // span a line break.
        _patternEscapePattern = Pattern.compile(MessageFormat.format("\\'{'{0}\\'}'.*?\\'{'{1}\\'}'", Textstart, Textend), Pattern.CASE_INSENSITIVE);
        // Anchored alternatives matching the opening marker at the start or the closing marker at
        // the end of one escaped segment, so a single replaceAll removes both.
        _patternStoreEscapedItemMatchPattern = Pattern.compile(MessageFormat.format("^\\'{'{0}\\'}'|\\'{'{1}\\'}'$", Textstart, Textend), Pattern.CASE_INSENSITIVE);
        // Matches a comma only when an even number of double quotes follows it up to the end, that
        // is, when the comma lies outside any quoted section; in a,"b,c",d only the first and last
        // commas match.
        _patternSplitStringOnComma = Pattern.compile(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)");
        // Opening span of a rich-text reference, with optional quotes around an id of
        // NWRTEReference followed by digits; the closing pattern is any </span>.
        _patternStripRteReferenceMarkupStart = Pattern.compile("<span id=\"?NWRTEReference\\d+\\s*\"?>", Pattern.CASE_INSENSITIVE);
        _patternStripRteReferenceMarkupEnd = Pattern.compile("</span>", Pattern.CASE_INSENSITIVE);
        
    }
    /**
     * Escaping must happen before evaluation so commas, parentheses or fn- inside escaped segments
     * are not parsed as calls. A null sourceText makes the StringBuilder in storeEscapedText
     * throw.
     */
    public String execute(String sourceText, String userName) {

        this._userName = userName;

        String escaped = storeEscapedText(sourceText);
        String value = executeFunctions(escaped);

        return value;
    }

    /**
     * True only when the last fn- in the text is followed by a ( and its matching ). Only that
     * last occurrence is examined: for "fn-A(x) fn-" the trailing fn- has no (, so the result is
     * false. Null gives false without reaching findLastFunction.
     */
    public boolean hasInlineFunctions(String sourceText) {

        if (hasNoInlineFunctions(sourceText)) 
        {
            return false;
        }

        return findLastFunction(sourceText) != null;

    }
    /**
     * Case-insensitive pre-check, with null counted as having none. True here is final, while
     * false only means fn- appears somewhere, complete or not.
     */
    public boolean hasNoInlineFunctions(String sourceText) {
        return (null == sourceText || !sourceText.toLowerCase().contains("fn-"));
    }



    /**
     * Takes one complete call such as fn-Max(1, 2) and returns its result text, or the call with
     * its markers masked when it cannot be resolved.
     */
    private String evaluateFunction(String function)
    {
        String retVal = function;

        //Extract Inside Sections
        String allParameters = function.substring(function.indexOf("(") + 1 );
        // The text after the first ( still ends with the closing ), which findLastFunction places
        // last, so one character is dropped: "fn-Max(1, 2)" gives "1, 2)" and then "1, 2".
        allParameters = allParameters.substring(0, allParameters.length() - 1);

        // get parameters
        List<Ref<String>> parameters = splitStringOnComma(allParameters);

        // Each argument is trimmed, and one that starts or ends with a double quote is also passed
        // through StringExtensions.trim with the quote character, so the quoting used to protect
        // commas does not reach the operation.
        for(int i=0; i < parameters.size(); i++)
        {
            Ref<String> paramter = parameters.get(i);

            paramter.set(parameters.get(i).get().trim());

            if (paramter.get().startsWith("\"") || paramter.get().endsWith("\""))
            {
                paramter.set(StringExtensions.trim(paramter.get(), "\""));
            }
        }

        // validate parameters
        Ref<List<Object>> convertedParameters = new Ref<List<Object>>();
        // validateStringFunction fills both out-parameters: the resolved function name and the
        // argument list in the form manualReflection expects.
        Ref<String> methodName = new Ref<>();

        //Fail-safe
        try
        {
            // Any exception from validation, conversion or the invoked operation is swallowed,
            // leaving retVal equal to the call text so the call is handled as unresolved below.
            if (validateStringFunction(function, parameters, methodName, convertedParameters))
            {
                //Lets Invoke the Methods
                Object invokeResult = manualReflection(methodName.get(), convertedParameters.get());
                // A null result also leaves the call text in place.
                retVal = (invokeResult != null) ? invokeResult.toString() : retVal;
            }
        }
        catch (Exception e)
        {

        }

        //Set the Invalid Values

        if (retVal.equals(function))
        {
            // An unresolved call has its parentheses and prefix replaced with placeholders;
            // without this, findLastFunction would return the same call on every pass and the loop
            // would not end. A result that happens to equal the call text is masked the same way.
            // executeFunctions restores the prefix as lowercase fn-, so FN-Foo(x) comes back as
            // fn-Foo(x).
            retVal = retVal.replace("(", InvalidFunctionOpen)
                            .replace(")",InvalidFunctionClose)
                            .replace("fn-",InvalidFunctionMarker)
                            .replace("Fn-",InvalidFunctionMarker)
                            .replace("FN-",InvalidFunctionMarker);
        }

        return retVal;

    }

    /**
     * Repeats until no complete call remains. Because the last fn- is taken each time, a call
     * nested in another's arguments is evaluated before its outer call: in fn-Max(fn-Abs(-3), 2)
     * the Abs call is replaced first, and the Max call then sees its result as plain text.
     */
    private String executeFunctions(String text)
    {
        String functionString;

        do
        {
            functionString = findLastFunction(text);

            if (functionString != null)
            {
                // Evaluate the string
                String oFunctionResult = evaluateFunction(functionString);
                // String.replace swaps every identical occurrence of the call text at once, so
                // repeated identical calls, including fn-NewGuid(), share one result.
                text = text.replace(functionString, oFunctionResult);
            }
        } while (functionString != null);

        // Masked calls are restored only after the loop, once no further search for fn- takes
        // place.
        text = text.replace(InvalidFunctionOpen, "(");
        text = text.replace(InvalidFunctionClose, ")");
        text = text.replace(InvalidFunctionMarker, "fn-");

        return text;
    }

    /**
     * Returns the last fn- call with its balanced argument list, or null when there is no fn-, no
     * ( after it, or no matching ). Parentheses inside quotes are counted like any others.
     */
    private String findLastFunction(String text)
    {
        int startIndex;
        int openBraceIndex;
        int numOpenBraces;
        int closeBraceIndex;
        int nextOpenBraceIndex;
        int searchStartIndex;

        // Searching a lowercased copy lets FN- and Fn- count too; the index found is then used on
        // the original text.
        startIndex = text.toLowerCase().lastIndexOf("fn-", text.length() - 1);

        if (startIndex == -1) return null;

        // Any text may stand between fn- and the first ( after it; validateStringFunction later
        // takes that span as the function name.
        openBraceIndex = text.indexOf("(", startIndex);

        if (openBraceIndex == -1)
        {
            return null;
        }

        // Walks forward one parenthesis at a time: whichever of the next ( and the next ) comes
        // first raises or lowers the depth, and the search resumes just past it. For "x fn-A(b(c))
        // y" the opening ( is at 6, the ( at 8 raises the depth to 2, the ) at 10 lowers it to 1,
        // the ) at 11 lowers it to 0, and the result is "fn-A(b(c))".
        numOpenBraces = 1;

        searchStartIndex = openBraceIndex + 1;

        do
        {
            closeBraceIndex = text.indexOf(")", searchStartIndex);
            nextOpenBraceIndex = text.indexOf("(", searchStartIndex);

            // An unclosed last call stops the whole search, even when an earlier call in the text
            // is complete.
            if (closeBraceIndex == -1)
            {
                return null;
            }

            if (nextOpenBraceIndex != -1 && nextOpenBraceIndex < closeBraceIndex)
            {
                numOpenBraces++;
            }
            else
            {
                numOpenBraces--;
            }

            // When the ( came first, closeBraceIndex has not been consumed and is found again on
            // the next pass; the loop exits only right after a ) brought the depth to zero, so
            // closeBraceIndex is then the matching one.
            if (nextOpenBraceIndex == -1)
                searchStartIndex = closeBraceIndex + 1;
            else
                searchStartIndex = Math.min(closeBraceIndex, nextOpenBraceIndex) + 1;


        } while (numOpenBraces > 0);

        // The end index works out to closeBraceIndex + 1, so the closing ) is included.
        return text.substring(startIndex, (closeBraceIndex - startIndex + 1) + startIndex);
    }

    /**
     * Functions whose expected argument count depends on the call; parameterConversion compares
     * counts for these before parsing.
     */
    private boolean gotMultipleInstancesFunction(String currentFunction)
    {
        return (StringExtensions.invariantIgnoreCompare(currentFunction, "Abs") ||
                StringExtensions.invariantIgnoreCompare(currentFunction, "Dollar") ||
                StringExtensions.invariantIgnoreCompare(currentFunction, "IsMemberOfGroup") ||
                StringExtensions.invariantIgnoreCompare(currentFunction, "PadLeft") ||
                StringExtensions.invariantIgnoreCompare(currentFunction, "PadRight"));
    }


    /**
     * A null or empty name is never the current user; otherwise the name is compared with the one
     * given to execute.
     */
    private boolean isCurrentUser(String userNameUnescaped)
    {
        if (StringExtensions.isNullOrEmpty(userNameUnescaped)) return false;
        return StringExtensions.invariantIgnoreCompare(this._userName, userNameUnescaped);
    }

    /**
     * Invoke form, used after validateStringFunction has prepared the arguments.
     */
    private Object manualReflection(String methodName, List<Object> param)
    {
        return manualReflection(methodName, param, true);
    }
    /**
     * Serves two roles chosen by invokeMethod. With true it unwraps the prepared arguments, runs
     * the operation and wraps the result in an NTX value whose toString becomes the replacement
     * text. With false it returns an InlineFunctionData whose params list holds one prototype per
     * expected argument and whose typeName groups the function; parameterConversion checks
     * arguments against it before the invoke form runs. In that describe form, param is read only
     * for its size by the variable-arity cases.
     */
    private Object  manualReflection(String methodName, List<Object> param, boolean invokeMethod)
    {

        InlineFunctionData funcData = new InlineFunctionData();
        funcData.methodName = methodName;

        ArrayList<Object> paramTypes = new ArrayList<Object>();


        // Prototypes: parseParameters only tests their runtime class, so their values never
        // matter; they are rebuilt on every call.
        NTXDouble oDbl = Convert.toDouble(0);
        NTXString oStr = Convert.toString("String");
        NTXDateTime oDtm = Convert.toDateTime("1/1/2000");
        NTXInteger oInt = Convert.toInt32(0);

        // Names arrive uppercased or as mixed-case aliases, and the switch uppercases again, so
        // both forms select the same case.
        switch (methodName.toUpperCase())
        {
            case "ABS":
                if (invokeMethod)
                {
                    // Abs converts its text argument and applies Math.abs here rather than calling
                    // InlineFunction.
                    double val = Convert.toDouble((String) ((Ref) param.get(0)).get()).get();
                    val = Math.abs(val);
                    return new NTXDouble(val);
                }
                else
                {
                    paramTypes.add(oDbl);
                    funcData.typeName = "Math";
                    funcData.params = paramTypes;
                    return funcData;
                }

            case "AND":
                if (invokeMethod)
                {
                    String a = (String) ((Ref) param.get(0)).get();
                    String b = (String) ((Ref) param.get(1)).get();
                    // Arguments prepared by parseParameters are Ref objects holding text, so each
                    // one is cast and unwrapped.
                    boolean dblRet = InlineFunction.and(a, b);
                    return new NTXBoolean(dblRet);
                }
                else
                {
                    paramTypes.add(oStr);
                    paramTypes.add(oStr);

                    funcData.typeName = "Common";
                    funcData.params = paramTypes;

                    return funcData;
                }
            case "ENDSWITH":
                if (invokeMethod)
                {
                    boolean dblRet = InlineFunction.endsWith((String) ((Ref) param.get(0)).get() ,(String) ((Ref) param.get(1)).get());
                    return new NTXBoolean(dblRet );
                }
                else
                {
                    paramTypes.add(oStr);
                    paramTypes.add(oStr);

                    funcData.typeName = "Common";
                    funcData.params = paramTypes;

                    return funcData;
                }
            case "CONTAINS":
                if (invokeMethod)
                {
                        boolean dblRet = InlineFunction.contains((String) ((Ref) param.get(0)).get(), (String) ((Ref) param.get(1)).get());
                        return new NTXBoolean(dblRet );
                }
                else
                {
                    paramTypes.add(oStr);
                    paramTypes.add(oStr);
                    funcData.typeName = "Common";
                    funcData.params = paramTypes;

                    return funcData;
                }
            case "DOESMEMBEREXISTINAUDIENCE":
                if (invokeMethod)
                {
                    boolean dblRet = InlineFunction.doesMemberExistInAudience((String) ((Ref) param.get(0)).get(), (String) ((Ref) param.get(1)).get());
                    return new NTXBoolean(dblRet);
                }
                else
                {
                    paramTypes.add(oStr);
                    paramTypes.add(oStr);
                    
                    funcData.typeName = "Common";
                    funcData.params = paramTypes;

                    return funcData;
                }
            case "FORMATDATE":
                if (invokeMethod)
                {
                    // The first argument is the NTXDateTime parsed by validateStringFunction and
                    // the second is the format text in a Ref; the injected implementation does the
                    // formatting.
                    String strRet = _inlineFunction.formatDate(((NTXDateTime)param.get(0)).get(), (String) ((Ref) param.get(1)).get());
                    return new NTXString(strRet);
                }
                else
                {
                    paramTypes.add(oDtm);
                    paramTypes.add(oStr);

                    funcData.typeName = "Common";
                    funcData.params = paramTypes;

                    return funcData;
                }
            case "GETQUERYSTRING":
                if (invokeMethod)
                {
                    String dblRet = InlineFunction.getQueryString((String) ((Ref) param.get(0)).get());
                    return new NTXString(dblRet );
                }
                else
                {
                    paramTypes.add(oStr);
                    
                    funcData.typeName = "Common";
                    funcData.params = paramTypes;

                    return funcData;
                }
            case "IF":
                if (invokeMethod)
                {
                    // All three arguments are passed as text; InlineFunction.ifStatement decides
                    // how the condition text is read.
                    String strRet = InlineFunction.ifStatement((String) ((Ref) param.get(0)).get() ,(String) ((Ref) param.get(1)).get(), (String) ((Ref) param.get(2)).get());
                    return new NTXString(strRet );
                }
                else
                {
                    paramTypes.add(oStr);
                    paramTypes.add(oStr);
                    paramTypes.add(oStr);

                    funcData.typeName = "Common";
                    funcData.params = paramTypes;

                    return funcData;
                }
            case "INSERT":
                if (invokeMethod)
                {
                    // The position is converted to an int here; describe mode lists it with an
                    // integer prototype, so parseParameters has already checked it with
                    // Convert.toInt32.
                    String strRet = InlineFunction.insert((String) ((Ref) param.get(0)).get(), Convert.toInt32((String) ((Ref) param.get(1)).get()).get(), (String) ((Ref) param.get(2)).get());
                    return new NTXString(strRet);
                }
                else
                {
                    paramTypes.add(oStr);
                    paramTypes.add(oInt);
                    paramTypes.add(oStr);

                    funcData.typeName = "String";
                    funcData.params = paramTypes;

                    return funcData;
                }
            case "ISCURRENTUSER":
                if (invokeMethod)
                {
                    // Compares against the user name captured by execute.
                    boolean dblRet = isCurrentUser((String) ((Ref) param.get(0)).get());
                    return new NTXBoolean(dblRet);
                }
                else
                {
                    paramTypes.add(oStr);

                    funcData.typeName = "SharePoint";
                    funcData.params = paramTypes;

                    return funcData;
                }
            case "ISDATE":
                if (invokeMethod)
                {
                    boolean dblRet = InlineFunction.isDate((String) ((Ref) param.get(0)).get());
                    return new NTXBoolean(dblRet);
                }
                else
                {
                    paramTypes.add(oStr);

                    funcData.typeName = "Common";
                    funcData.params = paramTypes;

                    return funcData;
                }
            case "ISMEMBEROFGROUP":
                if (invokeMethod)
                {
                    // One argument selects the one-argument overload and any other count the
                    // two-argument one; the describe branch below mirrors this, so its count
                    // matches the call.
                    if (param.size() == 1)
                    {
                        boolean dblRet = InlineFunction.isMemberOfGroup((String) ((Ref) param.get(0)).get());
                        return new NTXBoolean(dblRet);
                    }
                    else
                    {
                        boolean dblRet = InlineFunction.isMemberOfGroup((String) ((Ref) param.get(0)).get(), (String) ((Ref) param.get(1)).get());
                        return new NTXBoolean(dblRet);
                    }
                }
                else
                {
                    if (param.size() == 1)
                    {
                        paramTypes.add(oStr);
                    }
                    else
                    {
                        paramTypes.add(oStr);
                        paramTypes.add(oStr);
                    }

                    funcData.typeName = "SharePoint";
                    funcData.params = paramTypes;

                    return funcData;
                }
            case "ISNULLOREMPTY":
                if (invokeMethod)
                {
                    boolean dblRet = InlineFunction.isNullOfEmpty((String) ((Ref) param.get(0)).get());
                    return new NTXBoolean(dblRet);
                }
                else
                {
                    paramTypes.add(oStr);                      
                    
                    funcData.typeName = "Common";
                    funcData.params = paramTypes;

                    return funcData;
                }
            case "ISNUMERIC":
                if (invokeMethod)
                {
                    boolean dblRet = InlineFunction.isNumeric((String) ((Ref) param.get(0)).get());
                    return new NTXBoolean(dblRet );
                }
                else
                {
                    paramTypes.add(oStr);



                    funcData.typeName = "Common";
                    funcData.params = paramTypes;

                    return funcData;
                }
            case "GREATERTHAN":
                if (invokeMethod)
                {
                    boolean dblRet = InlineFunction.greaterThan((String) ((Ref) param.get(0)).get(), (String) ((Ref) param.get(1)).get());
                    return new NTXBoolean(dblRet);
                }
                else
                {
                    paramTypes.add(oStr);
                    paramTypes.add(oStr);

                    funcData.typeName = "Common";
                    funcData.params = paramTypes;

                    return funcData;
                }
            case "GREATERTHANOREQUAL":
                if (invokeMethod)
                {
                    boolean dblRet = InlineFunction.greaterThanOrEqual((String) ((Ref) param.get(0)).get(), (String) ((Ref) param.get(1)).get());
                    return new NTXBoolean(dblRet );
                }
                else
                {
                    paramTypes.add(oStr);
                    paramTypes.add(oStr);

                    funcData.typeName = "Common";
                    funcData.params = paramTypes;

                    return funcData;
                }
            case "HTMLDECODE":
                if (invokeMethod)
                {
                    String strRet = InlineFunction.htmlDecode((String) ((Ref) param.get(0)).get());
                    return new NTXString(strRet );
                }
                else
                {
                    paramTypes.add(oStr);

                    funcData.typeName = "Common";
                    funcData.params = paramTypes;

                    return funcData;
                }
            case "HTMLENCODE":
                if (invokeMethod)
                {
                    String strRet = InlineFunction.htmlEncode((String) ((Ref) param.get(0)).get());
                    return new NTXString(strRet );
                }
                else
                {
                    paramTypes.add(oStr);

                    funcData.typeName = "Common";
                    funcData.params = paramTypes;

                    return funcData;
                }
            case "LENGTH":
                if (invokeMethod)
                {
                    String strRet = InlineFunction.length((String) ((Ref) param.get(0)).get());
                    return new NTXString(strRet );
                }
                else
                {
                    paramTypes.add(oStr);

                    funcData.typeName = "Common";
                    funcData.params = paramTypes;

                    return funcData;
                }
            case "LESSTHAN":
                if (invokeMethod)
                {
                    boolean dblRet = InlineFunction.lessThan((String) ((Ref) param.get(0)).get(), (String) ((Ref) param.get(1)).get());
                    return new NTXBoolean(dblRet );
                }
                else
                {
                    paramTypes.add(oStr);
                    paramTypes.add(oStr);

                    funcData.typeName = "Common";
                    funcData.params = paramTypes;

                    return funcData;
                }
            case "LESSTHANOREQUAL":
                if (invokeMethod)
                {
                    boolean dblRet = InlineFunction.lessThanOrEqual((String) ((Ref) param.get(0)).get(), (String) ((Ref) param.get(1)).get());
                    return new NTXBoolean(dblRet );
                }
                else
                {
                    paramTypes.add(oStr);
                    paramTypes.add(oStr);

                    funcData.typeName = "Common";
                    funcData.params = paramTypes;

                    return funcData;
                }
            case "MAX":
                if (invokeMethod)
                {
                    double dblRet = InlineFunction.max((String) ((Ref) param.get(0)).get() , (String) ((Ref) param.get(1)).get());
                    return new NTXDouble(dblRet );
                }
                else
                {
                    paramTypes.add(oStr);
                    paramTypes.add(oStr);

                    funcData.typeName = "Common";
                    funcData.params = paramTypes;

                    return funcData;
                }
            case "MIN":
                if (invokeMethod)
                {
                    double dblRet = InlineFunction.min((String) ((Ref) param.get(0)).get(), (String) ((Ref) param.get(1)).get());
                    return new NTXDouble(dblRet );
                }
                else
                {
                    paramTypes.add(oStr);
                    paramTypes.add(oStr);

                    funcData.typeName = "Common";
                    funcData.params = paramTypes;

                    return funcData;
                }
            case "NEWGUID":
                if (invokeMethod)
                {
                    // Returns a new random UUID and ignores its arguments; describe mode still
                    // lists one string because empty parentheses split into one empty argument.
                    String retVal = UUID.randomUUID().toString();
                    return new NTXString(retVal);
                }
                else
                {
                    paramTypes.add(oStr);

                    funcData.typeName = "Guid";
                    funcData.params = paramTypes;

                    return funcData;
                }

            case "NOT":
                if (invokeMethod)
                {
                    boolean dblRet = InlineFunction.not((String) ((Ref) param.get(0)).get());
                    return new NTXBoolean(dblRet);
                }
                else
                {
                    paramTypes.add(oStr);

                    funcData.typeName = "Common";
                    funcData.params = paramTypes;

                    return funcData;
                }
            case "NUMBER":
                if (invokeMethod)
                {
                    double dblRet = InlineFunction.number((String) ((Ref) param.get(0)).get());
                    return new NTXDouble(dblRet );
                }
                else
                {
                    paramTypes.add(oStr);

                    funcData.typeName = "Common";
                    funcData.params = paramTypes;

                    return funcData;
                }
            case "OR":
                if (invokeMethod)
                {
                    boolean dblRet = InlineFunction.or((String) ((Ref) param.get(0)).get(), (String) ((Ref) param.get(1)).get());
                    return new NTXBoolean(dblRet );
                }
                else
                {
                    paramTypes.add(oStr);
                    paramTypes.add(oStr);

                    funcData.typeName = "Common";
                    funcData.params = paramTypes;

                    return funcData;
                }
            case "PROPER":
                if (invokeMethod)
                {
                    String dblRet = InlineFunction.proper((String) ((Ref) param.get(0)).get());
                    return new NTXString(dblRet );
                }
                else
                {
                    paramTypes.add(oStr);

                    funcData.typeName = "Common";
                    funcData.params = paramTypes;

                    return funcData;
                }
            case "REMOVE":
                if (invokeMethod)
                {
                    String strRet = InlineFunction.remove((String) ((Ref) param.get(0)).get(), Convert.toInt32((String) ((Ref) param.get(1)).get()).get(), Convert.toInt32((String) ((Ref) param.get(2)).get()).get());
                    return new NTXString(strRet);
                }
                else
                {
                    paramTypes.add(oStr);
                    paramTypes.add(oInt);
                    paramTypes.add(oInt);

                    funcData.typeName = "String";
                    funcData.params = paramTypes;

                    return funcData;
                }
            case "REPLACE":
                if (invokeMethod)
                {
                    String strRet = InlineFunction.replace((String) ((Ref) param.get(0)).get(), (String) ((Ref) param.get(1)).get(), (String) ((Ref) param.get(2)).get());
                    return new NTXString(strRet);
                }
                else
                {
                    paramTypes.add(oStr);
                    paramTypes.add(oStr);
                    paramTypes.add(oStr);

                    funcData.typeName = "Common";
                    funcData.params = paramTypes;

                    return funcData;
                }
            case "ROUND":
                if (invokeMethod)
                {
                    int dblRet = InlineFunction.round((String) ((Ref) param.get(0)).get());
                    return new NTXInteger(dblRet );
                }
                else
                {
                    paramTypes.add(oStr);

                    funcData.typeName = "Common";
                    funcData.params = paramTypes;

                    return funcData;
                }
            case "STARTSWITH":
                if (invokeMethod)
                {
                    boolean dblRet = InlineFunction.startsWith((String) ((Ref) param.get(0)).get(), (String) ((Ref) param.get(1)).get());
                    return new NTXBoolean(dblRet );
                }
                else
                {
                    paramTypes.add(oStr);
                    paramTypes.add(oStr);

                    funcData.typeName = "Common";
                    funcData.params = paramTypes;

                    return funcData;
                }
            case "EQUALS":
                if (invokeMethod)
                {
                    boolean dblRet = InlineFunction.equals((String) ((Ref) param.get(0)).get(), (String) ((Ref) param.get(1)).get());
                    return new NTXBoolean(dblRet );
                }
                else
                {
                    paramTypes.add(oStr);
                    paramTypes.add(oStr);

                    funcData.typeName = "Common";
                    funcData.params = paramTypes;

                    return funcData;
                }
            case "PADRIGHT":
                if (invokeMethod)
                {
                    // With two arguments the default padding overload runs; with three, the first
                    // character of the third argument is the padding character, so an empty third
                    // argument throws and the call stays unresolved.
                    String dblRet = null;
                    if (param.size() == 2)
                    {
                        dblRet = InlineFunction.padRight((String) ((Ref) param.get(0)).get(), Convert.toInt32((String) ((Ref) param.get(1)).get()).get());
                    }
                    else if (param.size() == 3)
                    {
                        dblRet = InlineFunction.padRight((String) ((Ref) param.get(0)).get(), Convert.toInt32((String) ((Ref) param.get(1)).get()).get(), ((String) ((Ref) param.get(2)).get()).charAt(0));
                    }

                    return new NTXString(dblRet );
                }
                else
                {
                    // The width is listed with a string prototype, so before invocation it is only
                    // checked as text; Convert.toInt32 reads it at invocation.
                    paramTypes.add(oStr);
                    paramTypes.add(oStr);

                    if (param.size() == 3)
                    {
                        paramTypes.add(oStr);
                    }

                    funcData.typeName = "Common";
                    funcData.params = paramTypes;

                    return funcData;
                }
            case "PADLEFT":
                if (invokeMethod)
                {
                    String dblRet = null;
                    if (param.size() == 2)
                    {
                        dblRet = InlineFunction.padLeft((String) ((Ref) param.get(0)).get(), Convert.toInt32((String) ((Ref) param.get(1)).get()).get());
                    }
                    else if (param.size() == 3)
                    {
                        dblRet = InlineFunction.padLeft((String) ((Ref) param.get(0)).get(), Convert.toInt32((String) ((Ref) param.get(1)).get()).get(), ((String) ((Ref) param.get(2)).get()).charAt(0));
                    }

                    return new NTXString(dblRet );
                }
                else
                {
                    paramTypes.add(oStr);
                    paramTypes.add(oStr);

                    if (param.size() == 3)
                    {
                        paramTypes.add(oStr);
                    }

                    funcData.typeName = "Common";
                    funcData.params = paramTypes;

                    return funcData;
                }
            case "POW":
                if (invokeMethod)
                {
                    double dblRet = InlineFunction.pow((String) ((Ref) param.get(0)).get(), (String) ((Ref) param.get(1)).get());
                    return new NTXDouble(dblRet);
                }
                else
                {
                    paramTypes.add(oStr);
                    paramTypes.add(oStr);

                    funcData.typeName = "Common";
                    funcData.params = paramTypes;

                    return funcData;
                }
            case "SUBSTRING":
                if (invokeMethod)
                {
                    String strRet = InlineFunction.subString((String) ((Ref) param.get(0)).get(), Convert.toInt32((String) ((Ref) param.get(1)).get()).get(), Convert.toInt32((String) ((Ref) param.get(2)).get()).get());
                    return new NTXString(strRet );
                }
                else
                {
                    paramTypes.add(oStr);
                    paramTypes.add(oInt);
                    paramTypes.add(oInt);

                    funcData.typeName = "Common";
                    funcData.params = paramTypes;

                    return funcData;
                }
            case "TOLOWER":
                if (invokeMethod)
                {
                    String strRet = InlineFunction.toLower((String) ((Ref) param.get(0)).get());
                    return new NTXString(strRet );
                }
                else
                {
                    paramTypes.add(oStr);

                    funcData.typeName = "String";
                    funcData.params = paramTypes;

                    return funcData;
                }
            case "TOUPPER":
                if (invokeMethod)
                {
                    String strRet = InlineFunction.toUpper((String) ((Ref) param.get(0)).get());
                    return new NTXString(strRet );
                }
                else
                {
                    paramTypes.add(oStr);

                    funcData.typeName = "String";
                    funcData.params = paramTypes;

                    return funcData;
                }
            case "TRIM":
                if (invokeMethod)
                {
                    String strRet = InlineFunction.trim((String) ((Ref) param.get(0)).get());
                    return new NTXString(strRet );
                }
                else
                {
                    paramTypes.add(oStr);

                    funcData.typeName = "String";
                    funcData.params = paramTypes;

                    return funcData;
                }
            case "DOLLAR":
                if (invokeMethod)
                {
                    // For Dollar the argument list holds the value returned by Convert.toDecimal
                    // in validateStringFunction; an NTXDecimal is passed as its float value,
                    // anything else is read as a Ref holding text.
                    String strRet = param.get(0) instanceof NTXDecimal ? InlineFunction.dollar(((NTXDecimal)param.get(0)).get().floatValue()) : InlineFunction.dollar((String) ((Ref) param.get(0)).get());
                    return new NTXString(strRet);
                }
                else
                {
                    paramTypes.add(oStr);


                    funcData.typeName = "Common";
                    funcData.params = paramTypes;

                    return funcData;
                }

            case "DATEDIFFDAYS":
                if (invokeMethod)
                {
                    // Both dates were parsed by validateStringFunction; the difference text comes
                    // from the injected implementation.
                    String strRet = _inlineFunction.dateDiffDays(((NTXDateTime)param.get(0)).get(), ((NTXDateTime)param.get(1)).get());
                    return new NTXString(strRet);
                }
                else
                {
                    paramTypes.add(oDtm);
                    paramTypes.add(oDtm);

                    funcData.typeName = "Common";
                    funcData.params = paramTypes;

                    return funcData;
                }
            case "DATEDIFFHOURS":
                if (invokeMethod)
                {
                    String strRet = _inlineFunction.dateDiffHours(((NTXDateTime)param.get(0)).get(), ((NTXDateTime)param.get(1)).get());
                    return new NTXString(strRet);
                }
                else
                {
                    paramTypes.add(oDtm);
                    paramTypes.add(oDtm);

                    funcData.typeName = "Common";
                    funcData.params = paramTypes;

                    return funcData;
                }
            case "DATEDIFFMINUTES":
                if (invokeMethod)
                {
                    String strRet = _inlineFunction.dateDiffMinutes(((NTXDateTime)param.get(0)).get(), ((NTXDateTime)param.get(1)).get());
                    return new NTXString(strRet);
                }
                else
                {
                    paramTypes.add(oDtm);
                    paramTypes.add(oDtm);

                    funcData.typeName = "Common";
                    funcData.params = paramTypes;

                    return funcData;
                }
            case "DATEDIFFSECONDS":
                if (invokeMethod)
                {
                    String strRet = _inlineFunction.dateDiffSeconds(((NTXDateTime)param.get(0)).get(), ((NTXDateTime)param.get(1)).get());
                    return new NTXString(strRet);
                }
                else
                {
                    paramTypes.add(oDtm);
                    paramTypes.add(oDtm);

                    funcData.typeName = "Common";
                    funcData.params = paramTypes;

                    return funcData;
                }
        }

        // An unknown name gives null in both roles, and a call with such a name ends up
        // unresolved.
        return null;

    }

    /**
     * Translates alternative names into names manualReflection handles. Aliases come back in mixed
     * case while other names stay in the uppercase form they arrive in; the switch in
     * manualReflection uppercases again, so both work.
     */
    private String mapInternalFunction(String methodName)
    {
        switch (methodName.toUpperCase())
        {
            case "CURRENCY": return "Dollar";
            case "TOTITLECASE": return "Proper";
            case "POWER": return "Pow";
            case "XMLENCODE": return "HtmlEncode";
            case "XMLDECODE": return "HtmlDecode";
            default: return methodName;
        }
    }

    /**
     * Checks the prepared list against manualReflection's description and, on success, replaces
     * res with the Refs to invoke with. For fixed-arity functions parseParameters decides alone.
     * For variable-arity ones the description is sized from res itself, and counts must then match
     * exactly unless one argument is expected, in which case extra arguments are joined. Example:
     * PadLeft with four arguments is described with two, the counts differ, and the result is
     * false.
     */
    private boolean parameterConversion(String currentFunction, List<Ref<String>> parameters, Ref<List<Object>> res)
    {
        if (StringExtensions.isNullOrEmpty(currentFunction)) return false;
        // res.get() is passed so that the variable-arity cases can size their description from the
        // actual arguments.
        InlineFunctionData funcData = (InlineFunctionData)manualReflection(currentFunction, res.get(), false);

        if (!gotMultipleInstancesFunction(currentFunction))
        {
            List<Object> retVal = parseParameters(funcData.params, parameters, res.get());

            if (retVal != null)
            {
                res.set(retVal);
                return true;
            }
        }
        else
        {
            //Need to work out how many parameters the function accepts
            if (res.get() == null && StringExtensions.invariantIgnoreCompare(funcData.typeName, "String"))
            {
                return true;
            }
            else if (funcData.params.size() == res.get().size() && funcData.params.size() != 1)
            {

                List<Object> retVal = parseParameters(funcData.params, parameters, res.get());

                if (retVal != null)
                {
                    res.set(retVal);
                    return true;
                }
            }
            else if (funcData.params.size() == 1)
            {

                List<Object> retVal = parseParameters(funcData.params, parameters,res.get());

                if (retVal != null)
                {
                    res.set(retVal);
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns the argument Refs to invoke with, or null when too few are supplied or one fails its
     * type check. Arguments beyond the expected count are left out: fn-Max(1,2,3) passes only 1
     * and 2.
     */
    private List<Object> parseParameters(List<Object> paramType, List<Ref<String>> parameters,List<Object> res)
    {
        List<Object> returnValues = new ArrayList<Object>(paramType.size());

        // A single-parameter function receives all comma separated values joined back together
        if (paramType.size() == 1 && parameters.size() > 1)
        {
            // Arguments were already trimmed, so fn-ToUpper(a, b) arrives as a and b and becomes
            // the single argument a,b, without the space that followed the comma.
            List<String> values = new ArrayList<String>();
            for (Ref<String> val : parameters)
                values.add(val.get());

            List<String> stringList = new ArrayList<String>();
            stringList.add(StringUtils.join(values, ","));

            parameters = new ArrayList<Ref<String>>(1);

            for (String val : stringList)
                parameters.add(new Ref(val));

            // res is rebuilt from the joined Ref so the loop below reads the joined value rather
            // than the first original argument.
            res = new ArrayList<>( parameters);
        }

        int j =0;
        for (Object obj : paramType)
        {

            Object testObj = obj;


            // Each conversion only tests that the text fits the prototype's type; its result is
            // discarded and the Ref itself is passed on. A missing argument makes parameters.get
            // throw, which also gives null.
            try {
                Ref<String> paramVal = parameters.get(j);

                if (testObj instanceof NTXDouble)
                {
                    Convert.toDouble(paramVal.get());
                }
                else if (testObj instanceof NTXString)
                {
                    Convert.toString(paramVal.get());
                }
                else if (testObj instanceof NTXDateTime)
                {
                    Convert.toDateTime(parameters.get(j));
                }
                else if (testObj instanceof NTXDecimal)
                {
                    Convert.toDecimal(parameters.get(j));
                }
                else if (testObj instanceof NTXInteger)
                {
                    Convert.toInt32(paramVal.get());
                } 
            }
            catch (Exception e)
            {
                return null;
            }

            // When validateStringFunction passed the argument list itself as res, res and
            // parameters are the same list, so the cleanup here updates both.
            if (j<= res.size() -1) {

                Ref ref = (Ref) res.get(j);

                // Trimming and quote-stripping again covers values that gained outer spaces or
                // quotes after the first cleanup, such as joined arguments or restored escaped
                // text.
                ref.set(((String)ref.get()).trim());
                ref.set(StringExtensions.trim((String) ref.get() ,"\""));

                res.set(j, ref);

                returnValues.add(ref);

            }
            else
            {
                // Fewer prepared values than expected types rejects the call.
                return null;
            }

            j++;
        }

        return returnValues;
    }

    /**
     * Splits on commas outside double quotes and keeps empty pieces: "a," gives a and an empty
     * string, and empty input gives one empty argument. Leading and trailing single quotes around
     * the whole list are removed first.
     */
    private List<Ref<String>> splitStringOnComma(String commaDelimitedStr)
    {
        String converted = StringExtensions.trimEnd(StringExtensions.trimStart(commaDelimitedStr, "'"), "'");

        String[] splits = _patternSplitStringOnComma.split(converted);

        List<Ref<String>> retVal = new ArrayList<Ref<String>>(splits.length);

        for (int i=0; i < splits.length ; i++)
        {
            retVal.add(new Ref<String>(splits[i]));
        }

        int previousEndIndex = 0;

        int totalOccurrences =0;

        Matcher m = _patternSplitStringOnComma.matcher(converted);

        List<Ref<String>> matches = new ArrayList<Ref<String>>();

        // Each piece runs from the end of the previous comma to the start of this one, since
        // m.end() - subStringLength equals m.start().
        while(m.find()) {

            totalOccurrences++;
            int start = m.start();
            int subStringLength = m.end() - m.start();

            String subWord = converted.substring(previousEndIndex, m.end() - subStringLength);

            matches.add(new Ref<String>(subWord));

            previousEndIndex = start +subStringLength;
        }

        // With no separating comma the whole text is the only argument; otherwise the text after
        // the last comma becomes the final one.
        if (totalOccurrences == 0)
        {
            matches.add(new Ref<String>(converted));
        }
        else
        {
            String subWord = converted.substring(previousEndIndex, converted.length());
            matches.add(new Ref<String>(subWord));
        }

        return matches;

    }

    /**
     * Hides escaped segments from parsing: each {Textstart}...{Textend} span is replaced by a new
     * UUID key, and its inner text, with both markers removed, is stored under that key.
     */
    private String storeEscapedText(String sourceText)
    {

        StringBuilder stringBuilder = new StringBuilder( sourceText);

        Matcher m = _patternEscapePattern.matcher(sourceText);

        // shift between positions in sourceText and in stringBuilder after earlier replacements
        int offset = 0;

        while(m.find()) {

            String key = UUID.randomUUID().toString();

            String value = m.group();

            Matcher patternMatches = _patternStoreEscapedItemMatchPattern.matcher(value);

            if (patternMatches.find()) {
                // replaceAll resets the matcher, so it removes both markers even though find has
                // already passed the first.
                value = patternMatches.replaceAll(StringExtensions.empty());
            }

            _escapedStrings.put(key, value);

            // Match positions refer to the unchanged sourceText, so the length change of every
            // earlier replacement is added: a 21-character segment {Textstart}x{Textend} becomes a
            // 36-character UUID and shifts later positions by 15.
            stringBuilder.replace(m.start() + offset, m.end() + offset, key);
            offset += key.length() - (m.end() - m.start());

        }

        return stringBuilder.toString();

    }

    /**
     * Reduces an argument wrapped in a rich-text reference span to its content: <span
     * id="NWRTEReference12">Bob</span> gives Bob. Entity-encoded spans are found because the text
     * is decoded first. With no span, or on any exception, the original undecoded input is
     * returned.
     */
    private String stripRteReferenceMarkup(String input)
    {
        try
        {

            String convertedValue = xmlDecode(input);

            Matcher startMatches = _patternStripRteReferenceMarkupStart.matcher(convertedValue);

            while (startMatches.find())
            {

                String startMarkerValue = startMatches.group(0);

                if (!StringExtensions.isNullOrEmpty(startMarkerValue))
                {

                    Matcher endMatches = _patternStripRteReferenceMarkupEnd.matcher(convertedValue);


                    if (endMatches.find())
                    {
                        String endMarkerValue = endMatches.group(0);
                        if (!StringExtensions.isNullOrEmpty(endMarkerValue))
                        {
                            // The content runs from the start marker's length to the first
                            // </span>, which is the span's content when the span opens the text.
                            return convertedValue.substring(startMarkerValue.length(),endMatches.start(0));

                        }
                        return convertedValue;
                    }
                }
            }
        }
        catch (Exception ex)
        {
        }

        return input;
    }

    /**
     * Prepares one call for invocation: restores escaped text in the arguments, removes markup and
     * resolves the function name. For the date functions, Proper and Dollar it builds the argument
     * list itself; every other function goes through parameterConversion. Returns true when
     * manualReflection can be invoked with currentFunction and res.
     */
    private boolean validateStringFunction(String sText, List<Ref<String>> parameters, Ref<String> currentFunction,Ref<List<Object>> res)
    {
        boolean retValue = false;

        int parameterCount = parameters.size();

        // Escaped text is restored only inside arguments, and before the cleanup below, so it goes
        // through that cleanup as well.
        if (_escapedStrings.size() > 0)
        {
            Iterator it = _escapedStrings.entrySet().iterator();
            while(it.hasNext())
            {
                Map.Entry<String, String> item = (Map.Entry<String, String>)it.next();

                for (int i=0; i < parameterCount; i++)
                {
                    Ref<String> param = parameters.get(i);

                    if (param.get().contains(item.getKey()))
                    {
                        param.set(param.get().replace(item.getKey(), item.getValue()));
                    }
                }
            }

        }
        for (int i=0; i < parameterCount; i++)
        {
            if (!StringExtensions.isNullOrEmpty(parameters.get(i).get()))
            {
                // The "&amp;nbsp;" entity becomes a space before markup is stripped.
                parameters.get(i).set(parameters.get(i).get().replace("&amp;nbsp;", " "));
            }

            // Runs for every argument, including empty ones, since stripRteReferenceMarkup returns
            // its input when no span is found.
            parameters.get(i).set(stripRteReferenceMarkup(parameters.get(i).get()));

        }


        // Clean up the function name
        String tmpCurrentFunction = sText.substring(0, sText.indexOf("(")).toUpperCase();

        // The name is everything between the start of the call and the first (, uppercased with
        // FN- removed: fn-Currency(5) gives CURRENCY, which maps to Dollar. Any space before the (
        // stays part of the name.
        currentFunction.set(mapInternalFunction(tmpCurrentFunction.replace("FN-", StringExtensions.empty())));

        if (StringExtensions.invariantIgnoreCompare(currentFunction.get(), "FormatDate"))
        {
            // FormatDate needs exactly two arguments and a first one that NTXDateTime's tryParse
            // accepts; the format stays a Ref, and parameterConversion is skipped.
            if (parameterCount != 2)
            {
                return retValue;
            }

            NTXDateTime oDateRes = new NTXDateTime();

            List<Object> Mtd_Params = new ArrayList<>();

            if (!NTXDateTime.Companion.tryParse(parameters.get(0).get(), oDateRes))
            {
                return retValue;
            }
            Mtd_Params.add(oDateRes);
            Mtd_Params.add(parameters.get(1));

            res.set(Mtd_Params);
            return true;
        }
        else if (StringExtensions.invariantIgnoreCompare(currentFunction.get(), "DateDiffDays") ||
                StringExtensions.invariantIgnoreCompare(currentFunction.get(), "DateDiffHours")||
                StringExtensions.invariantIgnoreCompare(currentFunction.get(), "DateDiffMinutes") ||
                StringExtensions.invariantIgnoreCompare(currentFunction.get(), "DateDiffSeconds"))
        {
            // Each DateDiff function needs exactly two arguments that both parse as dates; they
            // are handed on as NTXDateTime values.
            if (parameterCount != 2)
            {
                return retValue;
            }

            NTXDateTime oDtm1 = new NTXDateTime();
            NTXDateTime oDtm2 = new NTXDateTime();
            List<Object> Mtd_Params = new ArrayList<>();

            if (!NTXDateTime.Companion.tryParse(parameters.get(0).get(), oDtm1) || !NTXDateTime.Companion.tryParse(parameters.get(1).get(), oDtm2))
            {
                return retValue;
            }

            Mtd_Params.add(oDtm1);
            Mtd_Params.add(oDtm2);

            res.set(Mtd_Params);
            return true;
        }
        else if (StringExtensions.invariantIgnoreCompare(currentFunction.get(), "Proper"))
        {
            // Proper must have exactly one argument, so a Proper call whose text contains an
            // unquoted comma stays unresolved instead of being joined.
            if (parameterCount != 1)
            {
                return retValue;
            }

            res.set((List) parameters);
            return true;
        }
        else if (StringExtensions.invariantIgnoreCompare(currentFunction.get(), "Dollar"))
        {

            // Dollar rejoins arguments split at thousands separators and then drops every comma:
            // fn-Currency(1,234.50) splits into 1 and 234.50, is rejoined as 1,234.50, and 1234.50
            // goes to Convert.toDecimal. An exception from that conversion is caught in
            // evaluateFunction and the call stays unresolved.
            StringBuilder strBuilder = new StringBuilder();
            if (parameterCount == 1)
            {
                strBuilder.append(parameters.get(0).get());
            }
            else
            {
                int i=0;
                for (; i < parameterCount; i++)
                {
                    strBuilder.append(parameters.get(i).get()).append(",");
                }

                if (strBuilder.length() > 0)
                {
                    strBuilder.delete(strBuilder.length()-1, strBuilder.length());
                }
            }

            String cleanedParameters = strBuilder.toString().replace(",", StringExtensions.empty());

            List<Object> mtdParams = new ArrayList<>();
            mtdParams.add(Convert.toDecimal(cleanedParameters));

            res.set(mtdParams); ;
            return true;

        }
        else if (StringExtensions.invariantIgnoreCompare(currentFunction.get(), "Length") &&
                StringExtensions.invariantIgnoreCompare(currentFunction.get(), "String"))
        {
            if (parameterCount != 1)
            {
                return retValue;
            }
            return true;
        }
        else if (StringExtensions.invariantIgnoreCompare(currentFunction.get(), "String"))
        {
            List<Object> mtdParams = new ArrayList<>();

            for (int i=1; i < parameterCount; i++)
            {
                mtdParams.add(parameters.get(i));
            }

            if( mtdParams.size()> 0)
            {
                res.set(mtdParams);
            }
        }
        else
        {
            // Any other function hands its argument list over unchanged; res then refers to the
            // same list object as parameters.
            res.set((List) parameters);
        }

        // Every function that did not return above is checked against manualReflection's
        // description here.
        retValue = parameterConversion(currentFunction.get(), parameters, res);

        return retValue;
    }

    /**
     * Null or empty input gives an empty string. Only &apos;, &lt; and &gt; are decoded.
     */
    private String xmlDecode(String input)
    {
        if (StringExtensions.isNullOrEmpty(input))  return StringExtensions.empty();

        String convertedValue = input.replace("&apos;", "'");
        convertedValue = convertedValue.replace("&lt;", "<");
        convertedValue = convertedValue.replace("&gt;", ">");

        return convertedValue;
    }

}
