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
    // The selector picks one branch per instance, and any value outside 0 to 8 falls to the
    // default branch, which expects a Map.Entry payload.
    switch (selector) {
      case 1:
        Long first = (Long) this.payload;
        Long second = (Long) input;
        // Returns the payload unchanged whatever the input is.
        return first;
      case 5:
        IndexHolder indexHolder = (IndexHolder) this.payload;
        // Resets the index to 0 on every call and returns Unit.
        indexHolder.index = 0;
        return result;
      case 6:
        AnalyticsLogger logger = (AnalyticsLogger) this.payload;
        OkHttpClient.Builder builder = (OkHttpClient.Builder) input;
        // Without a logger the builder is returned unchanged.
        if (logger != null) {
          LoggingInterceptor interceptor = new LoggingInterceptor(logger);
          OkHttpClient.Builder added = builder.addInterceptor(interceptor);
          // Keeps the original builder if addInterceptor returns null.
          builder = added != null ? added : builder;
        }
        return builder;
      case 7:
        ErrorLogger errorLogger = (ErrorLogger) this.payload;
        Throwable err = (Throwable) input;
        // A null throwable fails here instead of reaching the logger.
        err.getClass();
        Lists2.logError(err, errorLogger, "retrieving identities");
        return result;
      case 8:
        WelredorSdkImpl sdkImpl = (WelredorSdkImpl) this.payload;
        SdkConfiguration sdkConfig = (SdkConfiguration) input;
        SchoolParser profile = sdkImpl.sdkEnabledProvider;
        // reportMissing is expected to throw. The following throw null still ends the call with an
        // exception if it returns.
        if (profile == null) {
          StringUtils3.reportMissing("sdkEnabledProvider");
          throw null;
        }
        Iterable<?> amazonDefaults = CommonUtils2.listOf(new String[]{"3", "4", "4.5.1"});
        Iterable<?> androidDefaults = CommonUtils2.listOf(new String[]{"4.*", "3.*", "2.*", "1.*"});
        Iterable<?> sourceList;
        // The Amazon profile reads the "amazon" list and every other profile reads "android". The
        // built-in defaults apply only when that key has no entry.
        boolean isAmazon = StringUtils3.isSameName((String) profile.schoolTypes, "Amazon");
        Map platformConfigs = sdkConfig.b;
        if (isAmazon) {
          List<?> amazonConfig = (List<?>) platformConfigs.get("amazon");
          sourceList = amazonConfig != null ? amazonConfig : amazonDefaults;
        } else {
          List<?> androidConfig = (List<?>) platformConfigs.get("android");
          sourceList = androidConfig != null ? androidConfig : androidDefaults;
        }
        int regexCapacity = CollectionsKt.collectionSizeOrDefault(sourceList, 10);
        ArrayList<Object> regexList1 = new ArrayList<>(regexCapacity);
        for (Object o : sourceList) {
          String str = (String) o;
          Object tmp = AppHelpers.toRegex(str);
          regexList1.add(tmp);
        }
        // A match in any of the three checks below turns the flag off; later checks run only if earlier ones found none.
        boolean matched = false;
        // An empty pattern list counts as no match, so evaluation moves on to the next check.
        if (!regexList1.isEmpty()) {
          Iterator<?> iter = regexList1.iterator();
          while (iter.hasNext()) {
            kotlin.text.Regex raModel = (kotlin.text.Regex) iter.next();
            boolean matchAva = raModel.matches((String) profile.languages);
            if (matchAva) {
              matched = true;
              break;
            }
          }
        }
        if (!matched) {
          Iterable<?> messageTypesList = sdkConfig.d;
          int msgTypeCapacity = CollectionsKt.collectionSizeOrDefault(messageTypesList, 10);
          ArrayList<Object> msgRegexList = new ArrayList<>(msgTypeCapacity);
          for (Object o : messageTypesList) {
            String str = (String) o;
            Object regex = AppHelpers.toRegex(str);
            msgRegexList.add(regex);
          }
          if (!msgRegexList.isEmpty()) {
            Iterator<?> msgIter = msgRegexList.iterator();
            while (msgIter.hasNext()) {
              kotlin.text.Regex msgRegex = (kotlin.text.Regex) msgIter.next();
              boolean matchMsg = msgRegex.matches((String) profile.schoolServices);
              if (matchMsg) {
                matched = true;
                break;
              }
            }
          }
        }
        if (!matched) {
          // Keep the entries whose key pattern matches one value, then test their listed patterns against another.
          Map<?, ?> versionMap = sdkConfig.c;
          Map<Object, Object> matchedVersions = new LinkedHashMap<>();
          for (Map.Entry<?, ?> mapEntry : versionMap.entrySet()) {
            String keyStr = (String) mapEntry.getKey();
            kotlin.text.Regex keyRegex = AppHelpers.toRegex(keyStr);
            if (keyRegex.matches((String) profile.certifications)) {
              matchedVersions.put(mapEntry.getKey(), mapEntry.getValue());
            }
          }
          if (!matchedVersions.isEmpty()) {
            Iterator<Map.Entry<Object, Object>> versionIter = matchedVersions.entrySet().iterator();
            while (versionIter.hasNext()) {
              Map.Entry<Object, Object> versionEntry = versionIter.next();
              Iterable<?> eligibilitySet = (Iterable<?>) versionEntry.getValue();
              boolean anyEligible = false;
              Iterator<?> eligIter = eligibilitySet.iterator();
              while (eligIter.hasNext()) {
                String eligStr = (String) eligIter.next();
                Object eligRegex = AppHelpers.toRegex(eligStr);
                String customType = (String) profile.bachilleratoModes;
                // A null value is tested as the empty string, so only patterns that accept "" can
                // match it.
                if (customType == null) {
                  customType = "";
                }
                boolean eligMatch = ((kotlin.text.Regex) eligRegex).matches(customType);
                if (eligMatch) {
                  anyEligible = true;
                  break;
                }
              }
              if (anyEligible) {
                matched = true;
                break;
              }
            }
          }
        }
        // The flag is true only when none of the three checks matched, and it is returned paired
        // with the configuration it was computed from.
        flagResult = !matched;
        Boolean flag = flagResult;
        Pair1 pair = new Pair1(flag, sdkConfig);
        return pair;
      default:
        Map.Entry entry = (Map.Entry) this.payload;
        SportEvent2 event = (SportEvent2) input;
        Iterable<?> idList = (Iterable<?>) entry.getValue();
        Object competition = event.getCompeticion();
        MatchRoundInfo info = (MatchRoundInfo) competition;
        // With no competition, a null id goes to the containment check.
        if (info != null) {
          extraInfo = info.getId();
        }
        String idValue = extraInfo;
        boolean match = CollectionUtils2.containsId(idList, idValue);
        flagResult = !match;
        // Returns TRUE only when the competition id is absent from the entry's list, and FALSE
        // when it is present.
        return !flagResult ? Boolean.FALSE : Boolean.TRUE;
    }
  }
}
