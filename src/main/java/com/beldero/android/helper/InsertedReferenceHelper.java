/*
 * Replaces {Category:Name} tokens in a string with values from a list of context data, then passes
 * the result to the inline function helper. initInsertRefContentData builds that list from four
 * built-in current date and time entries followed by entries parsed from a ContextData XML
 * document. Date and currency values are converted to Date and Double while parsing, so GetData
 * can format them by data type. initInsertRefContentData must run before
 * replaceTokensAndFunctions, which otherwise returns its input unchanged. Each init call replaces
 * the list, the user name and the escape flag.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IDateTimeHelper;
import com.beldero.android.core.contract.IInlineFunctionHelper;
import com.beldero.android.core.contract.IInsertedReferenceHelper;
import com.beldero.android.core.model.ContextData;
import com.beldero.android.core.model.ContextKey;
import com.beldero.android.core.model.Enums;
import com.beldero.android.extension.DateExtensions;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.extension.ValueConverterHelper;
import com.beldero.android.extension.XmlExt;

import java.io.ByteArrayInputStream;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class InsertedReferenceHelper implements IInsertedReferenceHelper {
    private IDateTimeHelper _dateTimeHelper;
    private IInlineFunctionHelper _inlineFunctionHelper;
    /**
     * When true, every backslash in a substituted value is doubled before it is inserted.
     */
    private boolean _escapeValuesString;
    /**
     * Handed to the inline function helper on every replacement call.
     */
    private String _userName;

    /**
     * Stays null until initInsertRefContentData runs; replaceTokensAndFunctions checks for null to
     * skip all work.
     */
    private List<ContextData> _insertedReferencesData;

    @Inject
    public InsertedReferenceHelper(IDateTimeHelper dateTimeHelper,
                                   IInlineFunctionHelper inlineFunctionHelper) {
        _dateTimeHelper = dateTimeHelper;
        _inlineFunctionHelper = inlineFunctionHelper;
    }

    @Override
    public void initInsertRefContentData(boolean escapeValuesString, String namespace, String insertedReferencesXml, String userName) {
        // Delegates with a null formatter.
        initInsertRefContentData(escapeValuesString, namespace, insertedReferencesXml, userName, null);
    }

    @Override
    public void initInsertRefContentData(boolean escapeValuesString, String namespace, String insertedReferencesXml, String userName, SimpleDateFormat formatter) {
        // A fresh list on each call, so references from an earlier init don't carry over.
        _insertedReferencesData = new ArrayList<>();
        _userName = userName;

        _escapeValuesString = escapeValuesString;

        // Built-ins go first; the parser skips entries named CurrentDate or CurrentTime, so these
        // names come only from here.
        _insertedReferencesData.addAll(GetContextData());

        _insertedReferencesData.addAll(
                ParseInsertedReferences(namespace, insertedReferencesXml, formatter)
        );
    }


    /**
     * Builds two entries each for CurrentDate and CurrentTime, all in category Common with
     * PostPublishing. The entries in each pair differ in the last constructor flag: one holds a
     * preformatted local date-time string, the other holds the Date itself for GetData to format.
     */
    public List<ContextData> GetContextData() {
        // Read once so all four entries share the same instant.
        Date now = _dateTimeHelper.now(null);

        List<ContextData> contextData = new ArrayList<ContextData>();

        ContextData currentDate_DateOnly = new ContextData("CurrentDate", "Core.Common_CurrentDate", "Common", Enums.ContextDataType.DateOnly, true);
        currentDate_DateOnly.publishingType = Enums.PublishingType.PostPublishing;
        currentDate_DateOnly.data = DateExtensions.toLocalDateTimeString(now);
        contextData.add(currentDate_DateOnly);

        ContextData currentTime_TimeOnly = new ContextData("CurrentTime", "Core.Common_CurrentTime", "Common", Enums.ContextDataType.TimeOnly, true);
        currentTime_TimeOnly.publishingType = Enums.PublishingType.PostPublishing;
        // Reuses the date entry's string, so both string-valued entries hold identical text.
        currentTime_TimeOnly.data = (String) currentDate_DateOnly.data;
        contextData.add(currentTime_TimeOnly);

        ContextData currentDate_DateTime = new ContextData("CurrentDate", "Core.Common_CurrentDate", "Common", Enums.ContextDataType.DateOnly, false);
        currentDate_DateTime.publishingType = Enums.PublishingType.PostPublishing;
        // Stored as a Date, so GetData formats it by data type; DateOnly gives the yyyy/MM/dd
        // form.
        currentDate_DateTime.data = now;
        contextData.add(currentDate_DateTime);

        ContextData currentTime_DateTime = new ContextData("CurrentTime", "Core.Common_CurrentTime", "Common", Enums.ContextDataType.TimeOnly, false);
        currentTime_DateTime.publishingType = Enums.PublishingType.PostPublishing;
        currentTime_DateTime.data = now;
        contextData.add(currentTime_DateTime);

        return contextData;
    }


    /**
     * Substitutes only the entries whose category and name appear as tokens in the input, compared
     * case-insensitively. It then runs the inline function helper on the result.
     */
    @Override
    public String replaceTokensAndFunctions(String input, boolean replaceCustomFunctions) {
        // Before init, neither substitution nor inline function execution happens.
        if(_insertedReferencesData == null)
            return input;
        List<ContextKey> insertedReferences = findInsertedReferenceKeys(input);
        List<ContextData> existentInsertedReferencesData = new ArrayList<>();
        // Keeps list order, so when two entries share a category and name, the first one applied
        // consumes the token and the later one finds nothing to replace. Which entry is applied
        // first depends on replaceCustomFunctions and the TokeniseForJavascript flag.
        for (ContextData key : _insertedReferencesData) {
            if (this.DoesKeyExist(insertedReferences, key.category, key.name))
                existentInsertedReferencesData.add(key);
        }

        for (ContextData referenceDataItem : existentInsertedReferencesData) {
            // Without custom function replacement, entries flagged TokeniseForJavascript are left
            // in the text as tokens.
            if (!replaceCustomFunctions && referenceDataItem.TokeniseForJavascript) {
                continue;
            }

            String data = this.GetData(referenceDataItem);

            if (replaceCustomFunctions) {
                // A value abc becomes "abc" including the quotes. The URL checks below see this
                // quoted form.
                data = String.format("\"%s\"", data);
            }
            if (this._escapeValuesString) {
                // For example, a\b becomes a\\b.
                data = data.replace("\\", "\\\\");
            }
            // Braces are escaped, so category Common and name CurrentDate give the pattern
            // \{Common:CurrentDate\}.
            String pattern = String.format("\\{%s:%s\\}", referenceDataItem.category, referenceDataItem.name);


            if (data.toLowerCase().startsWith("http://")) {
                input = StringExtensions.replaceCaseInsensitive(input, "http://" + pattern, data);
            }
            if (data.toLowerCase().startsWith("https://")) {
                input = StringExtensions.replaceCaseInsensitive(input, "https://" + pattern, data);
            }
            // Replaces any remaining occurrences that had no scheme in front of them.
            input = StringExtensions.replaceCaseInsensitive(input, pattern, data);
        }

        // Always runs once init has happened, even when no token matched.
        return _inlineFunctionHelper.execute(input, _userName);
    }

    @Override
    public boolean hasNoInsertedReferences(String input) {
        // True only when the input holds no opening brace at all; any brace, even one outside a
        // token, makes it false.
        return !(input.contains("{"));
    }

    /**
     * Starts from the data's toString, or empty for null. Date values are then reformatted by
     * dataType: DateOnly as yyyy/MM/dd, TimeOnly as a time string and DateTime as a long date.
     * Double values typed Currency use the default locale's currency format, and every other case
     * keeps the toString text.
     */
    private String GetData(ContextData contextData) {
        String response = contextData.data != null ? contextData.data.toString() : StringExtensions.empty();
        if (contextData.data instanceof Date) {
            Date val = (Date) (contextData.data);

            switch (contextData.dataType) {
                case DateOnly:
                    response = DateExtensions.toString(val, "yyyy/MM/dd");
                    break;
                case TimeOnly:
                    response = DateExtensions.toTimeString(val);
                    break;
                case DateTime:
                    response = DateExtensions.toLongDateString(val);
                    break;
                default:
                    break;
            }
        } else if (contextData.data instanceof Double) {
            double number = (Double) contextData.data;

            switch (contextData.dataType) {
                case Currency:
                    NumberFormat format = NumberFormat.getCurrencyInstance();
                    response = format.format(number);
                    break;
            }
        }

        return response;
    }

    /**
     * Linear scan with case-insensitive comparison of both name and category; duplicate keys in
     * the list don't change the result.
     */
    private boolean DoesKeyExist(List<ContextKey> keys, String category, String name) {
        for (ContextKey key : keys) {
            if (key.name.equalsIgnoreCase(name) && key.category.equalsIgnoreCase(category))
                return true;
        }

        return false;
    }

    private List<ContextData> ParseInsertedReferences(String namespace, String xml) {
        return ParseInsertedReferences(namespace, xml, null);
    }

    /**
     * Returns an empty list for null or empty XML or for any parse failure, so a bad document
     * leaves only the built-in entries.
     */
    private List<ContextData> ParseInsertedReferences(String namespace, String xml, SimpleDateFormat formatter) {
        if (StringExtensions.isNullOrEmpty(xml))
            return new ArrayList<>();

        Document document;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Do not resolve external entities
            try {
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException ignored) {
                // the platform parser does not support these features
            }
            DocumentBuilder builder = factory.newDocumentBuilder();
            String encoding = "UTF-8";
            // The case-sensitive replacement changes only the first occurrence, so that a declared
            // utf-16 encoding agrees with the UTF-8 bytes handed to the parser.
            String updatedXml = xml.replaceFirst("utf-16", "utf-8");
            document = builder.parse(new ByteArrayInputStream(updatedXml.getBytes(encoding)));
        } catch (Exception ex) {
            return new ArrayList<>();
        }
        if (document == null)
            return new ArrayList<>();

        // Tags are matched by literal name with the namespace prefix prepended; with an empty
        // prefix, only unprefixed ContextData tags match.
        NodeList nodeList = document.getElementsByTagName(namespace + "ContextData");

        List<ContextData> insertedReferences = new ArrayList<>(nodeList.getLength());
        for (int i = 0, count = nodeList.getLength(); i < count; i++) {

            Node contextDataNode = nodeList.item(i);

            String name = this.getInsertedReferenceElement(namespace, contextDataNode, "_x003C_Name_x003E_k__BackingField");
            // This check is case-sensitive, unlike token matching.
            if (name != null && (name.equals("CurrentDate") || name.equals("CurrentTime")))
                continue;

            String data = this.getInsertedReferenceElement(namespace, contextDataNode, "_data");
            String displayName = this.getInsertedReferenceElement(namespace, contextDataNode, "_x003C_DisplayName_x003E_k__BackingField");
            String category = this.getInsertedReferenceElement(namespace, contextDataNode, "_x003C_Category_x003E_k__BackingField");
            String dataTypeValue = this.getInsertedReferenceElement(namespace, contextDataNode, "_x003C_DataType_x003E_k__BackingField");
            String description = this.getInsertedReferenceElement(namespace, contextDataNode, "_x003C_Description_x003E_k__BackingField");

            // Entries lacking a name or data are dropped silently.
            if (name != null && data != null) {
                Enums.ContextDataType dataType = Enums.ContextDataType.Invalid;

                if (dataTypeValue != null) {
                    try {
                        // valueOf is case-sensitive, so a misspelled or lower-case type name
                        // leaves the type as Invalid.
                        dataType = Enums.ContextDataType.valueOf(dataTypeValue);
                    } catch (Exception ex) {
                    }
                }


                ContextData insertedReference = new ContextData(name, displayName, category, dataType, false);
                insertedReference.description = description;
                insertedReference.data = data;

                if (dataType == Enums.ContextDataType.DateOnly || dataType == Enums.ContextDataType.DateTime) {
                    // Passes whether the type is DateOnly. An unparseable date becomes an empty
                    // string rather than the raw text.
                    Date val = ValueConverterHelper.valueAsNullableDateTime(data, false, dataType == Enums.ContextDataType.DateOnly, formatter != null ? formatter : null, null);

                    if (val != null)
                        insertedReference.data = val;
                    else
                        insertedReference.data = "";
                } else if (dataType == Enums.ContextDataType.Currency) {
                    try {
                        // Non-numeric text stays as the raw string, which GetData then outputs
                        // unformatted.
                        insertedReference.data = Double.parseDouble(data);
                    } catch (NumberFormatException ex) {
                    }
                }

                insertedReferences.add(insertedReference);
            }
        }
        return insertedReferences;
    }

    /**
     * Collects every {Category:Name} occurrence in order, duplicates included. The category allows
     * letters and digits, and the name also allows underscores, so {My Cat:X} is not found. Empty
     * parts match, so {:} yields a key with an empty category and name.
     */
    private List<ContextKey> findInsertedReferenceKeys(String str) {
        List<ContextKey> matches = new ArrayList<>();

        String input = StringExtensions.isNullOrEmpty(str) ? StringExtensions.empty() : str;

        // Create a regular expression to find all the Inserted References
        Pattern regex = Pattern.compile("\\{([A-Za-z0-9]*):([_A-Za-z0-9]*)\\}");
        Matcher match = regex.matcher(input);

        while (match.find()) {
            // Add a new key
            ContextKey ckey = new ContextKey(match.group(2), "", match.group(1), Enums.ContextDataType.Text, null);
            matches.add(ckey);
        }

        return matches;
    }

    private String getInsertedReferenceElement(String namespace, Node nodeTopLevelElement, String nodeElementName) {
        // The cast needs an element node, which getElementsByTagName results are. The search
        // covers all descendants, not just direct children, and takes the first match.
        return XmlExt.valueAsString(XmlExt.firstOrDefault(((Element) nodeTopLevelElement).getElementsByTagName(namespace + nodeElementName)));
    }
}
