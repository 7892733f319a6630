/*
 * Exposes a React Native module named SharedSettings that keeps app settings in a private
 * SharedPreferences file. JavaScript calls setSettings to write a map of values and getSettings to
 * read them back, with defaults for unset keys. Both calls share the one preferences handle opened
 * in the constructor.
 */
package net.ixroto.timeneye.track;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.module.annotations.ReactModule;

@ReactModule(name = "SharedSettings")
public class SharedSettingsModule extends ReactContextBaseJavaModule {

  private Context mContext;
  private static final String SETTINGS_NAME = "TimeneyeMobileSettings";
  private SharedPreferences mSettings;

  SharedSettingsModule(ReactApplicationContext reactContext) {
    super(reactContext);
    mContext = reactContext;
    // Opened once here so every later read and write goes through this single handle.
    mSettings = reactContext.getSharedPreferences(SETTINGS_NAME, Context.MODE_PRIVATE);
  }

  @Override
  public String getName() {
    return "SharedSettings";
  }

  @ReactMethod
  public void getSettings(final Promise promise) {
    // Always resolves, because missing keys fall back to defaults instead of failing.
    WritableMap settings = getOrCreateSettings();
    promise.resolve(settings);
  }

  @ReactMethod
  public void setSettings(ReadableMap newSettings){
    updateSettings(newSettings);
  }

  /**
   * All keys from one call are collected in a single editor and saved together.
   */
  private void updateSettings(ReadableMap pSettings){
    SharedPreferences.Editor settingsEditor = mSettings.edit();

    for(ReadableMapKeySetIterator iterator = pSettings.keySetIterator(); iterator.hasNextKey();){
      String key = iterator.nextKey();

      // Only numbers, booleans and strings are stored; other types are skipped
      switch(pSettings.getType(key)){
        case Boolean:
          settingsEditor.putBoolean(key, pSettings.getBoolean(key));
        break;
        case Number:
          // Numbers are stored as ints, so a later read of such a key would need getInt.
          settingsEditor.putInt(key, pSettings.getInt(key));
          break;
        case String:
          settingsEditor.putString(key, pSettings.getString(key));
          break;
      }
    }

    // apply saves the edit to memory at once and writes it to disk in the background, without
    // reporting errors.
    settingsEditor.apply();
  }

  /**
   * Only the two keys below are returned, so other keys saved by setSettings are kept but never
   * read back.
   */
  private WritableMap getOrCreateSettings()
  {
    WritableMap map = new WritableNativeMap();

    /*
     * For each setting read its value from the settings store,
     * falling back to the default value
     */
    map.putBoolean("notifyActiveTimer", mSettings.getBoolean("notifyActiveTimer", true));
    map.putBoolean("notifyPausedTimer", mSettings.getBoolean("notifyPausedTimer", false));

    return map;
  }
}
