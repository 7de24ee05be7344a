/*
 * Keeps app settings in the default SharedPreferences: counters, first-run and update flags, ad
 * unit ids and two URLs. Each setter writes one key with apply(), which updates the in-memory
 * values at once and saves them to disk in the background. Each getter reads its key and returns a
 * fixed default when the key is absent. getInstance hands out one shared object, created on the
 * first call.
 */
package malayalam.video.status.developerps.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SaveData {

    private SharedPreferences pref;
    /**
     * Shared instance filled lazily by getInstance; because it is public and static, other code
     * can also read or replace it directly.
     */
    public static SaveData store;
    private String PRE_MoreApp = "MoreApp";
    private String PRE_AppUpdate = "AppUpdate";
    private String PRE_AdsCount = "AdsCount";
    private String PRE_Count = "Count";
    private String PRE_banner = "banner";
    private String PRE_full = "full";
    private String PRE_native = "native";
    private String PRE_open = "open";
    private String PRE_mainUrl = "mainUrl";
    private String PRE_wallUrl = "wallUrl";

    public static SaveData getInstance(Context context) {
        // The first call builds the instance from its context; later calls return that instance
        // and ignore their context argument.
        if (store == null) {
            store = new SaveData(context);
        }
        return store;
    }

    /**
     * Objects made directly with this constructor still use the same default preferences file, so
     * they see the same values.
     */
    public SaveData(Context context) {
        pref = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void setPRE_MoreApp(String PRE_MoreApp) {
        // The parameter shadows the key field, so this.PRE_MoreApp is the key and the bare name is
        // the value written.
        pref.edit().putString(this.PRE_MoreApp,PRE_MoreApp).apply();
    }

    public String getPRE_MoreApp() {
        return pref.getString(PRE_MoreApp,"");
    }

    public void setPRE_AdsCount(int i) {
        pref.edit().putInt(PRE_AdsCount, i).apply();
    }

    public int getPRE_AdsCount() {
        return pref.getInt(PRE_AdsCount, 0);
    }

    public void setPRE_Count(int i) {
        pref.edit().putInt(PRE_Count, i).apply();
    }

    public int getPRE_Count() {
        return pref.getInt(PRE_Count, 0);
    }


    static final String PRE_FistTimeOpen = "FistTimeOpen";

    public void setPRE_FistTimeOpen(boolean value) {
        pref.edit().putBoolean(PRE_FistTimeOpen, value).apply();
    }

    public Boolean getPRE_FistTimeOpen() {
        // Reads true until a value has been stored.
        return pref.getBoolean(PRE_FistTimeOpen, true);
    }

    public void setPRE_AppUpdate(Boolean update) {
        pref.edit().putBoolean(PRE_AppUpdate, update).apply();
    }

    public Boolean getPRE_AppUpdate() {
        return pref.getBoolean(PRE_AppUpdate, true);
    }

    //Ids
    public void setBannerId(String bannerId) {
        pref.edit().putString(PRE_banner, bannerId).apply();
    }
    public String getBannerId() {
        // When no banner id is stored, a fixed ad unit id string is returned; the other ad id
        // getters below follow the same pattern.
        return pref.getString(PRE_banner, "ca-app-pub-3940256099942544/6300978111");
    }
    public void setFullId(String fullId) {
        pref.edit().putString(PRE_full, fullId).apply();
    }
    public String getFullId() {
        return pref.getString(PRE_full, "ca-app-pub-3940256099942544/1033173712");
    }
    public void setNativeId(String nativeId) {
        pref.edit().putString(PRE_native, nativeId).apply();
    }
    public String getNativeId() {
        return pref.getString(PRE_native, "ca-app-pub-3940256099942544/2247696110");
    }
    public void setOpenAdId(String openId) {
        pref.edit().putString(PRE_open, openId).apply();
    }
    public String getOpenAdId() {
        return pref.getString(PRE_open, "ca-app-pub-3940256099942544/3419835294");
    }

    public void setMainUrl(String url) {
        pref.edit().putString(PRE_mainUrl, url).apply();
    }

    public String getMainUrl() {
        // Returns an empty string until a URL has been stored.
        return pref.getString(PRE_mainUrl, "");
    }
    public void setWallUrl(String url) {
        pref.edit().putString(PRE_wallUrl, url).apply();
    }

    public String getWallUrl() {
        return pref.getString(PRE_wallUrl, "");
    }
}
