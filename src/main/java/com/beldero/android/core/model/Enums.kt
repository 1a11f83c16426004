/*
 * Gives the app one place for its enumerations. Most of them tie each named case to a fixed
 * integer held in `value`, and some carry only a name. Integer codes enter through the `fromKey`
 * companions, which scan the constants and return the first whose `value` matches, or null. Codes
 * leave through `value`. Constants are immutable singletons, so there is no shared mutable state
 * and no required call order. The schema enums also carry Gson `@SerializedName` tags, so their
 * JSON form is the digit text rather than the constant name.
 */
package com.beldero.android.core.model

import com.google.gson.annotations.SerializedName

/**
 * A plain class used as a namespace. Nested enum classes in Kotlin are not inner, so they are
 * reached as `Enums.Themes` without ever creating an `Enums` instance.
 */
class Enums {

    /**
     * Has a single constant, so `value` is always 0 for any instance of this type.
     */
    enum class NmError(val value: Int) {
        None(0)
    }

    /**
     * Here `value` happens to equal the ordinal for every constant. Appending a constant keeps
     * that true, but inserting one in the middle would shift the ordinals while the stored values
     * stay put, so persisted or compared numbers should use `value`.
     */
    enum class Themes(val value: Int) {
        DefaultLight(0),
        DefaultDark(1),
        HighContrast(2),
        DefaultAuto(3)
    }

    /**
     * Carries no explicit number, so only the constant names and their declaration order identify
     * these cases.
     */
    enum class HttpResponseState {
        Unknown,
        ResponseWithCode,
        ServerTimeOut,
        DomainNotFound
    }

    enum class AppDebug {
        AppDebugMain,
        BuildBranch,
        TestPush,
        Logging,
        Offline
    }

    /**
     * The values rise in declaration order, so comparing `value` ranks Background (0) below
     * UserDemand (1) below UserAction (2).
     */
    enum class QueuePriority(val value: Int) {
        Background(0),
        UserDemand(1),
        UserAction(2);

        companion object {
            /**
             * Get the [QueuePriority] enum instance of the specified key.
             *
             * @param key Enum value of [QueuePriority].
             * @return The corresponding [QueuePriority] instance of the specified value.
             */
            @JvmStatic
            infix fun fromKey(key: Int): QueuePriority? {
                // `values()` returns a fresh array on each call, and the loop walks it in
                // declaration order. For key 1 it returns UserDemand on the second step. For key 5
                // it finishes the loop without a match.
                for (queuePriority in values()) {
                    if (queuePriority.value == key) return queuePriority
                }
                // An unknown key gives null rather than an exception, so every caller has to
                // handle the null case.
                return null
            }
        }
    }

    /**
     * Values run without gaps or duplicates from 0 to 16. Each key from 0 to 16 therefore resolves
     * to exactly one constant, and any other integer resolves to null.
     */
    enum class QueueServiceType(val value: Int) {
        TaskAttachments(0),
        Images(1),
        ListLookup(2),
        ZincNWC(3),
        TasksDefinitions(4),
        FormsDefinitions(5),
        PushNotification(6),
        ZincO365(7),
        UniversalWebData(8),
        UniversalListLookup(9),
        UniversalImage(10),
        UniversalUserProfileLookup(11),
        UniversalWebRequest(12),
        NwcDataSource(13),
        ZincOnPrem(14),
        UniversalSqlRequest(15),
        ZincSPFx(16);

        companion object {
            /**
             * Get the [QueueServiceType] enum instance of the specified key.
             *
             * @param key Enum value of [QueueServiceType]
             * @return The corresponding [QueueServiceType] instance of the specified value.
             */
            @JvmStatic
            infix fun fromKey(key: Int): QueueServiceType? {
                // Returns the first match. Because every value here is unique, declaration order
                // never changes which constant is found.
                for (serviceType in values()) {
                    if (serviceType.value == key) return serviceType
                }
                return null
            }
        }
    }

    /**
     * Uses the same scan as the other lookups. `fromKey(6)` returns NACPeoplePicker and
     * `fromKey(-1)` returns null.
     */
    enum class WebDataRequestType(val value: Int) {
        Generic(0),
        List(1),
        UserProfile(2),
        WebRequest(3),
        DataSource(4),
        SqlRequest(5),
        NACPeoplePicker(6);

        companion object {
            @JvmStatic
            infix fun fromKey(key: Int): WebDataRequestType? {
                for (webDataRequestType in values()) {
                    if (webDataRequestType.value == key) return webDataRequestType
                }
                return null
            }
        }
    }

    /**
     * Shares the names Corporate, Office365 and SPFx with `AuthenticationType`, but not the
     * numbers: Office365 is 1 here and 2 there. Converting between the two enums must therefore go
     * by name, not by `value`.
     */
    enum class AutomationTestAccountType(val value: Int) {
        Corporate(0),
        Office365(1),
        NAC(2),
        SPFx(3);
    }

    /**
     * No reverse lookup is defined, so an integer can only become a constant by scanning
     * `values()` at the call site.
     */
    enum class BelderoNavigationMode(val value: Int) {
        New(0),
        Back(1),
        Forward(2),
        Refresh(3),
        Reset(4)
    }

    enum class AuthenticationType(val value: Int) {
        Corporate(0),
        BelderoLive(1),
        Office365(2),
        CorporateFba(3),
        NWC(4),
        SPFx(5);
    }

    /**
     * Name-only cases. Unknown and Error are separate constants, so code that branches on this
     * type has to handle both.
     */
    enum class AuthenticationServerCapability {
        SupportsNTLMorBasic,
        SupportsFormBasedAuthentication,
        FormsVersionDoesNotSupportFormBasedAuthentication,
        Unknown,
        Error
    }

    /**
     * Defines no `fromKey`, and its values leave gaps (see the range notes below). Two pairs of
     * constants share a value, so a match on `value` alone cannot always name a single key.
     */
    enum class BelderoVirtualKey(val value: Int) {
        // Virtual keys (based on "winuser.h")
        None(0x00),

        LeftButton(0x01), // VK_LBUTTON

        RightButton(0x02), // VK_RBUTTON

        Cancel(0x03), // VK_CANCEL

        MiddleButton(0x04), // VK_MBUTTON - NOT contiguous with RBUTTON

        XButton1(0x05), // VK_XBUTTON1 - NOT contiguous with LBUTTON

        XButton2(0x06), // VK_XBUTTON2 - NOT contiguous with LBUTTON

        /* = 0x07: undefined */
        Back(0x08), // VK_BACK

        Tab(0x09), // VK_TAB

        /* = 10-11: reserved */
        Clear(0x0C), // VK_CLEAR

        Enter(0x0D), // VK_RETURN

        Shift(0x10), // VK_SHIFT

        Control(0x11), // VK_CONTROL

        Menu(0x12), // VK_MENU - Alt key

        Pause(0x13), // VK_PAUSE

        CapitalLock(0x14), // VK_CAPITAL

        Kana(0x15), // VK_KANA

        /**
         * Has the same value, 0x15, as Kana. Comparing `value` treats the two as equal, while `==`
         * on the constants does not. A first-match scan like `fromKey` would return Kana, because
         * it is declared first.
         */
        Hangul(0x15), // VK_HANGUL

        Junja(0x17), // VK_JUNJA

        Final(0x18), // VK_FINAL

        Kanji(0x19), // VK_KANJI

        /**
         * Shares 0x19 with Kanji, with the same consequence as the Kana/Hangul pair: a first-match
         * scan by value finds Kanji.
         */
        Hanja(0x19), // VK_HANJA

        Escape(0x1B), // VK_ESCAPE

        Convert(0x1C), // VK_CONVERT

        NonConvert(0x1D), // VK_NONCONVERT

        Accept(0x1E), // VK_ACCEPT

        ModeChange(0x1F), // VK_MODECHANGE

        Space(0x20), // VK_SPACE

        PageUp(0x21), // VK_PRIOR

        PageDown(0x22), // VK_NEXT

        End(0x23), // VK_END

        Home(0x24), // VK_HOME

        Left(0x25), // VK_LEFT

        Up(0x26), // VK_UP

        Right(0x27), // VK_RIGHT

        Down(0x28), // VK_DOWN

        Select(0x29), // VK_SELECT

        Print(0x2A), // VK_PRINT

        Execute(0x2B), // VK_EXECUTE

        Snapshot(0x2C), // VK_SNAPSHOT

        Insert(0x2D), // VK_INSERT

        Delete(0x2E), // VK_DELETE

        Help(0x2F), // VK_HELP

        // 0x30 - 0x39: VK_0 - VK_9
        Number0(0x30), // See the above!

        Number1(0x31), // See the above!

        Number2(0x32), // See the above!

        Number3(0x33), // See the above!

        Number4(0x34), // See the above!

        Number5(0x35), // See the above!

        Number6(0x36), // See the above!

        Number7(0x37), // See the above!

        Number8(0x38), // See the above!

        Number9(0x39), // See the above!

        /* = : 0x3A - 0x40 : undefined */
        // 0x41 - 0x5A: VK_A - VK_Z
        A(0x41), // See the above!

        B(0x42), // See the above!

        C(0x43), // See the above!

        D(0x44), // See the above!

        E(0x45), // See the above!

        F(0x46), // See the above!

        G(0x47), // See the above!

        H(0x48), // See the above!

        I(0x49), // See the above!

        J(0x4A), // See the above!

        K(0x4B), // See the above!

        L(0x4C), // See the above!

        M(0x4D), // See the above!

        N(0x4E), // See the above!

        O(0x4F), // See the above!

        P(0x50), // See the above!

        Q(0x51), // See the above!

        R(0x52), // See the above!

        S(0x53), // See the above!

        T(0x54), // See the above!

        U(0x55), // See the above!

        V(0x56), // See the above!

        W(0x57), // See the above!

        X(0x58), // See the above!

        Y(0x59), // See the above!

        Z(0x5A), // See the above!

        LeftWindows(0x5B), // VK_LWIN

        RightWindows(0x5C), // VK_RWIN

        Application(0x5D), // VK_APPS

        /* = : 0x5E : reserved */
        Sleep(0x5F), // VK_SLEEP

        /**
         * Keypad digits follow NumberPadN = 0x60 + N. For example, NumberPad9 is 0x60 + 9 = 0x69.
         */
        NumberPad0(0x60), // VK_NUMPAD0

        NumberPad1(0x61), // VK_NUMPAD1

        NumberPad2(0x62), // VK_NUMPAD2

        NumberPad3(0x63), // VK_NUMPAD3

        NumberPad4(0x64), // VK_NUMPAD4

        NumberPad5(0x65), // VK_NUMPAD5

        NumberPad6(0x66), // VK_NUMPAD6

        NumberPad7(0x67), // VK_NUMPAD7

        NumberPad8(0x68), // VK_NUMPAD8

        NumberPad9(0x69), // VK_NUMPAD9

        Multiply(0x6A), // VK_MULTIPLY

        Add(0x6B), // VK_ADD

        Separator(0x6C), // VK_SEPARATOR

        Subtract(0x6D), // VK_SUBTRACT

        Decimal(0x6E), // VK_DECIMAL

        Divide(0x6F), // VK_DIVIDE

        /**
         * Function keys follow FN = 0x6F + N. For example, F10 is 0x6F + 10 = 0x79, and F24 is
         * 0x87.
         */
        F1(0x70), // VK_F1

        F2(0x71), // VK_F2

        F3(0x72), // VK_F3

        F4(0x73), // VK_F4

        F5(0x74), // VK_F5

        F6(0x75), // VK_F6

        F7(0x76), // VK_F7

        F8(0x77), // VK_F8

        F9(0x78), // VK_F9

        F10(0x79), // VK_F10

        F11(0x7A), // VK_F11

        F12(0x7B), // VK_F12

        F13(0x7C), // VK_F13

        F14(0x7D), // VK_F14

        F15(0x7E), // VK_F15

        F16(0x7F), // VK_F16

        F17(0x80), // VK_F17

        F18(0x81), // VK_F18

        F19(0x82), // VK_F19

        F20(0x83), // VK_F20

        F21(0x84), // VK_F21

        F22(0x85), // VK_F22

        F23(0x86), // VK_F23

        F24(0x87), // VK_F24

        /* = : 0x88 - 0x8F : unassigned */
        NumberKeyLock(0x90), // VK_NUMLOCK

        Scroll(0x91), // VK_SCROLL

        // VK_L* & VK_R* - left and right Alt, Ctrl and Shift virtual keys.
        // 0x92 0x96 : OEM specific
        /* = : 0x97 - 0x9F : unassigned */
        LeftShift(0xA0), // VK_LSHIFT

        RightShift(0xA1), // VK_RSHIFT

        LeftControl(0xA2), // VK_LCONTROL

        RightControl(0xA3), // VK_RCONTROL

        LeftMenu(0xA4), // VK_LMENU

        RightMenu(0xA5); // VK_RMENU
    }

    /**
     * Values run from 0 to 10, with Unknown last at 10. No lookup is defined.
     */
    enum class SignInViewState(val value: Int) {
        ProfileLookup(0),
        ProfilePin(1),
        AddAccountType(2),
        AddAccountUrl(3),
        AddAccountAuthentication(4),
        ProfileReady(5),
        ProfileLocked(6),
        PinSent(7),
        ForgotPassword(8),
        GenericError(9),
        Unknown(10)
    }

    /**
     * Has no numeric value, so each tag is identified only by its name, for example
     * `WebService.name` is "WebService".
     */
    enum class LoggingTag {
        Account,
        App,
        Attachment,
        BaseForm,
        ClassicForm,
        DownloadResources,
        GeoLocation,
        TasksListing,
        FormsListing,
        ListLookup,
        LocalStorage,
        OpenItem,
        PeoplePicker,
        Profile,
        Queue,
        Repeater,
        SaveItem,
        SubmitItem,
        WebService,
        WebView,
        ZincForm,
        WebDataService,
        GetDiscoveryEndpoint
    }

    /**
     * NoError is one of the constants, so a value of this type is present even on success. Code
     * that reports errors should test for NoError explicitly.
     */
    enum class AuthenticationErrorCode {
        Invalid,
        InvalidFromWebService,
        InvalidFromWebServiceUrlIncorrect,
        FormBasedAuthenticationNotSupportedByForms,
        NoError,
        UserCancel,
        UserNotRegistered,
        FbaNotEnabled,
        HttpError
    }

    /**
     * Values run without gaps from Invalid at 0 to OutcomeChoice at 35.
     */
    enum class ContextDataType(val value: Int) {
        Invalid(0),
        Integer(1),
        Text(2),
        Note(3),
        DateTime(4),
        Counter(5),
        Choice(6),
        Geolocation(7),
        Lookup(8),
        Boolean(9),
        Number(10),
        Currency(11),
        URL(12),
        Computed(13),
        Threading(14),
        Guid(15),
        MultiChoice(16),
        GridChoice(17),
        Calculated(18),
        File(19),
        Attachments(20),
        User(21),
        Recurrence(22),
        CrossProjectLink(23),
        ModStat(24),
        Error(25),
        ContentTypeId(26),
        PageSeparator(27),
        ThreadIndex(28),
        WorkflowStatus(29),
        AllDayEvent(30),
        WorkflowEventType(31),
        MaxItems(32),
        DateOnly(33),
        TimeOnly(34),
        OutcomeChoice(35)
    }

    /**
     * Unlike most enums here, the values do not count up from 0. Overview and Camera both hold 90,
     * so `value` alone does not tell them apart.
     */
    enum class CheckableImageMode(val value: Int) {
        Gallery(118), // 0x00000076
        Overview(90), // 0x0000005A
        Camera(90), // 0x0000005A
        Preview(300) // 0x0000012C
    }

    /**
     * Values run from 0 to 5. No lookup is defined.
     */
    enum class RuleType(val value: Int) {
        CalculatedValue(0),
        RulesEngineFormatting(1),
        RulesEngineFormattingDefault(2),
        Validation(3),
        CascadedListLookup(4),
        FieldValue(5)
    }

    /**
     * None at 0 is the case with no error state.
     */
    enum class ZincResourceErrorState(val value: Int) {
        None(0),
        AuthIssue(1),
        OtherError(2)
    }

    /**
     * Two-state enum: Valid is 0 and Invalid is 1.
     */
    enum class ValidationState(val value: Int) {
        Valid(0),
        Invalid(1)
    }

    /**
     * Values start at 1, so `fromKey(0)` returns null.
     */
    enum class DbItemState(val value: Int) {
        Draft(1),
        Outbox(2),
        Submitted(3);

        companion object {
            /**
             * Get the [DbItemState] enum instance of the specified key.
             *
             * @param key Enum value of [DbItemState]
             * @return The corresponding [DbItemState] instance of the specified value.
             */
            @JvmStatic
            infix fun fromKey(key: Int): DbItemState? {
                // For key 2 the scan passes Draft and returns Outbox. Keys outside 1 to 3 end in
                // null.
                for (dbItemState in values()) {
                    if (dbItemState.value == key) return dbItemState
                }
                return null
            }
        }
    }

    /**
     * All sits at 0 alongside Form and Task. `fromKey(0)` returns All.
     */
    enum class DbItemType(val value: Int) {
        All(0),
        Form(1),
        Task(2);

        companion object {
            /**
             * Get the [DbItemType] enum instance of the specified key.
             *
             * @param key Enum value of [DbItemType].
             * @return The corresponding [DbItemType] instance of the specified value.
             */
            @JvmStatic
            infix fun fromKey(key: Int): DbItemType? {
                for (dbItemType in values()) {
                    if (dbItemType.value == key) return dbItemType
                }
                return null
            }
        }
    }

    /**
     * Values run from 0 to 3 in declaration order, so `fromKey` covers exactly 0 to 3.
     */
    enum class ItemState(val value: Int) {
        Opened(0),
        Inserted(1),
        Updated(2),
        Deleted(3);

        companion object {
            /**
             * Get the [ItemState] enum instance of the specified key.
             *
             * @param key Enum value of [ItemState].
             * @return The corresponding [ItemState] instance of the specified value.
             */
            @JvmStatic
            infix fun fromKey(key: Int): ItemState? {
                // The loop variable is named `ItemState`, so inside the loop that name refers to
                // the current constant, not the enum type.
                for (ItemState in values()) {
                    if (ItemState.value == key) return ItemState
                }
                return null
            }
        }
    }

    /**
     * Name-only cases, with no numeric value.
     */
    enum class FlavorType {
        StoreDebug,
        StoreRelease,
        BlancoDebug,
        BlancoRelease
    }

    enum class O365ServerFormSchema(val value: Int) {
        @SerializedName("0")
        None(0),
        @SerializedName("1")
        Responsive(1),
        @SerializedName("2")
        Classic(2);

        companion object {
            infix fun fromKey(key: Int): O365ServerFormSchema? {
                for (schema in values()) {
                    if (schema.value == key) return schema
                }
                return null
            }
        }
    }

    /**
     * Same numbering as the O365 and SPFx schema enums. A value from one converts to the
     * same-named constant in another, for example
     * `OnPremServerFormSchema.fromKey(SPFxServerFormSchema.Classic.value)` gives Classic.
     */
    enum class OnPremServerFormSchema(val value: Int) {
        @SerializedName("0")
        None(0),
        @SerializedName("1")
        Responsive(1),
        @SerializedName("2")
        Classic(2);

        companion object {
            infix fun fromKey(key: Int): OnPremServerFormSchema? {
                for (schema in values()) {
                    if (schema.value == key) return schema
                }
                return null
            }
        }
    }

    /**
     * Mirrors the O365 and on-premises schema enums in names, numbers and Gson tags.
     */
    enum class SPFxServerFormSchema(val value: Int) {
        @SerializedName("0")
        None(0),
        @SerializedName("1")
        Responsive(1),
        @SerializedName("2")
        Classic(2);

        companion object {
            infix fun fromKey(key: Int): SPFxServerFormSchema? {
                for (schema in values()) {
                    if (schema.value == key) return schema
                }
                return null
            }
        }
    }

    /**
     * Numbers differ from the three server schema enums: Classic is 3 here but 2 there, and 2 here
     * is Nwc. Passing a server schema's Classic value into this `fromKey` therefore yields Nwc, so
     * mapping into this enum must go by name.
     */
    enum class FormSchema(val value: Int) {
        @SerializedName("0")
        None(0),
        @SerializedName("1")
        Cobalt(1),
        @SerializedName("2")
        Nwc(2),
        @SerializedName("3")
        Classic(3);

        companion object {
            @JvmStatic
            infix fun fromKey(key: Int): FormSchema? {
                for (schema in values()) {
                    if (schema.value == key) return schema
                }
                return null
            }
        }
    }

    /**
     * Values start at 1, so `fromKey(0)` returns null. `fromKey(3)` returns SharepointGroup.
     */
    enum class PeopleType(val value: Int) {
        User(1),
        SecurityGroup(2),
        SharepointGroup(3);

        companion object {
            /**
             * Get the [PeopleType] enum instance of the specified key.
             *
             * @param key Enum value of [PeopleType].
             * @return The corresponding [PeopleType] instance of the specified value.
             */
            @JvmStatic
            infix fun fromKey(key: Int): PeopleType? {
                for (peopleType in values()) {
                    if (peopleType.value == key) return peopleType
                }
                return null
            }
        }
    }

    /**
     * Values run from 0 to 4. NotStarted at 0 is the starting case.
     */
    enum class AttachmentItemDownloadState(val value: Int) {
        NotStarted(0),
        InProgress(1),
        Completed(2),
        UnableToDownload(3),
        NotFound(4)
    }

    /**
     * None at 0, then Error and Information.
     */
    enum class NonBlockingMessageType(val value: Int) {
        None(0),
        Error(1),
        Information(2)
    }

    enum class ListLookupCascadeType(val value: Int) {
        None(0),
        Value(1),
        Control(2)
    }

    /**
     * None (0) is a separate case from ShowNone (2).
     */
    enum class ListLookupEmptyFilterAction(val value: Int) {
        None(0),
        ShowAll(1),
        ShowNone(2)
    }

    /**
     * Values run from 0 to 4. No lookup is defined.
     */
    enum class HtmlRequestContentType(val value: Int) {
        Json(0),
        Xml(1),
        OctetStream(2),
        Zip(3),
        FormData(4)
    }

    /**
     * Two modes: Default is 0 and Snapped is 1.
     */
    enum class FormRenderMode(val value: Int) {
        Default(0),
        Snapped(1)
    }

    enum class CustomContentItemType {
        None,
        Image,
        Video,
        Html,
        Url,
        Document
    }

    /**
     * Values run from 0 to 4. No lookup is defined.
     */
    enum class SetPinType(val value: Int) {
        NewProfile(0),
        NewPin(1),
        ChangePin(2),
        SignOutNewProfile(3),
        SignOutNewPin(4)
    }

    /**
     * Image and MediaGallery both hold 5, so a value of 5 alone does not tell them apart.
     */
    enum class CustomContentType(val value: Int) {
        None(0),
        Listing(1),
        Web(2),
        Document(3),
        Video(4),
        Image(5),
        MediaGallery(5)
    }

    enum class FormGroupOption(val value: Int) {
        Category(0),
        FormName(1)
    }

    /**
     * The loop below names its variable `SourceStatus`, which shadows the type inside the loop.
     * `fromKey(1)` returns Revoked.
     */
    enum class SourceStatus(val value: Int) {
        Active(0),
        Revoked(1);

        companion object {
            /**
             * Get the [SourceStatus] enum instance of the specified key.
             *
             * @param key Enum value of [SourceStatus].
             * @return The corresponding [SourceStatus] instance of the specified value.
             */
            @JvmStatic
            infix fun fromKey(key: Int): SourceStatus? {
                for (SourceStatus in values()) {
                    if (SourceStatus.value == key) return SourceStatus
                }
                return null
            }
        }
    }

    /**
     * Shares the names CreatedDate, DueDate and Initiator with `TaskSortOption`, but with
     * different numbers: DueDate is 3 here and 1 there, and Initiator is 1 here and 4 there.
     * Converting between the two must go by name.
     */
    enum class TaskGroupOption(val value: Int) {
        CreatedDate(0),
        Initiator(1),
        WorkflowName(2),
        DueDate(3),
        TaskName(4),
        Recent(5)
    }

    /**
     * Values run from 0 to 6. ModifiedDate is last, at 6.
     */
    enum class TaskSortOption(val value: Int) {
        CreatedDate(0),
        DueDate(1),
        Workflow(2),
        Name(3),
        Initiator(4),
        Priority(5),
        ModifiedDate(6)
    }

    /**
     * Unknown sits at 0 and the concrete file types run from 1 to 6.
     */
    enum class FileType(val value: Int) {
        Unknown(0),
        Excel(1),
        Image(2),
        Pdf(3),
        PowerPoint(4),
        Word(5),
        Video(6)
    }

    /**
     * Blank at 0 means no default date, Today at 1 and SelectedDate at 2.
     */
    enum class ControlDateTimeDefaultValueType(val value: Int) {
        Blank(0),
        Today(1),
        SelectedDate(2)
    }

    /**
     * Has no numeric value. Each constant's `name` is its upper snake case text, for example
     * "QR_CODE".
     */
    enum class BarcodeSupportedFormat {
        AZTEC,
        CODABAR,
        CODE_39,
        CODE_93,
        CODE_128,
        DATA_MATRIX,
        EAN_8,
        EAN_13,
        ITF,
        PDF_417,
        QR_CODE,
        RSS_14,
        RSS_EXPANDED,
        UPC_A,
        UPC_E,
        UPC_EAN_EXTENSION
    }

    /**
     * Name-only cases. NotSpecified is a separate constant.
     */
    enum class AppSubscriptionType {
        Trial,
        Production,
        Demo,
        NotSpecified
    }

    /**
     * Both this enum and the PIN result enum below give ProfileLocked the value 2.
     */
    enum class SignInProfileStatus(val value: Int) {
        ProfileNotExists(0),
        ProfileExists(1),
        ProfileLocked(2)
    }

    enum class SignInVerifyProfilePinResultType(val value: Int) {
        Valid(0),
        Invalid(1),
        ProfileLocked(2)
    }

    /**
     * None is -1, the only negative value in this file, so a check such as `value >= 0` separates
     * MobileData and Wifi from None.
     */
    enum class NetworkConnectivityType(val value: Int) {
        None(-1),
        MobileData(0),
        Wifi(1)
    }

    enum class ApiEndpointVersion {
        ApiEndpointV1,
        ApiEndpointV2
    }

    /**
     * Values run from 0 to 2. Optimal is at 0.
     */
    enum class BelderoCompressionLevel(val value: Int) {
        Optimal(0),
        Fastest(1),
        NoCompression(2)
    }

    /**
     * None at 0, then the four modes from 1 to 4.
     */
    enum class AttachmentBrowserMode(val value: Int) {
        None(0),
        Camera(1),
        Draft(2),
        Gallery(3),
        ReadOnly(4)
    }

    enum class FileSourceType(val value: Int) {
        Gallery(0),
        Camera(1),
        Attachment(2),
        Image(3)
    }

    /**
     * Values run from 0 to 2. No lookup is defined.
     */
    enum class BelderoFormRuleType(val value: Int) {
        Formatting(0),
        Validation(1),
        SetValue(2);
    }

    /**
     * Default at 0, then the four sides from 1 to 4.
     */
    enum class BelderoPlacement(val value: Int) {
        Default(0),
        Above(1),
        Below(2),
        Left(3),
        Right(4);
    }

    /**
     * The nonzero values 1, 2 and 4 each occupy their own bit. A combined value such as 3
     * therefore decodes uniquely to ShowNameOnLogo plus ShowNameOnWideLogo, and 0 means None.
     */
    enum class BelderoTileOptions(val value: Int) {
        None(0),
        ShowNameOnLogo(1),
        ShowNameOnWideLogo(2),
        CopyOnDeployment(4)
    }

    /**
     * NotSet (0) and None (1) are different constants, so "no value given" and "no border" stay
     * distinguishable.
     */
    enum class BorderStyle(val value: Int) {
        NotSet(0),
        None(1),
        Dotted(2),
        Dashed(3),
        Solid(4),
        Double(5),
        Groove(6),
        Ridge(7),
        Inset(8),
        Outset(9)
    }

    enum class LinePosition(val value: Int) {
        None(0),
        Top(1),
        Bottom(2),
        Left(3),
        Right(4)
    }

    /**
     * Name-only cases, written in upper snake case, unlike most enums here.
     */
    enum class ButtonsState {
        GONE,
        LEFT_VISIBLE,
        RIGHT_VISIBLE
    }

    /**
     * Values run from 0 to 3.
     */
    enum class ControlButtonCommandType(val value: Int) {
        Save(0),
        SaveAndSubmit(1),
        Cancel(2),
        Javascript(3)
    }

    /**
     * Values run from 0 to 2.
     */
    enum class ControlButtonType(val value: Int) {
        Button(0),
        Image(1),
        Link(2)
    }

    enum class ControlRepeatDirection(val value: Int) {
        Horizontal(0),
        Vertical(1)
    }

    enum class ControlRepeatLayout(val value: Int) {
        Table(0),
        Flow(1)
    }

    /**
     * None at 0 and Default at 1 are separate cases.
     */
    enum class ControlChoiceDisplayFormat(val value: Int) {
        None(0),
        Default(1),
        RadioButtonList(2),
        CheckBoxList(3),
        DropDownList(4),
        ListBox(5)
    }

    /**
     * NotSet at 0, with the alignments from 1 to 9.
     */
    enum class ControlImageAlign(val value: Int) {
        NotSet(0),
        Left(1),
        Right(2),
        Baseline(3),
        Top(4),
        Middle(5),
        Bottom(6),
        AbsBottom(7),
        AbsMiddle(8),
        TextTop(9)
    }

    enum class ControlRichTextMode(val value: Int) {
        Compatible(0),
        FullHtml(1),
        HtmlAsXml(2),
        ThemeHtml(3)
    }

    /**
     * Values run from 0 to 5. Generic is last, at 5.
     */
    enum class ControlValidationDataType(val value: Int) {
        String(0),
        Integer(1),
        Double(2),
        Date(3),
        Currency(4),
        Generic(5)
    }

    enum class SelectionType(val value: Int) {
        FormId(0),
        ListWorkflow(1),
        SiteWorkflow(2)
    }

    /**
     * NotSpecified at 3 follows Off, Include and Exclude.
     */
    enum class SelectionMode(val value: Int) {
        Off(0),
        Include(1),
        Exclude(2),
        NotSpecified(3);
    }

    /**
     * Values run from 0 to 3. Successful is at 0.
     */
    enum class ScheduledActionOutcome(val value: Int) {
        Successful(0),
        Disabled(1),
        LimitReached(2),
        ServiceNotStarted(3)
    }

    enum class PublishingType(val value: Int) {
        PrePublishing(0),
        PostPublishing(1)
    }

    /**
     * Values run from 0 to 2. No gaps.
     */
    enum class TaskAttachmentsAutoDownloadOption(val value: Int) {
        Manual(0),
        WifiOnly(1),
        Always(2);

        companion object {
            /**
             * Get the [TaskAttachmentsAutoDownloadOption] enum instance of the specified key.
             *
             * @param key Enum value of [TaskAttachmentsAutoDownloadOption].
             * @return The corresponding [TaskAttachmentsAutoDownloadOption] instance
             * of the specified value.
             */
            @JvmStatic
            infix fun fromKey(key: Int): TaskAttachmentsAutoDownloadOption? {
                // `fromKey(1)` returns WifiOnly. Any key outside 0 to 2 ends the loop and gives
                // null.
                for (taskAttachmentsAutoDownloadOption in values()) {
                    if (taskAttachmentsAutoDownloadOption.value == key) {
                        return taskAttachmentsAutoDownloadOption
                    }
                }
                return null
            }
        }
    }

    /**
     * Asc is 0 and Desc is 1.
     */
    enum class SordDirection(val value: Int) {
        Asc(0),
        Desc(1)
    }

    /**
     * Shares NWC (4) and SPFx (5) with `AuthenticationType`, but Office365 is 3 here and 2 there,
     * so numeric values cannot be passed between the two unchanged.
     */
    enum class LaunchDataAuthType(val value: Int) {
        LaunchDataAuthTypeNotSet(0),
        SharePoint(1),
        Microsoft(2),
        Office365(3),
        NWC(4),
        SPFx(5)
    }

    /**
     * Unknown at 0, then the request types from 1 to 3.
     */
    enum class LaunchActionRequestType(val value: Int) {
        Unknown(0),
        FormView(1),
        TaskView(2),
        Browse(3)
    }

    /**
     * None at 0, then the nodes from 1 to 8.
     */
    enum class NavigationNodeType(val value: Int) {
        None(0),
        Tasks(1),
        Forms(2),
        Drafts(3),
        Outbox(4),
        Sent(5),
        Settings(6),
        CustomContent(7),
        Scan(8)
    }

    enum class SupportsPushNotificationType {
        AccountType,
        User
    }

    /**
     * Values run from 0 to 5. NoWhere is last, at 5.
     */
    enum class ApplicationLaunchEntryPointType(val value: Int) {
        Default(0),
        FormsPage(1),
        FormViewPage(2),
        SettingsPage(3),
        TasksPage(4),
        NoWhere(5);
    }

    /**
     * Values run from 0 to 3.
     */
    enum class AccountActionType(val value: Int) {
        NewProfileAccount(0),
        NewAccount(1),
        UpdateAccount(2),
        LockOnBackground(3)
    }

    /**
     * Name-only cases, with no numeric value.
     */
    enum class SwipeListingType {
        FormsListing,
        DraftsListing,
        OutboxListing,
        SentListing
    }

    enum class PushNotificationSyncType {
        Full,
        Partial,
        Test
    }

    /**
     * Has no numeric value, so each key is identified only by its constant name.
     */
    enum class RemoteConfigKey {
        FetchDataIntervalInMinutes,
        AttachmentResized,
        SentItemsRetentionPeriod,
        SavePhotosToGallery,
        CanCopySentItems
    }

    /**
     * Two name-only modes: Unlimited and Custom.
     */
    enum class MaximumAttachmentsMode {
        Unlimited,
        Custom
    }

    /**
     * Values run without gaps from 0 to 33, with MainPageViewModel last at 33. Appending a new
     * entry with 34 keeps the values unique and contiguous.
     */
    enum class ViewModelsType(val value: Int) {
        LogoutPageViewModel(0),
        AuthenticateViewModel(1),
        BarcodeActionScanViewModel(2),
        CustomContentDocumentViewPageViewModel(3),
        CustomContentListingPageViewModel(4),
        CustomContentMediaGalleryPageViewModel(5),
        DraftsPageViewModel(6),
        FormsPageViewModel(7),
        OutboxPageViewModel(8),
        SentPageViewModel(9),
        SettingsPageViewModel(10),
        TasksPageViewModel(11),
        CustomContentWebPageViewModel(12),
        AccountSettingsPageViewModel(13),
        CameraAttachmentBrowserViewModel(14),
        GalleryAttachmentBrowserViewModel(15),
        ReadOnlyAttachmentBrowserViewModelZinc(16),
        ReadOnlyAttachmentBrowserViewModel(17),
        DraftAttachmentBrowserViewModelZinc(18),
        DraftAttachmentBrowserViewModel(19),
        CameraViewPageViewModel(20),
        PinProfileViewModel(21),
        DeepLinkProcessPageViewModel(22),
        FormViewPageViewModelClassic(23),
        FormViewPageViewModelZinc(24),
        GalleryViewPageViewModel(25),
        TaskViewPageViewModelZinc(26),
        TaskViewPageViewModelClassic(27),
        SlideShowViewModel(28),
        SignInViewModel(29),
        SettingsDiagnosticsPageViewModel(30),
        SettingsAppDebugConfigurePageViewModel(31),
        RepeatingSectionItemViewPageViewModel(32),
        MainPageViewModel(33);
    }
}
