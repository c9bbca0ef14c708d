/*
 * One Kotlin Function1 whose behaviour is fixed by the kind given to the constructor. invoke casts
 * both the argument and the stored target to the types that case expects. Cases 0, 1, 3, 4, 5 and
 * 7 return a computed value, and case 2 returns a wrapped value. Case 6 and the default case act
 * only through side effects and return xzf.a. A kind that does not match its target or argument
 * type fails with ClassCastException when invoke runs.
 */
package unnamed;

import android.content.Intent;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public final class FunctionAdapter3 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final Object target;
    /**
     * Picks the case in invoke. Any value outside 0 to 7 reaches the default case, which treats
     * the target as an okhttp Call.
     */
    public final int kind;

    public FunctionAdapter3(int kind,Object target) {
        // Declares an arity of one argument to the Kotlin Lambda base.
        super(1);
        this.kind=kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        // Returned by the cases that only have side effects.
        xzf unit = xzf.a;

        switch (this.kind) {

            case 0: {
                cgd generationCallback = (cgd) p1;
                // Passes the argument's field g to the target's a and returns that result.
                return ((pf7) this.target).a(generationCallback.g);
            }

            case 1: {
                un9 parsed = (un9) p1;
                return parsed.g().h(((s78) this.target).u());
            }

            // Clamps four fields of the argument: b and a into [0, 1], and c and d into [-0.5,
            // 0.5]. For example, b = 1.3 becomes 1.0 and c = -0.7 becomes -0.5. A NaN passes
            // through unchanged because both comparisons are false.
            case 2: {
                s00 it = (s00) p1;

                // Clamping
                float v1 = (it.b < 0f)?
                        0.0f:
                        ((it.b > 1.0f)? 1.0f : it.b);

                // Clamping
                float v2 = (it.c < -0.5f)?
                        -0.5f:
                        (it.c > 0.5f)? 0.5f : it.c;

                // Clamping
                float v3 = (it.d < -0.5f)?
                        -0.5f : (it.d > 0.5f)? 0.5f : it.d;

                // Clamping
                float v4 = (it.a < 0f)?
                        0f :
                        ((it.a > 1.0f)? 1.0f:it.a);


                // The clamped values go to t4i.E in the order b, c, d, a, together with pc2.x. The
                // result is combined with the target through yb2.a and wrapped in a new yb2.
                return new yb2(
                        yb2
                            .a(
                                t4i
                                    .E(v1, v2, v3, v4, pc2.x)
                                ,(mc2)this.target
                            )
                );
            }

            // Renders the argument as text. When c() is true the result is "*". Otherwise it is
            // the target's V of b(), prefixed with u7g.u(a()) and a space whenever a() is not 1.
            case 3: {
                ekf typeProjection = (ekf) p1;
                String typeProjectionStr;

                if (typeProjection.c()) {
                    typeProjectionStr = "*";
                } else {
                    typeProjectionStr = ((yy3) this.target).V(typeProjection.b());
                    if (typeProjection.a() != 1) {
                        typeProjectionStr = new StringBuilder(u7g.u(typeProjection.a()))
                                .append(' ')
                                .append(typeProjectionStr)
                                .toString();
                    }
                }

                return typeProjectionStr;
            }

            // Looks up the bytes stored under the argument in the target's c map. Absent or null
            // bytes give a null result; otherwise the bytes are parsed with pkb.p, using the o
            // registry from the deserialization context.
            case 4: {
                kv9 annotation = (kv9) p1;
                p04 asAnnotationProvider = (p04) this.target;
                uz3 deserializationContext = asAnnotationProvider.i
                        .b;

                byte[] bytes = (byte[])asAnnotationProvider.c.get(annotation);
                u04 constructor;
                if (bytes == null)
                    constructor = null;
                else {
                    constructor = null;

                    ByteArrayInputStream stream = new ByteArrayInputStream(bytes);

                    q65 creators = deserializationContext.a
                            .o;

                    pkb typeAliasProto = (pkb)pkb

                            .p
                            .a(stream, creators);

                    // A null parse result also leaves the result null.
                    if (typeAliasProto != null) {
                        wc9 deserializedAnnotations = deserializationContext.i;

                        uz3 typeAliasContext = deserializedAnnotations.a;

                        pv9 nameResolver = typeAliasContext.b;

                        h9c typeTable = typeAliasContext.d;

                        Iterable arguments = typeAliasProto.k;

                        // Initial capacity is taken from rb2.d0 with a fallback of 10. Each
                        // element of k is then converted through deserializedAnnotations.b.h with
                        // the name resolver, keeping its order.
                        ArrayList args = new ArrayList(rb2.d0(arguments
                                ,10));

                        for (Object o: arguments) {
                            Object item = deserializedAnnotations.b.h((zib) o, nameResolver);
                            args.add(item);
                        }

                        // An empty list uses the shared tue.b value instead of allocating an e20.
                        d20 annotations = args.isEmpty() ?
                                tue.b :
                                new e20(args);
                        blb enumValue = (blb)sl5
                                .d.e(typeAliasProto.d);
                        mw3 mappedVisibility;

                        // A null enum value maps to -1 and takes the default. The other values go
                        // through the ordinal table into six cases, and both case 2 and the
                        // default yield sz3.a.
                        switch (enumValue == null ? -1 : ilb.$EnumSwitchMapping$2[
                                enumValue.ordinal()]) {
                            case 1: {
                                mappedVisibility = sz3.d;
                                break;
                            }
                            case 2: {
                                mappedVisibility = sz3.a;
                                break;
                            }
                            case 3: {
                                mappedVisibility = sz3.b;
                                break;
                            }
                            case 4: {
                                mappedVisibility = sz3.c;
                                break;
                            }
                            case 5: {
                                mappedVisibility = sz3.e;
                                break;
                            }
                            case 6: {
                                mappedVisibility = sz3.f;
                                break;
                            }
                            default: {
                                mappedVisibility = sz3.a;
                            }
                        }

                        mw3 visibility = mappedVisibility;

                        u04 descriptor = new u04(typeAliasContext.a.a
                                ,typeAliasContext.c
                                ,annotations
                                ,(mhi.m(nameResolver
                                        ,typeAliasProto.e)
                        ),visibility
                                ,typeAliasProto
                                ,typeAliasContext.b
                                ,typeTable
                                ,typeAliasContext.e
                                ,typeAliasContext.g);

                        yrd underlyingType;
                        fjf c = uz3.b(typeAliasContext
                                        ,descriptor
                                        ,typeAliasProto
                                        .f)
                                .h;
                        
                        List parameters = c.b();
                        // Bit 4 of the flags means the underlying type is held inline in g. Bit 8
                        // means h is an id to resolve through the type table. With neither bit
                        // set, ua.g is called with the message and null is returned.
                        int flags = typeAliasProto.c;
                        nkb underlyingTypeProj;
                        if ((flags & 4) == 4) {
                            underlyingTypeProj = typeAliasProto.g;
                        } else {

                            if ((flags & 8) != 8) {
                                ua.g(
                                        "No underlyingType in ProtoBuf.TypeAlias");

                                // constructor is still null here, so the failure path returns
                                // null.
                                return constructor;
                            }

                            underlyingTypeProj = typeTable
                                    .a(typeAliasProto.h);
                        }

                        underlyingType = c.d(underlyingTypeProj
                                ,false);

                        nkb expandedTypeProj;
                        // Bits 16 and 32 follow the same scheme for i and j. For example, flags 20
                        // (4 + 16) take both types inline.
                        if ((typeAliasProto.c & 16) == 16) {
                            expandedTypeProj = typeAliasProto.i;
                        } else if ((typeAliasProto.c & 32) == 32) {
                            expandedTypeProj = typeTable
                                    .a(typeAliasProto.j);
                        } else {
                            ua.g("No expandedType in ProtoBuf.TypeAlias");
                            return constructor;
                        }

                        yrd expandedType = c.d(expandedTypeProj
                                ,false);
                        // d2 receives the parameters and both resolved types before the descriptor
                        // is handed back.
                        descriptor.d2(parameters
                                ,underlyingType
                                ,expandedType);

                        constructor = descriptor;
                    }
                }
                return constructor;
            }

            // Asks the target's K for the argument and returns its answer.
            case 5: {
                kv9 requestedAnnotation = (kv9) p1;
                eb8 annProvider = (eb8) this.target;
                return annProvider.K(requestedAnnotation);
            }

            case 6: {
                m98 timeline = (m98) p1;
                cad controller = (cad) this.target;
                // Stores the argument into the target's E.s.
                controller.E.s = timeline;
                return unit;
            }

            case 7: {
                String way = (String) p1;
                Intent intent = (Intent) this.target;
                // Intent.setType sets the MIME type and returns the same Intent.
                return intent.setType(way);
            }

            // The Throwable argument is not used. Cancelling the call is the only effect, and
            // anything thrown by cancel is swallowed so the callback itself never fails.
            default: {
                Throwable throwable = (Throwable) p1;
                Call call = (Call) this.target;

                try {
                    call.cancel();
                }
                catch (Throwable e) {}

                return unit;
            }
            }
        }


}
