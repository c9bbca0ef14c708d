/*
 * Describes UI components read from JSON configuration as immutable data classes mapped with Gson,
 * one class per component kind. Each kind carries an id, a type tag and a kind-specific Options
 * object. Every options type implements StyleProvider, so code that only needs styling can read
 * style from any component without knowing its kind. Buttons form a nested sealed hierarchy whose
 * options share the ButtonOptions shape, which adds selected-state styling and icon fields. Every
 * constructor parameter has a default, so Gson can build instances through the generated no-arg
 * constructor, and absent JSON keys keep those defaults.
 */
package io.didomi.sdk.config.ui

import com.google.gson.annotations.SerializedName
import io.didomi.sdk.StyleValue
import kotlin.jvm.Transient
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Sealed, so a when over UiComponent is exhaustive only if every subclass has a branch, including
 * Default and the nested Button kinds; adding a kind breaks such when expressions until they
 * handle it.
 */
sealed class UiComponent {
    /**
     * These three are nullable on the base type, so code holding a plain UiComponent must
     * null-check them even though every subclass here narrows id, type and options to non-null
     * types.
     */
    abstract val id: String?
    abstract val type: String?
    abstract val options: StyleProvider?

    data class Heading(
        @SerializedName("id") override val id: String = "",
        @SerializedName("type") override val type: String = "heading",
        @SerializedName("options") override val options: Options = Options(),
    ) : UiComponent() {
        // The empty companion adds no members. It gives Heading a Companion receiver that
        // extension functions can be declared on, and the other kinds' empty companions do the
        // same.
        companion object

        // level defaults to 1 when the key is absent. content is nullable and defaults to null
        // rather than an empty map, so readers must handle both cases.
        data class Options(
            @SerializedName("level") val level: Int = 1,
            @SerializedName("content") val content: Map<String, String>? = null,
            @SerializedName("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : StyleProvider
    }

    /**
     * Same shape as Heading except that there is no level option.
     */
    data class Text(
        @SerializedName("id") override val id: String = "",
        @SerializedName("type") override val type: String = "text",
        @SerializedName("options") override val options: Options = Options(),
    ) : UiComponent() {
        companion object

        /**
         * Content values are JsonElement rather than String as in Heading, so this map can't be passed
         * where a Map<String, String> is expected.
         */
        data class Options(
            @SerializedName("content") val content: Map<String, JsonElement>? = null,
            @SerializedName("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : StyleProvider
    }

    /**
     * Row carries no options beyond style; an absent options key yields Options() with an empty
     * style map.
     */
    data class Row(
        @SerializedName("id") override val id: String = "",
        @SerializedName("type") override val type: String = "row",
        @SerializedName("options") override val options: Options = Options(),
    ) : UiComponent() {
        companion object

        data class Options(
            @SerializedName("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : StyleProvider
    }

    /**
     * Column has the same single-field Options as Row but is a distinct type, so a Row.Options
     * cannot be passed where a Column.Options is required.
     */
    data class Column(
        @SerializedName("id") override val id: String = "",
        @SerializedName("type") override val type: String = "column",
        @SerializedName("options") override val options: Options = Options(),
    ) : UiComponent() {
        companion object

        data class Options(
            @SerializedName("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : StyleProvider
    }

    /**
     * showSearchBar and showConsentToggle default to false, so both stay off unless the
     * configuration sets them to true. header is a nullable map like Heading content.
     */
    data class VendorList(
        @SerializedName("id") override val id: String = "",
        @SerializedName("type") override val type: String = "vendor-list",
        @SerializedName("options") override val options: Options = Options(),
    ) : UiComponent() {
        companion object

        data class Options(
            @SerializedName("header") val header: Map<String, String>? = null,
            @SerializedName("showSearchBar") val showSearchBar: Boolean = false,
            @SerializedName("showConsentToggle") val showConsentToggle: Boolean = false,
            @SerializedName("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : StyleProvider
    }

    /**
     * width and height are nullable Doubles, so an absent dimension stays null and can be told
     * apart from an explicit 0.0.
     */
    data class Logo(
        @SerializedName("id") override val id: String = "",
        @SerializedName("type") override val type: String = "logo",
        @SerializedName("options") override val options: Options = Options(),
    ) : UiComponent() {
        companion object

        data class Options(
            @SerializedName("width") val width: Double? = null,
            @SerializedName("height") val height: Double? = null,
            @SerializedName("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : StyleProvider
    }

    /**
     * url and alt are plain nullable strings, not string-keyed maps like Heading content or
     * VendorList header, and size is a nullable Double.
     */
    data class QrCode(
        @SerializedName("id") override val id: String = "",
        @SerializedName("type") override val type: String = "qr-code",
        @SerializedName("options") override val options: Options = Options(),
    ) : UiComponent() {
        companion object

        /**
         * blankUnmatched is Boolean? so an absent value stays distinct from false. The macros
         * values are JsonElement, not String.
         */
        data class Options(
            @SerializedName("url") val url: String? = null,
            @SerializedName("size") val size: Double? = null,
            @SerializedName("alt") val alt: String? = null,
            @SerializedName("macros") val macros: Map<String, JsonElement>? = null,
            @SerializedName("blankUnmatched") val blankUnmatched: Boolean? = null,
            @SerializedName("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : StyleProvider
    }

    /**
     * Nested sealed hierarchy, so a when can match Button once and then switch on the concrete
     * button kind. Each concrete button narrows options to its own non-null Options, and every one
     * of these implements ButtonOptions.
     */
    sealed class Button : UiComponent() {
        /**
         * Narrows the base options to ButtonOptions?, so code holding a Button can read content,
         * state and styleSelected without casting to a concrete kind.
         */
        abstract override val options: ButtonOptions?

        data class AcceptAll(
            @SerializedName("id") override val id: String = "",
            @SerializedName("type") override val type: String = "accept-all-button",
            @SerializedName("options") override val options: Options = Options(),
        ) : Button() {
            companion object

            // state defaults to false and both style maps default to empty. A missing key
            // therefore never leaves styleSelected null here, even though ButtonOptions allows
            // null.
            data class Options(
                @SerializedName("content") override val content: Map<String, String>? = null,
                @SerializedName("state") override val state: Boolean = false,
                @SerializedName("description") override val description: String? = null,
                @SerializedName("iconSrc") override val iconSrc: String? = null,
                @SerializedName("iconPosition") override val iconPosition: String? = null,
                @SerializedName("style") override val style: Map<String, StyleValue> = emptyMap(),
                @SerializedName("styleSelected") override val styleSelected: Map<String, StyleValue> = emptyMap()
            ) : ButtonOptions
        }

        /**
         * Its Options repeats AcceptAll's fields in the same order; the two kinds differ only by
         * class and default type tag.
         */
        data class RejectAll(
            @SerializedName("id") override val id: String = "",
            @SerializedName("type") override val type: String = "reject-all-button",
            @SerializedName("options") override val options: Options = Options(),
        ) : Button() {
            companion object

            data class Options(
                @SerializedName("content") override val content: Map<String, String>? = null,
                @SerializedName("state") override val state: Boolean = false,
                @SerializedName("description") override val description: String? = null,
                @SerializedName("iconSrc") override val iconSrc: String? = null,
                @SerializedName("iconPosition") override val iconPosition: String? = null,
                @SerializedName("style") override val style: Map<String, StyleValue> = emptyMap(),
                @SerializedName("styleSelected") override val styleSelected: Map<String, StyleValue> = emptyMap()
            ) : ButtonOptions
        }

        /**
         * Same Options fields and order as AcceptAll, with save-button as the default tag.
         */
        data class Save(
            @SerializedName("id") override val id: String = "",
            @SerializedName("type") override val type: String = "save-button",
            @SerializedName("options") override val options: Options = Options(),
        ) : Button() {
            companion object

            data class Options(
                @SerializedName("content") override val content: Map<String, String>? = null,
                @SerializedName("state") override val state: Boolean = false,
                @SerializedName("description") override val description: String? = null,
                @SerializedName("iconSrc") override val iconSrc: String? = null,
                @SerializedName("iconPosition") override val iconPosition: String? = null,
                @SerializedName("style") override val style: Map<String, StyleValue> = emptyMap(),
                @SerializedName("styleSelected") override val styleSelected: Map<String, StyleValue> = emptyMap()
            ) : ButtonOptions
        }

        data class SwitchLayer(
            @SerializedName("id") override val id: String = "",
            @SerializedName("type") override val type: String = "switch-layer-button",
            @SerializedName("options") override val options: Options = Options(),
        ) : Button() {
            companion object

            /**
             * The parameter order differs from most other button Options: iconPosition comes
             * before iconSrc, and targetLayer comes last. Positional constructor calls and
             * componentN destructuring therefore do not carry over between kinds, so use named
             * arguments. targetLayer is not part of ButtonOptions and is reachable only through
             * SwitchLayer.Options.
             */
            data class Options(
                @SerializedName("content") override val content: Map<String, String>? = null,
                @SerializedName("iconPosition") override val iconPosition: String? = null,
                @SerializedName("iconSrc") override val iconSrc: String? = null,
                @SerializedName("state") override val state: Boolean = false,
                @SerializedName("description") override val description: String? = null,
                @SerializedName("style") override val style: Map<String, StyleValue> = emptyMap(),
                @SerializedName("styleSelected") override val styleSelected: Map<String, StyleValue> = emptyMap(),
                @SerializedName("targetLayer") val targetLayer: String? = null,
            ) : ButtonOptions
        }

        data class Redirect(
            @SerializedName("id") override val id: String = "",
            @SerializedName("type") override val type: String = "redirect-button",
            @SerializedName("options") override val options: Options = Options(),
        ) : Button() {
            companion object

            /**
             * targetUrl sits second, before state, so positional calls again differ from the other
             * buttons. Like targetLayer, it is not part of ButtonOptions.
             */
            data class Options(
                @SerializedName("content") override val content: Map<String, String>? = null,
                @SerializedName("targetUrl") val targetUrl: String? = null,
                @SerializedName("state") override val state: Boolean = false,
                @SerializedName("description") override val description: String? = null,
                @SerializedName("iconSrc") override val iconSrc: String? = null,
                @SerializedName("iconPosition") override val iconPosition: String? = null,
                @SerializedName("style") override val style: Map<String, StyleValue> = emptyMap(),
                @SerializedName("styleSelected") override val styleSelected: Map<String, StyleValue> = emptyMap()
            ) : ButtonOptions
        }

        data class CustomAction(
            @SerializedName("id") override val id: String = "",
            @SerializedName("type") override val type: String = "custom-action-button",
            @SerializedName("options") override val options: Options = Options(),
        ) : Button() {
            companion object

            /**
             * Same fields and order as AcceptAll; no extra option distinguishes this kind.
             */
            data class Options(
                @SerializedName("content") override val content: Map<String, String>? = null,
                @SerializedName("state") override val state: Boolean = false,
                @SerializedName("description") override val description: String? = null,
                @SerializedName("iconSrc") override val iconSrc: String? = null,
                @SerializedName("iconPosition") override val iconPosition: String? = null,
                @SerializedName("style") override val style: Map<String, StyleValue> = emptyMap(),
                @SerializedName("styleSelected") override val styleSelected: Map<String, StyleValue> = emptyMap()
            ) : ButtonOptions
        }

        /**
         * The default type tag is empty, and unlike the other buttons no companion object is
         * declared, so Default.Companion does not exist.
         */
        data class Default(
            @SerializedName("id") override val id: String = "",
            @SerializedName("type") override val type: String = "",
            @SerializedName("options") override val options: Options = Options(),
        ) : Button() {
            data class Options(
                @SerializedName("content") override val content: Map<String, String>? = null,
                @SerializedName("state") override val state: Boolean = false,
                @SerializedName("description") override val description: String? = null,
                @SerializedName("iconSrc") override val iconSrc: String? = null,
                @SerializedName("iconPosition") override val iconPosition: String? = null,
                @SerializedName("style") override val style: Map<String, StyleValue> = emptyMap(),
                @SerializedName("styleSelected") override val styleSelected: Map<String, StyleValue> = emptyMap()
            ) : ButtonOptions
        }

        /**
         * Every button Options here implements this interface and supplies non-null defaults for
         * content-free construction.
         */
        interface ButtonOptions : StyleProvider {
            val content: Map<String, String>?
            val state: Boolean
            val description: String?
            val iconSrc: String?
            val iconPosition: String?
            override val style: Map<String, StyleValue>
            /**
             * Nullable in the interface, though every implementation here narrows it to a non-null
             * map that defaults to empty. Callers that go through the interface still need a null
             * check.
             */
            val styleSelected: Map<String, StyleValue>?
        }
    }

    /**
     * dismissOnBack is the only Boolean here that defaults to true. An options object with no keys
     * has showClose and showBackdrop false but dismissOnBack true.
     */
    data class PopinLayer(
        @SerializedName("id") override val id: String = "",
        @SerializedName("type") override val type: String = "popin-layer",
        @SerializedName("options") override val options: Options = Options(),
    ) : UiComponent() {
        companion object

        /**
         * overlayWidth and overlayHeight are Int?, unlike the Double? sizes of Logo and
         * ImageContainer, so they hold whole numbers only. styleBackdrop is kept separate from
         * style and also defaults to an empty map.
         */
        data class Options(
            @SerializedName("layerName") val layerName: String? = null,
            @SerializedName("layerRole") val layerRole: String? = null,
            @SerializedName("showClose") val showClose: Boolean = false,
            @SerializedName("dismissOnBack") val dismissOnBack: Boolean = true,
            @SerializedName("showBackdrop") val showBackdrop: Boolean = false,
            @SerializedName("overlayWidth") val overlayWidth: Int? = null,
            @SerializedName("overlayHeight") val overlayHeight: Int? = null,
            @SerializedName("closeIconSrc") val closeIconSrc: String? = null,
            @SerializedName("styleBackdrop") val styleBackdrop: Map<String, StyleValue> = emptyMap(),
            @SerializedName("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : StyleProvider
    }

    /**
     * Has the same layer fields as PopinLayer, including dismissOnBack defaulting to true, but no
     * backdrop or overlay-size options.
     */
    data class FullscreenLayer(
        @SerializedName("id") override val id: String = "",
        @SerializedName("type") override val type: String = "fullscreen-layer",
        @SerializedName("options") override val options: Options = Options(),
    ) : UiComponent() {
        companion object

        data class Options(
            @SerializedName("layerName") val layerName: String? = null,
            @SerializedName("layerRole") val layerRole: String? = null,
            @SerializedName("showClose") val showClose: Boolean = false,
            @SerializedName("dismissOnBack") val dismissOnBack: Boolean = true,
            @SerializedName("closeIconSrc") val closeIconSrc: String? = null,
            @SerializedName("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : StyleProvider
    }

    /**
     * Container has only a style map, like Row and Column.
     */
    data class Container(
        @SerializedName("id") override val id: String = "",
        @SerializedName("type") override val type: String = "container",
        @SerializedName("options") override val options: Options = Options(),
    ) : UiComponent() {
        companion object

        data class Options(
            @SerializedName("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : StyleProvider
    }

    /**
     * label is a nullable string-keyed map that stays null when absent.
     */
    data class TabPanel(
        @SerializedName("id") override val id: String = "",
        @SerializedName("type") override val type: String = "tab-panel",
        @SerializedName("options") override val options: Options = Options(),
    ) : UiComponent() {
        companion object

        data class Options(
            @SerializedName("label") val label: Map<String, String>? = null,
            @SerializedName("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : StyleProvider
    }

    data class Tabs(
        @SerializedName("id") override val id: String = "",
        @SerializedName("type") override val type: String = "tabs",
        @SerializedName("options") override val options: Options = Options(),
    ) : UiComponent() {
        companion object

        /**
         * orientation is a non-null String that defaults to horizontal. Any other string is kept
         * as given, because nothing here checks the value.
         */
        data class Options(
            @SerializedName("orientation") val orientation: String = "horizontal",
            @SerializedName("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : StyleProvider
    }

    /**
     * Has no options constructor parameter, and its only options field is transient, so an options
     * key in the JSON is not read into this class.
     */
    data class PrivacyManagementLabel(
        @SerializedName("id") override val id: String = "",
        @SerializedName("type") override val type: String = "privacy-management-label",
    ) : UiComponent() {
        companion object

        @Transient
        override val options: StyleProvider = UiKeyTexts()
    }

    data class PurposeList(
        @SerializedName("id") override val id: String = "",
        @SerializedName("type") override val type: String = "purpose-list",
        @SerializedName("options") override val options: Options = Options(),
    ) : UiComponent() {
        companion object

        /**
         * vendorsVariant and expandableVariant are nullable strings that are stored as given
         * without checking.
         */
        data class Options(
            @SerializedName("vendorsVariant") val vendorsVariant: String? = null,
            @SerializedName("expandableVariant") val expandableVariant: String? = null,
            @SerializedName("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : StyleProvider
    }

    data class ImageContainer(
        @SerializedName("id") override val id: String = "",
        @SerializedName("type") override val type: String = "image-container",
        @SerializedName("options") override val options: Options = Options(),
    ) : UiComponent() {
        companion object

        /**
         * src and fallbackSrc are separate nullable strings, and width and height are nullable
         * Doubles, as in Logo.
         */
        data class Options(
            @SerializedName("src") val src: String? = null,
            @SerializedName("alt") val alt: String? = null,
            @SerializedName("width") val width: Double? = null,
            @SerializedName("height") val height: Double? = null,
            @SerializedName("fallbackSrc") val fallbackSrc: String? = null,
            @SerializedName("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : StyleProvider
    }

    data class UserInfo(
        @SerializedName("id") override val id: String = "",
        @SerializedName("type") override val type: String = "user-info",
        @SerializedName("options") override val options: Options = Options(),
    ) : UiComponent() {
        companion object

        /**
         * UserInfo carries only a style map.
         */
        data class Options(
            @SerializedName("style") override val style: Map<String, StyleValue> = emptyMap(),
        ) : StyleProvider
    }

    /** Component whose options are kept unparsed */
    data class Default(
        @SerializedName("id") override val id: String = "",
        @SerializedName("type") override val type: String = "",
        @SerializedName("options") val rawOptions: JsonObject? = null,
    ) : UiComponent() {
        @Transient
        override val options: StyleProvider = UiEntryTexts()
    }

    /** Options exposing a style map */
    interface StyleProvider {
        /**
         * Non-null in the interface, and every implementation here defaults it to an empty map. An
         * absent style key therefore gives an empty map that can be iterated without a null check.
         */
        val style: Map<String, StyleValue>
    }
}
