package unnamed;

/**
 * What a news notification shows: its title, the url of the item it opens, the image of the big
 * picture style and the section, which the tap reports as "notificaciones/<section>". extraFlag
 * carries the sender's flags.
 */
public final class NotificationData {

    public final String section;
    public final String title;
    public final String cmsItemUrl;
    public final String imageUrl;
    public final int extraFlag;

    public NotificationData(String section, String title, String cmsItemUrl, String imageUrl, int extraFlag) {
        this.section = section;
        this.title = title;
        this.cmsItemUrl = cmsItemUrl;
        this.imageUrl = imageUrl;
        this.extraFlag = extraFlag;
    }
}
