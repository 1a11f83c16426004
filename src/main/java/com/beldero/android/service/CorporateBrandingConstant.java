/*
 * Holds sample corporate-branding configuration payloads as JSON text in static string fields, one
 * public mutable slot and several fixed samples. Every sample carries LogonAccounts, but in two
 * shapes: a single object in the shorter samples and an array of accounts in the fuller ones. So
 * whatever reads them has to accept both forms, and also flags given either as JSON booleans or as
 * quoted strings. Apart from CorporateBrandingJson and DarkFlag, the fields are private, so only
 * code inside this class can read them.
 */
package com.beldero.android.service;

public class CorporateBrandingConstant {
    /**
     * Static, non-final and without an initializer, so it holds null until some code assigns it,
     * and one value is then shared by every reader in the process.
     */
    public static String CorporateBrandingJson;

    /**
     * Full payload in array form with three accounts numbered by Order 1 to 3 and filter modes set
     * to Off with null filter lists. IsLightTheme is the quoted string "false", while HideForms
     * and HideTasks are bare booleans, so a reader must cope with both encodings.
     */
    public static String DarkFlag = "{\"AccountId\": \"YOUR_ACCOUNT_ID\", \"AppConfig\": {\"IsLightTheme\":\"false\",\"FormFilterMode\":\"Off\", \"FormFilters\": null, \"HideForms\": false, \"HideTasks\": false, \"TaskFilterMode\": \"Off\", \"TaskFilters\": null }, \"ApplicationId\": \"YOUR_APPLICATION_ID\", \"ExpiryDate\": \"2016-12-31T00:00:00.0000000+11:00\", \"IsCorporateBranded\": true, \"LogonAccounts\": [{\"AccountType\": \"SharePoint\", \"AccountName\": \"Corporate\", \"Domain\": null, \"Order\": 1, \"Url\": \"http://sp-server.corp-test.example\", \"WebServiceUrl\": \"\"}, {\"AccountType\": \"NWC\", \"AccountName\": \"Acme Cloud\", \"Domain\": null, \"Order\": 2, \"Url\": \"https://cloud-api.example\", \"WebServiceUrl\": \"\"}, {\"AccountType\": \"Office365\", \"AccountName\": \"Office 365 Tenant\", \"Domain\": null, \"Order\": 3, \"Url\": \"https://tenant-site.example\", \"WebServiceUrl\": \"\"} ], \"SubscriptionType\": \"Demo\", \"UpdatedDate\": \"2016-05-25T08:35:50.0000000+10:00\"}";

    /**
     * Single-object Office365 account whose O365Url has no scheme; the scheme is held apart in
     * O365Protocol, so the two must be joined to form a full address.
     */
    private static String O365Development = "{\"LogonAccounts\": {\"AccountType\": \"Office365\",\"Url\": \"https://tenant-site.example/sites/MobDev\",\"O365Url\": \"mobiledev.corp-test.example/mobile/\",\"O365Protocol\": \"https://\"}, \"SubscriptionType\" : \"Trial\", \"ExpiryDate\" : \"2019-04-09T14:29:27.7984942+10:00\"}";

    /**
     * Same account as the development sample but without the O365Url and O365Protocol keys, so a
     * reader must tolerate their absence.
     */
    private static String O365Production ="{\"LogonAccounts\": {\"AccountType\": \"Office365\",\"Url\": \"https://tenant-site.example/sites/MobDev\"}, \"SubscriptionType\" : \"Trial\", \"ExpiryDate\" : \"2019-04-09T14:29:27.7984942+10:00\"}";

    /**
     * SharePoint account whose Domain value keeps a leading "@", unlike the bare domain names in
     * the other samples.
     */
    private static String Nm13_3 ="{\"LogonAccounts\":{\"AccountType\": \"SharePoint\",\"Domain\": \"@corp-test.example\",\"Url\": \"http://sp-server.corp-test.example\"}, \"SubscriptionType\" : \"Trial\", \"ExpiryDate\" : \"2019-04-09T14:29:27.7984942+10:00\"}";

    /**
     * Same SharePoint account shape with a bare Domain, plus top-level AccountId and ApplicationId
     * keys that the plain variant lacks.
     */
    private static String Nm13_3_CatApp ="{\"LogonAccounts\":{\"AccountType\": \"SharePoint\",\"Domain\": \"exampledomain\",\"Url\": \"http://sp-server.corp-test.example\"}, \"SubscriptionType\" : \"Trial\", \"ExpiryDate\" : \"2019-04-09T14:29:27.7984942+10:00\", \"AccountId\" : \"_CoolCat\", \"ApplicationId\" : \"_AndroidCatApplication\"}";

    /**
     * Has no SubscriptionType or ExpiryDate at all, and its ApplicationId contains spaces.
     */
    private static String SharePointWithDomain = "{\"LogonAccounts\": {\"AccountType\": \"SharePoint\",\"Domain\": \"sample-company.example\",\"Url\": \"https://portal.sample-company.example\"},\"ApplicationId\":\"Waterfall Manager\"}";

    /**
     * Minimal SharePoint sample with only AccountType and Url: Domain is absent rather than null.
     */
    private static String SharePointNoDomain = "{\"LogonAccounts\": {\"AccountType\": \"SharePoint\",\"Url\": \"https://portal.sample-company.example\"}}";

    /**
     * The text starts with a space and a newline before the opening brace; standard JSON parsing
     * skips leading whitespace, so this still reads as one object. Its SubscriptionType is Demo
     * and its ExpiryDate is earlier than the Trial samples'.
     */
    private static String DemoAccount = " \n" +
            "{\n" +
            "\t\"LogonAccounts\": {\n" +
            "\t    \"AccountType\": \"Office365\",\n" +
            "\t    \"Domain\": \"exampledomain\",\n" +
            "\t    \"Url\": \"http://sp-server.corp-test.example\",\n" +
            "\t    \"O365Url\": \"mobiledev.corp-test.example/mobile/\",\n" +
            "\t    \"O365Protocol\": \"https://\"\n" +
            "\t},\n" +
            "    \"SubscriptionType\" : \"Demo\", \n" +
            "    \"ExpiryDate\" : \"2016-04-09T14:29:27.7984942+10:00\"\n" +
            "}";

    //using for enforcing forms from AppConfig
    private static String FilteredForms = "{\"AppConfig\" : {\n" +
            "        \"FormFilterMode\" : \"Include\",\n" +
            "        \"FormFilters\" : [{\"Id\": \"6590b4e3-7d7e-469b-bd7b-4378c3ab73a6\", \"SelectionType\": \"FormId\"}, {\"Id\": \"8316ee0e-cfee-4028-87c6-82925c8e7154\", \"SelectionType\": \"FormId\"}],\n" +
            "        \"TaskFilterMode\" : \"Exclude\",\n" +
            "        \"TaskFilters\" : [{\"Name\": \"Test 1- New Workflow\", \"Id\": \"835bad53-144d-48f5-a11e-d0c0edf8a3f9\", \"SelectionType\": \"ListWorkflow\"}, {\"Name\": \"Test Site Workflow\", \"SelectionType\": \"SiteWorkflow\"}]\n" +
            "   },\n" +
            "\t\"LogonAccounts\": {\n" +
            "\t    \"AccountType\": \"SharePoint\",\n" +
            "\t    \"Domain\": \"exampledomain\",\n" +
            "\t    \"Url\": \"http://sp-server.corp-test.example\"\n" +
            "\t},\n" +
            "    \"SubscriptionType\" : \"Trial\", \n" +
            "    \"ExpiryDate\" : \"2019-04-09T14:29:27.7984942+10:00\",\n" +
            "    \"AccountId\" : \"_CoolCat\",\n" +
            "    \"ApplicationId\" : \"_WTCatApplication\",\n" +
            "    \"UpdatedDate\" : \"2015-07-28T14:20:00.0000000+10:00\"}";


    /**
     * HideForms and HideTasks arrive as quoted strings here rather than JSON booleans, together
     * with IsLightTheme set to "true".
     */
    private static String HideShowTasksForms = "{\"AppConfig\" : {\n" +
            "        \"HideForms\" : \"true\",\n" +
            "        \"HideTasks\" : \"false\"\n" +
            "        \"IsLightTheme\" : \"true\"\n" +
            "   },\n" +
            "\t\"LogonAccounts\": {\n" +
            "\t    \"AccountType\": \"SharePoint\",\n" +
            "\t    \"Domain\": \"exampledomain\",\n" +
            "\t    \"Url\": \"http://sp-server.corp-test.example\"\n" +
            "\t},\n" +
            "    \"SubscriptionType\" : \"Trial\", \n" +
            "    \"ExpiryDate\" : \"2019-04-09T14:29:27.7984942+10:00\",\n" +
            "    \"AccountId\" : \"_CoolCat\",\n" +
            "    \"ApplicationId\" : \"_WTCatApplication\",\n" +
            "    \"UpdatedDate\" : \"2015-07-28T14:20:00.0000000+10:00\"}";

    /**
     * Array-form LogonAccounts with one SharePoint and one Office365 entry, but neither entry has
     * an Order or AccountName key, unlike the other array-form samples.
     */
    private static String DarkTheme = "{\"AppConfig\" : {\n" +
            "        \"IsLightTheme\" : \"false\"\n" +
            "   }, \n" +
            "\t\"LogonAccounts\": [{\n" +
            "\t    \"AccountType\": \"SharePoint\",\n" +
            "\t    \"Domain\": \"exampledomain\",\n" +
            "\t    \"Url\": \"http://sp-server.corp-test.example\"\n" +
            "\t},{\t    \"AccountType\": \"Office365\",\n" +
            "\t    \"Domain\": \"exampledomain\",\n" +
            "\t    \"Url\": \"http://sp-server.corp-test.example\",\n" +
            "\t    \"O365Url\": \"mobiledev.corp-test.example/mobile/\",\n" +
            "\t    \"O365Protocol\": \"https://\"\n" +
            "\t}\n" +
            "]\n" +
            "\t}";

    /**
     * Smallest sample: a single Microsoft account with no Url, Domain or any other field.
     */
    private static String MicrosoftLogon = "{\"LogonAccounts\": {\"AccountType\": \"Microsoft\"}}";


    /**
     * Same layout as DarkFlag but with only the SharePoint account and no IsLightTheme key in
     * AppConfig.
     */
    private static String Masi_Corp = "{\"AccountId\": \"YOUR_ACCOUNT_ID\", \"AppConfig\": {\"FormFilterMode\": \"Off\", \"FormFilters\": null, \"HideForms\": false, \"HideTasks\": false, \"TaskFilterMode\": \"Off\", \"TaskFilters\": null }, \"ApplicationId\": \"YOUR_APPLICATION_ID\", \"ExpiryDate\": \"2016-12-31T00:00:00.0000000+11:00\", \"IsCorporateBranded\": true, \"LogonAccounts\": [{\"AccountType\": \"SharePoint\", \"AccountName\": \"Corporate\", \"Domain\": null, \"Order\": 1, \"Url\": \"http://sp-server.corp-test.example\", \"WebServiceUrl\": \"\"} ], \"SubscriptionType\": \"Demo\", \"UpdatedDate\": \"2016-05-25T08:35:50.0000000+10:00\"}";

    /**
     * Both filter modes are Exclude with populated lists; each filter entry pairs an Id with a
     * SelectionType, and task filters may use SiteWorkflow. The Office365 account carries an empty
     * Domain and a non-empty WebServiceUrl. Keys appear in a different order from the other
     * samples, which is harmless because JSON object members are unordered. It is the only sample
     * with a Version key.
     */
    private static String Masi_Corp_O365 = "{\"AccountId\": \"YOUR_ACCOUNT_ID\", \"ApplicationId\": \"YOUR_O365_APPLICATION_ID\", \"ExpiryDate\": \"2016-12-31T00:00:00.0000000+11:00\", \"IsCorporateBranded\": true, \"SubscriptionType\": \"Demo\", \"UpdatedDate\": \"2016-05-24T15:25:12.0000000+10:00\", \"AppConfig\": {\"HideForms\": false, \"FormFilterMode\": \"Exclude\", \"FormFilters\": [{\"SelectionType\": \"FormId\", \"Id\": \"e449fafd-98e3-44e9-907b-067dd150e1a8\", \"Name\": \"Range Validation\"}, {\"Id\": \"eb65a203-c35b-490b-ad6b-c2a329026e59\", \"Name\": \"Regular Expression\", \"SelectionType\": \"FormId\"}], \"TaskFilterMode\": \"Exclude\", \"TaskFilters\": [{\"Id\": \"e1ee2d72-41f0-4364-b545-6b7f168c91a8\", \"Name\": \"AFT - List - Documents - 01\", \"SelectionType\": \"SiteWorkflow\"}], \"HideTasks\": false }, \"LogonAccounts\": [{\"AccountType\": \"SharePoint\", \"Order\": 1, \"AccountName\": \"Acme Corporate\", \"Url\": \"http://sp-server.corp-test.example\", \"Domain\": \"exampledomain\", \"WebServiceUrl\": \"\"}, {\"AccountType\": \"Office365\", \"Order\": 2, \"AccountName\": \"Acme O365\", \"Url\": \"https://tenant-site.example\", \"Domain\": \"\", \"WebServiceUrl\": \"https://forms-service.example/mobile/\"}], \"Version\": \"1.0\"}";

    /**
     * Microsoft account with AccountName, Domain, Url and WebServiceUrl present but explicitly
     * null. MicrosoftLogon omits the same keys entirely, so a reader handling both must treat null
     * and missing alike.
     */
    private static String Masi_Microsoft = "{\"AccountId\": \"YOUR_ACCOUNT_ID\", \"AppConfig\": {\"FormFilterMode\": \"Off\", \"FormFilters\": null, \"HideForms\": false, \"HideTasks\": false, \"TaskFilterMode\": \"Off\", \"TaskFilters\": null }, \"ApplicationId\": \"YOUR_APPLICATION_ID\", \"ExpiryDate\": \"2016-12-31T00:00:00.0000000+11:00\", \"IsCorporateBranded\": true, \"LogonAccounts\": [{\"AccountType\": \"Microsoft\", \"AccountName\": null, \"Domain\": null, \"Order\": 1, \"Url\": null, \"WebServiceUrl\": null} ], \"SubscriptionType\": \"Demo\", \"UpdatedDate\": \"2016-05-25T08:35:50.0000000+10:00\"}";

    /**
     * Array form holding a single Office365 account at Order 1, with filters Off.
     */
    private static String Masi_O365 = "{\"AccountId\": \"YOUR_ACCOUNT_ID\", \"AppConfig\": {\"FormFilterMode\": \"Off\", \"FormFilters\": null, \"HideForms\": false, \"HideTasks\": false, \"TaskFilterMode\": \"Off\", \"TaskFilters\": null }, \"ApplicationId\": \"YOUR_APPLICATION_ID\", \"ExpiryDate\": \"2016-12-31T00:00:00.0000000+11:00\", \"IsCorporateBranded\": true, \"LogonAccounts\": [{\"AccountType\": \"Office365\", \"AccountName\": \"Office 365 Tenant\", \"Domain\": null, \"Order\": 1, \"Url\": \"https://tenant-site.example\", \"WebServiceUrl\": \"\"} ], \"SubscriptionType\": \"Demo\", \"UpdatedDate\": \"2016-05-25T08:35:50.0000000+10:00\"}";

    /**
     * Adds SentItemsRetentionPeriods, each with a LengthInMinutes, an Order, an IsDefault flag and
     * per-culture labels. The second period is 4320 minutes, which is 3 × 24 × 60, that is three
     * days, matching its "3 Day" label, and it is the only one marked IsDefault. AccountType is
     * spelled Sharepoint here, so a case-sensitive comparison with SharePoint would treat it as a
     * different value.
     */
    private static String SentItemRetentionPeriods = "{\"SentItemsRetentionPeriods\": [{\"LengthInMinutes\": 1, \"Order\": 1, \"IsDefault\": false, \"Localizations\":[{\"Value\": \"2 Day\", \"Culture\": \"en\"},{\"Value\": \"Un jour\", \"Culture\": \"fr\"}]}, {\"LengthInMinutes\": 4320, \"Order\": 2, \"IsDefault\": true, \"Localizations\":[{\"Value\": \"3 Day\", \"Culture\": \"en\"},{\"Value\": \"Un jour\", \"Culture\": \"fr\"}]}], \"AccountId\": \"YOUR_ACCOUNT_ID\", \"AppConfig\": {\"FormFilterMode\": \"Off\", \"FormFilters\": null, \"IsLightTheme\" : \"true\", \"HideForms\": false, \"HideTasks\": false, \"TaskFilterMode\": \"Off\", \"TaskFilters\": null }, \"ApplicationId\": \"YOUR_APPLICATION_ID\", \"ExpiryDate\": \"2018-12-31T00:00:00.0000000+11:00\", \"IsCorporateBranded\": true, \"LogonAccounts\": [{\"AccountType\": \"Sharepoint\", \"AccountName\": \"Corporate\", \"Domain\": null, \"Order\": 1, \"Url\": \"http://sp-server.corp-test.example\", \"WebServiceUrl\": \"\"} ], \"SubscriptionType\": \"Demo\", \"UpdatedDate\": \"2016-05-25T08:35:50.0000000+10:00\"}";

}
