package net.ixroto.timeneye.track;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Does React Native's part: -Djs goes to setSettings, then getSettings is printed.
@RunWith(RobolectricTestRunner.class)
public class SharedSettingsExample {

  @Test
  public void run() throws Exception {
    SharedSettingsModule module = (SharedSettingsModule) new SharedSettingsPackage()
        .createNativeModules(new ReactApplicationContext(RuntimeEnvironment.getApplication())).get(0);
    JSONObject json = new JSONObject(System.getProperty("js", "{}"));
    JavaOnlyMap map = new JavaOnlyMap();
    for (String key : (Iterable<String>) json::keys) {
      map.merge(JavaOnlyMap.of(key, json.isNull(key) ? null : json.get(key)));
    }
    module.setSettings(map);
    module.getSettings(new PromiseImpl(args -> System.out.println(module.getName() + " " + args[0]), null));
  }
}
