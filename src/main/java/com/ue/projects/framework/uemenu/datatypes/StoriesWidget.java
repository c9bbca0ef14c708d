package com.ue.projects.framework.uemenu.datatypes;

/**
 * The stories bar shown on a front page, identified by idBar.
 */
public class StoriesWidget extends CustomView {

    private String idBar;

    public StoriesWidget() {
    }

    /**
     * The menu feed's "widget_stories" block; of its account, end point and timing values only
     * the bar id is kept.
     */
    public StoriesWidget(int position, boolean contarParaDFP, String apiKey, String idCuenta, String idBar,
            String endPointBarra, String endPointEscena, String dominio, int timeScene, int timeSceneAd,
            int percentageUser, String domainApiEvent, String providerUrl) {
        super(position, contarParaDFP);
        this.idBar = idBar;
    }

    public String getIdBar() {
        return idBar;
    }

    public void setIdBar(String idBar) {
        this.idBar = idBar;
    }
}
