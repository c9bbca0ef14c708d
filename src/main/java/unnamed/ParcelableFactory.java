package unnamed;

import unnamed.FlexWidget;
import unnamed.SectionLink;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;

// Creator shared by several parcelable types; the type index picks which one is read.
public final class ParcelableFactory implements Parcelable.Creator {
    public final int type;

    public ParcelableFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int type = this.type;
        boolean trueValue = true;
        int index = 0;
        AccountIdentifier accountIdentifier = null;
        Date date = null;
        Bundle bundle = null;
        PortadillaCarousels portadillaCarousels = null;
        LinkedHashMap map = null;
        ResultReceiverInterface receiver = null;
        Integer number = null;
        switch (type) {
            case 0:
                {
                    String string1 = parcel.readString();
                    String string2 = parcel.readString();
                    String string3 = parcel.readString();
                    return new AppoyoLink(string1, string2, string3);
                }
            case 1:
                return new CardData(parcel);
            case 2:
                {
                    String string1 = parcel.readString();
                    String string2 = parcel.readString();
                    String string3 = parcel.readString();
                    String string4 = parcel.readString();
                    String string5 = parcel.readString();
                    String string6 = parcel.readString();
                    String string7 = parcel.readString();
                    String string8 = parcel.readString();
                    String string9 = parcel.readString();
                    String string10 = parcel.readString();
                    String string11 = parcel.readString();
                    String string12 = parcel.readString();
                    String string13 = parcel.readString();
                    NamedScore namedScore = (NamedScore) parcel.readParcelable(MediaItem3.class.getClassLoader());
                    String string14 = parcel.readString();
                    boolean flag1 = parcel.readInt() != 0;
                    boolean flag2 = parcel.readInt() != 0;
                    boolean flag3 = parcel.readInt() != 0;
                    boolean flag4 = parcel.readInt() != 0;
                    String string15 = parcel.readString();
                    ArrayList arrayList;
                    if (parcel.readInt() == 0) {
                        arrayList = null;
                    } else {
                        int size = parcel.readInt();
                        arrayList = new ArrayList<>(size);
                        for (int position = 0; position != size; position = CommonHelpers2.readParcelableInto(MediaItem3.class, parcel, arrayList, position, 1)) {}
                    }
                    ArrayList arrayList2;
                    if (parcel.readInt() == 0) {
                        arrayList2 = null;
                    } else {
                        int size = parcel.readInt();
                        arrayList2 = new ArrayList<>(size);
                        for (int position = 0; position != size; position = CommonHelpers2.readParcelableInto(MediaItem3.class, parcel, arrayList2, position, 1)) {}
                    }
                    ArrayList<String> arrayList3 = parcel.createStringArrayList();
                    boolean flag5 = parcel.readInt() != 0;
                    boolean flag6 = parcel.readInt() != 0;
                    ArrayList arrayList4;
                    if (parcel.readInt() == 0) {
                        arrayList4 = null;
                    } else {
                        int size = parcel.readInt();
                        arrayList4 = new ArrayList<>(size);
                        for (int position = 0; position != size; position = CommonHelpers2.readParcelableInto(MediaItem3.class, parcel, arrayList4, position, 1)) {}
                    }
                    boolean flag7 = parcel.readInt() != 0;
                    String string16 = parcel.readString();
                    String string17 = parcel.readString();
                    if (parcel.readInt() != 0) {
                        int size = parcel.readInt();
                        map = new LinkedHashMap<>(size);
                        for (; index != size; index++) {
                            map.put(parcel.readString(), parcel.readParcelable(MediaItem3.class.getClassLoader()));
                        }
                    }
                    String string18 = parcel.readString();
                    return new MediaItem3(string1, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, namedScore, string14, flag1, flag2, flag3, flag4, string15,
                            arrayList, arrayList2, arrayList3, flag5, flag6, arrayList4, flag7, string16, string17, map, string18, null, null, null, null);
                }
            case 3:
                {
                    VideoHubCarousels videoHubCarousels = parcel.readInt() == 0 ? null : VideoHubCarousels.CREATOR.createFromParcel(parcel);
                    PortadillaCarousels carousels = parcel.readInt() != 0 ? PortadillaCarousels.CREATOR.createFromParcel(parcel) : portadillaCarousels;
                    return new CarouselsConfig(videoHubCarousels, carousels);
                }
            case 4:
                {
                    int end = SafeParcelReader.validateObjectHeader(parcel);
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        if ((char) header != '\u0001') {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        bundle = SafeParcelReader.createBundle(parcel, header);
                    }
                    SafeParcelReader.ensureAtEnd(parcel, end);
                    return new ItemBundle(bundle);
                }
            case 5:
                {
                    int intValue = parcel.readInt();
                    boolean enabled = parcel.readInt() == 0 ? false : trueValue;
                    return new ListEntry(intValue, enabled);
                }
            case 7:
                {
                    Integer readNumber = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : number;
                    String string1 = parcel.readString();
                    String string2 = parcel.readString();
                    return new ParcelableIntTag(readNumber, string1, string2);
                }
            case 10:
                {
                    TitledCount titledCount = new TitledCount();
                    titledCount.title = parcel.readString();
                    titledCount.count = parcel.readInt();
                    return titledCount;
                }
            case 12:
                {
                    String string1 = parcel.readString();
                    ArrayList<String> arrayList = parcel.createStringArrayList();
                    SizeSpec transformation = (SizeSpec) parcel.readParcelable(ComplexTransform.class.getClassLoader());
                    int size = parcel.readInt();
                    AbstractMap stringMap = new LinkedHashMap<>(size);
                    for (; index != size; index++) {
                        stringMap.put(parcel.readString(), parcel.readString());
                    }
                    return new ComplexTransform(string1, arrayList, transformation, stringMap);
                }
            case 13:
                {
                    MenuItem2 menuItem2 = new MenuItem2(0);
                    menuItem2.enabled = true;
                    menuItem2.visible = true;
                    menuItem2.type = parcel.readString();
                    menuItem2.category = parcel.readString();
                    menuItem2.level = parcel.readInt();
                    menuItem2.label = parcel.readString();
                    menuItem2.key = parcel.readString();
                    menuItem2.screen = parcel.readString();
                    menuItem2.icon = parcel.readString();
                    menuItem2.badgeCount = parcel.readInt();
                    menuItem2.position = parcel.readInt();
                    menuItem2.flags = parcel.readInt();
                    menuItem2.subtitle = parcel.readString();
                    menuItem2.hint = parcel.readString();
                    menuItem2.summary = parcel.readString();
                    menuItem2.footer = parcel.readString();
                    menuItem2.detail = parcel.readString();
                    int colorValue = parcel.readInt();
                    menuItem2.customColor = colorValue != -1 ? Integer.valueOf(colorValue) : null;
                    menuItem2.extra = parcel.readString();
                    menuItem2.items = parcel.createTypedArrayList(QualificationItem.CREATOR);
                    menuItem2.tag = parcel.readString();
                    menuItem2.enabled = parcel.readByte() != 0;
                    menuItem2.visible = parcel.readByte() != 0;
                    menuItem2.locked = parcel.readByte() != 0;
                    menuItem2.sticky = parcel.readByte() != 0;
                    menuItem2.group = parcel.readString();
                    menuItem2.highlighted = parcel.readByte() != 0;
                    menuItem2.subgroup = parcel.readString();
                    menuItem2.collapsed = parcel.readByte() != 0;
                    // 0 = false, 1 = true, anything else = unset
                    int premiumValue = parcel.readInt();
                    if (premiumValue != 0) {
                        if (premiumValue != 1) {
                            menuItem2.premium = null;
                        } else {
                            menuItem2.premium = Boolean.TRUE;
                        }
                    } else {
                        menuItem2.premium = Boolean.FALSE;
                    }
                    menuItem2.code = parcel.readString();
                    menuItem2.tracking = parcel.readString();
                    menuItem2.analytics = parcel.readString();
                    menuItem2.auxiliaryTag = parcel.readString();
                    menuItem2.displayName = parcel.readString();
                    menuItem2.hidden = parcel.readByte() == 0 ? false : trueValue;
                    menuItem2.description = parcel.readString();
                    menuItem2.badge = parcel.readString();
                    menuItem2.promo = parcel.readString();
                    menuItem2.metadata = parcel.readBundle(MenuItem2.class.getClassLoader());
                    menuItem2.actions = parcel.createTypedArray(MenuLink.CREATOR);
                    menuItem2.recommendations = parcel.createTypedArrayList(SectionLink.CREATOR);
                    menuItem2.chips = parcel.createTypedArrayList(ChipItem.CREATOR);
                    menuItem2.flexWidgets = parcel.createTypedArrayList(FlexWidget.CREATOR);
                    menuItem2.cards = parcel.createTypedArrayList(HtmlWidget.CREATOR);
                    menuItem2.links = parcel.createTypedArrayList(VideoWidgetParams.CREATOR);
                    menuItem2.offers = parcel.createTypedArrayList(PremiumAnnualModule.CREATOR);
                    menuItem2.modules = parcel.createTypedArrayList(MostReadBlock.CREATOR);
                    menuItem2.widgets = parcel.createTypedArrayList(UltimaHoraWidgetBlock.CREATOR);
                    menuItem2.header = (BlogsWidget) parcel.readParcelable(BlogsWidget.class.getClassLoader());
                    menuItem2.footerItem = (StoriesWidget) parcel.readParcelable(BlogsWidget.class.getClassLoader());
                    menuItem2.children = parcel.createTypedArrayList(MenuItem2.CREATOR);
                    menuItem2.extraItems = parcel.createTypedArrayList(StatisticsConfig.CREATOR);
                    menuItem2.trailers = parcel.createTypedArrayList(DefaultIndexItem.CREATOR);
                    return menuItem2;
                }
            case 14:
                return new EntryBatch(parcel);
            case 15:
                {
                    Integer readNumber = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : number;
                    String string1 = parcel.readString();
                    String string2 = parcel.readString();
                    String string3 = parcel.readString();
                    String string4 = parcel.readString();
                    String string5 = parcel.readString();
                    String string6 = parcel.readString();
                    String string7 = parcel.readString();
                    return new UserProfile(string1, string2, string3, string4, string5, string6, readNumber, string7);
                }
            case 17:
                {
                    String string1 = parcel.readString();
                    float score = parcel.readFloat();
                    String string2 = parcel.readString();
                    return new NamedScore(string1, string2, score);
                }
            case 18:
                // Same reader as the support-library ResultReceiver it copies (binder -> IResultReceiver).
                return android.support.v4.os.ResultReceiver.CREATOR.createFromParcel(parcel);
            case 20:
                return new BooleanSavedState(parcel);
            case 21:
                {
                    KeyValuePair keyValuePair = new KeyValuePair();
                    keyValuePair.key = parcel.readString();
                    keyValuePair.value = parcel.readString();
                    return keyValuePair;
                }
            case 22:
                return StringPair2.CREATOR.createFromParcel(parcel);
            case 23:
                {
                    String string1 = parcel.readString();
                    String string2 = parcel.readString();
                    return new DefaultIndexItem(string1, string2);
                }
            case 26:
                {
                    int end = SafeParcelReader.validateObjectHeader(parcel);
                    Intent intent = null;
                    int secondInt = 0;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char field = (char) header;
                        if (field != '\u0001') {
                            if (field != '\u0002') {
                                if (field != '\u0003') {
                                    SafeParcelReader.skipUnknownField(parcel, header);
                                    continue;
                                }
                                intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                                continue;
                            }
                            secondInt = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        index = SafeParcelReader.readInt(parcel, header);
                    }
                    SafeParcelReader.ensureAtEnd(parcel, end);
                    return new ResolutionResult(index, secondInt, intent);
                }
            case 27:
                // Same reader as the GMS BeginSignInRequest it copies (fields 1-8).
                return com.google.android.gms.auth.api.identity.BeginSignInRequest.CREATOR.createFromParcel(parcel);
            case 28:
                // Same reader as the GMS SavePasswordRequest it copies (SignInPassword, sessionId, theme).
                return com.google.android.gms.auth.api.identity.SavePasswordRequest.CREATOR.createFromParcel(parcel);
            default:
                {
                    int end = SafeParcelReader.validateObjectHeader(parcel);
                    int intValue = 0;
                    long firstLong = 0L;
                    long secondLong = 0L;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char field = (char) header;
                        if (field != '\u0001') {
                            if (field != '\u0002') {
                                if (field != '\u0003') {
                                    SafeParcelReader.skipUnknownField(parcel, header);
                                    continue;
                                }
                                secondLong = SafeParcelReader.readLong(parcel, header);
                                continue;
                            }
                            intValue = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        firstLong = SafeParcelReader.readLong(parcel, header);
                    }
                    SafeParcelReader.ensureAtEnd(parcel, end);
                    return new Timing(firstLong, intValue, secondLong);
                }
        }
    }

    @Override
    public final Object[] newArray(int n) {
        switch (this.type) {
            case 0:
                return new AppoyoLink[n];
            case 1:
                return new CardData[n];
            case 2:
                return new MediaItem3[n];
            case 3:
                return new CarouselsConfig[n];
            case 4:
                return new ItemBundle[n];
            case 5:
                return new ListEntry[n];
            case 7:
                return new ParcelableIntTag[n];
            case 10:
                return new TitledCount[n];
            case 12:
                return new ComplexTransform[n];
            case 13:
                return new MenuItem2[n];
            case 14:
                return new EntryBatch[n];
            case 15:
                return new UserProfile[n];
            case 17:
                return new NamedScore[n];
            case 18:
                return new android.support.v4.os.ResultReceiver[n];
            case 20:
                return new BooleanSavedState[n];
            case 21:
                return new KeyValuePair[n];
            case 22:
                return new StringPair2[n];
            case 23:
                return new DefaultIndexItem[n];
            case 26:
                return new ResolutionResult[n];
            case 27:
                return new com.google.android.gms.auth.api.identity.BeginSignInRequest[n];
            case 28:
                return new com.google.android.gms.auth.api.identity.SavePasswordRequest[n];
            default:
                return new Timing[n];
        }
    }
}
