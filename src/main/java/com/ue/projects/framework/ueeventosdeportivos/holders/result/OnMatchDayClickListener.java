package com.ue.projects.framework.ueeventosdeportivos.holders.result;

/**
 * Click on a match of a match day: its URL, its date and hour ("fecha - hora"), its id in the
 * sports API and whether it comes from a match day list.
 */
public interface OnMatchDayClickListener {

    void onItemFootballClick(String url, String date, String eventoIdApi, boolean fromMatchDay);
}
