/*
 * Plays one of two roles, chosen by the constructor that built it. With the map constructor it is
 * a registry of serializer providers that can be copied into a ModuleCollector or asked for one
 * type key. With the view constructor it is a BannerEventListener that shows, hides or collapses a
 * banner, its slot and its header when an ad loads or fails. The same six fields carry either the
 * maps or the views, so each method casts them back to what its matching constructor stored, and
 * needs an instance built that way. Both callbacks end by passing the event to the optional extra
 * listener.
 */
package unnamed;

import android.view.View;

import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Either controls the visibility of a banner and its surrounding views, or, when built from maps,
 * holds registered providers and serializers. The fields hold whatever the constructor received.
 */
public final class BannerVisibilityController implements BannerEventListener {
   /**
    * Under the map constructor these fields hold maps whose pairing differs from the names:
    * bannerView holds providers, headerView subtypes, slotView defaults and extraListener
    * fallbacks.
    */
   public final Object bannerView;
   public final Object slotView;
   public final Object headerView;
   public final Object adConfig;
   public final boolean collapseOnFirstEvent;
   public final Object extraListener;

   /**
    * The fallbacks map goes to extraListener and extra goes to adConfig; flag becomes
    * collapseOnFirstEvent.
    */
   public BannerVisibilityController(Map providers, Map subtypes, Map defaults, Map extra, Map fallbacks, boolean flag) {
      this.bannerView = providers;
      this.headerView = subtypes;
      this.slotView = defaults;
      this.adConfig = extra;
      this.extraListener = fallbacks;
      this.collapseOnFirstEvent = flag;
   }

   /**
    * Copies the maps into the collector in a fixed order: direct providers, then subtype
    * serializers grouped by base, then defaults, then fallbacks.
    */
   public void registerAll(ModuleCollector collector) {
      for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.bannerView).entrySet()) {
         TypeKey key = (TypeKey) entry.getKey();
         SerializerProvider value = (SerializerProvider) entry.getValue();
         // Fixed providers are registered by their single serializer and factory providers by
         // their factory, so the collector receives each kind through its own method.
         if (value instanceof FixedSerializerProvider) {
            collector.addFixed(key, ((FixedSerializerProvider) value).serializer);
            continue;
         }
         if (value instanceof FactorySerializerProvider) {
            collector.addProvider(key, ((FactorySerializerProvider) value).factory);
            continue;
         }
         // If Unreachable.fail() returns, this return ends registration, so the remaining entries
         // and the other three maps are not added.
         Unreachable.fail();
         return;
      }

      // Two-level map: each base key maps to a map from subtype key to serializer, flattened into
      // one addSubtype call per pair; a base with an empty inner map adds nothing.
      for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.headerView).entrySet()) {
         TypeKey baseKey = (TypeKey) entry.getKey();
         for (Map.Entry subEntry : (Set<Map.Entry>) ((Map) entry.getValue()).entrySet()) {
            TypeKey subKey = (TypeKey) subEntry.getKey();
            TypeSerializer serializer = (TypeSerializer) subEntry.getValue();
            collector.addSubtype(baseKey, subKey, serializer);
         }
      }

      for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.slotView).entrySet()) {
         TypeKey key = (TypeKey) entry.getKey();
         ProviderFunction value = (ProviderFunction) entry.getValue();
         collector.addDefault(key, value);
      }

      for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.extraListener).entrySet()) {
         TypeKey key = (TypeKey) entry.getKey();
         ProviderFunction value = (ProviderFunction) entry.getValue();
         collector.addFallback(key, value);
      }
   }

   /**
    * Looks up the key in the providers map and asks that provider for a serializer built from the
    * type arguments; an unknown key gives null instead of an exception.
    */
   public TypeSerializer findSerializer(TypeKey key, List typeArguments) {
      SerializerProvider provider = (SerializerProvider) ((Map) this.bannerView).get(key);
      TypeSerializer serializer;
      if (provider != null) {
         serializer = provider.provide(typeArguments);
      } else {
         serializer = null;
      }

      // instanceof is false for null, so a null from provide() also ends in a null result.
      if (serializer instanceof TypeSerializer) {
         return serializer;
      }
      return null;
   }

   /**
    * Here the fields hold what their names say; bannerView, headerView and extraListener may be
    * null because the callbacks check them, while slotView is used unchecked and adConfig is used
    * whenever headerView is set.
    */
   public BannerVisibilityController(View bannerView, UEBannerView slotView, View headerView, AdSlotConfig adConfig, boolean collapseOnFirstEvent, BannerEventListener extraListener) {
      this.bannerView = bannerView;
      this.slotView = slotView;
      this.headerView = headerView;
      this.adConfig = adConfig;
      this.collapseOnFirstEvent = collapseOnFirstEvent;
      this.extraListener = extraListener;
   }

   @Override
   public void onAdLoaded() {
      AdSlotConfig adConfig = (AdSlotConfig) this.adConfig;
      UEBannerView slotView = (UEBannerView) this.slotView;
      View headerView = (View) this.headerView;
      View bannerView = (View) this.bannerView;
      // Banner and slot are shown first; the header is shown only when the config does not
      // lazy-load, and the size checks below may hide it again.
      if (bannerView != null) {
         bannerView.setVisibility(View.VISIBLE);
      }
      slotView.setVisibility(View.VISIBLE);
      if (headerView != null && !adConfig.lazyLoad) {
         headerView.setVisibility(View.VISIBLE);
      }

      // Size checks run only when there is a header, so without one the views stay visible
      // whatever size is reported.
      if (headerView != null) {
         BannerSize size = slotView.getAdViewSize();
         if (adConfig.slotType.equalsIgnoreCase("roba") && size != null && size.height == 299) {
            headerView.setVisibility(View.GONE);
         }

         // Example: getAdViewSize reports width 1 and height 1; with collapseOnFirstEvent the
         // banner and slot become GONE and the header keeps its earlier state, otherwise only the
         // header becomes INVISIBLE and still takes up layout space.
         if (size != null && size.height == 1 && size.width == 1) {
            if (this.collapseOnFirstEvent) {
               if (bannerView != null) {
                  bannerView.setVisibility(View.GONE);
               }
               slotView.setVisibility(View.GONE);
            } else {
               headerView.setVisibility(View.INVISIBLE);
            }
         }
      }

      // The extra listener is called after the visibilities are settled, so it sees their final
      // state.
      BannerEventListener extraListener = (BannerEventListener) this.extraListener;
      if (extraListener != null) {
         extraListener.onAdLoaded();
      }

   }

   @Override
   public void onAdFailed(int errorCode) {
      // Failure collapses all three views only when collapseOnFirstEvent is set; otherwise
      // visibility stays as it is and only the error code is passed on.
      if (this.collapseOnFirstEvent) {
         View bannerView = (View) this.bannerView;
         if (bannerView != null) {
            bannerView.setVisibility(View.GONE);
         }
         ((UEBannerView) this.slotView).setVisibility(View.GONE);
         View headerView = (View) this.headerView;
         if (headerView != null) {
            headerView.setVisibility(View.GONE);
         }
      }

      BannerEventListener extraListener = (BannerEventListener) this.extraListener;
      if (extraListener != null) {
         extraListener.onAdFailed(errorCode);
      }

   }
}
