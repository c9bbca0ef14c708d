package unnamed;

import kotlin.jvm.functions.Function1;
import com.welredor.android.TriggersProviderImpl;
import com.welredor.android.core.ExportedUserState;

import java.util.Map;

public final class ActionFunction implements Function1 {
   public final int mode;
   public final String key;

   /**
    * This constructor always selects mode 1, the writer branch of invoke.
    */
   public ActionFunction(PropertyKeys keys, String str) {
      this.mode = 1;
      this.key = str;
   }

   @Override
    public final Object invoke(Object obj) {
        // Mode decides how obj is cast. 0 pairs key with a user state. Any other mode passes key
        // and a map to TriggersProviderImpl.
        switch (this.mode) {
            case 0:
                ExportedUserState exportedUserState = (ExportedUserState) obj;
                return new Pair2(this.key, exportedUserState);
            default:
                return TriggersProviderImpl.g(this.key, (Map) obj);
        }
    }

   public ActionFunction(String key, int mode) {
      this.mode = mode;
      this.key = key;
   }
}
