/*
 * Defines fifteen immutable text styles, built once when the class initializes. Each comes from
 * b1f.a applied to the same base style zlf.a, five values from hkf, a null and the same int
 * 16645977, so the styles differ only in their hkf inputs.
 */
package unnamed;

public abstract class TypographyStyles {
    public static final b1f firstStyle;
    public static final b1f secondStyle;
    public static final b1f thirdStyle;
    public static final b1f fourthStyle;
    public static final b1f fifthStyle;
    public static final b1f sixthStyle;
    public static final b1f seventhStyle;
    public static final b1f eighthStyle;
    public static final b1f ninthStyle;
    public static final b1f tenthStyle;
    public static final b1f eleventhStyle;
    public static final b1f twelfthStyle;
    public static final b1f thirteenthStyle;
    public static final b1f fourteenthStyle;
    public static final b1f fifteenthStyle;

    static {
        // Every style reads five consecutive hkf fields in a fixed pattern: the first goes to
        // fontFamily, the second to lineHeight, the third to fontSize, the fourth straight into
        // b1f.a's fifth argument, and the fifth to fontWeight.
        b1f baseStyle = zlf.a;
        i56 fontFamily1 = hkf.a;
        ps5 fontWeight1 = hkf.e;
        long fontSize1 = hkf.c;
        long lineHeight1 = hkf.b;
        // Style one reads a to e: family a, line height b, size c, fifth argument d, weight e.
        firstStyle = b1f.a(baseStyle, fontSize1, fontWeight1, fontFamily1, hkf.d, lineHeight1, null, 16645977);
        i56 fontFamily2 = hkf.f;
        ps5 fontWeight2 = hkf.j;
        long fontSize2 = hkf.h;
        long lineHeight2 = hkf.g;
        // Style two reads f to j in the same pattern; each hkf field feeds exactly one style, so
        // changing one changes only that style.
        secondStyle = b1f.a(baseStyle, fontSize2, fontWeight2, fontFamily2, hkf.i, lineHeight2, null, 16645977);
        i56 fontFamily3 = hkf.k;
        ps5 fontWeight3 = hkf.o;
        long fontSize3 = hkf.m;
        long lineHeight3 = hkf.l;
        thirdStyle = b1f.a(baseStyle, fontSize3, fontWeight3, fontFamily3, hkf.n, lineHeight3, null, 16645977);
        i56 fontFamily4 = hkf.p;
        ps5 fontWeight4 = hkf.t;
        long fontSize4 = hkf.r;
        long lineHeight4 = hkf.q;
        fourthStyle = b1f.a(baseStyle, fontSize4, fontWeight4, fontFamily4, hkf.s, lineHeight4, null, 16645977);
        i56 fontFamily5 = hkf.u;
        ps5 fontWeight5 = hkf.y;
        long fontSize5 = hkf.w;
        long lineHeight5 = hkf.v;
        fifthStyle = b1f.a(baseStyle, fontSize5, fontWeight5, fontFamily5, hkf.x, lineHeight5, null, 16645977);
        i56 fontFamily6 = hkf.z;
        ps5 fontWeight6 = hkf.D;
        long fontSize6 = hkf.B;
        long lineHeight6 = hkf.A;
        sixthStyle = b1f.a(baseStyle, fontSize6, fontWeight6, fontFamily6, hkf.C, lineHeight6, null, 16645977);
        i56 fontFamily7 = hkf.E;
        ps5 fontWeight7 = hkf.I;
        long fontSize7 = hkf.G;
        long lineHeight7 = hkf.F;
        // Style seven reads E to I; b1f.a takes size, weight, family, fifth value, line height,
        // which differs from the order the hkf fields are read, so a swapped argument is easy to
        // miss.
        seventhStyle = b1f.a(baseStyle, fontSize7, fontWeight7, fontFamily7, hkf.H, lineHeight7, null, 16645977);
        i56 fontFamily8 = hkf.J;
        ps5 fontWeight8 = hkf.N;
        long fontSize8 = hkf.L;
        long lineHeight8 = hkf.K;
        eighthStyle = b1f.a(baseStyle, fontSize8, fontWeight8, fontFamily8, hkf.M, lineHeight8, null, 16645977);
        i56 fontFamily9 = hkf.O;
        ps5 fontWeight9 = hkf.S;
        long fontSize9 = hkf.Q;
        long lineHeight9 = hkf.P;
        ninthStyle = b1f.a(baseStyle, fontSize9, fontWeight9, fontFamily9, hkf.R, lineHeight9, null, 16645977);
        i56 fontFamily10 = hkf.T;
        ps5 fontWeight10 = hkf.X;
        long fontSize10 = hkf.V;
        long lineHeight10 = hkf.U;
        tenthStyle = b1f.a(baseStyle, fontSize10, fontWeight10, fontFamily10, hkf.W, lineHeight10, null, 16645977);
        i56 fontFamily11 = hkf.Y;
        ps5 fontWeight11 = hkf.c0;
        long fontSize11 = hkf.a0;
        long lineHeight11 = hkf.Z;
        // Style eleven crosses from single letters to suffixed names: Y and Z, then a0, b0 and c0.
        eleventhStyle = b1f.a(baseStyle, fontSize11, fontWeight11, fontFamily11, hkf.b0, lineHeight11, null, 16645977);
        i56 fontFamily12 = hkf.d0;
        ps5 fontWeight12 = hkf.h0;
        long fontSize12 = hkf.f0;
        long lineHeight12 = hkf.e0;
        twelfthStyle = b1f.a(baseStyle, fontSize12, fontWeight12, fontFamily12, hkf.g0, lineHeight12, null, 16645977);
        i56 fontFamily13 = hkf.i0;
        ps5 fontWeight13 = hkf.m0;
        long fontSize13 = hkf.k0;
        long lineHeight13 = hkf.j0;
        thirteenthStyle = b1f.a(baseStyle, fontSize13, fontWeight13, fontFamily13, hkf.l0, lineHeight13, null, 16645977);
        i56 fontFamily14 = hkf.n0;
        ps5 fontWeight14 = hkf.r0;
        long fontSize14 = hkf.p0;
        long lineHeight14 = hkf.o0;
        fourteenthStyle = b1f.a(baseStyle, fontSize14, fontWeight14, fontFamily14, hkf.q0, lineHeight14, null, 16645977);
        i56 fontFamily15 = hkf.s0;
        ps5 fontWeight15 = hkf.w0;
        long fontSize15 = hkf.u0;
        long lineHeight15 = hkf.t0;
        // Style fifteen reads s0 to w0, the last hkf fields used here.
        fifteenthStyle = b1f.a(baseStyle, fontSize15, fontWeight15, fontFamily15, hkf.v0, lineHeight15, null, 16645977);
    }
}
