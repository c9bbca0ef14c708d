/*
 * Gathers many unrelated callbacks and helpers in one class, and each instance behaves according
 * to the constructor that built it. Every constructor stores one collaborator in massiveField, and
 * each method casts that field to the type it needs, so calling a method meant for another role
 * ends in a ClassCastException. The roles are a journal-backed disk bitmap cache, billing and
 * purchase callbacks, pointer-change tracking across events, work-constraint controllers, ads flag
 * setup, digest updates, buffer allocation, HTTP response dispatch and a bitwise state mixer.
 * Every constructor sets the kind field, but only onEvent and handleResponse read it to choose a
 * branch; the other methods depend on massiveField alone.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.ResultReceiver;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.gi.elmundo.main.activities.PurchaseActivity;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiHandler
  implements OutgoingBufferFactory, ProtocolVersioned, com.android.billingclient.api.BillingClientStateListener, SegmentIndex, LoadListener, StateMixer, Listener3, TaskCompletionHandler, com.bumptech.glide.load.Option.CacheKeyUpdater, ResultHandler, ChannelSource, ValueSupplier3, Dispatcher3, RequestTask
{
  /**
   * Chooses the branch in onEvent (6 for the login dialog) and in handleResponse (18 for closing
   * the provider); any other value takes the default branch there. It is final, so the role is
   * fixed when the instance is built.
   */
  public final int kind;
  /**
   * Holds the single collaborator for this instance, and its runtime type follows the constructor.
   * The directory constructor stores a DiskCache and the ManageSessionsPresenter one stores the
   * controller list. The int-only constructor stores an 8-byte ByteBuffer, a LongKeyMap or null.
   * The remaining constructors store the object they were given, and methods cast it without
   * checking.
   */
  public Object massiveField;


  /**
   * Opens the journaled cache in the directory, or creates a new one, and stores it as
   * massiveField. A failure while reading the journal is handled here, but an exception from
   * rebuilding a fresh journal is not caught and reaches the caller.
   */
  public MultiHandler(File paramFile)
      throws IOException
  {
    this.kind = 1;

    // A leftover backup journal is resolved first. If the main journal also exists, the backup is
    // deleted; otherwise the backup is renamed to become the journal, so the read below can still
    // use it.
    File backupFile = new File(paramFile, "journal.bkp");
    if (backupFile.exists()) {
      File journalFile = new File(paramFile, "journal");
      if (journalFile.exists()) {
        System.out.println("DiskLruCache delete: " + backupFile.delete());
      } else {
        DiskCache.renameTo(backupFile, journalFile, false);
      }
    }

    DiskCache cache = new DiskCache(paramFile);
    boolean opened = false;
    // The existing cache is kept only if reading and then processing the journal both succeed. An
    // IOException from either step closes the cache, deletes the directory contents and leaves
    // opened false.
    if (cache.journalFile.exists()) {
      try {
        cache.readJournal();
        cache.processJournal();
        opened = true;
      } catch (IOException e) {
        System.out.println("DiskLruCache " + paramFile + " is corrupt: " + e.getMessage() + ", removing");
        cache.close();
        DiskCacheFiles.deleteContents(cache.directory);
      }
    }

    // A missing or corrupt journal starts a fresh cache.
    if (!opened) {
      // mkdirs returns false both when creation fails and when the directory already exists, so
      // the printed value alone does not tell these cases apart.
      System.out.println("mkdirs: " + paramFile.mkdirs());
      // A new DiskCache is built instead of reusing the one that may have been closed above, and
      // rebuildJournal writes a journal for it.
      cache = new DiskCache(paramFile);
      cache.rebuildJournal();
    }

    this.massiveField = cache;
  }

  // Advances the bit-sliced mixing state held in massiveField; the byte arrays are not read.
  @Override
  public void mixState(byte[] input, byte[] output)
  {
    // The method combines the state fields with only ~, &, ^ and |, and writes results back into
    // fields as it goes. It uses no shifts and no arithmetic, so each of the 32 bit positions is
    // updated only from the same bit position of the fields.
    MixerState state = (MixerState) massiveField;
    // In these expressions ~ binds tightest, then &, then ^, then |, so a ^ b & c means a ^ (b &
    // c). With a=1, b=1, c=0 it gives 1, whereas (a ^ b) & c gives 0. Any reformatting or added
    // parentheses must keep this grouping.
    int v0 = state.upperSlotC1 ^ state.upperSlotG0;
    int lowerSlotO = state.lowerSlotO;
    int lowerSlotI0 = state.lowerSlotI0;
    int v1 = state.upperSlotQ1;
    int lowerSlotG = state.lowerSlotG;
    int v2 = state.upperSlotE;
    int v3 = ((lowerSlotI0 | v1) ^ lowerSlotG) & v2;
    int v4 = state.upperSlotY1;
    int v5 = v4 ^ (lowerSlotI0 | v4);
    int v6 = ~(v2 & v5) & lowerSlotO;
    int v7 = ~v5 & v2 ^ state.lowerSlotT1;
    int lowerSlotW = state.lowerSlotW;
    int v8 = (~v0 & lowerSlotO ^ v7) & lowerSlotW ^ state.upperSlotH0 ^ state.lowerSlotD0;
    // lowerSlotD0 is read and replaced in one step. The new value, kept in v8, is used again much
    // later through v229 and the masks built from it.
    state.lowerSlotD0 = v8;
    int v9 = ~lowerSlotI0;
    int v10 = state.lowerSlotM1 & v9;
    int lowerSlotN2 = state.lowerSlotN2;
    int v11 = ~((v10 ^ lowerSlotN2) & ~v2) & lowerSlotO ^ state.upperSlotV ^ state.lowerSlotP0 ^ state.lowerSlotG2;
    state.lowerSlotG2 = v11;
    int lowerSlotF2 = state.lowerSlotF2;
    int v12 = ~v11;
    int v13 = lowerSlotF2 & v12;
    int v14 = state.lowerSlotY0 | v11;
    // lowerSlotM2 is read here and overwritten a few steps later; upperSlotJ0 and lowerSlotY0
    // follow the same read-then-write pattern. Moving any of these writes above its read would
    // feed a new value where the previous call's value is expected, and every later result would
    // change.
    int v15 = state.lowerSlotM2 ^ v14;
    int v16 = state.lowerSlotR1 ^ v11;
    int v17 = state.upperSlotR0;
    int v18 = v16 ^ v17;
    int v19 = state.upperSlotL;
    int v20 = ~v19 & v11;
    state.lowerSlotM2 = v20;
    int v21 = ~v20;
    int v22 = lowerSlotF2 & v21;
    int v23 = ~(v21 & v11) & lowerSlotF2;
    int v24 = v23 ^ state.upperSlotG1;
    int v25 = state.upperSlotH1;
    int v26 = v25 & v24;
    int v27 = v20 ^ state.upperSlotJ2;
    int v28 = state.upperSlotJ0 & v11;
    int v29 = state.upperSlotM0;
    int lowerSlotF = state.lowerSlotF;
    int v30 = lowerSlotF2 & v11;
    int v31 = ~v17;
    int v32 = ~state.lowerSlotP1;
    int v33 = state.upperSlotI2;
    int v34 = lowerSlotF & (v33 ^ v11 & v32);
    int v35 = state.upperSlotL0 | v11;
    int v36 = state.lowerSlotV1 ^ v35;
    int v37 = v19 & v11;
    int v38 = v37 & v17;
    int v39 = state.lowerSlotU1 | v11;
    int v40 = state.upperSlotN1;
    // The chained assignment stores the value in the field and in the local at once; later steps
    // use the local.
    int v41 = state.upperSlotJ0 = v40 ^ v39 ^ lowerSlotF & (v29 ^ v28);
    int v42 = v20 ^ lowerSlotF2 & v37;
    int v43 = (v11 ^ v30) & v31;
    int v44 = v27 & v31;
    int v45 = v15 ^ ~(state.upperSlotK ^ (v11 | v29)) & lowerSlotF;
    int lowerSlotR2 = state.lowerSlotR2;
    int v46 = ~lowerSlotR2;
    int v47 = (state.lowerSlotY0 = v41 ^ v45 & v46) ^ state.upperSlotO0;
    state.upperSlotO0 = v47;
    int v48 = v41 ^ lowerSlotR2 & ~v45 ^ state.lowerSlotS0;
    state.lowerSlotS0 = v48;
    int v49 = v29 ^ state.lowerSlotG1 & v11 ^ v34;
    int v50 = v36 ^ ~(v40 ^ ~v33 & v11) & lowerSlotF;
    int v51 = v49 ^ v50 & v46 ^ state.lowerSlotK0;
    state.lowerSlotK0 = v51;
    int v52 = state.lowerSlotA0 = v49 ^ lowerSlotR2 & ~v50 ^ state.lowerSlotA0;
    int v53 = (v11 ^ lowerSlotF2) & v17;
    int v54 = v19 & v12;
    int v55 = v54 ^ v23;
    int v56 = v17 | ~v54 & lowerSlotF2;
    int v57 = state.lowerSlotX0 ^ v54;
    int v58 = v54 ^ lowerSlotF2;
    int v59 = v58 ^ v38;
    int v60 = v42 ^ v58 & v31;
    int v61 = v25 & v60;
    int v62 = v11 ^ lowerSlotF2 & v54;
    int v63 = v11 | v54;
    int v64 = v18 ^ v25 & (v63 ^ v44);
    int v65 = lowerSlotF2 & v63;
    int v66 = v17 | v11 ^ v65;
    int v67 = v63 ^ v53 ^ v26;
    int v68 = ~(v54 & v31) & v25;
    int v69 = ~(v55 ^ (v37 ^ v13) & v31) & v25;
    int v70 = v19 ^ v25 & (v19 ^ v30 ^ v43);
    int v71 = v19 ^ v11;
    int v72 = lowerSlotF2 ^ v71;
    int v73 = (v71 ^ v13) & v31;
    int v74 = (v57 ^ v73) & v25;
    int v75 = ~(lowerSlotF2 & v71 ^ v65 & v31) & v25;
    int v76 = lowerSlotG & v9 ^ state.lowerSlotS2;
    int v77 = state.upperSlotU0 & v9;
    int v78 = state.lowerSlotQ0 ^ v77 ^ state.upperSlotA ^ state.lowerSlotX;
    int v79 = v78 & v25;
    int lowerSlotE1 = state.lowerSlotE1;
    int v80 = lowerSlotE1 ^ v79;
    int v81 = state.upperSlotP1 ^ v78;
    int v82 = v78 & state.upperSlotD0;
    int v83 = v78 & ~v25;
    int v84 = lowerSlotE1 ^ v83;
    int lowerSlotP = state.lowerSlotP;
    int v85 = v78 & lowerSlotP;
    int v86 = state.upperSlotF2;
    int v87 = v78 & ~lowerSlotE1;
    int v88 = v86 ^ v87;
    int v89 = state.upperSlotO1;
    int v90 = v87 & v31;
    int v91 = state.upperSlotM1;
    int v92 = v91 ^ v78;
    int v93 = v91 ^ v83;
    int v94 = v89 ^ v83;
    int v95 = v78 & ~lowerSlotP ^ v89;
    int v96 = v86 ^ v85;
    int v97 = lowerSlotP ^ v79;
    int v98 = v86 ^ v79;
    int v99 = v1 ^ v2 & lowerSlotI0 ^ v6;
    int v100 = v2 & ~(state.lowerSlotT2 ^ lowerSlotI0);
    int v101 = state.upperSlotA0 ^ v100;
    // upperSlotK0 is read here with the value the previous call left. It is rewritten only near
    // the end of the method, so this step must stay before that write.
    int v102 = state.upperSlotZ = state.upperSlotK0 ^ (v101 ^ lowerSlotO & ((lowerSlotI0 | lowerSlotN2) ^ v3)) ^ state.upperSlotZ;
    int v103 = state.upperSlotT0;
    int v104 = v102 & ~v103;
    int v105 = lowerSlotF ^ v104 ^ lowerSlotR2;
    int v106 = state.upperSlotV0;
    int v107 = lowerSlotR2 & ~(v106 ^ v104);
    int v108 = state.upperSlotJ;
    int v109 = v102 & v106;
    int v110 = v106 ^ v109;
    int v111 = lowerSlotR2 & v110;
    int v112 = state.upperSlotA0 = v106 ^ v102;
    int v113 = state.upperSlotB;
    int v114 = v108 | v110 ^ (lowerSlotF ^ v102 & v113) & v46;
    int v115 = v102 & lowerSlotF;
    int v116 = lowerSlotR2 & v115;
    int v117 = ~v108;
    int lowerSlotK1 = state.lowerSlotK1;
    int lowerSlotB0 = state.lowerSlotB0;
    int v118 = v108 | lowerSlotB0 ^ v102 & lowerSlotK1 ^ state.lowerSlotQ1;
    int v119 = lowerSlotB0 ^ v109;
    int v120 = v108 | v119 ^ state.lowerSlotB;
    int v121 = v108 | v113 ^ v109 ^ state.upperSlotP;
    int lowerSlotC2 = state.lowerSlotC2;
    int v122 = v102 & ~v106;
    int v123 = v102 & ~lowerSlotF;
    int v124 = v108 | v102 & ~lowerSlotK1 ^ lowerSlotB0;
    int v125 = lowerSlotF ^ v123;
    int v126 = v103 ^ v102 & ~lowerSlotB0;
    int v127 = lowerSlotR2 & ~v123;
    int lowerSlotJ0 = state.lowerSlotJ0;
    int v128 = (state.upperSlotV0 = lowerSlotJ0 ^ v122) ^ lowerSlotR2 & ~v126 ^ v114;
    int v129 = v113 ^ v115 ^ lowerSlotR2;
    int v130 = (state.lowerSlotB0 = lowerSlotC2 ^ lowerSlotR2 & (v123 ^ v113)) ^ v118;
    int v131 = state.lowerSlotT2 = (state.upperSlotY0 = lowerSlotF ^ v102 & state.upperSlotY0) ^ lowerSlotR2 & ~(lowerSlotC2 ^ v122);
    int v132 = v108 | v112 ^ lowerSlotR2 & ~(lowerSlotC2 ^ v102 & lowerSlotJ0);
    int v133 = state.lowerSlotO2 & v9;
    int v134 = lowerSlotG & ~(state.lowerSlotZ2 ^ v133);
    int v135 = state.lowerSlotH ^ v134 ^ state.lowerSlotD;
    int v136 = state.upperSlotE0 & v135;
    int v137 = state.upperSlotV1 ^ v136;
    int v138 = ~state.upperSlotW;
    int v139 = state.lowerSlotL1 ^ v135 & v138;
    int v140 = state.upperSlotX;
    int v141 = v140 | v135;
    int lowerSlotF0 = state.lowerSlotF0;
    int v142 = lowerSlotF0 & ~v141;
    int v143 = ~state.upperSlotC;
    // The inner assignment updates upperSlotM first, and upperSlotC then receives that new value
    // ORed with v51. The old value of upperSlotC was already used one step earlier through v143.
    state.upperSlotC = (state.upperSlotM = v139 ^ (state.lowerSlotU2 ^ v135 & v143 | v113) ^ state.upperSlotM) | v51;
    int v144 = state.lowerSlotK2 & v135;
    int v145 = state.lowerSlotL2 ^ v144 | v113;
    int v146 = ~v135;
    int v147 = lowerSlotF0 & v146;
    int v148 = v135 & state.lowerSlotX1;
    int v149 = v137 ^ (state.lowerSlotN1 ^ v148 | v113) ^ state.upperSlotZ0;
    state.upperSlotZ0 = v149;
    int v150 = ~state.upperSlotA2;
    int v151 = state.upperSlotF0 ^ v135 & v150 ^ v145 ^ state.upperSlotS;
    state.upperSlotS = v151;
    int v152 = ~state.lowerSlotF1;
    int v153 = state.upperSlotA1 ^ v135 & v152;
    int v154 = v135 & state.lowerSlotG0;
    int v155 = state.upperSlotS0 ^ v154;
    int v156 = state.lowerSlotY ^ (v153 ^ v155 & ~v113);
    state.lowerSlotY = v156;
    int v157 = state.upperSlotH;
    int v158 = v126 ^ v116;
    int v159 = v125 & v117;
    int v160 = v99 ^ (v76 ^ lowerSlotO & ~(lowerSlotI0 | lowerSlotG)) & lowerSlotW ^ v157;
    state.upperSlotH = v160;
    int v161 = state.upperSlotG2;
    state.lowerSlotG0 = ~v161 & v160 ^ v161;
    int lowerSlotO0 = state.lowerSlotO0;
    int v162 = ~v160;
    int v163 = state.upperSlotC2;
    int v164 = lowerSlotO0 & v162 ^ v163;
    int v165 = v160 & state.upperSlotR;
    int v166 = state.upperSlotR1;
    state.upperSlotR = v166 ^ v165;
    int v167 = state.lowerSlotC | v160;
    int v168 = state.upperSlotO;
    int v169 = v168 ^ v167;
    int v170 = v168 ^ v160 & ~state.lowerSlotQ2;
    int v171 = state.lowerSlotZ1 = v166 ^ (v160 | state.lowerSlotZ1);
    int v172 = state.upperSlotX0;
    int v173 = v163 ^ (v161 | v160);
    int v174 = state.lowerSlotH1 & v162;
    int v175 = state.upperSlotQ ^ v174;
    state.upperSlotX0 = v172 & v162;
    state.upperSlotG2 = state.upperSlotI ^ v161 & v162;
    int v176 = state.upperSlotU1 | v160;
    int v177 = state.upperSlotW1;
    int v178 = state.upperSlotN0 ^ v177 & v162;
    int v179 = state.upperSlotW0 ^ (v160 | v177);
    // v180 XORs six fields that later steps rewrite (upperSlotT1, lowerSlotD1, lowerSlotD2,
    // lowerSlotA2, upperSlotZ1, lowerSlotK), so it sees the values left by the previous call.
    int v180 = state.upperSlotT1 ^ state.lowerSlotD1 ^ state.lowerSlotD2 ^ state.lowerSlotA2 ^ state.upperSlotZ1 ^ state.lowerSlotK;
    int v181 = v160 & ~v163 ^ v172;
    int lowerSlotT0 = state.lowerSlotT0;
    int v182 = ~v180;
    int v183 = state.lowerSlotH0 ^ lowerSlotT0 & v182;
    int v184 = v180 | state.lowerSlotM0;
    int v185 = state.lowerSlotE2 ^ v184;
    int lowerSlotE0 = state.lowerSlotE0;
    int v186 = v158 ^ v132;
    int v187 = v131 ^ v124;
    int v188 = v129 ^ v159;
    int v189 = v183 ^ ~v185 & lowerSlotE0 ^ state.upperSlotS1;
    int v190 = ~v189;
    int v191 = v128 ^ v130 & v190 ^ lowerSlotG;
    state.lowerSlotG = v191;
    int v192 = v191 | v151;
    int v193 = v151 ^ v192;
    int v194 = ~v191;
    int v195 = v151 & v194;
    int v196 = v105 ^ (v102 ^ v107) & v117 ^ (v189 | v119 ^ v111 ^ v120) ^ lowerSlotE0;
    state.lowerSlotB = v196;
    // Fields such as upperSlotC1, upperSlotW0 and lowerSlotE1 are only written at this point in
    // the method. Their new values become inputs on the next call, where earlier steps read them.
    state.upperSlotC1 = ~v48 & v196;
    int v197 = ~v196;
    int v198 = v47 & v197;
    int v199 = v47 | v196;
    int v200 = v196 & v47;
    int v201 = ~v200;
    int v202 = v47 ^ v196;
    state.upperSlotU = v186 ^ (v102 ^ v127 ^ v121 | v189) ^ state.upperSlotU;
    int v203 = state.lowerSlotU = v188 ^ v187 & v190 ^ state.lowerSlotU;
    int v204 = v180 | state.upperSlotE1;
    int v205 = lowerSlotE0 & (state.upperSlotE2 ^ v204);
    int v206 = lowerSlotT0 ^ v180 & ~state.upperSlotB0;
    int v207 = state.upperSlotC0 & v182;
    int v208 = v206 ^ lowerSlotE0 & ~(state.lowerSlotA1 ^ v207) ^ state.upperSlotN;
    int v209 = ~v47;
    int lowerSlotZ0 = state.lowerSlotZ0;
    int v210 = ~v208;
    int lowerSlotH2 = state.lowerSlotH2;
    int v211 = lowerSlotH2 | lowerSlotZ0 & v210;
    int v212 = state.upperSlotF;
    int v213 = v212 & v210;
    int lowerSlotI1 = state.lowerSlotI1;
    int v214 = v208 | lowerSlotI1;
    int v215 = state.upperSlotX1;
    int v216 = lowerSlotH2 & (v215 ^ v214);
    int v217 = v208 | v215;
    int lowerSlotO1 = state.lowerSlotO1;
    int v218 = lowerSlotO1 ^ v217;
    int v219 = ~v218 & lowerSlotH2;
    int v220 = lowerSlotI1 & v210;
    int v221 = lowerSlotO1 ^ v220;
    int v222 = ~lowerSlotH2;
    int lowerSlotX2 = state.lowerSlotX2;
    int v223 = v208 | lowerSlotX2;
    int v224 = lowerSlotI1 ^ v223;
    int v225 = v88 ^ v208 ^ v90;
    int v226 = v17 | v78 ^ (v208 | v92);
    int v227 = state.upperSlotD;
    int v228 = v227 ^ v213 | lowerSlotH2;
    int v229 = ~v8;
    int lowerSlotJ1 = state.lowerSlotJ1;
    int v230 = v8 | v213 ^ v228;
    int v231 = v94 ^ (v208 | v91);
    int v232 = (v79 ^ v94 & v208) & v31;
    int v233 = lowerSlotJ1 & ~(v221 & v222 ^ (lowerSlotX2 ^ v228) & v229);
    int v234 = state.upperSlotH2;
    int v235 = v234 ^ v208;
    int v236 = lowerSlotH2 | v235;
    int v237 = v234 ^ v220;
    int v238 = v17 | v83 ^ v80 & v208;
    int v239 = v208 | v234;
    int v240 = lowerSlotO1 ^ v239;
    int v241 = v212 & (v89 ^ v25 & v208 ^ v226);
    int v242 = state.upperSlotG;
    int v243 = (lowerSlotI1 ^ v214) & v222;
    int v244 = v224 & v222;
    int v245 = v225 ^ v212 & ~(v78 ^ (v17 | v94 ^ v208 & ~v93)) ^ v242;
    state.upperSlotG = v245;
    state.upperSlotW0 = v245 ^ v196;
    int v246 = ~v245;
    state.lowerSlotE1 = v196 & v246;
    state.upperSlotO1 = v48 | (state.upperSlotL0 = v245 | v196) & v197;
    state.upperSlotQ = v196 & ~(state.upperSlotN0 = v245 & v196);
    int v247 = v208 | v212;
    int v248 = lowerSlotH2 | v234 ^ v247;
    int v249 = v8 | v212 ^ v248;
    int v250 = v81 ^ v82 & v208;
    int v251 = lowerSlotZ0 ^ v223;
    int v252 = lowerSlotJ1 & (v251 ^ v243 ^ v230);
    int v253 = v251 ^ v216;
    int v254 = (v235 ^ lowerSlotH2 & ~(v227 ^ lowerSlotO1 & v210)) & v229;
    int v255 = v92 ^ (v208 | v83) ^ (v17 | v84 & v210) ^ v241 ^ state.lowerSlotS;
    state.lowerSlotS = v255;
    int v256 = v151 & v255;
    int v257 = ~v256;
    int v258 = v255 & v257;
    int v259 = v191 | v258;
    int v260 = v258 ^ v192;
    int v261 = v256 & v194;
    int v262 = ~v255;
    int v263 = v151 & v262 & v194;
    int v264 = v255 & v194;
    int v265 = v151 ^ v255;
    int v266 = v191 | v265;
    int v267 = v151 ^ v265 & v194;
    int v268 = v191 | v255;
    int v269 = v203 & v255;
    int v270 = v255 | v151;
    state.upperSlotU0 = v270 ^ v259;
    int v271 = state.upperSlotF0 = v270 & v262;
    int v272 = v255 ^ v191;
    int v273 = v255 & ~v151;
    int v274 = v273 & v194;
    int v275 = state.upperSlotK1;
    int v276 = v196 & v209;
    int v277 = v196 & v201;
    int v278 = v199 & v197;
    // upperSlotK1 was read into v275 earlier and is replaced here. v279 keeps the new value for
    // the many later masks that use it.
    int v279 = state.upperSlotK1 = v237 ^ v244 ^ v254 ^ lowerSlotJ1 & ~(v239 ^ v219 ^ v249) ^ v275;
    int v280 = v253 ^ (v8 | v208 ^ (v239 | lowerSlotH2)) ^ v252 ^ state.lowerSlotI;
    state.lowerSlotI = v280;
    int v281 = v280 | v156;
    int v282 = v280 ^ v156;
    int v283 = ~v280;
    int v284 = v156 & v283;
    int v285 = ~v284 & v156;
    int v286 = v156 & v280;
    int v287 = ~v156;
    int v288 = v280 & v287;
    int v289 = v288 | v156;
    int v290 = lowerSlotZ0 ^ v208;
    int lowerSlotY1 = state.lowerSlotY1;
    int v291 = v265 ^ v259;
    int v292 = v265 ^ v266;
    int v293 = v255 ^ v268;
    int v294 = v270 ^ v263;
    int v295 = v231 ^ v238;
    int v296 = v218 ^ v236;
    int v297 = v20 ^ v22;
    int v298 = v208 | v98;
    int v299 = v250 ^ (v17 | v25 ^ v208 & ~v96);
    int v300 = v240 ^ (v212 ^ v247 | lowerSlotH2) ^ (v290 ^ (v234 ^ lowerSlotY1 & v210) & v222) & v229
        ^ lowerSlotJ1 & ~(lowerSlotI1 ^ v217 ^ v211 ^ (v290 ^ v248) & v229) ^ v180;
    state.upperSlotP1 = v300;
    int v301 = v202 ^ v300;
    int v302 = ~v300;
    int v303 = v200 & v302;
    int v304 = v200 ^ v303;
    int v305 = v198 & v302;
    int v306 = v200 ^ v305;
    int v307 = v199 ^ (v300 | v199);
    int v308 = v196 & v302;
    int v309 = v200 ^ (v300 | v200);
    int v310 = v196 ^ v305;
    int v311 = v200 ^ (v300 | v277);
    int v312 = v47 & v302;
    int v313 = v202 ^ v202 & v302;
    int v314 = v198 ^ v305;
    int v315 = v198 ^ v308;
    int v316 = v47 ^ (v300 | v278);
    int v317 = v296 ^ (v8 | v208 ^ lowerSlotH2 & (v215 ^ v223)) ^ v233 ^ lowerSlotI0;
    state.lowerSlotI0 = v317;
    int v318 = ~v317;
    state.lowerSlotJ0 = v292 & v318;
    state.upperSlotZ1 = v195 ^ v317 & ~v294;
    int v319 = v267 ^ (v294 | v317);
    int v320 = v317 & v262;
    state.upperSlotY1 = v261 ^ v293 & v318;
    state.upperSlotG0 = v292 ^ v291 & v318;
    int v321 = v191 ^ (v259 | v317);
    int v322 = ~v193;
    int v323 = v267 ^ v317 & v264;
    state.upperSlotH0 = v272 ^ v317 & v257;
    int v324 = v265 ^ v264;
    int v325 = v59 ^ v74;
    int v326 = v72 ^ v56 ^ v68;
    int v327 = v62 ^ v73 ^ v69;
    int v328 = v60 ^ v61;
    int v329 = ~v261;
    int v330 = v317 & v194;
    state.lowerSlotK2 = v260 ^ v317 & (v273 ^ v264);
    state.upperSlotB0 = (state.lowerSlotC0 = v299 ^ v212 & ~(v85 ^ v95 & v208 ^ v232) ^ state.lowerSlotC0) & ~v51;
    int v331 = state.upperSlotY ^ (v295 ^ v212 & ~(v298 ^ (v17 | v93 ^ (v208 | v97))));
    state.upperSlotY = v331;
    int v332 = v331 & v209;
    int v333 = v180 | state.upperSlotF1;
    int v334 = state.lowerSlotB2 ^ v333 ^ v205 ^ state.upperSlotT;
    int v335 = v297 ^ v66 ^ v75 ^ v334 & v67 ^ state.lowerSlotE;
    state.lowerSlotE = v335;
    int v336 = ~v335;
    int v337 = state.upperSlotE1 = v331 & v336;
    int v338 = v335 & v331;
    state.upperSlotA = v338;
    int v339 = ~v331;
    int v340 = ~(v335 & ~v338);
    int v341 = v47 & v340;
    state.upperSlotV = (state.lowerSlotW = v64 ^ v334 & ~v70 ^ lowerSlotW) & v318;
    int v342 = state.lowerSlotQ ^ (v325 ^ v334 & v327);
    state.lowerSlotQ = v342;
    int v343 = v342 & v287;
    int v344 = v284 ^ v343;
    int v345 = v289 ^ v342;
    int v346 = v342 & v286;
    int v347 = v288 ^ v346;
    int v348 = v282 ^ v342 & v283;
    int v349 = v280 ^ v342;
    int v350 = v285 ^ v343;
    int v351 = v342 & v156;
    int v352 = ~v281;
    int v353 = v280 ^ v351;
    int v354 = v342 & v284;
    int v355 = v282 ^ v354;
    int v356 = v281 ^ v351;
    int v357 = state.lowerSlotO1 = v280 ^ v346;
    int v358 = v156 ^ v354;
    int v359 = state.lowerSlotY2 ^ (v326 ^ v334 & ~v328);
    state.lowerSlotY2 = v359;
    int v360 = ~v359;
    int v361 = v300 ^ v313 & v360;
    int v362 = state.lowerSlotO2 = v47 ^ (v311 | v359);
    int v363 = v307 ^ v359 & v276;
    int v364 = state.upperSlotV1 = v359 & v307;
    int v365 = v314 ^ v359 & ~v199;
    int v366 = ~v276;
    int v367 = v276 ^ v359 & v199;
    int v368 = state.lowerSlotS2 = v310 ^ v316 & v360;
    int v369 = state.lowerSlotI1 = v316 ^ v359 & ~v306;
    int v370 = state.upperSlotH2 = v276 ^ (v309 | v359);
    int v371 = v276 ^ (v276 ^ v312) & v360;
    int v372 = state.lowerSlotA2 = v301 ^ (v359 | v277 ^ v276 & v302);
    int v373 = v331 ^ v335;
    int v374 = v331 | v335;
    int v375 = v304 ^ (v278 ^ v303 | v359);
    int v376 = ~(v277 ^ v308);
    int v377 = state.upperSlotT1 = v315 ^ v359 & v314;
    int v378 = v180 | state.lowerSlotN;
    int v379 = state.lowerSlotV2 ^ v378;
    int v380 = state.upperSlotB2 & v182;
    int v381 = v379 ^ lowerSlotE0 & ~(state.lowerSlotW1 ^ v380) ^ state.lowerSlotZ;
    state.lowerSlotZ = v381;
    int v382 = ~v381;
    int v383 = v135 & v382;
    int v384 = ~v140;
    int v385 = v135 & ~v383 | v140;
    int v386 = lowerSlotF0 & (v135 ^ v385);
    int v387 = v383 & v384;
    state.upperSlotD0 = lowerSlotF0 & v381;
    int v388 = state.lowerSlotH1 = v179 ^ (v381 | v175);
    int v389 = v381 ^ v135;
    int v390 = v140 | v389;
    int v391 = v135 ^ v390;
    int v392 = lowerSlotF0 & ~v387;
    state.lowerSlotD1 = v389 ^ v140;
    state.lowerSlotH0 = v390;
    int v393 = lowerSlotF0 & v389;
    int v394 = state.lowerSlotW1 = v389 ^ v385 ^ lowerSlotF0;
    state.upperSlotR1 = v170 ^ (v381 | v181);
    int v395 = lowerSlotJ1 & ~(v173 ^ v164 & v382);
    int v396 = v388 ^ lowerSlotJ1 & (v178 ^ v169 & v382) ^ state.lowerSlotV0;
    state.lowerSlotV0 = v396;
    int v397 = v396 & v373;
    int v398 = v374 ^ v396 & v337;
    int v399 = state.lowerSlotG1 = v398 ^ v332;
    int v400 = v396 & v340;
    int v401 = v47 & ~(v331 ^ v396 & v336);
    int v402 = v396 & v335;
    int v403 = ~v149;
    int v404 = v335 ^ v402;
    state.upperSlotE0 = v404;
    int v405 = v336 & v374;
    int v406 = v396 & v374;
    // The nested assignments run from the inside out. upperSlotK0 gets v337 ^ v396, upperSlotN1
    // gets that value XOR v341, and the rest of the expression, including the old lowerSlotV, is
    // folded into lowerSlotV.
    state.lowerSlotV = (state.upperSlotN1 = (state.upperSlotK0 = v337 ^ v396) ^ v341) ^ (v398 ^ v47 & (v337 ^ v397)) & v403 ^ v279 & (v373 ^ v406 | v149)
        ^ state.lowerSlotV;
    int v407 = state.upperSlotO = v331 ^ v406 ^ v47 & (v373 ^ v400);
    int v408 = v396 & ~v374;
    int v409 = v279 & ~((state.upperSlotF1 = v337 ^ v47 & ~(v373 ^ v396 & (v335 & v339))) ^ (v338 ^ v47 & ~(v335 ^ v396) | v149));
    int v410 = v399 ^ (v149 | v406 & v209) ^ v279 & ~(v47 & ~(v338 ^ v408) ^ (v408 ^ v47 & ~v404) & v403) ^ lowerSlotF0;
    state.lowerSlotK1 = v410;
    int v411 = (state.upperSlotG1 = v338 ^ v396) ^ v47 & ~v402 | v149;
    int v412 = state.lowerSlotB2 = (v149 | v404 ^ (v338 ^ v397) & v47) ^ v407;
    int v413 = v335 ^ v400;
    state.lowerSlotU1 = v413;
    state.upperSlotH1 = (state.lowerSlotC = v279 & ~(v411 ^ (state.upperSlotX1 = v413 ^ v47 & ~(v373 ^ v396 & v331))) ^ v412) ^ v25;
    int v414 = (state.lowerSlotQ2 = (state.lowerSlotR1 = (state.upperSlotI = v413 ^ v401) ^ (v331 ^ v396 & ~v405 & v47) & v403) ^ v409) ^ lowerSlotX2;
    state.lowerSlotX2 = v414;
    state.lowerSlotM = v171 ^ v176 & v382 ^ v395 ^ state.lowerSlotM;
    int v415 = v381 | v135;
    int v416 = v415 ^ v141;
    int v417 = v416 ^ v142;
    int v418 = v140 | v415;
    int lowerSlotU0 = state.lowerSlotU0;
    int v419 = state.upperSlotU1 = v383 ^ v418 ^ lowerSlotF0 & ~v418;
    int v420 = v342 & v352;
    int v421 = v381 & v135;
    int v422 = ~(v415 ^ v387 ^ v392) & lowerSlotU0;
    int v423 = v381 ^ v421 & v384;
    state.lowerSlotK = v423;
    // Java evaluates the left operand first. lowerSlotE0 is assigned inside upperSlotM1's
    // expression, then upperSlotM1 is set, then the old lowerSlotC1 is XORed in and the result
    // replaces lowerSlotC1.
    int v424 = (state.upperSlotM1 = v160 & ~(lowerSlotU0 & ~(v423 ^ v393) ^ v419) ^ (state.lowerSlotE0 = v394 ^ lowerSlotU0 & (v381 ^ lowerSlotF0 & ~v423))) ^ state.lowerSlotC1;
    state.lowerSlotC1 = v424;
    int v425 = ~v424;
    state.upperSlotT = (state.lowerSlotF1 = v369 ^ (v359 & v366 | v424)) ^ v396 & (v362 ^ v367 & v425) ^ v334;
    int v426 = v396 & ~(v361 ^ v363 & v425) ^ (v372 ^ (v371 | v424)) ^ v381;
    state.lowerSlotP2 = v426;
    int v427 = ~v426;
    int v428 = v410 & v427;
    state.lowerSlotD2 = v426 ^ v428;
    int v429 = state.lowerSlotZ0 = v368 ^ v359 & v376 & v425;
    int v430 = v410 & v426;
    state.upperSlotS1 = (state.lowerSlotZ2 = (state.upperSlotC0 = v370 ^ v375 & v425) ^ v396 & ~(v377 ^ v315 & v425)) ^ v189;
    int v431 = v396 & (v364 ^ (v424 | v365)) ^ v429 ^ v208;
    state.upperSlotN = v431;
    int v432 = ~v431;
    state.lowerSlotP1 = v414 & v432;
    int v433 = v160 & ~(lowerSlotU0 & ~(v390 ^ lowerSlotF0 & v421));
    int v434 = lowerSlotU0 & ~(v391 ^ lowerSlotF0 & (v381 ^ v141));
    int v435 = state.lowerSlotY1 = v381 & v146;
    int v436 = v160 & ~(lowerSlotU0 & ((state.lowerSlotN = v435 ^ v387) ^ v147) ^ v417);
    int v437 = state.lowerSlotV2 = (state.upperSlotB2 = (state.lowerSlotL1 = v389 ^ (v135 | v435) & v384) ^ v386) ^ v422;
    int v438 = state.lowerSlotA ^ (v437 ^ v436);
    state.lowerSlotA = v438;
    int v439 = v438 & v344;
    int v440 = v51 & (v353 ^ (v348 | v438) ^ (v357 ^ ~v353 & v438 | v245));
    int v441 = state.upperSlotI1;
    int v442 = (v358 ^ v345 & v438) & v246 ^ (~v345 & v438 ^ v350);
    int v443 = v324 ^ v317 & v329;
    int v444 = v317 & v322;
    int v445 = v271 ^ v259 ^ v317;
    int v446 = v273 ^ v274 ^ v320;
    state.upperSlotI1 = v441 ^ ((v280 ^ v353 & v438 | v245) ^ (v282 ^ v349 & ~v438)
        ^ v51 & (v420 ^ v438 & v352 ^ (v280 ^ v439) & v246));
    int v447 = v345 ^ (v438 | v285) ^ (v356 | v438) & v246;
    int v448 = v447 ^ (v51 | v357 ^ (v282 | v438) ^ (v355 ^ v439 | v245)) ^ v212;
    state.upperSlotF = v448;
    int v449 = v431 | v448;
    state.upperSlotI2 = v449;
    int v450 = state.upperSlotC2 = v448 & v432;
    state.lowerSlotL2 = ~v414 & v449;
    state.lowerSlotQ0 = v449;
    state.upperSlotJ2 = v450;
    state.upperSlotB = v447 ^ v440 ^ v113;
    int v451 = state.upperSlotP = v51 & ~((v347 ^ v438 & v342) & v246) ^ v442 ^ lowerSlotU0;
    state.lowerSlotP0 = lowerSlotU0 & ~(state.lowerSlotN1 = lowerSlotF0 & v435);
    int v452 = v416 ^ lowerSlotF0 & ~(v389 ^ (v140 | v435)) ^ v434 ^ v433 ^ state.upperSlotB1;
    state.upperSlotB1 = v452;
    state.lowerSlotX = v52 & (v321 ^ ~v330 & v452) ^ (v443 ^ ~v323 & v452) ^ v78;
    int v453 = v255 ^ v452;
    state.upperSlotD = v453;
    state.upperSlotS0 = v453 ^ v269;
    state.upperSlotA1 = v255 ^ v203 & ~v453;
    int v454 = v452 & ~v319 ^ v445 ^ v52 & ~(v452 & v446 ^ v444) ^ v135;
    state.lowerSlotD = v454;
    int v455 = ~v454;
    state.lowerSlotM1 = v451 | (state.lowerSlotM0 = v426 & v455 & v410);
    int v456 = v454 & v426;
    state.lowerSlotQ1 = v456;
    state.lowerSlotT0 = v410 & v456;
    int v457 = state.upperSlotF2 = v410 & v455;
    state.lowerSlotE2 = v454 ^ v428;
    state.lowerSlotO0 = v457 ^ v454;
    int v458 = v426 | v454;
    state.lowerSlotU2 = v458;
    state.upperSlotA2 = ~v458 & v410 ^ v458;
    int v459 = v455 & v458;
    state.upperSlotW = v459;
    state.lowerSlotX1 = (state.upperSlotW1 = ~v459 & v410) ^ v454;
    state.lowerSlotH = v459 ^ v430;
    state.upperSlotM0 = ~v456 & v410 ^ v458;
    state.lowerSlotX0 = v458 ^ v410;
    int v460 = v454 & v427;
    state.lowerSlotA1 = v460;
    state.lowerSlotV1 = v460 ^ v410 & v460;
    // lowerSlotN2 becomes v426 ^ v454, and upperSlotE2 is derived from it. Both fields were read
    // earlier in this call (lowerSlotN2 near the start, upperSlotE2 in v205), so the new values
    // only take effect on the next call.
    state.upperSlotE2 = (state.lowerSlotN2 = v426 ^ v454) & v410 ^ v426;
  }

  /**
   * Reports whether the cache holds an entry for the id. The key is the decimal hash code of the
   * id: "abc" gives "96354", and ids with equal hash codes, such as "Aa" and "BB" (both 2112),
   * share one key. A null id throws NullPointerException to the caller, because the key is built
   * before the try.
   */
  public boolean hasDiskCacheEntry(String paramString)
  {
    String key = Integer.toString(paramString.hashCode());
    try
    {
      CacheSnapshot snapshot = ((DiskCache)massiveField).get(key);
      boolean localBoolean = snapshot != null;
      if (snapshot != null)
      {
        // The snapshot is closed as soon as it is known to exist; only the null test decides the
        // result, and no stream is read.
        snapshot.close();
        return localBoolean;
      }
      return localBoolean;
    }
    catch (Throwable localThrowable)
    {
      // Any failure, including one from the lookup itself, is reported and treated as a missing
      // entry.
      MultiTypeHandler.getSharedInstance().sendCrashReport(localThrowable.getMessage(), "doesDiskCacheForKeyExist()");
      return false;
    }
  }

  /**
   * A lost billing connection is treated as a failure of the purchase screen. massiveField must be
   * the PurchaseActivity, which shows its error state.
   */
  @Override
  public void onBillingServiceDisconnected()
  {
    Log.d("premium", "onBillingServiceDisconnected: ");
    ((PurchaseActivity)massiveField).showError();
  }

  /**
   * Decodes the bitmap stored under the same hash-code key that hasDiskCacheEntry and
   * addBitmapToDiskCache2 use. It returns null when the entry is missing, when decodeStream cannot
   * decode the data, or when any error is caught and reported.
   */
  public Bitmap getBitmapFromDiskCache2(String paramString)
  {
    String key = Integer.toString(paramString.hashCode());
    try
    {
      CacheSnapshot snapshot = ((DiskCache)massiveField).get(key);

      if (snapshot != null) {
        Bitmap bitmap;
        try {
          // The bitmap is stored in the entry's first stream.
          InputStream is = snapshot.streams[0];
          bitmap = BitmapFactory.decodeStream(is);
        } catch (Throwable paramString1) {
          try {
            snapshot.close();
          } catch (Throwable paramString2) {
            paramString1.addSuppressed(paramString2);
          }
          throw paramString1;
        }
        snapshot.close();
        return bitmap;
      }

      if (snapshot != null) {
        snapshot.close();
      }
    } catch (Throwable th) {
      MultiTypeHandler.getSharedInstance().sendCrashReport(th.getMessage(), "getBitmapFromDiskCache()");
    }

    return null;
  }

  /**
   * Turns the current pointer list into a change set keyed by pointer id, pairing each pointer
   * with what was stored for it on the previous call. massiveField holds a LongKeyMap of the last
   * data for pointers that were down. This method reads and updates that map, so calls must arrive
   * in event order.
   */
  public Event2 refreshCacheEntries(ComponentBuilder componentBuilder, ComposeScope positionScope)
  {
    LongKeyMap previous = (LongKeyMap) massiveField;
    ArrayList pointers = (ArrayList) componentBuilder.pointers;
    LongKeyMap changes = new LongKeyMap(pointers.size());
    int size = pointers.size();

    for (int i = 0; i < size; i++)
    {
      Cue2 pointer = (Cue2) pointers.get(i);
      long key = pointer.id;
      PointerData previousData = (PointerData) previous.get(key);

      long previousUptime;
      long previousPosition;
      boolean previousDown;

      // A pointer with no stored entry is treated as new: its previous uptime and position equal
      // the current ones, and it counts as previously up. For example, pointer 3 first seen down
      // at uptime 100 reports previous uptime 100 and previousDown false.
      if (previousData == null)
      {
        previousUptime = pointer.uptime;
        previousPosition = pointer.position;
        previousDown = false;
      } else {
        previousUptime = previousData.uptime;
        previousDown = previousData.down;
        // The stored position is in screen coordinates and is converted into positionScope's local
        // coordinates on each call.
        previousPosition = positionScope.screenToLocal(previousData.positionOnScreen);
      }

      long id = pointer.id;
      changes.put(id, new PointerChange(
          id,
          pointer.uptime,
          pointer.position,
          pointer.down,
          pointer.pressure,
          previousUptime,
          previousPosition,
          previousDown,
          pointer.type,
          pointer.historical,
          pointer.scrollDelta,
          pointer.originalPosition));

      // The map is updated only after the change was built from the old entry. A pointer that is
      // still down gets a fresh entry: pointer 3 seen down at 100 and again at 116 reports
      // previous uptime 100 and previousDown true. A released pointer is removed, so if its id
      // appears again it counts as new.
      boolean down = pointer.down;
      if (down)
      {
        previous.put(key, new PointerData(pointer.uptime, pointer.positionOnScreen, down));
      }
      else
      {
        previous.remove(key);
      }
    }

    return new Event2(15, changes, componentBuilder);
  }

  /**
   * Builds one flow from the controllers in massiveField, the list made by the
   * ManageSessionsPresenter constructor, keeping those that report a constraint in workState. Each
   * kept controller is tracked against workState.constraints, FlowCollectorWrapper combines the
   * flows, and distinctUntilChanged drops repeated emissions. With no match, the wrapper receives
   * an empty array.
   */
  public Collector2 selectMatchingRules(WorkState workState)
  {
    ArrayList controllers = (ArrayList) massiveField;
    ArrayList matching = new ArrayList();
    for (Object controller : controllers)
    {
      if (((RequestFilter) controller).hasConstraint(workState)) {
        matching.add(controller);
      }
    }

    // collectionSizeOrDefault returns the size of any collection, so the capacity equals the
    // number of matches; the 10 applies only to inputs that are not collections.
    ArrayList localArrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(matching, 10));
    for (RequestFilter filter : (ArrayList<RequestFilter>) matching)
    {
      localArrayList.add(filter.track(workState.constraints));
    }

    Collector2[] flows = (Collector2[]) CollectionsKt.toList(localArrayList).toArray(new Collector2[0]);
    return TransitionUtils.distinctUntilChanged(new FlowCollectorWrapper(1, flows));
  }

  /**
   * Sets up the ads flag registry once, using double-checked locking. The unlocked test of
   * initialized skips the lock after setup, and the test under registry.lock keeps a second thread
   * from repeating the work. The method always returns null, and any Throwable is rethrown
   * unchanged through sneakyThrow.
   */
  public Object initMobileAdsFlags()
  {
    try {
      FlagRegistry registry = AdsSingletons.instance.flagRegistry;
      Context context = (Context) massiveField;
      if (!registry.initialized) {
        synchronized (registry.lock) {
          // This return happens before the try, so it does not touch initializing or
          // initCondition.
          if (registry.initialized) {
            return null;
          }
          if (!registry.initializing) {
            registry.initializing = true;
          }
          // The registry records whether the running app is the Play services package itself. That
          // process skips both write-limit checks and the initializer below.
          registry.isGmsProcess = TextUtils.equals(context.getPackageName(), "com.google.android.gms");
          // When an application context exists, it is stored instead of the passed context, which
          // may be shorter-lived.
          if (context.getApplicationContext() != null) {
            context = context.getApplicationContext();
          }
          registry.context = context;
          try {
            try {
              registry.metaData = PackageWrappers.forContext(context).getApplicationInfo(128, registry.context.getPackageName()).metaData;
            } catch (PackageManager.NameNotFoundException | NullPointerException ignored) {
              // The metadata is optional.
            }

            // Prefer the Play services package context for the shared flags.
            Context flagContext = registry.context;
            if (flagContext != null) {
              Context gmsContext;
              try {
                gmsContext = flagContext.createPackageContext("com.google.android.gms", 0);
              } catch (PackageManager.NameNotFoundException e) {
                gmsContext = null;
              }
              // If the Play services package is missing, createPackageContext throws and the
              // application context is used instead. If that is also null, the registry's context
              // stays.
              if (gmsContext == null) {
                gmsContext = flagContext.getApplicationContext();
                if (gmsContext != null) {
                  flagContext = gmsContext;
                }
              } else {
                flagContext = gmsContext;
              }
            }

            SharedPreferences sharedPreferences;
            if (flagContext != null) {
              // An IllegalStateException from getSharedPreferences is logged and leaves the prefs
              // null. No reader is installed, but setup continues.
              try {
                sharedPreferences = flagContext.getSharedPreferences("google_ads_flags", 0);
              } catch (IllegalStateException e) {
                Log.w("Ads", "", e);
                sharedPreferences = null;
              }
            } else {
              sharedPreferences = null;
            }
            if (sharedPreferences != null) {
              FlagReaderHolder.current.set(new FlagPrefsReader(registry, sharedPreferences));
            }

            // Two counters, crash_without_write and init_without_write, are compared with their
            // flag limits, and a limit of zero or less disables a check. With a limit of 3 and a
            // stored count of 3, 3 >= 3 holds, so the registry is marked initialized with
            // writeLimitReached set and the rest of setup is skipped.
            if (!registry.isGmsProcess) {
              Flag limit = AdsFlags.crashWithoutWriteLimit;
              if ((Long) limit.get() > 0L) {
                SharedPreferences admobPrefs = registry.context.getSharedPreferences("admob", 0);
                int count;
                // If the value was stored with another type, getInt throws ClassCastException, and
                // that counts as zero.
                if (admobPrefs != null) {
                  try {
                    count = admobPrefs.getInt("crash_without_write", 0);
                  } catch (ClassCastException e) {
                    count = 0;
                  }
                } else {
                  count = 0;
                }
                if (count >= (Long) limit.get()) {
                  // This return is inside the try, so the finally still clears initializing and
                  // opens initCondition.
                  registry.writeLimitReached = true;
                  registry.initialized = true;
                  return null;
                }
              }
            }

            if (!registry.isGmsProcess) {
              Flag limit = AdsFlags.initWithoutWriteLimit;
              if ((Long) limit.get() > 0L) {
                SharedPreferences admobPrefs = registry.context.getSharedPreferences("admob", 0);
                int count;
                if (admobPrefs != null) {
                  try {
                    count = admobPrefs.getInt("init_without_write", 0);
                  } catch (ClassCastException e) {
                    count = 0;
                  }
                } else {
                  count = 0;
                }
                if (count >= (Long) limit.get()) {
                  registry.writeLimitReached = true;
                  registry.initialized = true;
                  return null;
                }
              }
            }

            // Local flags read the app's own context instead of the Play services one.
            Context appContext = registry.context;
            // Local flags are used when the useAppContext flag is on. When it is off and
            // checkLocalSettings is on, they are used if the stored app_settings_json has
            // local_flags_enabled set to true; unreadable JSON counts as false.
            boolean useAppContext = (Boolean) LocalFlags.useAppContext.get();
            if (!useAppContext && (Boolean) LocalFlags.checkLocalSettings.get()) {
              SharedPreferences admobPrefs = appContext.getSharedPreferences("admob", 0);
              if (admobPrefs != null) {
                StrictMode.ThreadPolicy settingsPolicy = StrictMode.getThreadPolicy();
                String settings;
                try {
                  // StrictMode allows disk access only while the preference is read. The previous
                  // policy is restored in finally even if the read throws.
                  StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(settingsPolicy)
                      .permitDiskReads().permitDiskWrites().build());
                  settings = admobPrefs.getString("app_settings_json", "{}");
                } finally {
                  StrictMode.setThreadPolicy(settingsPolicy);
                }
                try {
                  useAppContext = new JSONObject(settings).optBoolean("local_flags_enabled");
                } catch (JSONException e) {
                  useAppContext = false;
                }
              }
            }
            if (useAppContext) {
              flagContext = registry.context;
            }
            // With no usable context, the method returns before initialized is set, so a later
            // call runs the whole setup again.
            if (flagContext == null) {
              return null;
            }

            SharedPreferences flagPrefs;
            try {
              flagPrefs = flagContext.getSharedPreferences("google_ads_flags", 0);
            } catch (IllegalStateException e) {
              Log.w("Ads", "", e);
              flagPrefs = null;
            }
            registry.flagPrefs = flagPrefs;
            // Outside the Play services process, the ads initializer can run here while the lock
            // is still held.
            if (!registry.isGmsProcess && (Boolean) LocalFlags.initOnLoad.get()) {
              AdsSingletons.instance.initializer.initialize(registry.context);
            }
            if (!(Boolean) LocalFlags.skipChangeListener.get()) {
              SharedPreferences prefs = registry.flagPrefs;
              if (prefs != null) {
                prefs.registerOnSharedPreferenceChangeListener(registry);
              }
            }

            SharedPreferences prefs = registry.flagPrefs;
            if (prefs != null) {
              StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
              String configuration;
              try {
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy)
                    .permitDiskReads().permitDiskWrites().build());
                configuration = prefs.getString("flag_configuration", "{}");
              } finally {
                StrictMode.setThreadPolicy(threadPolicy);
              }
              try {
                // flag_configuration defaults to "{}", so a missing key gives an empty
                // configuration object.
                registry.flagConfig = new JSONObject(configuration);
              } catch (JSONException ignored) {
                // An unreadable configuration is skipped.
              }
            }
            // initialized is set only once every step has finished. If an exception escapes, it
            // stays false and a later call retries.
            registry.initialized = true;
          } finally {
            // This block runs on every exit from the try, including the early returns, so threads
            // waiting on initCondition are released once setup has been attempted.
            registry.initializing = false;
            registry.initCondition.open();
          }
        }
      }
      return null;
    } catch (Throwable undeclared) {
      // sneakyThrow rethrows the same Throwable, so checked exceptions reach the caller without
      // being wrapped.
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Stores the bitmap as PNG under the hash-code key that the two readers use. A null id throws
   * before the try; every later failure is reported and not thrown.
   */
  public void addBitmapToDiskCache2(String bitmapId, Bitmap bitmap)
  {
    String id;
    id = Integer.toString(bitmapId.hashCode());
    OutputStream out = null;
    CacheEditor editor = null;

    try {
      editor = ((DiskCache) massiveField).edit(id);
      out = editor.newOutputStream();
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

      // The stream is flushed and closed before completeEdit, so all bytes are written by the time
      // the edit is completed.
      out.flush();
      out.close();

      DiskCache cache = (DiskCache) editor.cache;
      // When editor.useLargeBuffer is set, the edit is completed with false and the entry is
      // removed by its key; otherwise the edit is completed with true.
      if (editor.useLargeBuffer) {
        cache.completeEdit(editor, false);
        cache.remove(((CacheEntry) editor.entry).key);
      } else {
        cache.completeEdit(editor, true);
      }
    } catch (Throwable th) {
      MultiTypeHandler.getSharedInstance().sendCrashReport(th.getMessage(), "addBitmapToDiskCache()");
      // After a failure, an existing editor is completed with false. A second failure at that
      // point is ignored, so the first one stays the one reported.
      if (editor != null) {
        try {
          ((DiskCache) editor.cache).completeEdit(editor, false);
        } catch (Throwable ignored) {
          // The edit was already completed or cannot be completed.
        }
      }
    } finally {
      // out is closed again here, so a failure before the first close still releases the stream. A
      // close error is reported under the same label.
      if (out != null) {
        try {
          out.close();
        } catch (IOException e) {
          MultiTypeHandler.getSharedInstance().sendCrashReport(e.getMessage(), "addBitmapToDiskCache()");
        }
      }
    }
  }

  @Override
  public long getZeroLong(long paramLong)
  {
    return 0L;
  }

  /**
   * Ignores the first argument: selectSecond(5, 9) returns 9.
   */
  @Override
  public long selectSecond(long paramLong1, long paramLong2)
  {
    return paramLong2;
  }

  @Override
  public void onEvent(Object paramObject)
  {
    // Kind 6 expects a UserSession argument and a LoginResponseHandler in massiveField. Every
    // other kind expects MultimediaVideo metadata, which may be null, and a UrlMetadataController;
    // a mismatched type throws ClassCastException.
    switch (this.kind) {
      case 6:
        UserSession session = (UserSession) paramObject;
        LoginResponseHandler loginResponseHandler = (LoginResponseHandler) massiveField;
        RegistroActivity registroActivity = (RegistroActivity) loginResponseHandler.impressionType;

        // The loading indicator is hidden before the dialog is built. The dialog is stored as the
        // activity's listener before it is shown. Both callbacks receive the same session,
        // activity and four login values read from the handler.
        registroActivity.hideLoading();

        String googlePlus = (String) loginResponseHandler.impressionOwner;
        String facebook = (String) loginResponseHandler.mediaOwner;
        String wxlogin = (String) loginResponseHandler.creativeType;
        boolean isttlogin = loginResponseHandler.supportsVerification;

        LoginOptionsDialog dialog = new LoginOptionsDialog(registroActivity, session.account,
            new LoginAcceptCallback(session, registroActivity, googlePlus, facebook, wxlogin, isttlogin),
            new LoginDismissCallback(session, registroActivity, googlePlus, facebook, wxlogin, isttlogin),
            new TaggedCallback(17, registroActivity));
        registroActivity.listener = dialog;
        dialog.show();
        break;
      default:
        MultimediaVideo multimediaVideo = (MultimediaVideo) paramObject;
        UrlMetadataController mixedActionHandler = (UrlMetadataController) massiveField;
        MultimediaVideo video = (MultimediaVideo) mixedActionHandler.videoMetadataInterceptor;
        Intent intent = (Intent) mixedActionHandler.preferredUrlResolver;


        // Without metadata, only a fallback title is set, made from a fixed prefix and the video
        // id: an id of "123" gives "error-sin-titulo-123". The other extras are then absent.
        if (multimediaVideo == null) {
          intent.putExtra("arg_title", "error-sin-titulo-" + video.id);
        } else {
          intent.putExtra("arg_title", multimediaVideo.title);
          intent.putExtra("arg_categoria", multimediaVideo.category);
          intent.putExtra("arg_tags", multimediaVideo.tags);
          intent.putExtra("arg_provider", multimediaVideo.getProvider());
          intent.putExtra("arg_origin", multimediaVideo.origin);
          intent.putExtra("arg_is_livestream", multimediaVideo.isLivestream);
        }

        // arg_force_mp is added only when the current Event2 value is false; if that value is
        // null, unboxing it throws NullPointerException.
        if (!(Boolean) Event2.current().value) {
          intent.putExtra("arg_force_mp", true);
        }

        // The player is started with the controller's context, the prepared intent and the id of
        // the controller's own video, not the id from the metadata argument.
        StringUtils3.launchPlayer((Context) mixedActionHandler.cacheController, intent, video.id);
        break;
    }
  }

  /**
   * Returns 0 for any pair; getOneLong and getOneLongPairAlt are the methods that return 1.
   */
  @Override
  public long getOneLongPair(long paramLong1, long paramLong2)
  {
    return 0L;
  }

  /**
   * Returns -9223372036854775807 for any arguments. This is one above Long.MIN_VALUE, so negating
   * it stays within the long range.
   */
  @Override
  public long getMinLong(long paramLong1, long paramLong2)
  {
    return -9223372036854775807L;
  }

  @Override
  public void onFailure2(VolleyError callback)
  {
    // Every request error gets the same handling: the fragment's context, targetView and its two
    // other views are passed to Utils.changeVisibility.
    View[] rvs = new View[2];
    SchoolProfileFragment schoolProfileFragment = (SchoolProfileFragment)massiveField;
    Context context = schoolProfileFragment.getContext();
    View targetView = schoolProfileFragment.targetView;
    rvs[0] = schoolProfileFragment.otherView;
    rvs[1] = schoolProfileFragment.extraView;
    Utils.changeVisibility(context, targetView, rvs);
  }

  /**
   * Reads the flags of the ProtocolConfig stored by the config constructor; getEntries, protocol
   * and getPriority use the same object.
   */
  @Override
  public int getFlags()
  {
    return ((ProtocolConfig)massiveField).flags;
  }

  @Override
  public void update(byte[] paramArrayOfByte, Object paramObject, MessageDigest paramMessageDigest)
  {
    // Feeds the key bytes into the digest, then the value as 8 big-endian bytes; a value of 1 adds
    // 00 00 00 00 00 00 00 01. massiveField must be the 8-byte buffer made by the int constructor
    // with kind 13. A null value throws NullPointerException after the key bytes were already
    // added.
    Long value = (Long)paramObject;
    paramMessageDigest.update(paramArrayOfByte);
    // The buffer is shared by all calls, so it is filled and read under its own lock. position(0)
    // is needed because putLong moves the position to 8; without the reset, the next call would
    // throw BufferOverflowException.
    synchronized ((ByteBuffer)massiveField)
    {
      ((Buffer)(ByteBuffer)massiveField).position(0);
      paramMessageDigest.update(((ByteBuffer)massiveField).putLong(value.longValue()).array());
      return;
    }
  }

  @Override
  public void onBillingResult(Object paramObject)
  {
    // Passes the billing response code and the result extras to the activity's ResultReceiver, if
    // it has one, then finishes the activity in every case. Null data sends null extras.
    ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2)massiveField;
    ActivityResultData result = (ActivityResultData)paramObject;
    Intent data = result.data;
    int responseCode = BillingLogger.getBillingResult(data, "ProxyBillingActivityV2").responseCode;
    ResultReceiver receiver = proxyBillingActivityV2.w;
    if (receiver != null) {
      receiver.send(responseCode, data == null ? null : data.getExtras());
    }
    int resultCode = result.resultCode;
    // A warning is logged unless resultCode is -1 and responseCode is 0. A dialog that returns
    // resultCode 0 therefore logs a warning even when billing reports 0.
    if (resultCode != -1 || responseCode != 0) {
      BillingLogger.logWarning("ProxyBillingActivityV2",
          "Billing program info dialog finished with resultCode " + resultCode + " and billing's responseCode: " + responseCode);
    }
    proxyBillingActivityV2.finish();
  }

  @Override
  public RangedUri getItem(long paramLong)
  {
    // Returns the stored RangedUri for any index: getItem(0) and getItem(7) return the same
    // object.
    return (RangedUri)massiveField;
  }

  @Override
  public List getEntries()
  {
    return ((ProtocolConfig)massiveField).entries;
  }

  @Override
  public Object decodeValue(String paramString)
  {
    return SdkUtils.parse(paramString);
  }

  @Override
  public long getZeroPair(long paramLong1, long paramLong2)
  {
    return 0L;
  }

  @Override
  public void onComplete(com.google.android.gms.tasks.Task paramTask2)
  {
    // Copies a finished Task's outcome into the future held in massiveField. Cancellation is
    // checked first, because a cancelled task is not successful either, and cancel(false) does not
    // interrupt. A failed task with no exception falls through to TaskDispatcher2.fail().
    BaseFuture future = (TaskFuture)massiveField;
    if (paramTask2.isCanceled()) {
      future.cancel(false);
      return;
    }
    if (paramTask2.isSuccessful()) {
      future.set(paramTask2.getResult());
      return;
    }
    Exception exception = paramTask2.getException();
    if (exception != null) {
      future.setException(exception);
      return;
    }
    TaskDispatcher2.fail();
  }

  @Override
  public void onSuccess(String paramString)
  {
    // Starts a RankingHelper for the received string and stores it in fragment.rankingTask before
    // execute runs. The same string goes into the holder and into the task's arguments.
    SchoolProfileFragment fragment = (SchoolProfileFragment)massiveField;
    (fragment.rankingTask = new RankingHelper(new TaggedHolder(19, fragment, paramString))).execute(new String[] { paramString });
  }

  @Override
  public OutgoingBuffer createSource(int paramInt)
  {
    // Clamps the requested size to the range 4096 to 1048576 bytes: a request of 100 gives 4096,
    // 65536 stays 65536, and 2000000 gives 1048576. The buffer's initial and maximum capacity are
    // both that size, direct or heap as the allocator prefers.
    int i = Math.min(1048576, Math.max(4096, paramInt));
    BufferSource2 allocator = (BufferSource2)(BufferAllocator)massiveField;
    return new PooledOutgoingBuffer(allocator.directByDefault ? allocator.directBuffer(i, i) : allocator.heapBuffer(i, i));
  }

  @Override
  public int protocol()
  {
    return ((ProtocolConfig)massiveField).protocol;
  }

  @Override
  public long getOneLong(long paramLong)
  {
    return 1L;
  }

  @Override
  public int getPriority()
  {
    ((ProtocolConfig)massiveField).getClass();
    return 1;
  }

  @Override
  public boolean isEnabled()
  {
    return true;
  }

  @Override
  public Object lookup(String paramString)
  {
    return ChannelSynchronizer.resolve(paramString);
  }

  @Override
  public long getZeroValue()
  {
    return 0L;
  }

  @Override
  public void onBillingSetupFinished(com.android.billingclient.api.BillingResult billingResult)
  {
    PurchaseActivity purchaseActivity = (PurchaseActivity)massiveField;
    int status = billingResult.getResponseCode();
    // Response code 0 starts the purchase flow: a page view is sent when a tracker exists, then
    // the purchase helper is launched with the activity's product ids. Any other code is logged
    // and shows the error screen.
    if (status == 0)
    {
      // StringJoiner2.split turns the fixed path into an array of parts, which is passed to
      // buildArticleParams.
      String[] query = (String[]) StringJoiner2.split(0, "/", "premium/proceso/landing/general").toArray(new String[0]);
      AnalyticsDispatcher dispatcher = AnalyticsDispatcher.instance;
      if (dispatcher != null) {
        AnalyticsTracker3 analyticsTracker = dispatcher.findFirstTracker();
        if (analyticsTracker != null) {
          HashMap paramMap = analyticsTracker.buildArticleParams(purchaseActivity,
              StringUtils3.describeContext(purchaseActivity), query,
              null, "Hazte premium ", "premium", null,
              "proceso", null, null, null,
              null, null, null,
              null, null);
          // TextUtils.isEmpty treats null as empty, so a missing product title is not added to the
          // parameters.
          if (!TextUtils.isEmpty(purchaseActivity.productTitle)) {
            paramMap.put("be_product_title_conversion", purchaseActivity.productTitle);
          }
          analyticsTracker.sendPageView(purchaseActivity, paramMap);
        }
      }
      // The launch runs even when no dispatcher or tracker exists; tracking only adds the page
      // view.
      PurchaseFlowHelper.getInstance(purchaseActivity).launch(purchaseActivity,
          purchaseActivity.getProductIds(), new CallbackDispatcher3(8, purchaseActivity));
      return;
    }
    LogHelper.logCode(status, "onBillingSetupFinished - responseCode: ", "premium");
    purchaseActivity.showError();
  }

  @Override
  public void requestSomething(RemoteRequest paramAction, com.google.android.gms.tasks.TaskCompletionSource paramInternalCallback)
  {
    try
    {
      // Sends the serialized ConfigEntry in massiveField to the service. The parcel is written in
      // order, the callback binder first and then the bytes, and the receiving side must read them
      // in that order. The ResultBinder carries the TaskCompletionSource, and any exception is
      // rethrown unchanged.
      BaseClient client = (AdsClientImpl)paramAction;
      ResultBinder resultBinder = new ResultBinder(paramInternalCallback);
      BinderProxy service = (AdsService)client.getService();
      byte[] paramRequest = ((ConfigEntry)massiveField).toByteArray();
      Parcel obtainVersionedParcel = service.obtainVersionedParcel();
      ParcelUtils4.writeBinder(obtainVersionedParcel, resultBinder);
      obtainVersionedParcel.writeByteArray(paramRequest);
      service.transactSwitch(obtainVersionedParcel, 31);
    }
    catch (Throwable undeclared)
    {
      throw sneakyThrow(undeclared);
    }
  }

  @Override
  public long getOneLongPairAlt(long paramLong1, long paramLong2)
  {
    return 1L;
  }

  @Override
  public void handleResponse()
  {
    try {
      // Kind 18 closes the upload data provider in massiveField. Any other kind reads the
      // UploadStream's connection and either starts a redirect or exposes the response body;
      // nothing happens when the connection is null.
      switch (this.kind) {
        case 18:
          ((DelegatingUploadDataProvider) massiveField).close();
          return;
        default:
          UploadStream uploadStream = (UploadStream) massiveField;
          HttpURLConnection connection = uploadStream.connection;
          BackgroundTask2 backgroundTask2 = uploadStream.executor;
          if (connection != null) {
            String negotiatedProtocol = "http/1.1";
            List list = new ArrayList();
            int i = 0;

            // Header keys are read by index until the first null key.
            // X-Android-Selected-Transport, matched ignoring case, sets the reported protocol,
            // which defaults to http/1.1. Keys that start with X-Android, matched with case, are
            // left out of the header list.
            while (true) {
              String str = uploadStream.connection.getHeaderFieldKey(i);

              if (str == null) {
                break;
              }

              if ("X-Android-Selected-Transport".equalsIgnoreCase(str)) {
                negotiatedProtocol = uploadStream.connection.getHeaderField(i);
              }

              if (!str.startsWith("X-Android")) {
                list.add(new AbstractMap.SimpleEntry(str, uploadStream.connection.getHeaderField(i)));
              }

              i = i + 1;
            }

            int j = uploadStream.connection.getResponseCode();
            // The url chain is copied, so later changes to the stream's list do not alter this
            // response info.
            ArrayList arrayList = new ArrayList(uploadStream.urlChain);

            TaskDispatcher3 taskDispatcher3 = new TaskDispatcher3(arrayList, j, uploadStream.connection.getResponseMessage(), Collections.unmodifiableList(list),
                negotiatedProtocol);

            // Only redirect responses look for a location header.
            Object obj = null;
            // A 3xx code with a location header starts a redirect to the first location value. A
            // 302 without a location falls through and is delivered as a normal response, reading
            // its body from the input stream.
            if ((j >= 300) && (j < 400)) {
              obj = taskDispatcher3.headers.getAsMap().get("location");
            }

            if (obj == null) {
              uploadStream.responseInfo = taskDispatcher3;
              uploadStream.onHeadersReceived();
              HttpURLConnection httpFUrlConnection = uploadStream.connection;

              // Codes below 400 read the body from getInputStream. Codes of 400 and above use
              // getErrorStream, which can return null and then leaves responseChannel null. A
              // FileInputStream supplies its own channel; other streams are wrapped in
              // InputStreamChannel. Either way, onResponseStarted is scheduled after
              // onHeadersReceived.
              if (j < 400) {
                InputStream inputStream = httpFUrlConnection.getInputStream();
                uploadStream.responseChannel = inputStream instanceof FileInputStream ? ((FileInputStream) inputStream).getChannel() : new InputStreamChannel(inputStream);
                // getClass throws NullPointerException on a null executor before anything is
                // scheduled.
                backgroundTask2.getClass();
                backgroundTask2.execute(new TaggedHandler(25, backgroundTask2), "onResponseStarted");
                return;
              }

              InputStream inputStream = httpFUrlConnection.getErrorStream();
              uploadStream.responseChannel = inputStream == null ? null : inputStream instanceof FileInputStream ? ((FileInputStream) inputStream).getChannel() : new InputStreamChannel(inputStream);
              backgroundTask2.getClass();
              backgroundTask2.execute(new TaggedHandler(25, backgroundTask2), "onResponseStarted");
              return;
            }

            String s = (String) ((List) obj).get(0);

            uploadStream.transitionStates(1, 2, new RedirectTask(uploadStream, s, taskDispatcher3, 2, false));
            return;
          }
          return;
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  public MultiHandler(RequestTarget target, RequestOptions options)
  {
    // Kind 16; only the target is stored.
    this.kind = 16;
    massiveField = target;
  }

  /**
   * Builds the controllers that selectMatchingRules later filters: charging, battery-not-low and
   * storage, followed by network controllers. On API 28 and up, a single controller uses the
   * ConnectivityManager, and requireNonNull throws if that service is missing. Older releases get
   * four controllers on the network tracker.
   */
  public MultiHandler(ManageSessionsPresenter trackers)
  {
    this.kind = 15;
    ConstraintTracker chargingTracker = (ConstraintTracker)trackers.chargingTracker;
    NetworkStateTracker networkTracker = (NetworkStateTracker)trackers.networkTracker;
    TrackerConstraintController chargingController = new TrackerConstraintController(chargingTracker, 0);
    BatteryNotLowTracker batteryTracker = (BatteryNotLowTracker)trackers.batteryTracker;
    TrackerStateController batteryController = new TrackerStateController(batteryTracker, 0);
    ConstraintTracker storageTracker = (ConstraintTracker)trackers.storageTracker;

    ArrayList paramInternal = CommonUtils2.mutableListOf(new RequestFilter[] {
        chargingController, batteryController, new TrackerStateController(storageTracker, 2) });

    if (Build.VERSION.SDK_INT >= 28)
    {
      paramInternal.add(new ConnectivityConstraintController(
          (ConnectivityManager)Objects.requireNonNull(((Context)trackers.context).getSystemService("connectivity"))));
    } else {
      paramInternal.addAll(CommonUtils2.listOf(new BaseConstraintController[] {
          new TrackerStateController(Objects.requireNonNull(networkTracker), 1),
          new TrackerConstraintController(networkTracker, 1),
          new NetworkNotRoamingController(networkTracker),
          new NetworkMeteredController(networkTracker) }));
    }
    massiveField = paramInternal;
  }

  /**
   * General form: the caller pairs a kind with the collaborator that the methods for that role
   * cast massiveField to.
   */
  public MultiHandler(int paramInt, Object paramObject)
  {
    this.kind = paramInt;
    massiveField = paramObject;
  }

  public MultiHandler(ProtocolConfig config)
  {
    // Kind 3; the stored config is what getFlags, getEntries, protocol and getPriority read.
    this.kind = 3;
    AppUtils.requireNotNull(config, "config");
    massiveField = config;
  }

  public MultiHandler(int paramInt)
  {
    this.kind = paramInt;
    // Kind 11 leaves massiveField null. Kind 13 gets the 8-byte buffer that update uses, and any
    // other kind gets an empty LongKeyMap, the pointer store used by refreshCacheEntries.
    switch (paramInt) {
      case 11:
        return;
      case 13:
        massiveField = ByteBuffer.allocate(8);
        return;
      default:
        massiveField = new LongKeyMap(null);
        return;
    }
  }

  @Override
  public FileChannel getFileChannel()
      throws IOException
  {
    // A stat size of -1 means the descriptor has no known size, as with a pipe or socket. In that
    // case the descriptor is closed and Failures.illegalArgument is called with its description.
    // Otherwise the descriptor is handed to an AutoCloseInputStream, which closes it when that
    // stream is closed.
    ParcelFileDescriptor localParcelFileDescriptor = (ParcelFileDescriptor)massiveField;
    if (localParcelFileDescriptor.getStatSize() != -1L) {
      return new ParcelFileDescriptor.AutoCloseInputStream(localParcelFileDescriptor).getChannel();
    }
    localParcelFileDescriptor.close();
    Failures.illegalArgument("Not a file: ".concat(String.valueOf(localParcelFileDescriptor)));
    return null;
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The cast to T is unchecked and erased, so the throwable propagates unchanged. The
    // RuntimeException return type only lets callers write throw sneakyThrow(e) where a statement
    // has to end the path.
    throw (T) thrown;
  }
}
