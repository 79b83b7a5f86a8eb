/*
 * Opens the private preferences file "setting" when constructed and keeps it in a package-visible
 * field.
 */
package xyz.quanoro.games.citysmash.database;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the app's SharedPreferences.
 */
public class SharedPref {

    SharedPreferences sharedPreferences;

    public SharedPref(Context context) {
        sharedPreferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
    }
}
