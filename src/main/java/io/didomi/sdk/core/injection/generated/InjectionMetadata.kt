/*
 * Maps each injectable class to a function that fills an instance of that class with values taken
 * from an x2 container. Callers use INJECTORS: they look up a target's class, then call the lambda
 * found there. That lambda casts the untyped target and forwards it to the matching typed method.
 * Didomi receives direct property assignments. Every other target receives one to three calls to
 * its a method, in a fixed order. No mutable state is shared: the map is built once, when the
 * object is initialized, and is read-only afterwards.
 */
package io.didomi.sdk.core.injection.generated

import android.content.SharedPreferences

import io.didomi.sdk.Didomi
import io.didomi.sdk.a1
import io.didomi.sdk.apiEvents.c
import io.didomi.sdk.b9
import io.didomi.sdk.core.annotation.IoDispatcher
import io.didomi.sdk.core.annotation.MainDispatcher
import io.didomi.sdk.dg
import io.didomi.sdk.dl
import io.didomi.sdk.e1
import io.didomi.sdk.e8
import io.didomi.sdk.ea
import io.didomi.sdk.f
import io.didomi.sdk.fl
import io.didomi.sdk.g1
import io.didomi.sdk.g2
import io.didomi.sdk.gf
import io.didomi.sdk.hd
import io.didomi.sdk.i1
import io.didomi.sdk.il
import io.didomi.sdk.jd
import io.didomi.sdk.je
import io.didomi.sdk.jl
import io.didomi.sdk.k9
import io.didomi.sdk.kk
import io.didomi.sdk.la
import io.didomi.sdk.mc
import io.didomi.sdk.mk
import io.didomi.sdk.mm
import io.didomi.sdk.ne
import io.didomi.sdk.notice.ctv.a
import io.didomi.sdk.o1
import io.didomi.sdk.od
import io.didomi.sdk.ol
import io.didomi.sdk.p7
import io.didomi.sdk.pb
import io.didomi.sdk.pk
import io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity
import io.didomi.sdk.qa
import io.didomi.sdk.qc
import io.didomi.sdk.qk
import io.didomi.sdk.qm
import io.didomi.sdk.rh
import io.didomi.sdk.sb
import io.didomi.sdk.t1
import io.didomi.sdk.t7
import io.didomi.sdk.tc
import io.didomi.sdk.tl
import io.didomi.sdk.ui.activity.JsonLayoutActivity
import io.didomi.sdk.w7
import io.didomi.sdk.wk
import io.didomi.sdk.x2
import io.didomi.sdk.y0
import io.didomi.sdk.zj
import io.didomi.sdk.zk

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Generated property and method injectors, keyed by the class of the injected target.
 */
public object InjectionMetadata {
  /**
   * Passes the value the container returns for kk::class.java to target.a, then the value for
   * pk::class.java. Every fragment-style method below follows this pattern and differs only in
   * which classes it requests and in what order. The calls run strictly top to bottom, so any side
   * effect of container.a happens in that order.
   */
  public fun injectAdditionalDataProcessingDetailFragment(target: f, container: x2) {
    target.a(container.a(kk::class.java))
    target.a(container.a(pk::class.java))
  }

  public fun injectConsentNoticeBottomFragment(target: e1, container: x2) {
    target.a(container.a(pk::class.java))
    target.a(container.a(qa::class.java))
    target.a(container.a(kk::class.java))
  }

  /**
   * Requests the same three classes as the bottom variant, but in the order pk, kk, qa. Keep each
   * method's order as written if the target relies on it.
   */
  public fun injectConsentNoticePopupFragment(target: g1, container: x2) {
    target.a(container.a(pk::class.java))
    target.a(container.a(kk::class.java))
    target.a(container.a(qa::class.java))
  }

  public fun injectDeviceStorageDisclosureFragment(target: g2, container: x2) {
    target.a(container.a(kk::class.java))
    target.a(container.a(pk::class.java))
  }

  /**
   * Assigns 32 named Didomi properties one by one, instead of going through target.a like the
   * fragment methods. Each property receives whatever the container returns for the class named
   * beside it.
   */
  public fun injectDidomi(target: Didomi, container: x2) {
    target.apiEventsRepository = container.a(c::class.java)
    target.metricsApiEventsRepository = container.a(ea::class.java)
    target.configurationRepository = container.a(y0::class.java)
    target.purposesTranslationsRepository = container.a(tc::class.java)
    target.connectivityHelper = container.a(a1::class.java)
    target.consentRepository = container.a(i1::class.java)
    target.gppRepository = container.a(t7::class.java)
    target.contextHelper = container.a(o1::class.java)
    target.gcmRepository = container.a(p7::class.java)
    target.httpRequestHelper = container.a(w7::class.java)
    target.languagesHelper = container.a(k9::class.java)
    target.remoteFilesHelper = container.a(hd::class.java)
    target.resourcesHelper = container.a(jd::class.java)
    target.sharedPreferences = container.a(SharedPreferences::class.java)
    target.syncManager = container.a(gf::class.java)
    target.multiUserSyncManager = container.a(la::class.java)
    target.iabStorageRepository = container.a(e8::class.java)
    target.uiStateRepository = container.a(qk::class.java)
    target.uiProvider = container.a(pk::class.java)
    target.userChoicesInfoProvider = container.a(wk::class.java)
    target.userStatusRepository = container.a(fl::class.java)
    target.userRepository = container.a(dl::class.java)
    target.userStorageRepository = container.a(il::class.java)
    target.vendorRepository = container.a(ol::class.java)
    // navigationManager uses the same qa key that several fragments request, and uiProvider shares
    // the pk key. Changing the class behind either key therefore affects both Didomi and those
    // fragments.
    target.navigationManager = container.a(qa::class.java)
    target.dcsRepository = container.a(t1::class.java)
    target.tokenRepository = container.a(mk::class.java)
    target.javaScriptEngine = container.a(b9::class.java)
    target.rulesEngineHelper = container.a(od::class.java)
    target.widgetSelectionRepository = container.a(qm::class.java)
    // Both dispatchers are requested under the same CoroutineDispatcher key. Only the annotation
    // class in the second argument distinguishes the IO dispatcher from the main one, so swapping
    // IoDispatcher and MainDispatcher would swap the two dispatcher values.
    target.ioDispatcher = container.a(CoroutineDispatcher::class.java, IoDispatcher::class.java)
    target.mainDispatcher = container.a(CoroutineDispatcher::class.java, MainDispatcher::class.java)
  }

  /**
   * Declared internal, unlike the other methods. It can still be reached from outside the module
   * through its INJECTORS entry, because that map and its lambdas are public.
   */
  internal fun injectJsonLayoutActivity(target: JsonLayoutActivity, container: x2) {
    target.configurationRepository = container.a(y0::class.java)
    target.languagesHelper = container.a(k9::class.java)
    target.uiProvider = container.a(pk::class.java)
    target.navigationManager = container.a(qa::class.java)
  }

  /**
   * pb, sb, ne and zk receive only the kk value. The TV targets dg, rh and zj receive only the pk
   * value.
   */
  public fun injectPurposeCategoryFragment(target: pb, container: x2) {
    target.a(container.a(kk::class.java))
  }

  public fun injectPurposeDetailFragment(target: sb, container: x2) {
    target.a(container.a(kk::class.java))
  }

  public fun injectPurposeVendorsFragment(target: mc, container: x2) {
    target.a(container.a(kk::class.java))
    target.a(container.a(pk::class.java))
  }

  public fun injectPurposesFragment(target: qc, container: x2) {
    target.a(container.a(kk::class.java))
    target.a(container.a(qa::class.java))
  }

  /**
   * Requests the same two classes in the same order as the device storage, vendor and vendor
   * detail methods.
   */
  public fun injectSdkStorageDisclosureFragment(target: je, container: x2) {
    target.a(container.a(kk::class.java))
    target.a(container.a(pk::class.java))
  }

  public fun injectSelectedDisclosureContentFragment(target: ne, container: x2) {
    target.a(container.a(kk::class.java))
  }

  /**
   * The TV methods request pk and sometimes qa, but never kk. By contrast, every method here that
   * ends in Fragment and lacks TV in its name requests kk.
   */
  public fun injectTVConsentNoticeFragment(target: a, container: x2) {
    target.a(container.a(pk::class.java))
    target.a(container.a(qa::class.java))
  }

  /**
   * Same requests and order as the TV consent notice method, even though the target here is an
   * activity rather than a fragment.
   */
  public fun injectTVPreferencesDialogActivity(target: TVPreferencesDialogActivity, container: x2) {
    target.a(container.a(pk::class.java))
    target.a(container.a(qa::class.java))
  }

  public fun injectTVPurposeCategoryFragment(target: dg, container: x2) {
    target.a(container.a(pk::class.java))
  }

  public fun injectTVPurposesFragment(target: rh, container: x2) {
    target.a(container.a(pk::class.java))
  }

  public fun injectTVVendorsFragment(target: zj, container: x2) {
    target.a(container.a(pk::class.java))
  }

  public fun injectUserInfoFragment(target: zk, container: x2) {
    target.a(container.a(kk::class.java))
  }

  public fun injectVendorDetailFragment(target: jl, container: x2) {
    target.a(container.a(kk::class.java))
    target.a(container.a(pk::class.java))
  }

  public fun injectVendorsFragment(target: tl, container: x2) {
    target.a(container.a(kk::class.java))
    target.a(container.a(pk::class.java))
  }

  /**
   * Requests the same two classes as the vendor methods, but with pk before kk.
   */
  public fun injectWebViewUIFragment(target: mm, container: x2) {
    target.a(container.a(pk::class.java))
    target.a(container.a(kk::class.java))
  }

  @JvmField
  public val INJECTORS: Map<Class<*>, (Any?, x2) -> Unit> = mapOf(
      Didomi::class.java to {
        // A new injectable type needs both a typed method above and an entry here. A typed method
        // without an entry is never reached through this map.
        target: Any?,
        container: x2
      -> injectDidomi(target as Didomi, container) },
      a::class.java to {
        target: Any?,
        container: x2
      -> injectTVConsentNoticeFragment(target as a, container) },
      e1::class.java to {
        target: Any?,
        container: x2
      -> injectConsentNoticeBottomFragment(target as e1, container) },
      g1::class.java to {
        target: Any?,
        container: x2
      -> injectConsentNoticePopupFragment(target as g1, container) },
      TVPreferencesDialogActivity::class.java to {
        target: Any?,
        container: x2
      -> injectTVPreferencesDialogActivity(target as TVPreferencesDialogActivity, container) },
      dg::class.java to {
        target: Any?,
        container: x2
      -> injectTVPurposeCategoryFragment(target as dg, container) },
      rh::class.java to {
        target: Any?,
        container: x2
      -> injectTVPurposesFragment(target as rh, container) },
      f::class.java to {
        target: Any?,
        container: x2
      -> injectAdditionalDataProcessingDetailFragment(target as f, container) },
      pb::class.java to {
        target: Any?,
        container: x2
      -> injectPurposeCategoryFragment(target as pb, container) },
      sb::class.java to {
        target: Any?,
        container: x2
      -> injectPurposeDetailFragment(target as sb, container) },
      mc::class.java to {
        target: Any?,
        container: x2
      -> injectPurposeVendorsFragment(target as mc, container) },
      qc::class.java to {
        target: Any?,
        container: x2
      -> injectPurposesFragment(target as qc, container) },
      je::class.java to {
        target: Any?,
        container: x2
      -> injectSdkStorageDisclosureFragment(target as je, container) },
      JsonLayoutActivity::class.java to {
        // This entry is the public route to the internal JsonLayoutActivity method. Its cast fails
        // for any target that is not a JsonLayoutActivity.
        target: Any?,
        container: x2
      -> injectJsonLayoutActivity(target as JsonLayoutActivity, container) },
      zk::class.java to {
        target: Any?,
        container: x2
      -> injectUserInfoFragment(target as zk, container) },
      zj::class.java to {
        target: Any?,
        container: x2
      -> injectTVVendorsFragment(target as zj, container) },
      g2::class.java to {
        target: Any?,
        container: x2
      -> injectDeviceStorageDisclosureFragment(target as g2, container) },
      ne::class.java to {
        target: Any?,
        container: x2
      -> injectSelectedDisclosureContentFragment(target as ne, container) },
      jl::class.java to {
        target: Any?,
        container: x2
      -> injectVendorDetailFragment(target as jl, container) },
      tl::class.java to {
        target: Any?,
        container: x2
      -> injectVendorsFragment(target as tl, container) },
      mm::class.java to {
        // The last pair closes the map. As with every entry, the cast and delegation run only when
        // the lambda is invoked, not when the map is built.
        target: Any?,
        container: x2
      -> injectWebViewUIFragment(target as mm, container) }
  )
}
