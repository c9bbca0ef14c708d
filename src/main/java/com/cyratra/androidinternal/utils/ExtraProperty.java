/*
 * Maps a property name to an enum constant by hashing the name with SHA-256 and comparing the
 * digest, ignoring case, against the digest each constant stores. A name with no match, or whose
 * digest comes back empty, maps to UNRECOGNIZABLE. getValues returns every constant,
 * UNRECOGNIZABLE included, in a new list.
 */
package com.cyratra.androidinternal.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

public enum ExtraProperty {

    ENABLE_RAW_PROP_FULL ("e214573905d30571c95cc1c6c2f687070e8e600898c9427a49df44b71618cc81"),
    ALLOW_NON_ORGANIC_OVERRIDE_PROP("778555daab4a5e0ead751cf45366200c93662d2f4bb7ecf5fe2d774906acc1a5"),
    ENABLE_RAW_DATA_PROP("a9aa41c77f240f438384e281dd01fdb3d9aa7fb2881d4810fa4ba20713fcfd49"),
    USE_HTTP_PROP("baa0d06e00b28b527c5f84f73213da12d420f3d9b858101da6ac49a614b71190"),
    IS_USED_IN_TABOOLA_WIDGET_PROP("8f39a6884c0ce91928ddc7bf9e8b7fcdbfce2a9af2acccd25b0207eb35a5b9bb"),
    MEDIATED_VIA_PROP("df2b722f53e22476ad77d0517b24f14af2489d0ec359b323a4ffc43058403e01"),
    API_PARAMS("c18e6c7f9ce9dedba8a8cbb9e8b245ca0912945611282c140c549f55406a91db"),
    KEEP_DEPENDENCIES_PROP("d52915a2594ff3f5e41445278ebdafa0683df56fb41cdfaab9644ecba67210ef"),
    OVERRIDE_IMAGE_LOAD("bbb39450acad7c6f9972cac101043a8d6ce599b9fe77832310c4e4486c3db62b"),
    FEATURE_FORCE_CLICK_ON_APP("5b0307b74e96de861cd3fe6fb734d5ca914740e9308eaadad505ce654e2c73ad"),
    HOST_NAME("b8c5df6a3342d5f87d7db08263f9549c276b74ad01d70dbf12ff8a5da20d2eb8"),
    SET_GUEH("0f8b6eedac0128b2ed3b5709662b496665f4b94994ea722011bcb05854dba1a1"),
    USE_ONLINE_TEMPLATE("4957751df3ad5a6954cfd868ed8f1e3a13bf2fcd15601b55c807134644e94574"),
    ENABLE_HORIZONTAL_SCROLL_PROP("85026e0729d8bbf1bccc6269f9cf7ab9772b90ad5753ac29b6fa6ea96c9f977a"),
    FORCE_FIXED_HEIGHT("c54085fd0e13cef2be0dd9e7ff389730691f3ead06afa043c61bed1580049d3d"),
    INIT_ACTIONS("0337a08271785f216907d68a5b6da8d8bcb39bd10cec37dd9f84db85cc80509f"),
    UNIFIED_ID("3d9ab0dd2e243c00f37ee0441fd1cb9846dcf74a9c896d37582107c8fe4e4a03"),
    EVENTS_MANAGER_ENABLE("7197a39376918d849008c03c3e5fa205c5399d749f160d2c2c537c229c852cd1"),
    EVENTS_MANAGER_MAX_QUEUE_SIZE("0656ab3f363fc9ff34b6d5253151e7afae74ffceed7c01763d6ef09bdfc6c7e6"),
    HIDE_SCROLLING_BARS("6ce1d5a5c8c86c76fba8e2f91d51e9bc64d236058a1bc5dbeafbffb73bcbd6e0"),
    ALLOW_FILE_ACCESS("bfdc237e067ce80b93351469888bc2d2c8e255d5dc53a5d4505ce086fe01aa7b"),
    CCPA_DNS("7608fa0fa18cdf9a3fc377c32849d300f060b8c31acdf78a6bbd1c4cc77628fa"),
    DISABLE_LOCATION_COLLECTION("1ff00acf4d101b7d3a85ccbbbb832bf4a412e63b48c8877b1ee88c9f6840548b"),
    KEEP_VIEW_ID("ab439837c2e5d357fc8704c8650499f1e45892880a72e20cf9d5e1bd67887e36"),
    AUTO_COLLAPSE_ON_ERROR("2605f3ee718aef90f2569a596b000f7ae64572697bc99a440437ab0d9fb890ba"),
    DETAILED_ERROR_CODES("52a74ae3a18de3335d4dd38c5e3d492ef5e90f99d6a18b308a55dc49c65b2da4"),
    VISIBLE_CHECK_HIDDEN_WIDGET("eb25709fe1f996997985d8335012b85238395bde49e0e74d8b2f4fab38312c8e"),
    OVERRIDE_ORGANIC_CLICK_EVENTS("43ada10ac51dcaf385b7e9c76276ca36612bd4a77439659781db1c209d6e09c3"),
    /**
     * Returned when no digest matches. Because it is also one of values(), the lookup loop
     * compares the input digest against its "0" as well.
     */
    UNRECOGNIZABLE("0");

    private String mSha256Value;

    ExtraProperty(String sha256Value) {
        mSha256Value = sha256Value;
    }

    /**
     * Only the digest of the name is compared, never the plain name, and the constants are checked
     * in declaration order; the first equal digest wins.
     */
    public static ExtraProperty getExtraProperty(String extra) {
        String extraSHA = SecurityUtils.getSHA256(extra);
        if (!TextUtils.isEmpty(extraSHA)) {
            for (ExtraProperty extraProperty : values()) {
                // Both sides are lowercased, so an uppercase hex digest from getSHA256 still
                // matches a stored lowercase one.
                if (extraProperty.mSha256Value.toLowerCase().equals(extraSHA.toLowerCase())) {
                    return extraProperty;
                }
            }
        }
        return UNRECOGNIZABLE;
    }

    /**
     * Builds a new ArrayList on each call, so callers can add or remove items without affecting
     * the enum or other callers.
     */
    public static ArrayList<ExtraProperty> getValues() {
        ArrayList<ExtraProperty> valueList = new ArrayList<>();
        valueList.addAll(Arrays.asList(ExtraProperty.values()));
        return valueList;
    }
}
