/*
 * Reads and writes one boolean, the agreement answer, in the "shared_info" preferences file; it
 * reads false until something is stored. One instance is kept for each application.
 */
package com.my.mrtomato.protocol;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the user's answer to the privacy agreement in the app's SharedPreferences, so it holds
 * across restarts. One instance for the application.
 */
public class SharedInfoService {

    private static SharedInfoService sharedInfoService;
    private final Context context;
    private final SharedPreferences preferences;

    private SharedInfoService(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("shared_info", Context.MODE_PRIVATE);
    }

    public static synchronized SharedInfoService getInstance(Context context) {
        Context application = context.getApplicationContext();
        // An instance bound to a different application context is replaced rather than reused.
        if (sharedInfoService == null || sharedInfoService.context != application) {
            sharedInfoService = new SharedInfoService(application);
        }
        return sharedInfoService;
    }

    public boolean getIsAgreeProtocol() {
        return preferences.getBoolean("is_agree_protocol", false);
    }

    public void setIsAgreeProtocl(boolean agree) {
        // apply writes to disk later but updates the in-memory values at once, so a
        // getIsAgreeProtocol right after already reads the new answer.
        preferences.edit().putBoolean("is_agree_protocol", agree).apply();
    }

}
