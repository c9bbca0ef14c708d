/*
 * Orders values by one of several rules chosen by kind: declarations by rank and name (0), strings
 * by the default locale's collator (2), CompanyRanking by employee count, largest first (3),
 * strings after ColorUtils2.normalize and root-locale lowercasing (4), and map entries by their
 * String keys (any other kind). DESCRIPTOR_ORDER is the shared kind 0 instance; kind is the only
 * state, so one instance can be reused.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;
import kotlin.reflect.jvm.internal.impl.name.Name;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

public final class SortComparator3 implements Comparator {
    public static final SortComparator3 DESCRIPTOR_ORDER;
    public final int kind;

    static {
        DESCRIPTOR_ORDER = new SortComparator3(0);
    }

    public SortComparator3(int kind) {
        this.kind = kind;
    }

    /**
     * Ranks a declaration: enum entry 8, constructor 7, property 6 (5 with an extension receiver),
     * function 4 (3 with one), class 2, type alias 1, anything else 0. The enum entry test runs
     * before the class test, so an enum entry that is also a ClassDescriptor still ranks 8.
     */
    public static int getDeclarationOrder(DeclarationDescriptor containingDeclaration) {
        if (DescriptorUtils.isEnumEntry(containingDeclaration)) {
            return 8;
        }
        if (containingDeclaration instanceof ConstructorDescriptor) {
            return 7;
        }
        if (containingDeclaration instanceof PropertyDescriptor) {
            return ((PropertyDescriptor) containingDeclaration).getExtensionReceiverParameter() == null ? 6 : 5;
        }
        if (containingDeclaration instanceof FunctionDescriptor) {
            return ((FunctionDescriptor) containingDeclaration).getExtensionReceiverParameter() == null ? 4 : 3;
        }
        if (containingDeclaration instanceof ClassDescriptor) {
            return 2;
        }
        return containingDeclaration instanceof TypeAliasDescriptor ? 1 : 0;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int comparison;
        switch (this.kind) {
            case 0:
                DeclarationDescriptor containingDeclaration = (DeclarationDescriptor) obj;
                DeclarationDescriptor containingDeclaration2 = (DeclarationDescriptor) obj2;
                // Second rank minus first, so higher ranks sort first: a constructor (7) against a
                // class (2) gives 2 - 7 = -5, placing the constructor ahead. Ranks lie in 0..8, so
                // the subtraction cannot overflow.
                comparison = getDeclarationOrder(containingDeclaration2) - getDeclarationOrder(containingDeclaration);
                if (comparison == 0) {
                    // Two enum entries tie, which leaves their relative order to a stable sort;
                    // any other equal ranks fall back to name order.
                    if (DescriptorUtils.isEnumEntry(containingDeclaration) && DescriptorUtils.isEnumEntry(containingDeclaration2)) {
                        comparison = 0;
                    } else {
                        Name name = containingDeclaration.getName();
                        Name name2 = containingDeclaration2.getName();
                        comparison = name.compareTo(name2);
                    }
                }
                if (comparison != 0) {
                    return comparison;
                }
                return 0;
            case 2:
                String str = (String) obj;
                String str2 = (String) obj2;
                // A collator for the current default locale is fetched on each call, so the order
                // follows the device language.
                Collator collator = Collator.getInstance(Locale.getDefault());
                return collator.compare(str, str2);
            case 3:
                // obj2 is compared against obj, reversing the order: 500 employees sorts before
                // 20.
                CompanyRanking companyRanking = (CompanyRanking) obj2;
                return Integer.valueOf(companyRanking.getNEmployee()).compareTo(Integer.valueOf(((CompanyRanking) obj).getNEmployee()));
            case 4:
                String str3 = (String) obj;
                String str4 = (String) obj2;
                String normalized = ColorUtils2.normalize(str3);
                // Lowercasing with Locale.ROOT keeps the order independent of locale-specific
                // casing rules.
                Locale locale = Locale.ROOT;
                String lowerCase = normalized.toLowerCase(locale);
                String otherLowerCase = ColorUtils2.normalize(str4).toLowerCase(locale);
                return lowerCase.compareTo(otherLowerCase);
            default:
                // Each entry's key must be a String; a null key throws NullPointerException.
                return ((String) ((Map.Entry) obj).getKey()).compareTo((String) ((Map.Entry) obj2).getKey());
        }
    }
}
