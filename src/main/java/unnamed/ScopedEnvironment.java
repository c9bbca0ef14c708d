/*
 * Serves two roles over the same four untyped fields. As a script scope, parent links to the
 * enclosing scope, interpreter evaluates nodes, and variables and constants are name maps. Lookups
 * and assignments walk up the parent chain, define touches only the local scope, and constant
 * names are never written. The scope role needs the two-argument constructor, which creates the
 * maps. As an ECDSA parameter builder, the fields instead hold encoding, curve, hash type and
 * variant, and build checks curve-hash pairings before calling the Tink builder.
 */
package unnamed;

import android.util.Pair;

import io.grpc.Status;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.crypto.tink.signature.EcdsaParameters;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ScopedEnvironment {
   public Object parent;
   public Object interpreter;
   public Object variables;
   public Object constants;

   public ScopedEnvironment() {
   }

   public ScriptValue evaluate(ScriptValue node) {
      // Evaluation is delegated to the interpreter with this scope passed in, so names in the node
      // resolve from here outward.
      return ((TaggedHolder)this.interpreter).evaluate(this, node);
   }

   public ScriptValue evaluateSequence(ScriptArray node) {
      ScriptValue result = ScriptValue.UNDEFINED;
      Iterator children = node.indexIterator();

      while (children.hasNext()) {
         int child = (Integer)children.next();
         result = this.evaluate(node.elementAt(child));
         // A ControlValue stops the sequence and is returned at once. Otherwise the result is the
         // last child's value, or UNDEFINED for a node with no children.
         if (result instanceof ControlValue) {
            return result;
         }
      }

      return result;
   }

   public ScopedEnvironment createChild() {
      // The child shares the interpreter but starts with empty maps, so its definitions shadow
      // names in the parent rather than change them.
      return new ScopedEnvironment(this, (TaggedHolder)this.interpreter);
   }

   public boolean isDefined(String name) {
      if (((HashMap)this.variables).containsKey(name)) {
         return true;
      } else {
         ScopedEnvironment parent = (ScopedEnvironment)this.parent;
         return (ScopedEnvironment)this.parent != null ? parent.isDefined(name) : false;
      }
   }

   public void assign(String name, ScriptValue value) {
      HashMap variables = (HashMap)this.variables;
      // A name not bound locally is assigned in the nearest ancestor that defines it. If no
      // ancestor does, it falls through and is created in this scope.
      if (!variables.containsKey(name)) {
         ScopedEnvironment parent = (ScopedEnvironment)this.parent;
         if ((ScopedEnvironment)this.parent != null && ((ScopedEnvironment)this.parent).isDefined(name)) {
            parent.assign(name, value);
            return;
         }
      }

      // Only this scope's constants are checked, and a write to a constant is silently ignored. A
      // null value removes the binding instead of storing null.
      if (!((HashMap)this.constants).containsKey(name)) {
         if (value == null) {
            variables.remove(name);
         } else {
            variables.put(name, value);
         }
      }
   }

   public void define(String name, ScriptValue value) {
      // Unlike assign, define never consults the parent, so it can shadow an outer binding.
      if (!((HashMap)this.constants).containsKey(name)) {
         HashMap variables = (HashMap)this.variables;
         if (value == null) {
            variables.remove(name);
         } else {
            variables.put(name, value);
         }
      }
   }

   public ScriptValue lookup(String name) {
      HashMap variables = (HashMap)this.variables;
      if (variables.containsKey(name)) {
         return (ScriptValue)variables.get(name);
      } else {
         ScopedEnvironment parent = (ScopedEnvironment)this.parent;
         if ((ScopedEnvironment)this.parent != null) {
            return parent.lookup(name);
         } else {
            // Reaching the root without a binding reports an undefined-name error. Null follows
            // only if that call returns normally.
            Failures.illegalArgument(StringBuilderHelper.concat(name, " is not defined"));
            return null;
         }
      }
   }

   public ScopedEnvironment(ScopedEnvironment parent, TaggedHolder interpreter) {
      this.variables = new HashMap<>();
      this.constants = new HashMap<>();
      this.parent = parent;
      this.interpreter = interpreter;
   }

   public EcdsaParameters build() throws GeneralSecurityException {
      EcdsaParameters.SignatureEncoding encoding = (EcdsaParameters.SignatureEncoding)this.parent;
      // Fields are checked in order (encoding, curve, hash type, variant), so the first unset one
      // decides the message. Null follows only if Logs.fail returns.
      if ((EcdsaParameters.SignatureEncoding)this.parent == null) {
         Logs.fail("signature encoding is not set");
         return null;
      } else {
         EcdsaParameters.CurveType curve = (EcdsaParameters.CurveType)this.interpreter;
         if ((EcdsaParameters.CurveType)this.interpreter == null) {
            Logs.fail("EC curve type is not set");
            return null;
         } else {
            EcdsaParameters.HashType hashType = (EcdsaParameters.HashType)this.variables;
            if ((EcdsaParameters.HashType)this.variables == null) {
               Logs.fail("hash type is not set");
               return null;
            } else {
               EcdsaParameters.Variant variant = (EcdsaParameters.Variant)this.constants;
               if ((EcdsaParameters.Variant)this.constants == null) {
                  Logs.fail("variant is not set");
                  return null;
               } else if (curve == EcdsaParameters.CurveType.NIST_P256 && hashType != EcdsaParameters.HashType.SHA256) {
                  Logs.fail("NIST_P256 requires SHA256");
                  return null;
               } else {
                  EcdsaParameters.HashType sha512 = EcdsaParameters.HashType.SHA512;
                  if (curve == EcdsaParameters.CurveType.NIST_P384 && hashType != EcdsaParameters.HashType.SHA384 && hashType != sha512) {
                     Logs.fail("NIST_P384 requires SHA384 or SHA512");
                     return null;
                  } else if (curve == EcdsaParameters.CurveType.NIST_P521 && hashType != sha512) {
                     Logs.fail("NIST_P521 requires SHA512");
                     return null;
                  } else {
                     return EcdsaParameters.builder().setSignatureEncoding(encoding).setCurveType(curve).setHashType(hashType).setVariant(variant).build();
                  }
               }
            }
         }
      }
   }
}
