/*
 * Looks up the saved search-history string under the SEARCH_HISTORY key in the preferences that
 * ToolKits supplies.
 */
package org.branevia.search.util;

import android.content.SharedPreferences;

public class SearchHistory {
    public static final String SEARCH_HISTORY = "SEARCH_HISTORY";

    public void saveHistory(String _history) {
        SharedPreferences prefs = ToolKits.getSharedPreferences();
        String history = prefs.getString(SEARCH_HISTORY, "");

    }
}
