package unnamed;

public class AppIdHolder {
    @SerializeOptions
    @JsonKey("aid")
    private Integer aid;

    public AppIdHolder(Integer num) {
        this.aid = num;
    }
}
