package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProxyBillingActivityV2
import com.gi.elmundo.main.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.cyratra.android.tblnative.TBLRecommendationRequestCallback
import com.cyratra.android.tblnative.TBLRecommendationsResponse
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView
import java.net.HttpURLConnection
import java.net.URL
import java.security.GeneralSecurityException
import java.util.Collections
import java.util.StringTokenizer
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shared implementation of many small callbacks; [kind] selects the behaviour and
 * [target] is the object the callback works on.
 */
class DelegatingHolder(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : ChildBoundsCallback, ActionMenuCallback, ScopeFactory, ListMerger, ResultObserver, ProfileInstallCallback,
    RequestCallback, Callback<Any?>, CompletionCallback, DefaultValueProvider, TransportFactoryBuilder,
    BackgroundTask, ApiConnectionListener, BannerEventListener, TBLRecommendationRequestCallback, VectorAnimation,
    StateScrambler, MapDataListener, TaskContinuation, ActivityResultListener, ToggleListener, ThrowingTask {

    /**
     * When vector is null, the animation falls back to SharedCallback(17).
     */
    constructor(vector: AnimVector?) : this(
        22,
        VectorizedAnimation(if (vector != null) VectorAnimationSource(vector) else SharedCallback(17))
    )

    /**
     * Mode 0 opens the preferences as private to the app.
     */
    constructor(context: Context) : this(6, context.getSharedPreferences("io.piano.android.composer", 0))

    constructor(metadata: ItemMetadata) : this(12, metadata)

    /**
     * The count ints start at zero.
     */
    constructor(count: Int) : this(3, DataUtils.wrapInts(IntArray(count)))

    constructor() : this(23, IntArray(2))

    private fun noOp() {}

    private fun ignoreMenu(menu: ActionMenu?) {}

    // Mixes the state words in place; the arguments are not read.
    override fun scramble(input: ByteArray?, output: ByteArray?) {
        // Every statement reads or writes fields of this single state object in a fixed order.
        // Moving a write above a read of the same field changes the result.
        val state = target as ScrambleState
        val t0 = state.G1
        val e0 = state.e0
        val t1 = e0.inv()
        val t2 = state.O0
        state.G1 = t0 and t1 xor t2
        val t3 = t2.inv()
        val k = state.k
        val t4 = k and t3 xor t2
        val t5 = state.A0
        // O is folded from its own old value and the old R0. R0 only receives its new value
        // further down, at t51, so this line must stay ahead of that write.
        state.O = state.R0.inv() and t5 xor state.h xor state.O
        val t6 = state.O
        val t7 = t5.inv()
        val t8 = state.s2 and t7
        val y2 = state.y2
        val t9 = t8 xor y2 xor state.E
        val t10 = state.T0
        val t11 = t9 or t10
        val h0 = state.h0
        val t12 = h0 xor t11
        val t13 = state.M
        val t14 = t13 xor (t9 or t13)
        val t15 = state.U
        val t16 = t14.inv() and t15
        val t17 = state.E0
        val t18 = (t17 xor t9).inv() and t15
        val x1 = state.x1
        val t19 = t9.inv()
        val t20 = x1 and t19
        val t21 = t15 and t20
        val t22 = h0 xor t9
        val t23 = state.X1
        val t24 = t23 and t19
        val t25 = t15 and (t23 xor t24)
        val t26 = t17 xor t24
        val t27 = state.g1 and t19
        val t28 = state.a1 xor t27
        val t29 = t13 and t19 xor t16 xor state.k1
        val t30 = t17 xor t11
        val t31 = state.h2 or t9
        // Several fields read here (p0, o2, J2, O1, Y1, k1, a2, v0) are rewritten later in this
        // method. These reads therefore see the values left by the previous call.
        val t32 = state.p0 xor t31
        val n = state.n
        val t33 = t9 or n
        val t34 = state.A1 or t9
        val t35 = state.J0 xor t34
        val a = state.a
        val t36 = a and t19
        val u2 = state.u2
        val t37 = u2 xor t36
        val t38 = n xor (t33.inv() and t15)
        val t39 = n and t19
        val t40 = h0 and t19
        val t41 = t23 xor t11
        val t42 = state.f1 and t19
        val t43 = state.o2 xor t42
        val t44 = state.j1 and t19
        val t45 = state.F2 xor t44
        val t46 = t37.inv() and t15
        val k0 = state.k0
        val t47 = k0.inv()
        val c0 = state.c0
        val t48 = t37 xor (t10 xor t40 or t15)
        val t49 = t22 xor (t15 and (x1 xor t39))
        val t50 = a xor (t9 or a)
        val j0 = state.j0
        val t51 = t29 xor (c0 and ((k0 or (t33 xor (t50.inv() and t15))) xor (t12 xor t18)).inv()) xor j0
        state.R0 = t51
        val t52 = t50 and t15
        val t53 = state.J2 or t9
        val t54 = state.I xor t53
        val t55 = state.O1 and t19
        val t56 = state.I2 xor t55
        val t57 = state.Y1 or t9
        val t58 = state.N1 xor t57
        // l, j and r2 fold the new terms into their previous contents rather than replacing them.
        state.l = t30 xor (t15 and (u2 xor t9)) xor (k0 or (((t23 xor (t17 and t19)) and t15.inv()) xor t10)) xor
            (c0 and (t38 xor ((t26 xor (t15 and (a xor t36))) and t47))) xor state.l
        val t59 = state.l
        state.j = state.j xor (t49 xor (k0 or (t40 xor t46)) xor (c0 and (t14 xor t25 xor ((t20 xor t52) and t47)).inv()))
        val t60 = state.j
        state.r2 = t48 xor (k0 or (h0 xor t36 xor (t15 and (h0 xor t39)))) xor
            (c0 and (t26 xor t21 xor (k0 or (t41 xor t52)))) xor state.r2
        val t61 = state.r2
        val t62 = y2 xor (state.a2 and t5) xor state.v0
        val t63 = t2 and t62
        // y2 was captured into a local before this write, and that local is still used below.
        state.y2 = e0 and t63 xor t63
        val t64 = t4 xor (e0 and (k and t63))
        val t65 = t63.inv() and t62
        val t66 = state.Y
        val t67 = t2 xor (k and t65.inv())
        val t68 = k and (t62 and t3)
        state.U0 = t67 xor (e0 or t68)
        val t69 = t68 and t1
        val t70 = t62 or t2
        val t71 = t66.inv()
        // The old F2 has already been consumed in t45, and the old E0 in t17, before either is
        // overwritten.
        state.F2 = t70 xor ((t63 xor (k and t62)) and t1)
        val t72 = t4 and t1
        val t73 = e0 and (k and t70).inv()
        val t74 = t62.inv()
        val t75 = t70 and t74
        val t76 = t2 xor (k and t70.inv())
        val t77 = t70 xor (k and t75.inv())
        state.E0 = t67 xor (e0 and t77.inv())
        val t78 = t62 xor t68
        state.N1 = t78 xor (e0 and t77)
        val t79 = t2 xor t62
        val t80 = t79 xor k
        val t81 = t2 and t74
        val t82 = t81 and t1
        val t83 = t62 and t71
        state.I2 = t65 xor t82
        val t84 = (t81 xor (k and t79)) and t1
        val t85 = t4 xor t82
        val t86 = t63 xor (k and t81)
        state.a2 = t86 xor (t86 and t1)
        val t87 = state.z0.inv() and t5
        val t88 = (e0 or (t75 xor k)) xor t63
        val t89 = state.Y0 xor t87 xor state.m
        val t90 = (t7 and state.M1 xor state.G0).inv() and state.N xor state.t1
        val t91 = state.F
        val t92 = state.o0 xor (t90 or t91) xor state.i
        state.i = t92
        val t93 = state.G
        val t94 = t92 or t93
        val t95 = t92.inv()
        val t96 = t93 and t95
        val y = state.y
        val t97 = t93 xor t94
        val t98 = state.C xor state.P xor state.b0
        val t99 = y.inv()
        val t100 = state.e2 or t98
        val t101 = state.Q1 xor t100
        val t102 = state.F0
        val t103 = t98.inv()
        val t104 = t101 xor (state.B2 xor (t102 and t103) or j0) xor state.e
        state.e = t104
        val t105 = t62 xor t104
        val t106 = t66 or t105
        val t107 = t105 and t3
        val t108 = t105 xor t83 or t2
        val t109 = t104 and t71
        val u = state.u
        val t110 = t104 and u
        val t111 = state.B1
        val t112 = t111 and t110
        val t113 = (t104 xor t112).inv()
        val t114 = t104.inv()
        val t115 = u and t114
        val t116 = t111 and (t115.inv() and u).inv()
        val t117 = t62 and t114
        val t118 = t117 and t71
        val t119 = (t117 xor (t105 and t71)) and t3
        val t120 = t66 or t104
        val t121 = t62 or t104
        val t122 = (t121 xor t66) and t3
        val t123 = t66 or t121
        val t124 = t2 and (t62 xor t123)
        val t125 = t121 and t114
        val t126 = (t125 xor t106) and t3
        val t127 = state.K1
        val t128 = t105 xor t120
        val t129 = t110 xor (t89 and (t115 xor t116))
        val t130 = t89 and t113
        val t131 = t121 and t71
        val t132 = t62 xor t131
        val t133 = t121 xor t118
        val t134 = ((t104 xor (t66 or t125)) and t3).inv() and t127
        val t135 = t133 xor state.P1
        val t136 = state.Z0
        val t137 = (t133 xor t119 xor ((t105 xor t131).inv() and t127)) and t136
        val t138 = (t104 xor t109 xor t107).inv() and t127
        val t139 = t104 and u.inv()
        val t140 = u or t139
        val t141 = t111 and t140
        val t142 = u or t104
        val t143 = t111 and t142.inv()
        val t144 = t104 xor u
        val t145 = t111 and t144
        val s = state.s
        val t146 = s.inv()
        val t147 = t89 and t144.inv()
        val t148 = t139 xor t141
        val t149 = t148 xor (t89 and (u xor t141)) xor ((t140 xor t112 xor t147) and t146)
        val t150 = t129 xor (s or (t143 xor t147))
        val t151 = t148 xor (t89 and (t115 xor t143).inv()) xor ((u xor t143 xor (t89 and (u xor t145).inv())) and t146)
        val t152 = t151 xor (t150 or t127) xor t5
        state.A0 = t152
        val t153 = t151 xor (t127 and t150) xor t98
        state.f2 = t153
        val t154 = state.X
        val t155 = t144 xor t111 xor t130 xor (s or (t142 xor t141 xor (t89 and (t104 xor t145))))
        val t156 = t155 xor (t149.inv() and t127) xor t154
        state.X = t156
        state.J = t155 xor (t149 and t127.inv()) xor state.J
        val t157 = state.J
        val f = state.f
        val t158 = f.inv()
        val t159 = t157 and t158
        state.Q1 = f xor t159
        val t160 = t157 and f
        state.Q = f xor t160
        val t161 = t104 xor t120
        val t162 = t128 xor (t2 or t109) xor t127 xor t137 xor state.v
        state.v = t162
        val t163 = f or t162
        val t164 = t162.inv()
        val t165 = f and t162
        val t166 = f xor t162
        val t167 = f and t164
        val t168 = t104 and t74
        val t169 = t105 xor (t168 and t71)
        val t170 = t104 and t62
        val t171 = t104 and t170.inv()
        val t172 = t66 or t171
        val c2 = state.c2
        val t173 = t97 and t99
        val t174 = t92 and t99
        state.c2 = t169 xor t122 xor (t127 and (t161 xor (t104 xor t172 or t2)).inv()) xor
            (t136 and (t66 xor (t168 xor t123 or t2) xor t138).inv()) xor c2
        val t175 = state.c2
        val t176 = state.H1 xor (t132 xor (t2 or (t105 xor t172)) xor (t127 and (t169 xor t108)) xor
            (t136 and (t170 xor t126 xor (t127 and (t105 xor t109 xor (t2 or t171)).inv())).inv()))
        state.H1 = t176
        val t177 = t51 or t176
        val x = state.x
        val t178 = x.inv()
        val t179 = t135 xor t134 xor (t136 and (t124 xor (t127 and (t123 xor (t2 or t170)))).inv()) xor state.f0
        state.f0 = t179
        val t180 = t179.inv() and t156
        val t181 = t98 or state.n2
        val t182 = state.X0 xor t181
        val t183 = t98 or state.s0
        val t184 = state.c xor t183 or j0
        val t185 = t98 or state.F1
        val t186 = state.l2 xor t185
        val t187 = state.A2 and t103
        val t188 = state.C1 xor t187 xor (t182 and j0.inv()) xor state.q
        state.q = t188
        val t189 = t93 or t188
        val t190 = t189 xor t92
        val t191 = t93.inv()
        val t192 = t188 and t191
        val t193 = t192.inv() and t188
        val t194 = a and (t97 xor (y or (t193 xor t96)))
        val t195 = a and (t192 xor t92 xor t173)
        val t196 = y or (t92 or t192)
        val t197 = t93 xor t188
        val t198 = t197 and t95
        val t199 = t192 xor t198
        val t200 = t93 and t188
        val t201 = t200 xor t94
        val t202 = t93 and t188.inv()
        val t203 = t188 or t202
        val t204 = t202 and t95
        val t205 = t92 xor (y and (t189 xor t204).inv())
        val t206 = state.u0 xor (t190 xor (t203 and t99) xor (a and (t197 xor t173).inv()) xor
            (k0 or (t202 xor t204 xor (t200 and t95 and t99) xor (a and t202))))
        state.u0 = t206
        val t207 = t202 xor t92
        state.I1 = t207 xor (y or (t197 xor t198)) xor t195 xor
            ((t93 xor (t199 and t99) xor (a and (t207 xor (t201 and y)))) and t47) xor state.I1
        val t208 = state.I1
        val t209 = t197 xor t174 xor (a and (t207 xor (y or t201)).inv())
        val t210 = t209 xor ((t203 and t95 xor t193 xor t196 xor t194) and t47) xor t91
        state.F = t210
        val t211 = t179 and t206.inv()
        val t212 = t176 and t210
        val t213 = t179 and t206
        val t214 = t51.inv()
        val t215 = t176 xor t210
        val t216 = t215 xor t51
        val t217 = t51 or t215
        val t218 = x or (t210 xor t217)
        val t219 = t212.inv()
        val t220 = t175 or t210
        // P, A2, d2 and z2 all receive this same value. On the next call, A2 and P are read again
        // near the middle of the method.
        state.P = t220
        state.A2 = t220
        val t221 = t176 or t210
        val t222 = t51 or t221
        val t223 = t210.inv()
        val t224 = t51 or (t221 and t223)
        state.d2 = t220
        val t225 = t210 and t176.inv()
        val t226 = t225 and t214
        val t227 = t225 xor t226
        val t228 = t227 and t178
        state.z2 = t220
        val t229 = t176 and t223
        val t230 = t229 and t214
        val t231 = t209 xor (k0 and (t205 xor (a and (t199 xor (y or t202)))).inv()) xor state.B
        state.B = t231
        val t232 = x or (t225 xor t217)
        val t233 = t231 or t157
        val t234 = (t176 xor t230) and t178
        val d = state.d
        // p0 and o2 written here are read near the top of the next call.
        state.p0 = t59 and (t157 xor t233 or d).inv()
        val t235 = t157 and t231.inv()
        state.o2 = t59 and (d.inv() and t235).inv()
        state.G0 = t233
        state.c = t233
        state.o0 = (t157 xor t231) and d
        state.R = t235
        val t236 = state.r1 and t103 xor state.I0 xor t184 xor state.w
        state.w = t236
        val t237 = t43 xor (t28.inv() and t236) xor state.g2
        state.g2 = t237
        state.g1 = t153 or t237
        val t238 = state.H xor (t35 xor (t236 and t56))
        state.H = t238
        val t239 = t238.inv()
        val t240 = t238 or t206
        val t241 = t206 and t239 and t156
        val t242 = (t179 and t239).inv() and t156
        val r = state.r
        val t243 = r or t238
        val t244 = t166.inv()
        val t245 = t238 xor t206
        val t246 = r.inv()
        val t247 = t245 xor t213 xor t156
        val t248 = t238 and t206
        val t249 = t248.inv()
        val t250 = t206 and t249
        val t251 = (t238 xor ((t250 xor (t179 and t245)).inv() and t156)) and d
        val t252 = t250 xor t213
        val t253 = t179 and t250.inv()
        val t254 = t156.inv()
        val t255 = t156 or t252
        val t256 = t156 and (t250 xor t179).inv()
        val t257 = t248 xor t179
        val t258 = t240 xor (t179 and t245.inv()) xor (t156 and t257.inv())
        val t259 = d and t258
        val t260 = t258.inv() and d
        val t261 = t179 and t248
        val t262 = t248 xor t261
        val t263 = (t262 xor (t156 and t252.inv())).inv() and d
        val t264 = t248 xor t211
        val t265 = t156 and t264
        val t266 = d and (t240 xor t265)
        val t267 = t156 or t264
        val t268 = t179 and t249
        val t269 = d and (t268 xor t242)
        val t270 = (t262 xor t180).inv() and d
        state.d0 = t58 xor (t236 and t45.inv()) xor state.d0
        val t271 = state.Z
        val t272 = t78 xor t73
        val t273 = t76 xor t84
        val t274 = t80 xor t72
        val t275 = t78 xor t69
        val t276 = t67 xor t69
        val t277 = t32 xor (t236 and t54.inv()) xor t271
        state.Z = t277
        val t278 = (t250 xor t268 xor t265).inv() and d
        val t279 = t277.inv()
        state.J2 = t157 and t279
        val t280 = state.J2
        val t281 = f or t277
        state.m1 = t281 xor t157
        state.K0 = f xor (t157 and t277)
        val t282 = t277 xor f
        state.o1 = t282
        val t283 = t157 and t282
        state.n2 = t277 xor t283
        state.r1 = t277 xor (t157 and t282.inv())
        val t284 = t277 and t158
        state.y1 = t284 xor t160
        state.T1 = t284 xor t283
        state.A1 = t157 and t284 xor t284
        state.Y1 = t284 xor (t157 and t281.inv())
        val t285 = f and t279
        val t286 = t285.inv()
        val t287 = t157 and t286
        state.z0 = f xor t287
        state.W0 = t285 xor t159
        state.t2 = t287
        val t288 = f and t286
        state.M0 = t288
        val t289 = t157 and t288.inv()
        state.W1 = t285 xor t289
        state.p1 = t289
        state.V = t277 xor t289
        state.p2 = t281 xor t289
        state.h2 = t288 xor t280
        state.j1 = f xor (t157 and t285)
        state.z1 = t285 xor t287
        val t290 = t186 xor ((t98 or state.L0) xor state.S0 or j0) xor state.Q0
        state.Q0 = t290
        val t291 = state.D
        val t292 = t291.inv()
        state.X1 = (t275 xor (t88 and t290)) and t292
        state.V1 = t274 xor (t276.inv() and t290)
        val t293 = t93 or t290
        val t294 = t290 and t99
        val t295 = t294 and t191
        val t296 = t6 and (t294 xor t295 xor (t294 and t1))
        val t297 = e0 and (t294.inv() and t290 xor t293)
        val t298 = t293 and t1
        val t299 = t290 or e0
        val t300 = y xor t290
        val t301 = t6 and (t300 xor (t93 or t300) xor t299).inv()
        val t302 = t300 and t1
        state.b0 = t300 xor t295 xor e0 xor (t6 and (t293 xor (e0 and (y xor (t300 and t191)).inv())))
        val t303 = t240 xor t261
        val t304 = t210 and t219
        val t305 = t212 and t214
        val t306 = t303 xor t255 xor t251
        val t307 = t264 xor (t252 and t254) xor t263
        val t308 = t238 xor t243
        val t309 = t229 xor t226
        val t310 = t212 xor t230
        val t311 = t212 xor t224
        val t312 = t273 and t290 xor t272
        val t313 = t210 xor t222
        val t314 = t212 xor (t221 and t214)
        val t315 = t221 xor t222
        val t316 = t215 xor t305
        val t317 = t177 and t178
        val t318 = state.W
        val t319 = t318 or (t300 xor t297 xor t296)
        val t320 = y and t290.inv()
        val t321 = (state.t0 xor t320) and t1
        val t322 = t93 or t320
        val t323 = t320 and t191
        val t324 = t318.inv()
        val t325 = t300 xor t93 xor (e0 or (t320 xor t323)) xor (t6 and (t322 xor t321)) xor
            ((t320 xor (e0 and t320.inv()) xor (t6 and t322.inv())) and t324) xor state.p
        state.p = t325
        val t326 = t304 xor t305
        state.l2 = t310 xor (t325 or t326) xor t232
        val t327 = t325.inv()
        state.g0 = t314 xor (t217 or t325) xor t234
        state.C1 = t224 xor (t315 and t327) xor t218
        state.h = t216 xor (t325 and t313.inv()) xor t317
        state.Y0 = (x or (t309 xor (t216 or t325))) xor (t315 xor (t325 and t316.inv()))
        state.Z1 = t216 xor (t311 and t327) xor ((t314 xor (t325 and t177.inv())) and t178)
        state.X0 = t311 xor (t325 and t215) xor (x or (t325 and t210 xor t326))
        state.l1 = t227 xor (t325 and t227) xor t228
        val t328 = y or t290
        val t329 = t6 and (t328 xor t323 xor t298).inv()
        val t330 = e0 and (t93 or t328).inv()
        val t331 = t312 xor ((t64 xor (t290 and t85.inv())) and t292) xor state.z
        state.z = t331
        val t332 = t307 xor (t306.inv() and t331) xor t291
        state.c1 = t332
        val t333 = t308 and t331
        val t334 = t290 xor (e0 or t320) xor t301
        val t335 = t328 xor t93 xor t302
        val t336 = t238 and t246
        val t337 = t247 xor t269 xor ((t264 xor t267 xor t266).inv() and t331) xor a
        state.a = t337
        val t338 = t331.inv()
        val t339 = t60 and (t238 xor (t308 and t338)).inv()
        state.o = state.o xor ((t331 and (t262 xor t260).inv()) xor (t303 xor (t257 and t254) xor t259))
        state.B1 = (t331 and (t250 xor t253 xor t241 xor t270).inv()) xor (t303 xor t256 xor t278) xor t111
        val t340 = state.B1
        val t341 = t331 and t336.inv()
        val t342 = t300 xor ((t290 or t320) and t191) xor t299 xor t329 xor t319 xor state.b
        state.b = t342
        val t343 = t342 and t238
        val t344 = r or t343
        val t345 = t343 xor r
        val t346 = (t331 and t345.inv() xor t342) and t60
        val t347 = t238 and t343.inv()
        val t348 = t331 or t345
        val t349 = t342 and t239
        val t350 = t238 or t342
        val t351 = r or t350
        val t352 = t342 xor t238
        state.I0 = (t60 and (t347 xor (t347 and t338)).inv()) xor (t350 xor (r or t352) xor t341) xor
            (t152 and (t351 xor t333 xor t339)) xor t6
        val t353 = t352 xor r
        val t354 = (t342 xor t351) and t338 xor t353 xor (t60 and (t331 and t347.inv() xor t342).inv())
        val t355 = ((t331 or (t342 xor (t350 and t246))) xor
            (t60 and (t352 and t246 xor t347 xor (t331 and t243.inv())).inv())) and t152.inv() xor t354 xor t62
        state.v0 = t355
        val t356 = t332 and t355
        val t357 = ((t60 and (t336 xor t347 xor ((t349 xor t336) and t331)).inv()) xor
            ((t331 and (t352 xor (r or (t350 and t239))).inv()) xor t353)).inv() and t152 xor t354 xor t9
        state.E = t357
        val t358 = t237 and t244
        val t359 = t162 and t158
        val t360 = t337 or t357
        state.d1 = t360
        val t361 = t337 xor t357
        val t362 = t337.inv()
        val t363 = t357 and t362
        state.T0 = t363
        val t364 = t337 and t357.inv()
        state.n1 = t364
        state.O1 = t337 and t357
        val t365 = state.O1
        state.m = (t238 and t342.inv()) xor t344 xor t331 xor t346 xor
            ((t238 xor (t349 and t246 and t331) xor (t60 and (t353 xor t348).inv())).inv() and t152) xor t89
        val t366 = y and t290
        val t367 = t366 and t191
        val t368 = t335 xor (t6 and (t290 xor (y xor t367 or e0)).inv()) xor (t334 and t324) xor state.L
        state.L = t368
        val t369 = t363.inv()
        val t370 = t368 or t237
        state.j0 = t153.inv() and t370
        val t371 = t368.inv()
        state.M1 = t237 and t371
        val t372 = t368 or t165
        state.B0 = t237 xor t370
        val t373 = t166 and t371
        state.x2 = t370
        val t374 = t167 xor (t163 and t371)
        val t375 = t162 xor t373
        val t376 = t237 and t375
        val t377 = t165 and t371
        val t378 = (t162 xor t377).inv() and t237
        val t379 = t61.inv()
        val t380 = t163 xor (t377.inv() and t237) xor (t208 and (t358 xor t374))
        val t381 = t61 and t380.inv()
        val t382 = t375 xor ((t165 xor (t368 or t163)) and t237.inv()) xor (t208 and (t162 xor t372 xor t358))
        val a0 = state.a0
        val t383 = t374 xor (t237 or t373) xor (t208 and (t166 xor t373 xor t376).inv())
        state.a0 = t383 xor (t382 or t61) xor a0
        // s2 takes the just-updated a0; it is read at t8 on the next call.
        state.s2 = state.a0 and t340
        // The local k0 still holds the value from before this update. t384 and the rest of the
        // method read the new value.
        state.k0 = t61 and t382 xor t383 xor k0
        val t384 = state.k0
        val t385 = t357 and t369
        val t386 = t357 or t364
        val t387 = t384 and t364
        state.f1 = t361 xor t387
        state.H0 = t384 and t360.inv()
        val t388 = state.H0
        state.L0 = t384 and t364.inv() xor t360
        val t389 = t380 and t379
        val t390 = t359 xor t372 xor t378
        val t391 = t163 and t164
        state.P1 = t386 xor t388
        val t392 = t384 and t386
        state.K = t337 xor t392
        state.I = t386 xor (t384 and t361.inv())
        state.k1 = t361 xor t392
        val t393 = t384 and t385.inv()
        state.u2 = t357 xor t393
        state.S0 = t384 and t337
        state.k2 = t357 xor (t384 and t362)
        state.e1 = t361 xor (t384 and t369)
        state.v1 = t384 and t357
        val t394 = t384 and t365
        state.D0 = t386 xor t394
        state.V0 = t392
        state.i1 = t364 xor t393
        state.F0 = t363 xor (t384 and t363)
        state.t1 = t387
        state.x1 = t357 xor t384
        state.m2 = t357 xor t394
        val t395 = t208 and (t391 xor t377 xor t376).inv() xor t390
        state.s0 = t395 xor t381 xor t318
        // t2 is the O0 value read at the start; O0 is replaced on the next line.
        val t396 = t395 xor t389 xor t2
        state.O0 = t396
        val t397 = t396.inv()
        state.F1 = t355 and t397
        state.A = state.F1 and t332
        state.h0 = t332 and t396
        val t398 = state.h0
        val t399 = t397 and t332
        val t400 = t396 and t355 and t332
        val t401 = t355 xor t396
        state.B2 = t401
        state.C = t398 xor t401
        state.b2 = t401.inv() and t332 xor t396
        state.q0 = t401 xor t356
        state.x0 = t401 xor t400
        state.t0 = t396 xor t399
        val t402 = t355.inv() and t396
        state.E1 = t402
        val t403 = t402.inv()
        state.a1 = t332 and t403 xor t396
        state.e2 = t400 xor t402
        state.n = t402 xor t399
        state.v2 = (t396 and t403).inv() and t332
        state.H2 = state.v2 xor t402
        val t404 = t332 and t402
        state.E2 = t355 xor t404
        state.w1 = t404
        state.C0 = t402 xor t332
        state.m0 = (t396 or t355) xor t399
        state.q1 = t367
        state.q2 = t366 xor t330
        state.J0 = t366 and t1
    }

    override fun defaultValue(): Any? {
        return emptyList<Any?>()
    }

    /**
     * The result type Nothing means this call never returns normally.
     */
    suspend fun collect(collector: ValueCollector): Nothing {
        (target as HotFlow).collect(collector)
    }

    override fun childEnd(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ItemLayoutParams
        // The decorated right edge is widened by the margin: a decorated right of 200 with a
        // margin of 8 gives 208.
        return (target as RecyclerView.LayoutManager).getDecoratedRight(view) + layoutParams.rightMargin
    }

    fun onPermissionGranted(permission: String?) {
        // TextUtils.equals accepts a null permission; only the phone-state permission is acted on.
        if (TextUtils.equals(permission, "android.permission.READ_PHONE_STATE")) {
            (target as PermissionRequester).presenter.onPhoneStatePermissionGranted()
        }
    }

    override fun onLoadFailed() {
        when (kind) {
            // Kind 0 ignores load failures. The other kinds hide both gallery images.
            0 -> {}
            else -> {
                val holder: ImageHolder = target as GalleryImageHolder
                holder.mainImage?.visibility = 8
                holder.badgeImage?.visibility = 8
            }
        }
    }

    override fun isInfinite(): Boolean {
        return false
    }

    override fun endVelocity(obj: AnimVector?, obj2: AnimVector?, obj3: AnimVector?): AnimVector? {
        return (this.target as VectorizedAnimation).endVelocity(obj, obj2, obj3)
    }

    override fun onChanged(response: Any?) {
        val kind = this.kind
        val target = this.target
        when (kind) {
            13 -> {
                val data = response as ResultsData?
                val fragment = target as ResultsFragment
                // Results are applied only while the fragment is attached to an activity. The
                // render happens only when a render is pending.
                if (fragment.activity != null && fragment.isAdded) {
                    if (data != null) {
                        fragment.results = data
                        if (fragment.pendingRender) {
                            fragment.render()
                        }
                    } else {
                        ErrorViews.show(fragment.context, fragment.listView, fragment.swipeRefresh, fragment.errorView)
                    }
                    fragment.swipeRefresh?.isRefreshing = false
                    fragment.onResultsLoaded()
                }
                return
            }
            else -> {
                val data = response as GroupedResults?
                val fragment = target as GroupsFragment
                // Results and items are reset before the attachment check, so a detached fragment
                // is left empty.
                fragment.results = null
                fragment.items = ArrayList()
                if (fragment.isAdded) {
                    if (data != null) {
                        val count = data.groupCount()
                        fragment.results = data
                        for (i in 0 until count) {
                            // Items are labelled by their index, "0", "1" and so on. The expanded
                            // and loaded flags start false, one per group.
                            fragment.items?.add(GroupItem(i.toString()))
                        }
                        fragment.expandedStates = ArrayList(Collections.nCopies(count, false))
                        fragment.loadedStates = ArrayList(Collections.nCopies(count, false))
                        if (fragment.pendingRender) {
                            fragment.render()
                        }
                    } else {
                        ErrorViews.show(fragment.context, fragment.listView, fragment.swipeRefresh, fragment.errorView)
                    }
                    fragment.swipeRefresh?.isRefreshing = false
                }
                return
            }
        }
    }

    // Tops the current list up to the target size with items taken from the incoming list.
    override fun merge(current: Any?, incoming: Any?): Any? {
        // Example: with 3 current items, a target of 5 and 4 incoming items, the result is the
        // current 3 plus the first 2 incoming. If the current list already reaches the target, it
        // is returned as is. A shorter incoming list is taken whole.
        val incomingItems = incoming as List<Any?>
        val currentItems = current as List<Any?>
        val limit = (target as Number).toInt()
        if (limit > currentItems.size) {
            return currentItems + incomingItems.take(limit - currentItems.size)
        }
        return currentItems
    }

    override fun childStart(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ItemLayoutParams
        // The decorated left edge is widened by the margin: a decorated left of 40 with a margin
        // of 8 gives 32.
        return (this.target as RecyclerView.LayoutManager).getDecoratedLeft(view) - layoutParams.leftMargin
    }

    override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun parentStart(): Int {
        return (this.target as RecyclerView.LayoutManager).paddingLeft
    }

    override fun onResultReceived(code: Int, data: Any?) {
        val str: String
        when (code) {
            1 -> {
                str = "RESULT_INSTALL_SUCCESS"
            }
            2 -> {
                str = "RESULT_ALREADY_INSTALLED"
            }
            3 -> {
                str = "RESULT_UNSUPPORTED_ART_VERSION"
            }
            4 -> {
                str = "RESULT_NOT_WRITABLE"
            }
            5 -> {
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            }
            6 -> {
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            }
            7 -> {
                str = "RESULT_IO_EXCEPTION"
            }
            8 -> {
                str = "RESULT_PARSE_EXCEPTION"
            }
            10 -> {
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            }
            11 -> {
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS"
            }
            else -> {
                str = ""
            }
        }
        // Codes 6 to 8 are logged as errors, with data as the cause; for those codes, data must be
        // a Throwable or null. Unlisted codes are logged with an empty message. The code is passed
        // to the receiver in every case.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", str, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", str)
        }
        (this.target as ProfileInstallReceiver).setResultCode(code)
    }

    override fun onActivityResult(result: Any?) {
        val activity = this.target as ProxyBillingActivityV2
        val outcome = result as ActivityOutcome
        val intent = outcome.data
        // The billing response code is parsed from the result intent. The receiver gets the
        // intent's extras, or null when there is no intent.
        val responseCode = BillingLog.resultFromIntent(intent, "ProxyBillingActivityV2").responseCode
        val receiver = activity.s
        if (receiver != null) {
            receiver.send(responseCode, if (intent == null) null else intent.extras)
        }
        val resultCode = outcome.resultCode
        // A warning is logged unless the activity result was OK (-1) and the billing code was 0.
        // The activity is finished in either case.
        if (resultCode != -1 || responseCode != 0) {
            BillingLog.warn(
                "ProxyBillingActivityV2",
                "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " + responseCode
            )
        }
        activity.finish()
    }

    override fun buildTransportFactory(): TransportFactory? {
        val builder = this.target as ChannelBuilder
        // Keep-alive is disabled only when the time is Long.MAX_VALUE.
        val keepAliveEnabled = builder.keepAliveTimeNanos != Long.MAX_VALUE
        val executorPool = builder.executorPool
        val scheduledExecutorPool = builder.scheduledExecutorPool
        val negotiationType = builder.negotiationType
        val ordinal = EnumOrdinals.ordinal(negotiationType)
        var factory: SSLSocketFactory?
        if (ordinal != 0) {
            if (ordinal != 1) {
                Checks.unsupported("Unknown negotiation type: " + NegotiationTypes.describe(negotiationType))
                return null
            }
            factory = null
        } else {
            try {
                factory = builder.sslSocketFactory
                if (factory == null) {
                    // The platform default TLS factory is created on first use and stored on the
                    // builder, so later builds reuse the same factory.
                    factory = SSLContext.getInstance("Default", SecurityProviders.platform.provider).socketFactory
                    builder.sslSocketFactory = factory
                }
            } catch (e: GeneralSecurityException) {
                // A provider failure yields no transport factory.
                ErrorReporter.fail("TLS Provider failure", e)
                return null
            }
        }
        val connectionSpec = builder.connectionSpec
        val maxMessageSize = builder.maxMessageSize
        val keepAliveTimeNanos = builder.keepAliveTimeNanos
        val keepAliveTimeoutNanos = builder.keepAliveTimeoutNanos
        val flowControlWindow = builder.flowControlWindow
        val maxInboundMetadataSize = builder.maxInboundMetadataSize
        val tracerFactory = builder.tracerFactory
        val transportOptions = builder.transportOptions
        return ChannelTransportFactory(
            executorPool, scheduledExecutorPool, factory, connectionSpec, maxMessageSize, keepAliveEnabled,
            keepAliveTimeNanos, keepAliveTimeoutNanos, flowControlWindow, false, maxInboundMetadataSize,
            tracerFactory, transportOptions
        )
    }

    override fun create(scope: CreationScope?): Any? {
        return (this.target as ScopedFunction).invoke(scope)
    }

    override fun valueAtNanos(playTimeNanos: Long, obj: AnimVector?, obj2: AnimVector?, obj3: AnimVector?): AnimVector? {
        return (this.target as VectorizedAnimation).valueAtNanos(playTimeNanos, obj, obj2, obj3)
    }

    override fun parentEnd(): Int {
        val layoutManager = this.target as RecyclerView.LayoutManager
        // For example, a width of 1080 with right padding of 16 gives an end of 1064.
        return layoutManager.width - layoutManager.paddingRight
    }

    override fun loadInBackground(params: Array<String>): Any? {
        return when (kind) {
            13 -> {
                // params must hold at least one element. Kind 13 passes the fragment's current
                // results along to the loader.
                ApiClients.forType(2).loadResults(params[0], (this.target as ResultsFragment).results)
            }
            else -> {
                ApiClients.forType(1).load(params[0])
            }
        }
    }

    override fun onConnected(bundle: Bundle?) {
        (this.target as ConnectionDelegate).onConnected(bundle)
    }

    override fun onConnectionSuspended(cause: Int) {
        (this.target as ConnectionDelegate).onConnectionSuspended(cause)
    }

    override fun onError(str: String?) {
        val view = (this.target as LiveFeedFragment).liveFeedView
        if (view != null) {
            view.visibility = 8
        }
    }

    override fun onFailure(call: Call<Any?>, e: Throwable) {
        val fragment = this.target as MastersFragment
        fragment.loadingView?.visibility = 8
        fragment.errorView?.visibility = 0
        fragment.swipeRefresh?.isRefreshing = false
    }

    override fun onRecommendationsFailed(e: Throwable?) {
        val loader = this.target as RecommendationsLoader
        val tracker = loader.tracker
        if (tracker != null) {
            (tracker as SharedCallback).complete(1)
            loader.tracker = null
        }
        loader.callback.onRecommendationsFailed(e)
    }

    override fun onRecommendationsFetched(tBLRecommendationsResponse: TBLRecommendationsResponse?) {
        val loader = this.target as RecommendationsLoader
        val tracker = loader.tracker
        if (tracker != null) {
            (tracker as SharedCallback).complete(0)
            loader.tracker = null
        }
        loader.callback.onRecommendationsFetched(tBLRecommendationsResponse)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val fragment = this.target as MastersFragment
        val categories = fragment.categories
        fragment.loadingView?.visibility = 8
        if (response.isSuccessful) {
            val body = response.body() as List<MasterItem>?
            val specialties = fragment.specialties
            fragment.items = ArrayList()
            // Each new specialty, and then each new category, gets a header placed right before
            // its first item. For example, A(X, C1) and B(X, C2) give [X, C1, A, C2, B]. The seen
            // lists belong to the fragment and are not cleared here, so headers already shown in
            // an earlier response are not added again.
            body?.map { item ->
                if (!specialties.contains(item.specialty) && !TextUtils.isEmpty(item.specialty)) {
                    specialties.add(item.specialty!!)
                    fragment.items?.add(MasterItem(specialty = item.specialty, type = MasterItemType.SPECIALTY))
                }
                if (!categories.contains(item.category) && !TextUtils.isEmpty(item.category)) {
                    categories.add(item.category!!)
                    fragment.items?.add(MasterItem(category = item.category, type = MasterItemType.CATEGORY))
                }
                fragment.items?.add(item)
            }
            val items = fragment.items
            if (items != null && !items.isEmpty()) {
                val isPremium = fragment.isPremium
                val currentItems = fragment.items
                if (!isPremium) {
                    // Non-premium users see the first seven entries followed by the premium teaser.
                    if ((currentItems?.size ?: 0) > 7) {
                        // The count of seven includes headers. The slice is copied because subList
                        // is only a view of the old list.
                        fragment.items = fragment.items?.subList(0, 7)?.let { ArrayList(it) }
                    }
                    fragment.items?.add(MasterItem(type = MasterItemType.PREMIUM))
                } else {
                    currentItems?.add(MasterItem(type = MasterItemType.FOOTER))
                }
                val context = fragment.context
                if (context != null) {
                    val adapterItems = fragment.items
                    // Ad units are fetched once and then reused for later responses.
                    if (fragment.adUnits == null) {
                        val manager = AdManager.getInstance()
                        val adContext = fragment.context
                        val section = fragment.section
                        fragment.adUnits = manager.getAdUnits(
                            adContext, section?.adSection, section?.adSubsection, section?.adTags
                        )
                    }
                    var banner = fragment.bannerController
                    if (banner == null) {
                        banner = StickyBannerController.create(fragment.view)
                        fragment.bannerController = banner
                    }
                    if (banner == null) {
                        banner = StickyBannerController.create(fragment.view)
                        fragment.bannerController = banner
                    }
                    banner!!.setSlots(fragment.adUnits)
                    val adUnits = fragment.adUnits ?: emptyList()
                    val manager = AdManager.getInstance()
                    val section = fragment.section
                    val positions = manager.getAdPositions(section?.adSection, section?.adSubsection)
                    var adapterBanner = fragment.bannerController
                    if (adapterBanner == null) {
                        adapterBanner = StickyBannerController.create(fragment.view)
                        fragment.bannerController = adapterBanner
                    }
                    val trackingInfo = fragment.trackingInfo
                    val visible = fragment.isVisibleToUser
                    val tags = SectionTags.of(fragment.section)
                    val tagList = tags?.toList() ?: emptyList()
                    val currentSection = fragment.section
                    fragment.mastersAdapter = MastersAdapter(
                        context, adapterItems, adUnits, positions, adapterBanner, trackingInfo, fragment, visible,
                        tagList, currentSection, false
                    )
                    // Clearing the adapter first makes the list drop its old views before the new
                    // adapter is attached.
                    fragment.listView?.adapter = null
                    fragment.listView?.adapter = fragment.mastersAdapter
                }
                if (fragment.isVisibleToUser) {
                    fragment.trackScreen()
                    fragment.mastersAdapter?.onShown()
                }
            }
            val context = fragment.context
            if (context != null && fragment.isAdded) {
                fragment.filterBar?.visibility = 0
                // The categories are sorted first and the "all" entry is then put at index 0, so
                // it always comes first. Repeated responses do not insert it twice.
                categories.sort()
                if (!categories.contains(fragment.getString(R.string.all_masters))) {
                    categories.add(0, fragment.getString(R.string.all_masters))
                }
                val adapter = ArrayAdapter(context, R.layout.simple_spinner_item, categories)
                adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
                fragment.categorySpinner?.adapter = adapter
                fragment.categorySpinner?.onItemSelectedListener = SelectionListener(fragment, 2)
                val spinner = fragment.categorySpinner
                if (spinner != null) {
                    val selected = fragment.selectedCategory
                    // A remembered category selection is restored; otherwise the spinner keeps its
                    // current position.
                    spinner.setSelection(selected ?: spinner.selectedItemPosition)
                }
            }
        } else {
            // An unsuccessful HTTP response is handled exactly like a failed call.
            onFailure(call, Throwable())
        }
        // The refresh indicator is stopped on every path.
        fragment.swipeRefresh?.isRefreshing = false
    }

    override fun onSuccess(str: String?) {
        val kind = this.kind
        val target = this.target
        when (kind) {
            0 -> {
                val fragment = target as CompetitorsFragment
                val competitors = fragment.competitors
                if (fragment.context != null) {
                    // parsed is created before the loop. If a JSON error occurs part way through,
                    // the items parsed so far are kept. If the text itself fails to parse, result
                    // is null and the list is only cleared.
                    var parsed: ArrayList<Any?>? = null
                    var result: ArrayList<Any?>? = null
                    try {
                        val json = JSONObject(str)
                        if (!json.isNull("data")) {
                            val data = json.optJSONObject("data")
                            val array = data?.optJSONArray("competitors")
                            if (array != null) {
                                parsed = ArrayList()
                                for (i in 0 until array.length()) {
                                    val item = array.optJSONObject(i)
                                    if (item != null) {
                                        // Array entries that are not objects are skipped.
                                        parsed.add(DataUtils.parseCompetitor(item, 0, false))
                                    }
                                }
                                result = parsed
                            }
                        }
                    } catch (e: JSONException) {
                        result = parsed
                        Log.d(DataUtils::class.java.simpleName, "parseCompetitorsBySport: " + e.message)
                    }
                    // The previous competitors are dropped even when nothing parsed, but only
                    // while a context is available.
                    competitors.clear()
                    if (result != null) {
                        competitors.addAll(result)
                    }
                }
                return
            }
            else -> {
                if (!TextUtils.isEmpty(str)) {
                    var feed: LiveFeed? = null
                    try {
                        val json = JSONObject(str)
                        val liveFeed = LiveFeed(ArrayList())
                        // A missing "items" array throws, which leaves feed null and the view
                        // unchanged. Missing entry fields become empty strings.
                        val jsonArray = json.getJSONArray("items")
                        val length = jsonArray.length()
                        for (i in 0 until length) {
                            val jsonObject = jsonArray.getJSONObject(i)
                            val entry = LiveFeedEntry(
                                jsonObject.optString("title"), jsonObject.optString("category"),
                                jsonObject.optString("url")
                            )
                            liveFeed.entries?.add(entry)
                        }
                        feed = liveFeed
                    } catch (e: JSONException) {
                        // An unparsable feed is ignored.
                    }
                    val fragment = target as LiveFeedFragment
                    val view = fragment.liveFeedView
                    if (view != null && feed != null) {
                        view.visibility = 0
                        fragment.liveFeedView!!.findViewById<RecyclerView>(R.id.recyclerContainerLiveFeed).adapter =
                            FeedAdapter(1, feed, fragment)
                    }
                }
                return
            }
        }
    }

    override fun childAt(index: Int): View? {
        return (this.target as RecyclerView.LayoutManager).getChildAt(index)
    }

    override fun onAdFailed(errorCode: Int) {
        (target as StickyBannerController).bottomBannerLoaded = false
    }

    override fun onDataLoaded(data: Map<Any?, Any?>?) {
        val fragment = this.target as MatchFragment
        if (data != null && !data.isEmpty()) {
            val module = fragment.module
            // The module is updated only when the data has an entry for its id. The fragment is
            // refreshed in every case.
            if (data.containsKey(module?.id)) {
                val current = fragment.module
                if (current != null) {
                    current.update(data[current.id] as Map<*, *>?)
                }
            }
        }
        fragment.refresh()
    }

    override fun then(task: TaskHandle): Any? {
        val loader = this.target as BatchLoader
        val collection = task.result() as List<*>?
        val executor = TaskExecutors.immediate
        // An empty or null list completes at once with an empty result instead of waiting on
        // whenAllComplete. The final step runs on the loader's executor.
        val pending: ChainedTask = if (collection != null && !collection.isEmpty()) {
            TaskFactory.whenAllComplete(collection).continueWithTask(executor, TaskStep(5, collection))
        } else {
            TaskFactory.forResult(Collections.EMPTY_LIST)
        }
        val step = TaskStep(0, collection)
        return pending.continueWith(loader.executor, step)
    }

    override fun onMenuModeChange(menu: ActionMenu) {
        when (kind) {
            1 -> {}
            else -> {
                val bridge = target as ToolbarMenuBridge
                val overflowShowing = bridge.decorToolbar.toolbar.isOverflowMenuShowing()
                val callback = bridge.windowCallback
                // If the overflow menu is showing, the panel is closed. Otherwise it is opened
                // only when preparing it returns true.
                if (overflowShowing) {
                    callback.onPanelClosed(108, menu)
                } else if (callback.onPreparePanel(0, null, menu)) {
                    callback.onMenuOpened(108, menu)
                }
            }
        }
    }

    fun boundsOf(view: View?): JSONObject {
        // The two-int array from the no-argument constructor is reused as the location buffer, so
        // each call overwrites the previous location. A null view yields a zero rect.
        val location = target as IntArray
        if (view == null) {
            return JsonRect.of(0, 0, 0, 0)
        }
        val width = view.width
        val height = view.height
        view.getLocationOnScreen(location)
        return JsonRect.of(location[0], location[1], width, height)
    }

    override fun velocityAtNanos(playTimeNanos: Long, obj: AnimVector?, obj2: AnimVector?, obj3: AnimVector?): AnimVector? {
        return (this.target as VectorizedAnimation).velocityAtNanos(playTimeNanos, obj, obj2, obj3)
    }

    override fun durationNanos(t0Var: AnimVector?, t0Var2: AnimVector?, t0Var3: AnimVector?): Long {
        return (this.target as VectorizedAnimation).durationNanos(t0Var, t0Var2, t0Var3)
    }

    override fun onMenuItemSelected(menu: ActionMenu?, item: MenuItem): Boolean {
        val handled = false
        when (kind) {
            1 -> {
                val listener = (target as BottomNavigationView).e
                if (listener != null) {
                    val host = listener as MainNavigationFragment
                    val lock = MenuRepository.lock
                    val repository = MenuRepository.instance
                    host.lastItemId = item.itemId
                    val itemId = item.itemId
                    var section: MenuSection? = null
                    // Item 0 opens home: the section for the pending action if there is one, else
                    // the first menu section, else the section for the home action. It is reloaded
                    // on every selection except the first.
                    if (itemId == 0) {
                        val action = MainNavigationFragment.pendingAction()
                        var home: MenuSection?
                        if (action != null) {
                            synchronized(lock) {}
                            home = repository.sectionFor(action)
                        } else {
                            home = null
                        }
                        if (home == null) {
                            synchronized(lock) {}
                            val navigationMenu = repository.menu as NavigationMenu?
                            home = navigationMenu?.sectionAt(0)
                            if (navigationMenu == null || home == null) {
                                synchronized(lock) {}
                                home = repository.sectionFor(host.getString(R.string.action_type_home))
                            }
                        }
                        if (home != null) {
                            home.forceReload = !host.isFirstSelection
                        }
                        if (home == null) {
                            synchronized(lock) {}
                            val navigationMenu = repository.menu as NavigationMenu?
                            home = if (navigationMenu != null) navigationMenu.sectionAt(0) else section
                        }
                        host.openSection(home)
                    } else {
                        val navigationBar = host.navigationBar
                        // Reselecting the current item does nothing. For item 10, this applies
                        // only when shouldReselect() is true; otherwise item 10 is opened again.
                        if (navigationBar != null && navigationBar.selectedItemId == item.itemId &&
                            (item.itemId != 10 || host.shouldReselect())
                        ) {
                            return true
                        }
                        synchronized(lock) {}
                        val navigationMenu = repository.menu as NavigationMenu?
                        if (navigationMenu != null) {
                            // Sections are looked up by the item's order, not its id.
                            section = navigationMenu.sectionAt(item.order)
                        }
                        // The back stack is cleared before another section opens.
                        host.clearStack()
                        if (section != null) {
                            section.forceReload = true
                        }
                        host.openSection(section)
                    }
                    host.isFirstSelection = false
                    host.onItemChanged(item.itemId)
                }
                return handled
            }
            else -> {
                return false
            }
        }
    }

    override fun onAdLoaded() {
        val controller = target as StickyBannerController
        controller.bottomBannerLoaded = true
        // All of this runs only when a close view exists.
        if (controller.closeButton as View? != null) {
            val banner = (controller.bannerLayout as ViewGroup).findViewById<UEBannerView>(R.id.bannerview)
            // When the banner size reports a == 1, the close view, the overlay and the container
            // are hidden, and no close timer is set.
            if (banner != null && banner.adViewSize != null && banner.adViewSize.a == 1) {
                (controller.closeButton as View).visibility = 8
                (controller.labelText as View).visibility = 8
                (controller.bannerLayout as ViewGroup).visibility = 8
                return
            }
            (controller.labelText as View).visibility = 0
            (controller.closeButton as View).postDelayed(DelayedAction(15, this), 5000L)
            (controller.closeButton as View).setOnClickListener(ClickAction(16, this))
        }
    }

    override fun onToggle(enabled: Boolean) {
        (target as ListEntry).enabled = enabled
    }

    override fun runChecked() {
        val job = target as HttpRequestJob
        // A job in state 8 opens no connection.
        if (job.state.get() == 8) {
            return
        }
        val url = URL(job.currentUrl)
        val previous = job.connection
        var network: Network? = null
        if (previous != null) {
            // Any connection from an earlier hop is closed before the next one is opened.
            previous.disconnect()
            job.connection = null
        }
        val handle = job.networkHandle
        val connection: HttpURLConnection
        // A handle of -1 means the request is not bound to a network; it then uses the default
        // route through the instrumented connection.
        if (handle != -1L) {
            // Open the connection on the network the request is bound to.
            for (candidate in (job.engine.appContext.getSystemService("connectivity") as ConnectivityManager).allNetworks) {
                if (candidate.networkHandle == handle) {
                    network = candidate
                    break
                }
            }
            if (network == null) {
                // The bound network is no longer among the available networks.
                throw NetworkUnavailableException()
            }
            connection = network.openConnection(url) as HttpURLConnection
            job.connection = connection
        } else {
            connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            job.connection = connection
        }
        // Redirects are not followed by the connection itself, so each hop comes back through this
        // job and its URL chain.
        connection.instanceFollowRedirects = false
        val headers = job.headers
        // The default User-Agent is added only when the caller set none. The lookup is an exact,
        // case-sensitive key match.
        if (!headers.containsKey("User-Agent")) {
            headers.put("User-Agent", job.userAgent)
        }
        for (entry in headers.entries) {
            job.connection.setRequestProperty(entry.key as String, entry.value as String)
        }
        job.connection.setRequestMethod(job.method)
        val uploadSource = job.uploadSource
        if (uploadSource != null) {
            val executor = job.uploadExecutor
            val callbackRunner = job.callbackRunner
            val writer = UploadWriter(job, executor, callbackRunner, job.connection, uploadSource)
            job.uploadWriter = writer
            // The upload is told whether this is the first URL in the chain. The upload path takes
            // over connecting, so this method returns here.
            val firstRequest = job.urlChain.size == 1
            writer.execute(StartUpload(writer, firstRequest), "start")
            return
        }
        // Status is 10 while connecting and 13 once connected. If connect() throws, the status
        // stays at 10.
        job.status = 10
        job.connection.connect()
        job.status = 13
        val step = RequestStep(19, job)
        job.execute(GuardedStep(12, job, step), "fireGetHeaders")
    }

    override fun onFailure(th: Throwable?) {
        (this.target as UpdateChecker).onCheckFailed(th)
    }

    fun onSuccess() {
        val badge = (target as GalleryImageHolder).badgeImage
        if (badge != null) {
            badge.visibility = 0
        }
    }

    override fun onSuccess(result: Any?) {
        val info = result as UpdateInfo?
        (this.target as UpdateChecker).onCheckSucceeded(info)
    }

    companion object {
        // Picks, for every flag, the first candidate value that matches the filters and version.
        @JvmStatic
        fun resolveFlags(flags: FlagsConfig, phenotypeLibraryVersion: String, tentative: Boolean): DelegatingHolder {
            // The trace section opened here is closed on both the success and the failure path. If
            // closing it fails after an error, that failure is attached as suppressed and the
            // original error is rethrown.
            Tracing.beginSection("Cronet ResolvedFlags#resolve")
            val holder = try {
                // The running version is parsed once per resolve, as [155, 0, 8059, 16]. Each
                // candidate's minimum version is compared against this array.
                val current = resolveVersion("155.0.8059.16")
                val resolved = HashMap<String, FlagSetting>()
                for (entry in (flags.flagEntries() as Map<*, *>).entries) {
                    try {
                        // Candidates are tried in order and the first acceptable one wins. Whether
                        // it yields a setting or not, the loop stops there, so later candidates
                        // for the same flag are never consulted.
                        val iterator = (entry.value as FlagEntry).candidates().iterator()
                        candidates@ while (true) {
                            val hasNext = iterator.hasNext()
                            var setting: FlagSetting? = null
                            if (hasNext) {
                                val value = iterator.next() as FlagValue
                                // Outside tentative mode, only values that apply by default are
                                // eligible.
                                if (!tentative && !value.appliesByDefault()) {
                                    continue@candidates
                                }
                                if (value.hasAppFilter()) {
                                    val filter = value.appFilter()
                                    // An app filter must either equal the library version exactly,
                                    // or end with "." and be a prefix of it. A filter of "1.2."
                                    // accepts "1.2.7"; a filter of "1.2" does not.
                                    if (filter != phenotypeLibraryVersion &&
                                        (!filter.endsWith(".") || !phenotypeLibraryVersion.startsWith(filter))
                                    ) {
                                        continue@candidates
                                    }
                                }
                                if (value.hasMinVersion()) {
                                    val required = resolveVersion(value.minVersion())
                                    var i = 0
                                    while (true) {
                                        // If either version failed to parse, its array is null.
                                        // The resulting NullPointerException is turned into the
                                        // per-flag IllegalArgumentException below.
                                        val length = current!!.size
                                        val requiredLength = required!!.size
                                        if (i >= Math.max(length, requiredLength)) {
                                            break
                                        }
                                        val part = if (i < length) current[i] else 0
                                        val requiredPart = if (i < requiredLength) required[i] else 0
                                        if (part > requiredPart) {
                                            break
                                        }
                                        if (part < requiredPart) {
                                            continue@candidates
                                        }
                                        i++
                                    }
                                }
                                val valueCase = value.valueCase()
                                // valueCase 1 to 5 maps to index 0 to 4. valueCase 0 throws here,
                                // and that exception is also reported under the flag's name.
                                val index = valueCase - 1
                                if (valueCase == 0) {
                                    throw NullPointerException()
                                }
                                when (index) {
                                    0 -> setting = FlagSetting(value.boolValue())
                                    1 -> setting = FlagSetting(value.intValue())
                                    2 -> setting = FlagSetting(value.floatValue())
                                    3 -> setting = FlagSetting(value.stringValue())
                                    4 -> setting = FlagSetting(value.bytesValue())
                                    // valueCase 6 produces no setting. The flag is then left out
                                    // of the result and its remaining candidates are skipped.
                                    5 -> {}
                                    else -> throw IllegalArgumentException(
                                        "Flag value uses unknown value type " + when (valueCase) {
                                            1 -> "BOOL_VALUE"
                                            2 -> "INT_VALUE"
                                            3 -> "FLOAT_VALUE"
                                            4 -> "STRING_VALUE"
                                            5 -> "BYTES_VALUE"
                                            else -> "VALUE_NOT_SET"
                                        }
                                    )
                                }
                            }
                            // When no candidate is acceptable, setting stays null and the flag has
                            // no entry in the result map.
                            if (setting != null) {
                                resolved[entry.key as String] = setting
                            }
                            break@candidates
                        }
                    } catch (e: RuntimeException) {
                        // Any runtime failure for a single flag aborts the whole resolve and names
                        // the flag involved.
                        throw IllegalArgumentException("Unable to resolve HTTP flag `" + (entry.key as String) + "`", e)
                    }
                }
                // Only flags that resolved to a setting are present in the map held by this
                // kind-25 holder.
                DelegatingHolder(25, resolved)
            } catch (e: Throwable) {
                try {
                    Trace.endSection()
                } catch (e1: Throwable) {
                    e.addSuppressed(e1)
                }
                throw e
            }
            Trace.endSection()
            return holder
        }

        @JvmStatic
        fun resolveVersion(version: String?): IntArray? {
            return try {
                // A null version fails on the !! check, and an empty one on this check. Both
                // failures, like a non-numeric part, end up in the catch below.
                if (version!!.isEmpty()) {
                    throw IllegalArgumentException("Version string is empty")
                }
                // StringTokenizer treats consecutive dots as one delimiter, so "1..2" gives [1, 2]
                // rather than failing.
                val tokenizer = StringTokenizer(version, ".")
                val countTokens = tokenizer.countTokens()
                val parts = IntArray(countTokens)
                for (i in 0 until countTokens) {
                    parts[i] = Integer.parseInt(tokenizer.nextToken())
                }
                parts
            } catch (runtimeException: RuntimeException) {
                // Parse failures are reported here. Null is returned only if this call returns
                // normally.
                Checks.invalid("Unable to parse HTTP flags version string: `" + version + '`', runtimeException)
                null
            }
        }
    }
}
