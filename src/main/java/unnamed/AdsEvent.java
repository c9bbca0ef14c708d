/*
 * Routes callbacks from several unrelated sources through one object. Each interface method casts
 * the untyped target to the type it needs, and onRequestFailed, onError and onSuccess also switch
 * on mode to choose that type and the action to take. Whoever creates an instance must therefore
 * pair mode and target consistently, for example mode 4 with a LoadingPanel or mode 12 with an
 * EmbedCard, or the cast throws ClassCastException. transform ignores mode and rewrites the words
 * of a CipherState target in place on every call. Sync responses end by finishing the PendingSync
 * request whether they succeed or fail, and setup results either start the setup flow or report
 * failure to the same host.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.identity.client.Account;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The interfaces share no state beyond mode and target, so one instance can serve as any of these
 * callbacks as long as its target has the type that callback casts to.
 */
public class AdsEvent
        implements ByteTransform,
                   RequestCallback,
                   SetupStateListener,
                   CancelListener,
                   TaskContinuation,
                   DisplayRequest,
                   TokenFactory,
                   com.google.android.gms.tasks.OnFailureListener,
                   EntryFolder {
    /**
     * Read only by the switches in onRequestFailed, onError and onSuccess; every other callback
     * behaves the same for any mode.
     */
    public final int mode;
    /**
     * Untyped on purpose so one class can carry a CipherState, SetupHost, WindowManager, panel,
     * card, PendingSync, TaskHost, BatchFetcher or EntryStore; each callback casts it afresh.
     */
    public Object target;

    /**
     * Fixes mode at 0 and stores a LinkedHashMap built from the source's entries, so the map keeps
     * their iteration order and later changes to source.entries do not alter it.
     */
    public AdsEvent(EntrySource source) {
        this.mode = 0;
        Map entries = source.entries;
        target = new LinkedHashMap<>(entries);
    }

    private final void log(String message) {}

    // Mixes the cipher state words in place; the byte arrays are not read.
    @Override
    public void transform(byte[] input, byte[] output) {
        // Every word is read into a local before any field is overwritten, and several fields read
        // early are replaced later in this method (s72, s71, s99, s160, s107, s67, s14, s18).
        // Moving a write above its read would feed the new value back into the same call and
        // change every result that follows.
        CipherState state = (CipherState) this.target;
        int s95 = state.s95;
        int t2 = state.s96 ^ s95 ^ state.s87;
        int s60 = state.s60;
        int t3 = ~t2 & s60;
        int s36 = state.s36;
        int s44 = state.s44;
        int t6 = ~s44 & s36;
        int s66 = state.s66;
        int t7 = s66 ^ t6;
        int s164 = state.s164;
        int t8 = s164 ^ s36;
        int t9 = s36 & s164;
        int s52 = state.s52;
        int t10 = ~s52;
        int t11 = s36 & t10;
        int t12 = ~state.s74 & s36;
        int s28 = state.s28;
        int t14 = s28 ^ t12 | s52;
        int t15 = state.s129 & s36;
        int s160 = state.s160;
        int t16 = s160 ^ t15;
        int t17 = t15 ^ state.s83;
        int t18 = ~s28;
        int s77 = state.s77;
        int t19 = s66 ^ s36 & s77;
        int t20 = s36 & t18;
        int t22 = s28 ^ t20;
        int t23 = s52 & t22 & s60;
        int t24 = s77 ^ s36 & s28;
        int t25 = ~t22 & s52;
        int t26 = s160 ^ state.s148 & s36;
        int s12 = state.s12;
        int t27 = ~s12;
        int s165 = state.s165;
        int s58 = state.s58;
        int t28 = s165 ^ t26 & t27 ^ t17 & t18;
        int t29 = t28 | s58;
        int t30 = s58 & t28;
        int s144 = state.s144;
        int t32 = s36 & ~s144;
        int s20 = state.s20;
        int t33 = s12 | s20 ^ t32;
        int t34 = t24 ^ (s77 ^ s36) & t10;
        int s6 = state.s6;
        int t35 = ~(t11 ^ t7 ^ t34 & s60) & s6;
        int t36 = s60 & ~t34;
        int s4 = state.s4;
        int t37 = s4 ^ t32;
        int s102 = state.s102;
        int t39 = (t19 & t10 ^ (s36 & ~s164 ^ s102) ^ t3) & s6 ^ (t8 ^ t25 ^ t23) ^ state.s3;
        // s3 and most other written words use the form new = mix ^ old, so each call folds fresh
        // material into the value the previous call left.
        state.s3 = t39;
        int t40 = s60 & (s36 & ~s95 ^ s44 ^ state.s94);
        int s161 = state.s161;
        int t41 = s36 & s161;
        int t42 = s161 ^ t41;
        int t43 = s60 & ~(s52 | s44 ^ t20);
        int s73 = state.s73;
        int t44 = t16 ^ (s12 | t42);
        int t45 = ~((state.s91 ^ (t12 ^ s73)) & s60 ^ (t9 ^ t14)) & s6 ^ ((s28 ^ t6) & t10 ^ t8 ^ t40) ^ state.s17;
        state.s17 = t45;
        int s1 = state.s1;
        int t46 = ~s1;
        int t47 = t45 & t46;
        int t48 = s1 ^ t47;
        int t49 = state.s126 ^ t32 ^ t33;
        int t50 = (s144 ^ s36 & ~s165 ^ state.s135) & t18 ^ t49;
        // The compound ^= both updates s23 and yields the new value, which t51 carries into the
        // later combinations with t228, t231 and t374.
        int t51 = state.s23 ^= s102 ^ s36 ^ s52 ^ t36 ^ t35;
        int t52 = t37 ^ (s12 | t41) ^ (s28 | t42 ^ s12 & ~(s4 ^ t41));
        int t53 = state.s35 ^ (t52 ^ t30);
        state.s35 = t53;
        int t54 = t52 ^ t29 ^ state.s49;
        state.s49 = t54;
        int s53 = state.s53;
        int t55 = t44 ^ (s28 | t41 ^ (s20 ^ t41) & t27);
        int t56 = s53 ^ (t55 ^ (t50 | s58));
        state.s53 = t56;
        int t57 = t55 ^ s58 & t50 ^ state.s63;
        state.s63 = t57;
        // Chained assignment: s5 gets its accumulated value and t58 keeps the same number for use
        // further down, for example in s160, s99 and s101.
        int t58 = state.s5 = (s73 ^ s36 & ~s73) & s52 ^ t7 ^ state.s76 ^ ~(t10 & (s36 & s73 ^ s73) ^ t43) & s6 ^ state.s5;
        int s69 = state.s69;
        int s41 = state.s41;
        // t60 drives the whole second block. Its inputs s69, s41, s105 and s0 are all rewritten
        // before the method ends (s0 takes t345, which itself ends in ^ t60), so the next call
        // starts from different values.
        int t60 = s69 & ~s41 ^ state.s105 ^ state.s0;
        int s46 = state.s46;
        int t62 = ~t60;
        int t63 = s46 & t62;
        int t64 = s46 ^ t63;
        int s158 = state.s158;
        int s89 = state.s89;
        int t66 = s89 ^ s158 & t62;
        int s30 = state.s30;
        int t68 = s30 | t66;
        int t69 = state.s130 | t60;
        int s132 = state.s132;
        int t71 = ~(s132 ^ t69) & s30;
        int s149 = state.s149;
        int t73 = s46 ^ s149 & t62 | s30;
        int t74 = t60 | s149;
        int s54 = state.s54;
        int t75 = s54 ^ t74;
        int t76 = t60 | s89;
        int t77 = s30 | s46 ^ t76;
        int t78 = t60 | s158;
        int s117 = state.s117;
        int t79 = s149 ^ t76;
        int t80 = s149 ^ t63;
        int t81 = t60 | s54;
        int t82 = ~s30;
        int s38 = state.s38;
        int t84 = s38 & (t64 ^ s30 & ~(s54 ^ t81));
        int t85 = s149 ^ t60;
        int s62 = state.s62;
        int t86 = s89 ^ state.s84 & t62;
        int t87 = s38 & (t64 ^ (t74 | s30));
        int t88 = t66 ^ ~(s117 ^ t78) & s30 ^ s38 & ~(t85 ^ s30 & (s46 ^ t78)) ^ ~(t85 ^ t68 ^ s38 & (t85 ^ t73)) & s62
                ^ state.s11;
        state.s11 = t88;
        int t89 = t60 | s46;
        int t90 = s54 ^ t89;
        int t91 = s38 & ~(t80 ^ s30 & ~t86);
        int s71 = state.s71;
        int t92 = state.s68 ^ s71 & t60;
        int s32 = state.s32;
        int t94 = ~s32;
        int t95 = state.s9 = t85 ^ s30 & t89 ^ s38 & (t75 ^ t78 & t82) ^ ~(t89 ^ t77 ^ t84) & s62 ^ state.s9;
        int t96 = state.s107 & t60;
        int t97 = s32 | state.s64 ^ t96;
        int t98 = t60 & state.s154;
        // Reads the old s72 here; it is replaced outright by t118 further down without XOR-ing in
        // its previous value.
        int t99 = ~(state.s72 ^ t98 ^ t92 & t94) & s62;
        int t100 = state.s16 & t60;
        int s108 = state.s108;
        int t101 = s108 ^ t100;
        int t102 = ~(t101 ^ (s32 | t101)) & s62;
        int s70 = state.s70;
        int t103 = t86 ^ s30 & (s117 & t62);
        int t104 = s70 & t62 ^ s71;
        int t105 = state.s98 & t60;
        int s109 = state.s109;
        int t106 = s109 ^ t105;
        int t107 = s32 | state.s110 ^ t60 & ~s71;
        int t108 = s38 & (s132 ^ t76 ^ state.s119);
        int s114 = state.s114;
        int t109 = s32 | state.s112 ^ t60 & ~s114;
        int t110 = t90 ^ t79 & t82 ^ t91 ^ ~(t80 ^ (s149 ^ s132 & t62) & t82 ^ t87) & s62 ^ state.s59;
        state.s59 = t110;
        // t111 to t117 are the OR, AND-NOT, AND and XOR combinations of t53 and t110, computed
        // once and reused throughout the t211 to t247 expressions.
        int t111 = t53 | t110;
        int t112 = t53 & ~t110;
        int t113 = t110 & t53;
        int t114 = ~t53;
        int t115 = ~t113;
        int t116 = t53 & t115;
        int t117 = t110 ^ t53;
        int t118 = state.s113 ^ t60 ^ t109 ^ t102 ^ s41;
        state.s72 = t118;
        int t119 = s32 | state.s128 & t60;
        int t120 = state.s99 & t60;
        int t121 = t106 ^ t107 ^ s62 & (state.s101 ^ t120 ^ t97) ^ state.s13;
        state.s13 = t121;
        // s160, s99, s71 and s101 are derived purely from t58 and t121 (AND-NOT, OR, OR, XOR),
        // overwriting values this call already consumed at the top.
        state.s160 = t58 & ~t121;
        state.s99 = state.s71 = t121 | t58;
        state.s101 = t58 ^ t121;
        int s31 = state.s31;
        int t123 = s114 ^ t60 & ~s109 ^ t119;
        int t124 = s31 ^ ((t104 ^ (s108 ^ t96) & t94) & ~s62 ^ t123);
        state.s31 = t124;
        state.s107 = t57 | t124;
        int t125 = t123 ^ t99 ^ state.s27;
        state.s27 = t125;
        int t126 = ~t125;
        int t127 = t53 & t126;
        int t128 = t125 | t53;
        int t129 = t125 | t116;
        int t130 = t53 ^ t129;
        int t131 = t75 ^ t71 ^ t108 ^ s62 & ~(t103 ^ s38 & ~(t89 ^ s30 & ~t81)) ^ state.s61;
        state.s61 = t131;
        int t132 = state.s103 | s41;
        // t133 depends on the old s14; s14 is later set to t296, whose last term is t133, so this
        // value carries into the next call.
        int t133 = state.s134 ^ t132 ^ state.s14;
        int t134 = state.s93 | t133;
        int t135 = state.s123 ^ t134 ^ state.s51;
        state.s51 = t135;
        int t136 = t135 & t115;
        int t137 = state.s122 | t133;
        int t138 = state.s55 = state.s159 ^ t137 ^ state.s55;
        int t139 = state.s85 | t133;
        int t140 = state.s120 ^ t139 ^ state.s33;
        state.s33 = t140;
        // t141 to t160 enumerate bitwise combinations of t140, s1 and t45. The t182 to t188 terms
        // and the t202-dependent terms below are XORs of these.
        int t141 = t140 ^ s1;
        int t142 = t140 & t118;
        int t143 = t140 & t46;
        int t144 = t45 & t143;
        int t145 = s1 | t143;
        int t146 = t47 ^ t145;
        int t147 = t140 | s1;
        int t148 = ~t140;
        int t149 = t45 & t148;
        int t150 = ~t118;
        int t151 = t118 ^ t140 & t150;
        int t152 = s1 & t148;
        int t153 = t45 & ~(s1 & ~t152);
        int t154 = s1 ^ t153;
        int t155 = t152 ^ t45;
        int t156 = t45 & t152;
        int t157 = t140 & s1;
        int t158 = t45 & t157;
        int t159 = t157 ^ t45;
        int t160 = t45 & t140;
        int t161 = t118 ^ t142;
        int t162 = ~t54;
        int t163 = state.s153 & ~t133;
        int t164 = state.s142 ^ t163 ^ state.s29;
        state.s29 = t164;
        int t165 = ~t164;
        int t166 = t56 & t165;
        int t167 = s41 | state.s106;
        // t168 mixes s104, s106 and s18. All three are overwritten later (s18 with t301, which
        // ends in ^ t168), again chaining this call's input into the next.
        int t168 = state.s104 ^ t167 ^ state.s18;
        int s34 = state.s34;
        int t170 = ~s34;
        int s56 = state.s56;
        int t171 = t168 & t170;
        int t172 = s56 ^ t171;
        int s90 = state.s90;
        int s2 = state.s2;
        int s10 = state.s10;
        int t174 = s10 | ~(t168 & s90) & s2 ^ s90;
        int t175 = t168 & state.s155;
        int s92 = state.s92;
        int t177 = s2 & ~(s92 ^ t175);
        int s88 = state.s88;
        int t179 = t168 & ~s92;
        int t180 = s92 ^ t168 & s92;
        int t181 = s2 & ~(s88 ^ t179);
        int s127 = state.s127;
        int t182 = t143 ^ t144;
        int t183 = t147 ^ t144;
        int t184 = t145 ^ t149;
        int t185 = t141 ^ t156;
        int t186 = t141 ^ t158;
        int t187 = t157 ^ t149;
        int t188 = t140 ^ t160;
        int t189 = t180 ^ s127;
        int t190 = t168 ^ s2 & t180;
        int s65 = state.s65;
        int t191 = ~s10;
        int t192 = t168 & ~s65;
        int s75 = state.s75;
        int t193 = s75 ^ t192 ^ t181 ^ state.s86;
        int s26 = state.s26;
        int t195 = ~s26;
        int t196 = t168 & ~s56;
        int t197 = s10 | s2 & (s92 ^ t196);
        int t198 = s90 ^ t168 ^ t177 ^ state.s97 ^ t193 & t195 ^ state.s45;
        state.s45 = t198;
        // s86 is overwritten only after its old value has gone into t193, which feeds t198 written
        // just above.
        state.s86 = t198 & t165;
        int t199 = s26 | (t196 ^ state.s115) & t191 ^ t179;
        int t200 = s75 ^ t168 & s75 ^ state.s67;
        int t201 = s92 ^ t168 & s34;
        int t202 = state.s25 ^ (t172 ^ s2 & (s92 ^ t179) ^ (s2 | t201) & t191 ^ (s26 | s2 & ~(s65 ^ t192) ^ t189 & t191));
        state.s25 = t202;
        int t203 = t202 | t155;
        int t204 = ~t202;
        int t205 = t155 ^ (t202 | t182);
        int t206 = t57 | t186 ^ (t202 | t183) ^ t95 & (t141 ^ t187 & t204);
        int t207 = t95 & (t159 ^ t155 & t204);
        int t208 = t95 & (t143 ^ t155 & t202);
        int t209 = t146 ^ (t202 | t154);
        int t210 = t48 ^ t184 & t204 ^ t95 & ~(t202 & ~t145) ^ (t57 | t158 ^ t95 & (t140 ^ t188 & t204)) ^ state.s40;
        state.s40 = t210;
        int t211 = t111 & t114;
        int t212 = t125 | t113;
        int t213 = t152 ^ t153;
        int t214 = t125 | t110;
        int t215 = t117 ^ t111 & t126;
        int t216 = t117 ^ t117 & t126;
        int t217 = t211 ^ t127;
        int t218 = t110 ^ (t125 | t211);
        int t219 = t110 ^ t128;
        int t220 = t117 ^ t127;
        int t221 = t110 ^ t127;
        int t222 = t117 ^ t110 & t126;
        int t223 = t111 ^ t212;
        int t224 = t205 ^ t95 & ~(t143 ^ t145 & t204);
        int t225 = t224 ^ t206 ^ s30;
        state.s30 = t225;
        int t226 = t224 ^ (t209 ^ t95 & (t146 ^ t160 & t204)) & t57 ^ s26;
        state.s73 = t226;
        int t227 = ~t57;
        // Uses the local snapshot s12 from the top of the method, not the field, so the earlier
        // t33, t44 and t55 terms and this update all see the same pre-call word.
        state.s12 = t185 ^ t203 ^ t207 ^ (t154 ^ t213 & t204 ^ t208) & t227 ^ s12;
        int t228 = s2 & ~(t168 & ~s90) ^ state.s151 ^ t197 ^ (t190 ^ t200 & t191) & t195 ^ state.s39;
        state.s39 = t228;
        // Chained assignment stores t228 & t124 in both s67 and t229; the old s67 was already
        // consumed by t200.
        int t229 = state.s67 = t228 & t124;
        int t230 = t228 & t51;
        state.s90 = t228 ^ t131;
        int t231 = t131 | t228;
        int t232 = ~t228 & t131;
        int t233 = t51 & t232;
        int t234 = ~t232 & t131;
        int t235 = t228 & ~t131;
        state.s158 = t235;
        int t236 = t131 | t235;
        int t237 = t51 & t236;
        int t238 = t228 & ~t124;
        // s64 was read earlier through t97, so replacing it here only affects the next call.
        state.s64 = t138 | t229 ^ t238 & t227;
        state.s94 = t238;
        int t239 = state.s123 = t228 & t131;
        int t240 = state.s43 ^ (t201 ^ s2 & (s34 ^ t171) ^ t174 ^ t199);
        state.s43 = t240;
        int t241 = ~t240;
        // s6 takes the accumulated result while the snapshot s6 used by t35, t39 and t58 keeps the
        // pre-call value.
        int t242 = t221 ^ t215 & t241 ^ t135 & ~(t218 ^ ~t221 & t240)
                ^ t58 & ~(t211 ^ t240 & t223 ^ t135 & (t216 ^ ~t117 & t240)) ^ s6;
        state.s6 = t242;
        int t243 = t220 | t240;
        state.s20 = t58 & ~(t135 & ~(t53 ^ t240 & ~t222) ^ t240 & ~t219) ^ (t214 & t241 ^ t222 ^ t135 & (t221 ^ t243)) ^ s20;
        int t244 = t116 ^ t125;
        int t245 = t113 ^ t212;
        int t246 = t240 & ~(t113 ^ t113 & t126) ^ t244 ^ t135 & (t130 ^ t240 & t110)
                ^ t58 & ((t240 | t217) ^ t135 & ~(t245 ^ t243)) ^ s46;
        state.s46 = t246;
        int t247 = t58 & (t244 ^ t240 & (t112 & t126) ^ t135 & ~(t129 ^ t240 & t216)) ^ (t117 ^ t240 & ~t245 ^ t136)
                ^ s56;
        state.s56 = t247;
        int t248 = state.s84 = t247 & t226;
        int t249 = state.s161 = t210 | t247;
        int t250 = t246 & t225;
        int t251 = ~t247;
        state.s132 = t249 & t251;
        state.s98 = t247 ^ t226;
        state.s108 = ~t210 & t247;
        state.s110 = ~(state.s112 = t247 & t210) & t247;
        int t252 = state.s105 = t210 ^ t247;
        state.s115 = t226 | t247;
        // Nested assignment sets s130 to ~t226 & t247 first, then s154 to that value OR t226.
        state.s154 = (state.s130 = ~t226 & t247) | t226;
        state.s149 = ~(state.s128 = t251 & t226) & t226;
        // s133 and s42 combine into the new s42; s133 is later replaced by t370, so both inputs
        // change between calls.
        int t253 = state.s133 ^ state.s42;
        state.s42 = t253;
        int t254 = ~t253;
        int t255 = s4 & t254;
        int s50 = state.s50;
        state.s118 = s4 ^ s50 & t254;
        int s79 = state.s79;
        int t258 = s79 & t254;
        int t259 = t258 & t170;
        int t260 = s79 ^ state.s141 & t254;
        int s147 = state.s147;
        int s136 = state.s136;
        int t263 = s136 & t254;
        int s137 = state.s137;
        int t265 = s147 ^ t253;
        int t266 = s58 & ~(t253 | state.s150);
        int s139 = state.s139;
        int t268 = s58 & t263;
        int t269 = s58 & ~(s4 ^ (t253 | s139));
        int t270 = s136 ^ t255;
        int t271 = s26 | t270 ^ s58 & t265 ^ (s147 ^ t258 ^ s58 & (s50 ^ t255) | s34);
        state.s89 = s26 | s147 ^ (s4 ^ (t253 | s137) ^ s58 & ~t265) & t170;
        int t272 = t253 | s4;
        int t273 = t161 & t162;
        state.s122 = s34 | s50 ^ s58 & (s79 ^ t272);
        int t274 = t265 ^ s58 ^ (s50 ^ s58 & (s139 ^ t272)) & t170
                ^ (s137 ^ t263 ^ t266 ^ (t263 ^ s58 & ~t270) & t170) & t195 ^ state.s57;
        state.s57 = t274;
        int t275 = t274 ^ t125;
        int t276 = t275 ^ (t39 | t275);
        int t277 = t53 & ~t276;
        int t278 = t274 & t126;
        int t279 = t276 & t53;
        int t280 = ~t39;
        int t281 = t274 & t280;
        int s19 = state.s19;
        int t282 = s19 & (t278 ^ t281 & t53);
        int t283 = t118 | t274;
        int t284 = ~t274;
        int t285 = t283 & t284;
        int t286 = t285 ^ t142;
        int t287 = t54 & t286;
        int t288 = t118 ^ t140 & ~t285;
        int t289 = t274 ^ t142;
        int t290 = t118 & t284;
        int t291 = t140 & t290;
        int t292 = t202 | t283 ^ t291 ^ t273;
        int t293 = t290 ^ t140 ^ t54;
        int t294 = t118 ^ t274;
        int t295 = t283 ^ t140 & ~t294 ^ (t54 | t289);
        int t296 = t288 ^ t54 & t289 ^ (t202 | t291) ^ t39 & ~(t295 ^ t295 & t204) ^ t133;
        // s14 ends with ^ t133, the value computed from the old s14.
        state.s14 = t296;
        int t297 = t294 ^ t142 | t54;
        int t298 = t274 & t150 ^ t142;
        int t299 = t298 & t162;
        int t300 = (t151 ^ t299) & t204;
        int t301 = t298 ^ t287 ^ (t288 ^ t54 & ~t286) & t204
                ^ t39 & ~(t291 ^ (t286 | t54) ^ (t202 | t140 ^ (t285 ^ t140 & t294 | t54))) ^ t168;
        state.s18 = t301;
        // s142, s127 and s117 each AND the fresh t301 with a value produced earlier in this call
        // (t248, t226, t247).
        state.s142 = ~t301 & t248;
        state.s127 = t301 & t226;
        state.s117 = t301 & t247;
        int t302 = t39 | t274;
        int t303 = t274 & t125;
        int t304 = t39 | t303;
        int t305 = (t298 ^ t54 & ~t298) & t204;
        int t306 = t39 | t125 & ~t303;
        // Like s12, s36 is updated from its own snapshot, so the many earlier s36 terms are
        // unaffected by this write.
        state.s36 = t288 ^ t297 ^ t292 ^ t39 & ~(t294 ^ t291 ^ t299 ^ (t291 ^ (t54 | t274)) & t204) ^ s36;
        int t307 = t54 | t274 ^ t140 & t274;
        int t308 = t303 & t280;
        int t309 = t125 | t274;
        int t310 = t309 & t126;
        int t311 = t310 ^ t304;
        int t312 = t310 ^ t39;
        int t313 = ~t88;
        int t314 = t309 ^ t308;
        state.s44 = t311 ^ t314 & t114 ^ s19 & (t311 ^ t53 & ~(t278 ^ t306)) ^ (t309 ^ (t39 | t309) ^ t53 & (t303 ^ t304) | t88)
                ^ s44;
        int t315 = t309 ^ t306;
        state.s103 = t275 ^ t315 & t53 ^ s19 & ~(t39 ^ t53 & ~(t309 ^ t302)) ^ (t312 ^ t53 & ~(t274 ^ t306) ^ t282) & t313
                ^ t253;
        int t316 = t125 & t284;
        // Compound ^= folds the bracketed mix into s24 without keeping a local copy, because no
        // later line reads it.
        state.s24 ^= (t316 ^ t308 ^ t279 ^ s19 & ~(t39 ^ (t53 | t309 ^ t39))) & t313 ^ (t311 ^ t277 ^ s19 & (t53 | t314));
        int t317 = (t88 | t281 ^ t316 & t280 & t114 ^ s19 & (t281 ^ t53 & ~t309))
                ^ (t275 ^ (t53 | t309 & t280) ^ s19 & ~(t312 ^ t315 & t114)) ^ s38;
        state.s38 = t317;
        int t318 = ~t317;
        int t319 = t246 & t318;
        int t320 = t225 & t317;
        int t321 = t320 ^ t250;
        int t322 = t225 & t318;
        int t323 = state.s92 = t322 ^ t319;
        int t324 = t246 & t322;
        int t325 = ~t322 & t225;
        state.s88 = t325;
        int t326 = state.s148 = t325 ^ t246 & t320;
        int t327 = ~t325 & t246;
        state.s106 = t317 & ~t296;
        // Assignment order inside the expression: s136 becomes t242 & t317, then s104 becomes t242
        // with those bits cleared.
        state.s104 = ~(state.s136 = t242 & t317) & t242;
        int t328 = ~t242;
        state.s75 = t317 & t328;
        int t329 = t293 ^ t305;
        // s150 gets t317 ^ t242, and s83 gets that value XOR t296.
        state.s83 = (state.s150 = t317 ^ t242) ^ t296;
        int t330 = ~t225;
        int t331 = t317 & t330;
        int t332 = t331 | t225;
        int t333 = t332 ^ t250;
        int t334 = t246 & t331;
        int t335 = ~t331 & t246;
        // Chained assignments here and below store a value in a state word and keep it in a local
        // for the final block.
        int t336 = state.s95 = (t317 | t225) ^ t335;
        int t337 = state.s119 = t320 ^ t334;
        // s77 is set to t317 | t242 first, and s102 then clears the t242 bits from it, leaving
        // t317 & ~t242.
        state.s102 = (state.s77 = t317 | t242) & t328;
        state.s165 = t242 & t318;
        int t338 = state.s144 = t332 ^ t246 & t317;
        int t339 = t317 ^ t225;
        int t340 = state.s85 = t339 ^ t335;
        state.s76 = t339 ^ t327;
        int t341 = t339 ^ t250;
        state.s126 = t339 ^ t334;
        int t342 = state.s157 = t246 & t339;
        int t343 = state.s74 = ~t339 & t246;
        int t344 = state.s87 = t339 ^ t342;
        int t345 = t329 ^ t39 & ~(t274 ^ t140 & (t274 & t118) ^ t307 ^ t300) ^ t60;
        state.s0 = t345;
        state.s70 = s26 | s137 & t254 ^ t268 ^ t259;
        int t346 = state.s7 ^ (s50 ^ t272 ^ t269 ^ (t260 ^ s58 & (s79 ^ t253)) & t170 ^ t271);
        state.s7 = t346;
        int t347 = t346 | t231;
        int t348 = t124 & (t231 ^ t347 ^ t230);
        int t349 = t198 & t346;
        int t350 = ~t349;
        int t351 = t131 | t56 & t350;
        int t352 = t164 | t350 & t346;
        state.s69 = t56 | t352;
        int t353 = t349 ^ (t164 | t346);
        state.s141 = t353 ^ t56;
        int t354 = t349 & t165;
        int t355 = ~t56;
        int t356 = state.s37 & ((t349 ^ t354) & t355 ^ (t131 | t352 ^ t166));
        int t357 = t164 | t349;
        int t358 = ~t346;
        int t359 = t131 ^ t232 & t358;
        int t360 = t346 | t234;
        int s15 = state.s15;
        state.s65 = s15 | t360 ^ t124 & t360;
        state.s151 = t347;
        state.s116 = t56 | t346;
        int t361 = t317 ^ t324;
        int t362 = t346 | t131;
        int t363 = state.s129 = t51 & ~t362;
        state.s164 = (t131 ^ t362) & t51;
        int t364 = t346 | t228;
        state.s135 = t124 & ~(t228 ^ t364 ^ t233);
        int t365 = t346 & ~t198;
        int t366 = t365 ^ t346 & t165;
        state.s78 = t366 & t355;
        state.s159 = (t56 | t366) ^ t353;
        int t367 = t232 ^ t360;
        int t368 = t367 ^ t237;
        state.s68 = t359 ^ t51 & ~t367;
        int t369 = t51 & ~(t232 ^ t364);
        state.s93 = (t235 ^ t236 & t358) & t51;
        int t370 = t198 | t346;
        state.s133 = t370;
        int t371 = t164 | t370 & t358;
        state.s125 = t131 | t365 ^ t371;
        state.s121 = t370 & t355;
        state.s111 = t365 ^ t370 & t165;
        // s2 is updated from its snapshot, and t372 keeps the complement of the new value to mask
        // t247 and t252 in the next two words.
        int t372 = ~(state.s2 = t370 ^ t357 ^ t56 ^ t351 ^ t356 ^ s2);
        state.s153 = t247 & t372;
        state.s131 = t252 & t372;
        int t373 = t370 ^ t354;
        state.s26 = t56 | t373;
        state.s140 = (t56 | t370 ^ t371) ^ t373;
        int t374 = t131 ^ t239 & t358;
        state.s120 = t374;
        state.s100 = t124 & t374 ^ t363 | s15;
        // s96 is assigned inside the expression before it is combined. t375 then becomes the new
        // s54 and drives every word written after it.
        int t375 = ~s15 & ((state.s96 = t232 ^ t346) ^ t369 ^ t348) ^ (t124 & ~((t51 | t374) ^ t374) ^ t368) ^ s54;
        state.s54 = t375;
        int t376 = state.s41 = t342 ^ t375;
        int t377 = t321 & t375;
        state.s66 = t343 ^ t375 & t330;
        int t378 = ~t375;
        int t379 = ~t345;
        state.s134 = t344 ^ t378 & t331 ^ (t323 ^ t333 & t378) & t379;
        state.s97 = t376 ^ (t338 ^ t337 & t375) & t379;
        state.s91 = t326 ^ (t322 ^ t324) & t375 | t345;
        // s114 is assigned first and then folded into s146. These final words depend on t375 and
        // t345, the last two values produced in this call.
        state.s146 = (state.s114 = (t375 | t341) ^ t340) ^ (t361 ^ t377 | t345);
        state.s109 = (state.s155 = t246 ^ t375 & ~t246) ^ (t375 & t333 ^ t319 | t345);
        state.s113 = t336 ^ t377;
    }

    /**
     * Ignores mode: the target must be a SetupHost, and a lost connection is reported through the
     * same onSetupFailed call that a non-zero setup response uses.
     */
    @Override
    public void onDisconnected() {
        ((SetupHost) target).onSetupFailed();
    }

    @Override
    public void onCancel() {}

    /**
     * Answers synchronously: the consumer receives the WindowManager target's default display
     * before this method returns.
     */
    @Override
    public void requestDisplay(DisplayConsumer consumer) {
        consumer.accept(((WindowManager) target).getDefaultDisplay());
    }

    /**
     * Modes 4 and 5 show an error from the panel's own host, text and options; every other mode
     * assumes a PreviewScreen target, the type mode 7 uses in onSuccess.
     */
    @Override
    public void onRequestFailed(RequestFailure failure) {
        switch (mode) {
            case 4:
                {
                    LoadingPanel panel = (LoadingPanel) this.target;
                    ErrorPresenter.show(panel.getContext(), panel.errorHost, panel.errorText, panel.errorOptions);
                    return;
                }
            case 5:
                {
                    DetailPanel panel = (DetailPanel) this.target;
                    ErrorPresenter.show(panel.getContext(), panel.errorHost, panel.errorText, panel.errorOptions);
                    return;
                }
            default:
                ((PreviewScreen) this.target).onLoadFailed();
                return;
        }
    }

    @Override
    public void onError(String message) {
        // Mode 12 carries an EmbedCard rather than a PendingSync, so errors are ignored there. For
        // all other modes the message is not inspected; the sync is finished exactly as in the
        // default branch of onSuccess, so a request completes whether it succeeded or failed.
        switch (mode) {
            case 12:
                break;
            default:
                {
                    PendingSync pending = (PendingSync) this.target;
                    ((AccountSyncManager) pending.handler).finish((SyncRequest) pending.request, (Account) pending.account, true);
                    break;
                }
        }
    }

    @Override
    public void onFailure(Exception e) {
        TaskHost host = (TaskHost) this.target;
        // Catching an InterruptedException as a plain value clears nothing, but the thread's
        // interrupt status has already been consumed, so it is set again before reporting so that
        // later blocking calls still see it.
        if (e instanceof InterruptedException) {
            Thread.currentThread().interrupt();
        }
        ((EventReporter) host.reporter).report(2025, -1L, e);
    }

    @Override
    public void onSuccess(String s) {
        // Each content mode hands the response string to a background task whose ResultCallback
        // holds the same target, so the loaded result returns to the panel, screen or card that
        // started the request.
        switch (mode) {
            case 4:
                {
                    LoadingPanel panel = (LoadingPanel) this.target;
                    ResultCallback callback = new ResultCallback(13, panel);
                    new ContentLoadTask(callback).execute(new String[]{s});
                    return;
                }
            case 5:
                {
                    DetailPanel panel = (DetailPanel) this.target;
                    ResultCallback callback = new ResultCallback(14, panel);
                    new ContentLoadTask(callback).execute(new String[]{s});
                    return;
                }
            case 7:
                {
                    PreviewScreen screen = (PreviewScreen) this.target;
                    ResultCallback callback = new ResultCallback(16, screen);
                    (screen.loader = new PreviewLoadTask(callback)).execute(new String[]{s});
                    return;
                }
            case 12:
                {
                    // Embed payload: renders the returned HTML in the card's WebView
                    EmbedCard card = (EmbedCard) this.target;
                    // The response is expected to be a JSON object. A JSONException lands in the
                    // catch below, which hides the loading view instead of rendering anything.
                    WebView webView = card.webView;
                    try {
                        JSONObject json = new JSONObject(s);
                        json.optString("url");
                        String html = json.optString("html");
                        if (webView != null) {
                            webView.setWebChromeClient(new WebChromeClient());
                            // JavaScript and DOM storage are enabled, and scrolling is turned off,
                            // so the embedded HTML lays itself out inside the card without its own
                            // scroll bars.
                            webView.getSettings().setJavaScriptEnabled(true);
                            webView.getSettings().setDomStorageEnabled(true);
                            webView.getSettings().setLoadsImagesAutomatically(true);
                            webView.getSettings().setDefaultTextEncodingName("UTF-8");
                            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                            webView.getSettings().setUseWideViewPort(false);
                            webView.setHorizontalScrollBarEnabled(false);
                            webView.setVerticalScrollBarEnabled(false);
                            webView.setScrollContainer(false);
                            webView.setOnTouchListener(new EmbedTouchListener());
                            Context context = webView.getContext();
                            // Dereferencing the context makes a null context fail here. The cast
                            // on the next line then requires the WebView to be hosted in an
                            // Activity, or it throws ClassCastException.
                            context.getClass();
                            Activity activity = (Activity) context;
                            ResultCallback callback = new ResultCallback(20, card);
                            webView.setWebChromeClient(new EmbedChromeClient(activity, callback));
                            webView.setWebViewClient(new EmbedWebViewClient(webView, card));
                        }
                        // The provider URL becomes the base URL, so relative links and resources
                        // in the HTML resolve against it.
                        String providerUrl = json.optString("provider_url");
                        if (TextUtils.isEmpty(null)) {
                            // Nothing is rendered when the html field is missing or empty or the
                            // card has no WebView; the method still returns normally.
                            if (html != null && html.length() != 0 && webView != null) {
                                webView.loadDataWithBaseURL(providerUrl, html, "text/html", "utf-8", null);
                            }
                            return;
                        }
                        if (webView == null) {
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        View loadingView = card.loadingView;
                        if (loadingView != null) {
                            // 8 is View.GONE, so a malformed payload removes the loading indicator
                            // entirely instead of leaving it spinning.
                            loadingView.setVisibility(8);
                        }
                        return;
                    }
                    throw null;
                }
            default:
                {
                    // The constant is the receiver of equals, so a null status counts as not OK.
                    // Only an OK response stores its extracted items in the shared ItemCache.
                    ApiResponse response = SdkUtils.parseResponse(s);
                    if (response != null && "OK".equals(response.status)) {
                        ArrayList items = ResponseParser.extractItems(response);
                        ItemCache.getInstance().storeAll(items);
                    }
                    // The pending sync is finished even when parsing failed or the status was not
                    // OK, matching the behaviour of onError.
                    PendingSync pending = (PendingSync) this.target;
                    ((AccountSyncManager) pending.handler).finish((SyncRequest) pending.request, (Account) pending.account, true);
                    return;
                }
        }
    }

    @Override
    public Object then(Operation operation) {
        // getClass acts as a null check on the fetcher before its executor is used.
        BatchFetcher fetcher = (BatchFetcher) this.target;
        fetcher.getClass();
        Collection collection = (List) operation.getResult();
        OperationExecutor executor = OperationExecutors.IMMEDIATE;
        // A null or empty result list short-circuits to an already completed task holding an empty
        // list, so whenAll never runs on nothing. Otherwise every operation is awaited and a step
        // runs on the immediate executor.
        OperationTask task = collection != null && !collection.isEmpty()
                ? OperationTasks.whenAll(collection).continueWithTask(executor, new ContinuationStep(5, collection))
                : OperationTasks.completed(Collections.EMPTY_LIST);
        ContinuationStep step = new ContinuationStep(0, collection);
        // The final step runs on the fetcher's executor whichever branch was taken; it receives
        // the same collection reference, which may be null.
        return task.continueWith(fetcher.executor, step);
    }

    @Override
    public Object apply(FoldContext context, Object accumulated, Object element) {
        Map map = (Map) accumulated;
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            TrackedEntry value = (TrackedEntry) entry.getValue();
            if (!value.processed) {
                ((EntryStore) target).put(new TrackedEntry(value.id, value.data, value.origin, true, value.extras));
            }
        }
        return null;
    }

    @Override
    public void onSetupFinished(SetupResult result) {
        int responseCode = result.responseCode;
        SetupHost host = (SetupHost) this.target;
        // Only response code 0 starts the setup flow, passing the host both as the starting point
        // and inside the callback so later results reach it. Any other code goes straight to
        // onSetupFailed.
        if (responseCode == 0) {
            SetupFlow.from(host).start(host, host.getSetupContext(), new SetupCallback(21, host));
            return;
        }
        host.onSetupFailed();
    }

    /**
     * The general constructor: mode selects the behaviour of the switching callbacks, and target
     * must have the type that the callback in use expects.
     */
    public AdsEvent(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * target stays null here, so any callback that casts and dereferences it needs target assigned
     * before it runs.
     */
    public AdsEvent(int mode) {
        this.mode = mode;
    }

}
