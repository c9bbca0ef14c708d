/*
 * A composable content block that draws a surface tinted by elevation, adds semantics and tap
 * handling, and lays out the given content in a box layout node. invoke follows the Compose
 * runtime protocol: it may skip entirely, or it opens groups, creates or reuses a layout node, and
 * applies its measure policy, locals and key hash. It then runs the content and closes every group
 * in reverse order.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;
import androidx.compose.ui.semantics.AppendedSemanticsElement;

import java.util.concurrent.atomic.AtomicInteger;

public final class SemanticsContentLambda extends Lambda implements Function2 {
   public final Filter2 modifier;
   public final long color;
   public final float elevation;
   public final BaseStorage content;

   public SemanticsContentLambda(Filter2 modifier, long color, float elevation, BaseStorage content) {
      super(2);
      this.modifier = modifier;
      this.color = color;
      this.elevation = elevation;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer2 composer = (Composer2)composerArg;
      int changed = ((Number)changedArg).intValue();
      Integer zero = 0;
      Unit unit = Unit.INSTANCE;
      // When the low two bits of the changed mask equal 2 and the composer is skipping, nothing is
      // recomposed and Unit is returned at once.
      if ((changed & 3) == 2) {
         ComposerImpl skippingComposer = (ComposerImpl)composer;
         if (skippingComposer.getSkipping()) {
            skippingComposer.skipToGroupEnd();
            return unit;
         }
      }

      Alignment shape = Ints.DEFAULT;
      // The surface color is derived from the base color and the elevation through the current
      // composer.
      long surfaceColor = ContentColors.colorAtElevation(this.color, this.elevation, composer);
      CompositionLocal localDensity = ComposeRunner.LOCAL_DENSITY;
      ComposerImpl impl = (ComposerImpl)composer;
      // The shadow elevation is zero, converted to pixels with the current density.
      float shadowElevation = ((Density)impl.consume(localDensity)).toPx(0.0F);
      Filter2 surface = ContentColors.surface(this.modifier, shape, surfaceColor, shadowElevation);
      SwitchFunction3 semanticsBlock = SwitchFunction3.SEMANTICS_BLOCK;
      AtomicInteger semanticsIds = SemanticsIds.NEXT_ID;
      Filter2 withSemantics = surface.then(new AppendedSemanticsElement(semanticsBlock));
      SuspendLambda2 inputBlock = new SuspendLambda2(2, null);
      PointerEventData emptyEvent = PointerInputSupport.EMPTY_EVENT;
      // The modifier order is surface, then semantics, then pointer input, and the tap processor
      // wraps an input block created here.
      Filter2 withInput = withSemantics.then(new SuspendPointerInputElement(unit, null, new TapProcessor(inputBlock), 6));
      impl.startReplaceableGroup(733328855);
      AbstractEstimatorConfig measurePolicy = BoxLayout.measurePolicy(UtilityHub.BOTTOM_LEFT, true, impl, 48);
      impl.startReplaceableGroup(-1323940314);
      int keyHash = NumberParser.compositeKeyHash(impl);
      PersistentHashMap localMap = impl.currentLocalMap();
      CacheDefaults.defaultFactory.getClass();
      Function0 constructor = SharedConstants.CONSTRUCTOR;
      BaseStorage materializer = Logger3.modifierMaterializer(withInput);
      impl.startReusableNode();
      // A new node is created only during insertion; on recomposition the existing node is reused.
      if (impl.inserting) {
         impl.createNode(constructor);
      } else {
         impl.useNode();
      }

      ComposerKt.update(impl, SharedConstants.SET_MEASURE_POLICY, measurePolicy);
      ComposerKt.update(impl, SharedConstants.SET_LOCAL_MAP, localMap);
      FeatureType setKeyHash = SharedConstants.SET_KEY_HASH;
      // The key hash is written only on insertion or when it differs from the remembered value.
      if (impl.inserting || !StringUtils3.areEqual(impl.rememberedValue(), keyHash)) {
         MiscUtil.applyToPipe(keyHash, impl, keyHash, setKeyHash);
      }

      // The materialized modifiers are applied to the node before the content runs inside it.
      materializer.invoke(new ComposeScope(impl), impl, zero);
      impl.startReplaceableGroup(2058660585);
      this.content.invoke(impl, zero);
      // The four end calls close, in reverse order, the inner group, the node and the two groups
      // opened before it. Removing or reordering any of them unbalances the composer's group
      // stack.
      impl.end(false);
      impl.end(true);
      impl.end(false);
      impl.end(false);
      return unit;
   }
}
