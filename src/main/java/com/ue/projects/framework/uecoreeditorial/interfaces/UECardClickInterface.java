package com.ue.projects.framework.uecoreeditorial.interfaces;

/**
 * Taps on the links of the sports cards of an article: a player's page or statistics, a
 * competitor's page or statistics.
 */
public interface UECardClickInterface {

    void onPlayerMainLinkClicked(String playerName, String playerCode, String team, String url);

    void onPlayerStatsLinkClicked(String playerName, String playerCode, String team, String url);

    void onCompetitorMainLinkClicked(String competitorName, String competitorCode, String tag, String url);

    void onCompetitorStatsLinkLinkClicked(String competitorName, String competitorCode, String url);
}
