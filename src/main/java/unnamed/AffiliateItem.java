package unnamed;

/**
 * Affiliate product (amazon, aliexpress ...) of an article body. The price data (affiliate, valid,
 * price, discount, currency, available) are filled from the affiliate feed by asin.
 */
public class AffiliateItem extends ContentElement {
    public String name;
    public String asin;
    public String url;
    public String price;
    public String discount;
    public String discountCode;
    public String currency;
    public String affiliate;
    public boolean valid;
    public boolean available;

    public AffiliateItem(Integer position, String name, String asin, String url, String price, String discount,
                         String discountCode, String currency, String affiliate, Boolean valid, Boolean available) {
        super(position);
        this.name = name;
        this.asin = asin;
        this.url = url;
        this.price = price;
        this.discount = discount;
        this.discountCode = discountCode;
        this.currency = currency;
        this.affiliate = affiliate;
        this.valid = valid != null && valid.booleanValue();
        this.available = available != null && available.booleanValue();
    }
}
