package services;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads the values that the app keeps in its default shared preferences, such as the signed-in
 * dealer's username and userID.
 */
public class Shared_Preferences_Class {
    public static String readString(Context context, String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }
}
