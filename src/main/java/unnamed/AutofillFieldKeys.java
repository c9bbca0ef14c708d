/*
 * Holds autofill hint keys as KeySet values, each built by BeltaraUtils.toSingleSet from one
 * camel-case hint name such as "username", "password" or a credit-card, address, name, phone or
 * birth-date field. All of this work runs in the static initializer when the class is first
 * loaded. Of those results, only the one built from "password" is stored in a field, PASSWORD_KEY,
 * next to an eagerly created INSTANCE.
 */
package unnamed;

public final class AutofillFieldKeys {
    /**
     * Static fields initialize in textual order, so INSTANCE is created before the static block
     * below runs; the constructor does no work.
     */
    public static final AutofillFieldKeys INSTANCE = new AutofillFieldKeys();
    /**
     * Assigned once in the static block, so it is set before any code outside the class can read
     * it.
     */
    public static final KeySet PASSWORD_KEY;

    static {
        BeltaraUtils.toSingleSet("username");
        // The only toSingleSet result kept; it is the single-element key set for the "password"
        // hint.
        PASSWORD_KEY = BeltaraUtils.toSingleSet("password");
        BeltaraUtils.toSingleSet("emailAddress");
        BeltaraUtils.toSingleSet("newUsername");
        BeltaraUtils.toSingleSet("newPassword");
        BeltaraUtils.toSingleSet("postalAddress");
        BeltaraUtils.toSingleSet("postalCode");
        BeltaraUtils.toSingleSet("creditCardNumber");
        BeltaraUtils.toSingleSet("creditCardSecurityCode");
        BeltaraUtils.toSingleSet("creditCardExpirationDate");
        BeltaraUtils.toSingleSet("creditCardExpirationMonth");
        BeltaraUtils.toSingleSet("creditCardExpirationYear");
        BeltaraUtils.toSingleSet("creditCardExpirationDay");
        BeltaraUtils.toSingleSet("addressCountry");
        BeltaraUtils.toSingleSet("addressRegion");
        BeltaraUtils.toSingleSet("addressLocality");
        BeltaraUtils.toSingleSet("streetAddress");
        BeltaraUtils.toSingleSet("extendedAddress");
        BeltaraUtils.toSingleSet("extendedPostalCode");
        BeltaraUtils.toSingleSet("personName");
        BeltaraUtils.toSingleSet("personGivenName");
        BeltaraUtils.toSingleSet("personFamilyName");
        BeltaraUtils.toSingleSet("personMiddleName");
        BeltaraUtils.toSingleSet("personMiddleInitial");
        BeltaraUtils.toSingleSet("personNamePrefix");
        BeltaraUtils.toSingleSet("personNameSuffix");
        BeltaraUtils.toSingleSet("phoneNumber");
        BeltaraUtils.toSingleSet("phoneNumberDevice");
        BeltaraUtils.toSingleSet("phoneCountryCode");
        BeltaraUtils.toSingleSet("phoneNational");
        BeltaraUtils.toSingleSet("gender");
        BeltaraUtils.toSingleSet("birthDateFull");
        BeltaraUtils.toSingleSet("birthDateDay");
        BeltaraUtils.toSingleSet("birthDateMonth");
        BeltaraUtils.toSingleSet("birthDateYear");
        BeltaraUtils.toSingleSet("smsOTPCode");
    }
}
