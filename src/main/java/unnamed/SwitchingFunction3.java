/*
 * A single Function1 whose behaviour is chosen by the id given at construction, with target as the
 * captured object that each branch casts to its own type. Ids 0, 1, 4, 8, 9, 11 and 12 have their
 * own branches. Every other id, including 2, 3, 5, 6, 7 and 10, falls to the default branch, which
 * treats target and the argument as an ad placement and a native ad view.
 */
package unnamed;
import arrow.core.None;
import arrow.core.Option;
import arrow.core.Some;

import kotlin.collections.EmptyList;

import com.welredor.android.aaid.AaidAliasProvider;
import com.welredor.android.engine.model.LookalikeData;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import tv.melsadex.sdk.combinedsdk.adplacement.MelsadexAdPlacementMediaNative;
import tv.melsadex.sdk.renderer.NativeAdView;

public final class SwitchingFunction3 implements kotlin.jvm.functions.Function1 {
   public final int id;

   public final Object target;

   public SwitchingFunction3(int id, Object obj) {
      this.id = id;
      this.target = obj;
   }

   @Override
   public final Object invoke(Object argument) {
      int id = this.id;
      io.reactivex.Observable result = null;
      Object target = this.target;
      switch (id) {
         case 0:
            return AaidAliasProvider.c((AaidAliasProvider) target, (Throwable) argument);
         case 1: {
            AtomicInteger counter = (AtomicInteger) target;
            Option option = (Option) argument;
            // Always decrements the counter, then returns true only when the counter reaches zero
            // and the option is empty: a counter of 1 with None gives true, and with Some gives
            // false.
            return counter.decrementAndGet() != 0 || !option.isEmpty() ? false : true;
         }
         case 4: {
            StateOwner owner = (StateOwner) target;
            return FlowOperators.map(((StateStore) owner.store).flow, new SelectorFunction(1));
         }
         case 8: {
            SegmentSource source = (SegmentSource) target;
            Option option = (Option) argument;
            // None yields an empty Observable. Some keys the updates stream by its string and
            // drops consecutive duplicate values.
            if (option instanceof None) {
               result = io.reactivex.Observable.empty();
            } else if (option instanceof Some) {
               String value = (String) ((Some) option).getValue();
               io.reactivex.Observable updates = source.updates;
               StringKeyFunction keyFunction = new StringKeyFunction(value, 1);
               result = updates.map(new RxMapFunction(26, keyFunction)).distinctUntilChanged();
            } else {
               WhenErrors.noBranchMatched();
            }
            return result;
         }
         case 9: {
            ItemStore store = (ItemStore) target;
            Iterable items = (List) argument;
            // The reset is dispatched before the adds, followed by one add dispatch per item in
            // list order.
            StoreUpdates.dispatch(store, new ResetUpdate(12));
            for (Object item : items) {
               StoreUpdates.dispatch(store, new AddItemUpdate(1, item));
            }
            return kotlin.Unit.INSTANCE;
         }
         case 11:
            return ((kotlin.jvm.functions.Function0) target).invoke();
         case 12: {
            SourceHolder holder = (SourceHolder) target;
            List list = (List) argument;
            // The new ListState starts with the shared EmptyList as its third argument.
            return new ListState(holder, list, EmptyList.INSTANCE);
         }
         default:
            return MelsadexAdPlacementMediaNative.a((MelsadexAdPlacementMediaNative) target, (NativeAdView) argument);
      }
   }
}
