/*
 * Supplies the values that a compose view's content reads as composition locals, then composes
 * that content inside them. Method a keeps per-view objects in remembered slots, so a
 * configuration state, a context holder, a saved-state registration, a switching layout, a focus
 * dispatcher and a switching list are created on the first pass and reused afterwards. It attaches
 * three disposable effects, keyed on a constant, the focus dispatcher and the switching list, and
 * passes ten provided values with the content to ProvidersComposer.provide. Each static provider
 * wraps a default object, and b reports an absent local by name.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import com.gi.elmundo.main.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public abstract class ComposeViewHelper {

    /**
     * composeStateA carries the current Configuration, composeStateB the Context, composeStateD
     * the focus dispatcher, composeStateE the switching list and composeStateF the compose view's
     * View, as set in a.
     */
    public static final NullableResultFactory composeStateA = new NullableResultFactory(ContextDefault.INSTANCE);
    public static final LocalProvider composeStateB = new LocalProvider(DefaultLocalValue.INSTANCE);
    public static final StaticProvider composeStateC = new StaticProvider(ConfigDefault.INSTANCE);
    public static final LocalProvider composeStateD = new LocalProvider(ClipboardDefault.INSTANCE);
    public static final LocalProvider composeStateE = new LocalProvider(LocalDefaultProvider.INSTANCE);
    public static final LocalProvider composeStateF = new LocalProvider(NullDefault.INSTANCE);

    /**
     * Always throws; for localName "X" the message is "CompositionLocal X not present".
     */
    public static final void b(String localName) {
        throw new IllegalStateException(("CompositionLocal " + localName + " not present").toString());
    }

    /**
     * Provides the values bound to the given view as composition locals and composes the content inside them.
     */
    public static final void a(ComposeScope composeView, ComposableContent content, Composer2 composer, int changed) {
        UtilityHub empty = AdCallback.empty;
        ComposerHandle impl = (ComposerHandle) composer;
        impl.startRestartGroup(-520299287);
        // Bit flags: 4 when composeView changed since the last pass and 2 otherwise, 32 or 16 in
        // the same way for content, merged with the caller's changed bits.
        int dirty = (impl.changed(composeView) ? 4 : 2) | changed | (impl.changed(content) ? 32 : 16);
        // Worked case: changed = 0 with neither argument changed gives dirty = 2 | 16 = 18, and 18
        // & 0x13 = 18, so the second flag is false; a change to either argument, or bit 0 of
        // changed, makes it true.
        if (impl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = composeView.getContext();
            // rememberedValue takes no key, so each call reads the next stored slot in order; the
            // read, create-if-empty, store pattern builds each object once per composition, and
            // adding, removing or reordering these reads would hand stored values to the wrong
            // variables.
            Object rememberedValue = impl.rememberedValue();
            if (rememberedValue == empty) {
                // The Configuration copy constructor takes a snapshot, so the state does not
                // follow later in-place changes to the resources' configuration.
                rememberedValue = BaseConfig2.mutableStateOf(new Configuration(context.getResources().getConfiguration()));
                impl.updateRememberedValue(rememberedValue);
            }
            ValueHolder4 mutableState = (ValueSetter) rememberedValue;
            Object rememberedValue2 = impl.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new ConfigChangeObserver(0, mutableState);
                impl.updateRememberedValue(rememberedValue2);
            }
            // Set on every pass, but always with the same remembered observer, which holds
            // mutableState.
            composeView.setConfigurationChangeObserver((UnaryCallback) rememberedValue2);
            Object rememberedValue3 = impl.rememberedValue();
            if (rememberedValue3 == empty) {
                rememberedValue3 = new ContextHolder(context);
                impl.updateRememberedValue(rememberedValue3);
            }
            ContextHolder contextHolder = (ContextHolder) rememberedValue3;
            ResultPair3 viewTreeOwners = composeView.getViewTreeOwners();
            // Composing needs the lifecycle and saved-state owners; when they are absent, the
            // error goes through Logger7.throwIllegalState and the method returns.
            if (viewTreeOwners == null) {
                Logger7.throwIllegalState("Called when the ViewTreeOwnersAvailability is not yet in Available state");
                return;
            }
            SavedStateOwner savedStateRegistryOwner = viewTreeOwners.second;
            Object rememberedValue4 = impl.rememberedValue();
            if (rememberedValue4 == empty) {
                ViewParent parent = composeView.getParent();
                View view = (View) parent;
                Object tag = view.getTag(R.id.compose_view_saveable_id_tag);
                LinkedHashMap map = null;
                // The saved-state key uses the parent view's String tag under
                // compose_view_saveable_id_tag, else its id, so the parent must be a View.
                String str = tag instanceof String ? (String) tag : null;
                if (str == null) {
                    str = String.valueOf(view.getId());
                }
                // Worked case: a parent with no String tag and id 42 gives the key
                // "SaveableState:42".
                String str2 = SaveableState.class.getSimpleName() + ':' + str;
                StateRegistry savedStateRegistry = savedStateRegistryOwner.getSavedStateRegistry();
                // consumeRestoredState returns what was saved under this key, if anything; each
                // entry is read back as a parcelable ArrayList, and map stays null when nothing
                // was saved.
                Bundle bundle = savedStateRegistry.consumeRestoredState(str2);
                if (bundle != null) {
                    map = new LinkedHashMap<>();
                    for (String str3 : bundle.keySet()) {
                        ArrayList arrayList = bundle.getParcelableArrayList(str3);
                        map.put(str3, arrayList);
                    }
                }
                LocalProvider registryLocal = SaveableRegistryLocals.provider;
                SaveableHolder saveableStateHolder = new SaveableHolder(map);
                boolean registered = false;
                // The registry rejects a key that is already registered with
                // IllegalArgumentException; that failure leaves registered false, and the flag
                // travels in the handle together with the registry and the key.
                try {
                    savedStateRegistry.registerSavedStateProvider(str2, new SaveableProvider(saveableStateHolder));
                    registered = true;
                } catch (IllegalArgumentException unused) {
                }
                SaveableRegistration saveableRegistration = new SaveableRegistration(saveableStateHolder, new SaveableRegistrationHandle(registered, savedStateRegistry, str2));
                impl.updateRememberedValue(saveableRegistration);
                rememberedValue4 = saveableRegistration;
            }
            SaveableRegistration saveableRegistration2 = (SaveableRegistration) rememberedValue4;
            // The dispose callback is rebuilt whenever the registration object differs from the
            // last pass, so it always refers to the current registration.
            boolean registrationChanged = impl.changed(saveableRegistration2);
            Object rememberedValue5 = impl.rememberedValue();
            if (registrationChanged || rememberedValue5 == empty) {
                rememberedValue5 = new ComposeStateHolder(0, saveableRegistration2);
                impl.updateRememberedValue(rememberedValue5);
            }
            UnaryCallback onDispose = (UnaryCallback) rememberedValue5;
            EffectHelper.disposableEffect(UnitKey.value, onDispose, impl);
            Object rememberedValue6 = impl.rememberedValue();
            if (rememberedValue6 == empty) {
                // Chosen once by ScreenUtils.hasFeature: a layout bound to the compose view when
                // the feature is present, otherwise a no-op layout.
                if (ScreenUtils.hasFeature(context)) {
                    rememberedValue6 = new ViewSwitchingLayout(composeView.getView());
                } else {
                    rememberedValue6 = new NoOpSwitchingLayout();
                }
                impl.updateRememberedValue(rememberedValue6);
            }
            SwitchingLayout switchingLayout = (SwitchingLayout) rememberedValue6;
            Configuration configuration = (Configuration) mutableState.getValue();
            Object rememberedValue7 = impl.rememberedValue();
            if (rememberedValue7 == empty) {
                rememberedValue7 = new FocusDispatcher();
                impl.updateRememberedValue(rememberedValue7);
            }
            FocusDispatcher focusDispatcher = (FocusDispatcher) rememberedValue7;
            Object rememberedValue8 = impl.rememberedValue();
            if (rememberedValue8 == empty) {
                // A blank Configuration is stored and filled from the state's value only when that
                // value is not null; this copy and the focus dispatcher go into the SwitchHolder.
                Configuration updatedRef = new Configuration();
                rememberedValue8 = updatedRef;
                if (configuration != null) {
                    updatedRef.setTo(configuration);
                }
                impl.updateRememberedValue(rememberedValue8);
            }
            Configuration updatedRef2 = (Configuration) rememberedValue8;
            Object rememberedValue9 = impl.rememberedValue();
            if (rememberedValue9 == empty) {
                rememberedValue9 = new SwitchHolder(updatedRef2, focusDispatcher);
                impl.updateRememberedValue(rememberedValue9);
            }
            SwitchHolder switchHolder = (SwitchHolder) rememberedValue9;
            // The effect callbacks for the focus dispatcher and the switching list capture the
            // context, so each is rebuilt when the context changes.
            boolean contextChanged = impl.changed(context);
            Object rememberedValue10 = impl.rememberedValue();
            if (contextChanged || rememberedValue10 == empty) {
                rememberedValue10 = new ResultPair5(0, context, switchHolder);
                impl.updateRememberedValue(rememberedValue10);
            }
            EffectHelper.disposableEffect(focusDispatcher, (UnaryCallback) rememberedValue10, impl);
            Object rememberedValue11 = impl.rememberedValue();
            if (rememberedValue11 == empty) {
                rememberedValue11 = new SwitchingList();
                impl.updateRememberedValue(rememberedValue11);
            }
            SwitchingList switchingList = (SwitchingList) rememberedValue11;
            Object rememberedValue12 = impl.rememberedValue();
            if (rememberedValue12 == empty) {
                rememberedValue12 = new ListCallbacks(switchingList);
                impl.updateRememberedValue(rememberedValue12);
            }
            ListCallbacks listCallbacks = (ListCallbacks) rememberedValue12;
            boolean contextChanged2 = impl.changed(context);
            Object rememberedValue13 = impl.rememberedValue();
            if (contextChanged2 || rememberedValue13 == empty) {
                rememberedValue13 = new AnalyticsConfig2(0, context, listCallbacks);
                impl.updateRememberedValue(rememberedValue13);
            }
            EffectHelper.disposableEffect(switchingList, (UnaryCallback) rememberedValue13, impl);
            // One entry per local; the array length matches the ten provides calls below.
            ProvidedEntry[] providedValues = new ProvidedEntry[10];
            NullableResultFactory scrollCaptureLocal = LocalFocusManagerHolder.scrollCapture;
            // Scroll capture counts as in progress when either the enclosing value of that local
            // or the view's own flag says so.
            boolean scrollCaptureInProgress = (Boolean) impl.consume(scrollCaptureLocal) | composeView.getScrollCaptureInProgress$ui_release();
            Configuration currentConfiguration = (Configuration) mutableState.getValue();
            providedValues[0] = ComposeViewHelper.composeStateA.provides(currentConfiguration);
            providedValues[1] = ComposeViewHelper.composeStateB.provides(context);
            providedValues[2] = LifecycleOwnerLocals.owner.provides(viewTreeOwners.first);
            providedValues[3] = SavedStateOwnerLocals.owner.provides(savedStateRegistryOwner);
            providedValues[4] = SaveableRegistryLocals.provider.provides(saveableRegistration2);
            providedValues[5] = composeStateF.provides(composeView.getView());
            providedValues[6] = composeStateD.provides(focusDispatcher);
            providedValues[7] = ComposeViewHelper.composeStateE.provides(switchingList);
            providedValues[8] = scrollCaptureLocal.provides(scrollCaptureInProgress);
            providedValues[9] = LocalFocusManagerHolder.switchingLayout.provides(switchingLayout);
            ComposeContentHolder content2 = new ComposeContentHolder(composeView, contextHolder, content);
            Object composed = impl.rememberedValue();
            if (composed == empty) {
                // The content wrapper is created once and then updated with a new
                // ComposeContentHolder on every pass, so it sees the latest view, context holder
                // and content without being replaced.
                composed = new ComposableContent(1059770793, content2, true);
                impl.updateRememberedValue(composed);
            }
            ComposableContent composable = (ComposableContent) composed;
            composable.update(content2);
            ProvidersComposer.provide(providedValues, composable, impl, 56);
        } else {
            impl.skipToGroupEnd();
        }
        // When a restart handle is returned, the RestartBlock keeps the same composeView, content
        // and changed, so a can run again later for this scope.
        RequestHandle endRestartGroup = impl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.observer = new RestartBlock(composeView, content, changed);
        }
    }
}
