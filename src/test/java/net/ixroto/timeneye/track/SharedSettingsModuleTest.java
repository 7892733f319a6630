/*
 * Checks the setSettings and getSettings round trip under Robolectric. Each test gets a new module
 * and a fresh application, so the preferences start empty. Results come back through a promise
 * whose resolve callback captures the map.
 */
package net.ixroto.timeneye.track;

import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedSettingsModuleTest {
  private final SharedSettingsModule module = (SharedSettingsModule) new SharedSettingsPackage()
      .createNativeModules(new ReactApplicationContext(RuntimeEnvironment.getApplication())).get(0);

  private Map<String, Object> settings() {
    ReadableMap[] resolved = new ReadableMap[1];
    // Reading resolved[0] right after the call assumes getSettings resolves before it returns;
    // otherwise toHashMap fails on null.
    module.getSettings(new PromiseImpl(args -> resolved[0] = (ReadableMap) args[0], null));
    return resolved[0].toHashMap();
  }

  @Test
  public void freshInstallGivesDefaults() {
    assertEquals("SharedSettings", module.getName());
    assertEquals(Map.of("notifyActiveTimer", true, "notifyPausedTimer", false), settings());
  }

  @Test
  public void savedSettingsComeBack() {
    module.setSettings(JavaOnlyMap.of("notifyActiveTimer", false, "notifyPausedTimer", true,
        "interval", 2.7, "sound", "bell", "gone", null));
    assertEquals(Map.of("notifyActiveTimer", false, "notifyPausedTimer", true), settings());
    // The preferences file keeps the extra keys too: 2.7 is stored as the integer 2 and the null
    // "gone" entry is dropped, yet getSettings returns only the two notify flags.
    assertEquals(Map.of("notifyActiveTimer", false, "notifyPausedTimer", true, "interval", 2, "sound", "bell"),
        RuntimeEnvironment.getApplication().getSharedPreferences("TimeneyeMobileSettings", 0).getAll());
  }
}
