package unnamed;

import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdTime;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEVideoDailymotion;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The ad configuration as AdConfigParser reads it and AdUnitConfigStore holds it: the same
 * sections as the framework's UEDFPStructure, with each model's slot groups as PathRouteBundle
 * lists of AdSlotConfig.
 */
public final class AdSlotHolder2 {
    /**
     * The video ad tag ("video").
     */
    public String video;
    /**
     * The Dailymotion video ad settings ("video_dailymotion"); null when absent.
     */
    public UEVideoDailymotion dailymotion;
    /**
     * The default time gap and delay of the slots ("times"); null when absent.
     */
    public UEAdTime timing;
    /**
     * Section name to ad unit path ("adunits"), in the JSON's order.
     */
    public LinkedHashMap<String, String> adUnits;
    /**
     * Model id to its slot groups, one PathRouteBundle per slot type ("modelos").
     */
    public LinkedHashMap<String, List<PathRouteBundle>> models;
    /**
     * The "config" key/value settings; null when the section is absent or empty.
     */
    public Map<String, String> config;
    /**
     * The sections that show no ads ("config" / "no_ads_here").
     */
    public ArrayList<String> noAds;
    /**
     * The sponsored scoreboards ("marcadores_patrocinados"); null when the section is absent.
     */
    public ArrayList<SponsoredMarker> sponsoredMarkers;
    /**
     * The sponsored news items ("noticias_patrocinadas"); null when the section is absent.
     */
    public ArrayList<SponsoredNews> sponsoredNews;
}
