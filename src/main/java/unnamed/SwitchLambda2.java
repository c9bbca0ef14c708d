/*
 * One Function1 class serving three behaviours chosen by switchSelector: 1 returns the payload
 * Long, 5 zeroes a payload IntRef and returns Unit, and any other value tests a sport event
 * against the id list in a payload map entry.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import com.welredor.android.config.api.model.SdkConfiguration;
import com.welredor.android.engine.model.LookalikeData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

// Function object whose behaviour is picked by the selector passed to the constructor.
public final class SwitchLambda2 implements Function1 {

  public final int switchSelector;
  public final Object payload;

  public SwitchLambda2(int switchSelector, Object payload) {
    this.switchSelector = switchSelector;
    this.payload = payload;
  }

  @Override
  public final Object invoke(Object input) {
    int selector = this.switchSelector;
    String extraInfo = null;
    Unit result = Unit.INSTANCE;
    boolean flagResult = true;
    switch (selector) {
      case 1:
        Long first = (Long) this.payload;
        Long second = (Long) input;
        return first;
      case 5:
        kotlin.jvm.internal.Ref.IntRef indexHolder = (kotlin.jvm.internal.Ref.IntRef) this.payload;
        indexHolder.element = 0;
        return result;
      default:
        Map.Entry entry = (Map.Entry) this.payload;
        SportEvent2 event = (SportEvent2) input;
        // The entry's value must be an Iterable of ids; the event's competition id, or null when
        // it has no competition, is passed to containsId.
        Iterable<?> idList = (Iterable<?>) entry.getValue();
        Object competition = event.getCompeticion();
        MatchRoundInfo info = (MatchRoundInfo) competition;
        if (info != null) {
          extraInfo = info.getId();
        }
        String idValue = extraInfo;
        boolean match = CollectionUtils2.containsId(idList, idValue);
        // Yields TRUE when containsId reports no match and FALSE when it does, so events whose
        // competition id is in the list are rejected.
        flagResult = !match;
        return !flagResult ? Boolean.FALSE : Boolean.TRUE;
    }
  }
}
