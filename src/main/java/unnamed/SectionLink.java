package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A section link placed among the items of a front page ("section_links" / "section_links_v2"
 * entries of MiscUtils.parseMenuItem): position, whether it counts as an item for ad slots, its
 * text, the light and dark images with their sizes, the menu ids it opens (id_nav_parent, id_nav),
 * the target url ("url_destino"), the title and kicker ("titulo", "cintillo") of the card it
 * becomes, a news url ("url_noticia", opened in CMSSingleDetailActivity) and an event id. ParcelCreator case 19 reads the parcel in constructor order.
 */
public class SectionLink extends ListEntry {
    public static final Parcelable.Creator<SectionLink> CREATOR = new ParcelCreator(19);

    public final int position;
    public final boolean countForDfp;
    public final String text;
    public final String imageUrl;
    public final int imageHeight;
    public final int imageWidth;
    public final String darkImageUrl;
    public final int darkImageHeight;
    public final int darkImageWidth;
    public final String idNavParent;
    public final String idNav;
    public final String linkUrl;
    public final String title;
    public final String cintillo;
    public final String cmsUrl;
    public final String eventId;

    public SectionLink(int position, boolean countForDfp, String text, String imageUrl, int imageHeight, int imageWidth,
                       String darkImageUrl, int darkImageHeight, int darkImageWidth, String idNavParent, String idNav,
                       String linkUrl, String title, String cintillo, String cmsUrl, String eventId) {
        super(position, countForDfp);
        this.position = position;
        this.countForDfp = countForDfp;
        this.text = text;
        this.imageUrl = imageUrl;
        this.imageHeight = imageHeight;
        this.imageWidth = imageWidth;
        this.darkImageUrl = darkImageUrl;
        this.darkImageHeight = darkImageHeight;
        this.darkImageWidth = darkImageWidth;
        this.idNavParent = idNavParent;
        this.idNav = idNav;
        this.linkUrl = linkUrl;
        this.title = title;
        this.cintillo = cintillo;
        this.cmsUrl = cmsUrl;
        this.eventId = eventId;
    }

    public int getPosition() {
        return this.position;
    }

    // Click readers (CmsListFragment.openItem, as the named PortadillaListFragment.onSectionLinkClick):
    // a target url opens in the browser (analytics destination = event id), else a news url opens
    // the detail, else the menu section id_nav_parent / id_nav.
    public String getLinkUrl() {
        return this.linkUrl;
    }

    public String getLinkTitle() {
        return this.eventId;
    }

    public String getSectionId() {
        return this.idNavParent;
    }

    public String getSectionTitle() {
        return this.idNav;
    }

    @Override
    public int getId() {
        return this.position;
    }

    @Override
    public boolean getEnabled() {
        return this.countForDfp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.position);
        dest.writeInt(this.countForDfp ? 1 : 0);
        dest.writeString(this.text);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.imageHeight);
        dest.writeInt(this.imageWidth);
        dest.writeString(this.darkImageUrl);
        dest.writeInt(this.darkImageHeight);
        dest.writeInt(this.darkImageWidth);
        dest.writeString(this.idNavParent);
        dest.writeString(this.idNav);
        dest.writeString(this.linkUrl);
        dest.writeString(this.title);
        dest.writeString(this.cintillo);
        dest.writeString(this.cmsUrl);
        dest.writeString(this.eventId);
    }
}
